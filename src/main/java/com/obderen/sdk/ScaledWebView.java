/*
 * Sizes a WebView from the content dimensions held on a DisplayBannerActivity and sets its zoom
 * once. onMeasure picks a size from the measure-spec modes. When neither dimension is exact it
 * asks ScaleCalculator and stores the resulting scaleType. onSizeChanged later uses that type to
 * turn the first non-zero width into a percentage for setInitialScale.
 */
package com.obderen.sdk;

import android.content.Context;
import android.webkit.WebView;

class ScaledWebView extends WebView
{

	final DisplayBannerActivity activity;
	
	/**
	 * Shared between onMeasure and onSizeChanged; it stays NONE unless onMeasure took the branch
	 * where neither dimension is exact.
	 */
	ScaleType scaleType = ScaleType.NONE;
	
	/**
	 * 0 means no zoom has been applied yet; once set, later size changes leave the zoom alone.
	 */
	private int	initialScale	= 0;
	
	public ScaledWebView(DisplayBannerActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    final int width = MeasureSpec.getSize(widthMeasureSpec);
	    final int width_mode = MeasureSpec.getMode(widthMeasureSpec);
	    final int height = MeasureSpec.getSize(heightMeasureSpec);
	    final int height_mode = MeasureSpec.getMode(heightMeasureSpec);
	    
	    Logger.debug("com.obderen.sdk", String.format("onMeasure() MeasureSpec width=%d (%s) height=%d (%s)", 
	    		  width, MeasureSpec.toString(widthMeasureSpec), height, MeasureSpec.toString(heightMeasureSpec)));
	    
	    final boolean width_was_measured = (width_mode == MeasureSpec.EXACTLY);
	    final boolean height_was_measured = (height_mode == MeasureSpec.EXACTLY);
	    
	    Double newWidth = 0d;
	    Double newHeight = 0d;

	    // Neither dimension is exact, meaning AT_MOST or UNSPECIFIED, so the size is derived from
	    // the content.
	    if(!width_was_measured && !height_was_measured)
	    {    	
	    	Double scale = 0d;

	    	// find the largest ad content that we can fit inside
	    	// the available area. we're going to then scale just a bit 
	    	// smaller so that we never cut off the sides of the ad
	    	
	    	scaleType = ScaleCalculator.chooseScaleType(
	    		activity.contentWidth, activity.contentHeight, width, height
	    	);

	    	switch(scaleType)
	    	{    		
	    		case WIDTH:
	    		{
	    			scale = (Double.valueOf(activity.contentWidth) / Double.valueOf(width));
	    			break;
	    		}
	    		
	    		case HEIGHT:
	    		{
	    			scale = (Double.valueOf(activity.contentHeight) / Double.valueOf(height));
	    			break;
	    		}
	    		
	    		case NONE:
	    		{
	    			scale = 1d;
	    			break;
	    		}
	    		
	    		default:
	    			throw new UnsupportedOperationException("Unsupported scaleType: " + scaleType);
	    	}
	    	
	    	// Example: content 300x250 with width 200 and height 400 picks HEIGHT with scale
	    	// 0.625, giving 480x400, which is too wide.
	    	newWidth = activity.contentWidth / scale;
	    	newHeight = activity.contentHeight / scale;
	    	
	    	// Continuing the example, scale grows by 0.1 nine times to 1.525, giving about
	    	// 196.7x163.9 and ending the loop.
	    	while(newWidth > width || newHeight > height)
	    	{
	    		scale = scale + 0.1d;
	    		newWidth = activity.contentWidth / scale;
	    		newHeight = activity.contentHeight / scale;
	    	}
	    }
	    else if(width_was_measured && height_was_measured)
	    {
		    newWidth  = (double) width;
		    newHeight = (double) height;
		}
	    // Only the width was measured
	    else if (width_was_measured) 
	    {
	        newWidth = (double) width;
	        // Keeps the content's aspect ratio: content 300x250 with an exact width of 600 gives a
	        // height of 500.
	        newHeight = activity.contentHeight / (Double.valueOf(activity.contentWidth) / newWidth);
	    }
	    // Only the height was measured
	    else {
	        newHeight = (double) height;
	        newWidth = activity.contentWidth / (Double.valueOf(activity.contentHeight) / newHeight);
	    }
	  
	    // intValue truncates, so 196.7x163.9 is measured as 196x163.
	    super.setMeasuredDimension(newWidth.intValue(), newHeight.intValue());
	    
	    Logger.debug("com.obderen.sdk", String.format("onMeasure() New Width=%d New Height=%d", this.getMeasuredWidth(), this.getMeasuredHeight()));
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH)
	{
		Logger.debug("com.obderen.sdk", "on size change called");

		// we're only *actually* going to set the scale when we find 
		// an `initialScale` of `0` ... it `0` this is the first 
		// time we can actually determine the width of our content
		// ... by setting the scale we will cause this method to
		// be invoked one more time
		
		if(0==this.initialScale && 0!=w)
		{
		    // The scale is the view size over the content size along the chosen dimension; NONE
		    // uses width, like WIDTH.
		    Double newScale = 0d;
		    
    		switch(scaleType)
    		{	
    			case WIDTH:
    			{
    				newScale = (Double.valueOf(w) / Double.valueOf(activity.contentWidth));
    				break;
    			}
    		
    			case HEIGHT:
    			{
    				newScale = (Double.valueOf(h) / Double.valueOf(activity.contentHeight));
    				break;
    			}
    		
    			case NONE:
    			{
    				newScale = Double.valueOf(w) / Double.valueOf(activity.contentWidth);
    				break;
    			}
    		
    			default:
    				throw new UnsupportedOperationException("Unsupported scaleType: " + scaleType);
    		}
    		
    		// setInitialScale takes a percentage: a width of 196 against content width 300 gives
    		// 0.653, and 65 after truncation.
    		newScale = newScale * 100d;

    		
        	int newScaleInt = newScale.intValue();
        	Logger.debug("com.obderen.sdk", String.format(
        		"onSizeChanged() Current w/h: %d/%d  Old w/h: %d/%d  Setting WebView scale size: %d", 
        		w, h, oldW, oldH, newScaleInt
        	));

        	setInitialScale(newScaleInt);
        	// Recorded so that the extra onSizeChanged call triggered by the new scale skips this
        	// block.
        	this.initialScale = newScaleInt;
		}
		super.onSizeChanged(w, h, oldW, oldH);
	}
}
