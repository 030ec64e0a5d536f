package cn.edu.dalsano.ui.common;

import com.bumptech.glide.request.RequestOptions;

/**
 * The form Glide's annotation processor generates, written by hand (see GlideRequest); the app
 * has no GlideExtension, so it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
