package com.galbeto.sdk.image;

import com.squareup.picasso.Callback;

/**
 * Told whether an image load into a view succeeded.
 */
public interface LoadCallback extends Callback {
}
