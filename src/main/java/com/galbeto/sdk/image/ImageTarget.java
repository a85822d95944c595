package com.galbeto.sdk.image;

import com.squareup.picasso.Target;

/**
 * A Picasso target that receives a loaded image instead of an image view.
 */
public interface ImageTarget extends Target {
}
