/*
 * Scale modes returned by ScaleCalculator and read by ScaledWebView while measuring and setting
 * its zoom.
 */
package com.obderen.sdk;

public enum ScaleType
{
	WIDTH,
	HEIGHT,
	NONE
}
