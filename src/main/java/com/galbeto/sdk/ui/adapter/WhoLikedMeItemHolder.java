/*
 * Keeps the photo section of one grid cell for reuse across recycles.
 */
package com.galbeto.sdk.ui.adapter;

import com.galbeto.sdk.ui.widget.FilteredUserPhotoSection;

public class WhoLikedMeItemHolder {
    public FilteredUserPhotoSection photoSection;
}
