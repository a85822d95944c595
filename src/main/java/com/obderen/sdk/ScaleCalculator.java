/*
 * Decides which dimension limits fitting content into an area; ScaledWebView uses the result to
 * compute its measured size and zoom.
 */
package com.obderen.sdk;

/**
 * Utility class for helping calculate <tt>ScaleType</tt>
 */

public class ScaleCalculator
{
	
	/**
	 * Chooses the <tt>ScaleType</tt> used to fit content of <tt>actualWidth</tt> x
	 * <tt>actualHeight</tt> into the available area. Returns <tt>ScaleType.NONE</tt>
	 * when the available area is larger in both dimensions, otherwise compares the
	 * aspect ratios of the content and of the available area.
	 * 
	 * @param actualWidth The actual width of the content being scaled
	 * 
	 * @param actualHeight The actual height of the content being scaled
	 * 
	 * @param maxWidth The maximum possible width 
	 * 
	 * @param maxHeight The maximum possible hight
	 * 
	 * @return The appropriate <tt>ScaleType</tt>
	 */
	
	public static ScaleType chooseScaleType(
		int actualWidth, int actualHeight, int maxWidth, int maxHeight
	)
	{
		// Both comparisons are strict, so content equal to the area in one dimension falls through
		// to the ratio test.
		if(maxWidth > actualWidth && maxHeight > actualHeight)
		{
			return ScaleType.NONE;
		}
		
		float ratio = ((float) maxWidth / maxHeight);
		float actualRatio = ((float) actualWidth / actualHeight);
		// Example: content 600x250 in a 320x480 area gives an area ratio of 0.667 and a content
		// ratio of 2.4, so HEIGHT is chosen; equal ratios also pick HEIGHT.
		return actualRatio < ratio ? ScaleType.WIDTH : ScaleType.HEIGHT;		
	}
	
}
