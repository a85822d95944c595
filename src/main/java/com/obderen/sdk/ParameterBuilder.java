/*
 * Gathers a referrer plus Android ID, telephony device id, Wi-Fi MAC address and package name into
 * a RequestParameters for a request. Each private getter catches any exception, logs it and
 * returns null. buildParameters adds only non-null, non-empty values and logs each missing one at
 * debug level, so the result may hold anywhere from none to all five keys.
 */
package com.obderen.sdk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obderen.request.RequestParameters;

public class ParameterBuilder
{
	public RequestParameters buildParameters(Context context, String referrer)
	{
		RequestParameters params = new RequestParameters();
		
		// Unlike the other values, a non-null referrer is added even when it is empty.
		if (referrer != null)
		{
		    params.put("referrer", referrer);
		}
		
		String androidId = getAndroidId(context);
		
		if (androidId != null && androidId.length() > 0)
		{
		    params.put("androidId", androidId);
		}
		else
		{
			Logger.debug("ParameterBuilder", "Android ID is not available");
		}
		
		String imei = getImei(context);
		
		if (imei != null && imei.length() > 0)
        {
		    params.put("handsetId", imei);
        }
		else
		{
			Logger.debug("ParameterBuilder", "IMEI/ESN is not available");
		}
		
		String macAddress = getMacAddress(context);
		
		if (macAddress != null && macAddress.length() > 0)
        {
		    params.put("macAddress", macAddress);
        }
		else
		{
			Logger.debug("ParameterBuilder", "MAC Address is not available");
		}
		
		String packageName = getPackageName(context);
		
		if (packageName != null && packageName.length() > 0)
		{
			params.put("packageName", packageName);
		}
		else
		{
			Logger.debug("ParameterBuilder", "Package Name is not available");
		}
		
		return params;
	}
	
	private String getMacAddress(Context context)
	{
		String macAddress = null;
		
		try
		{
			// A missing service, missing connection info or a permission failure all end in the
			// catch below, leaving the result null.
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
		}
		catch (Exception e)
		{
			Logger.error("ParameterBuilder", "Unable to get MAC. " + e.getMessage());
		}
		
		return macAddress;
	}

	private String getPackageName(Context context)
	{
		String packageName = null;
		
		try
		{
			// A null application context also yields null instead of an exception.
			Context ctx = context.getApplicationContext();
			
			if (ctx != null)
			{
				packageName = ctx.getPackageName();
			}
		}
		catch (Exception e)
		{
			Logger.debug("ParameterBuilder", "Unable to get package name. " + e.getMessage());
		}
		
		return packageName;
	}

	private String getImei(Context context)
	{
		String imei = null;
		
		try
		{
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
		}
		catch (Exception e)
		{
			Logger.error("ParameterBuilder", "Unable to get IMEI/ESN. " + e.getMessage());
		}
		
		return imei;
	}

	private String getAndroidId(Context context)
	{
		String androidId = null;
		
		try
		{
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		catch (Exception e)
		{
			Logger.error("ParameterBuilder", "Unable to get Android ID. " + e.getMessage());			
		}
		
		return androidId;
	}
}
