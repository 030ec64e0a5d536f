/*
 * Loads images into ImageViews through Glide, starting from one of two shared presets. One is
 * circle-cropped at low priority, the other untransformed at high priority; both cache the decoded
 * resource on disk at quality 80 and skip animation. Each public method clones its preset before
 * adding per-call settings such as RGB_565 decoding and error or placeholder drawables. Null or
 * empty URLs go straight to Glide. Other URLs pass through fillImage, which prefixes relative
 * paths with the CDN base.
 */
package cn.edu.dalsano.ui.common;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.edu.dalsano.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewGlideBindingAdapter {
    /**
     * RESOURCE caches the transformed result rather than the source data, and dontAnimate shows
     * the image without a fade.
     */
    public static final RequestOptions circleOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.LOW).encodeQuality(80).dontAnimate().circleCrop();
    public static final RequestOptions normalOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).encodeQuality(80).priority(Priority.HIGH).dontAnimate().dontTransform();

    public static void setImageUrl(ImageView imageView, String url,boolean isCircle,boolean isPortrait) {
        // Cloning keeps per-call changes off the shared static presets, which every caller reuses.
        RequestOptions options = isCircle ? circleOptions.clone() : normalOptions.clone();
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        options.format(DecodeFormat.PREFER_RGB_565);
        // fillImage calls url.startsWith, so a null url must not reach it. Null and empty URLs
        // take this direct path without a CDN prefix.
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).apply(options).into(imageView);
            return;
        }

        fillImage(imageView, url, options);
    }

    public static void setPersonImage(ImageView imageView, String url,boolean isCircle,Drawable defaultPortrait) {
        RequestOptions options = isCircle ? circleOptions.clone() : normalOptions.clone();
        // The given drawable serves both as the image while loading and as the image when loading
        // fails.
        options = options.error(defaultPortrait);
        options = options.placeholder(defaultPortrait);
        options.format(DecodeFormat.PREFER_RGB_565);
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).apply(options).into(imageView);
            return;
        }

        fillImage(imageView, url, options);
    }

    public static void setPersonImage(ImageView imageView, String url) {
        RequestOptions options = normalOptions.clone();
        // The not-logged-in icon stands in while loading and when the load fails.
        options = options.error(R.drawable.icon_unlogin);
        options = options.placeholder(R.drawable.icon_unlogin);
        options.format(DecodeFormat.PREFER_RGB_565);
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).apply(options).into(imageView);
            return;
        }

        fillImage(imageView, url, options);
    }

    private static void fillImage(ImageView imageView, String url, RequestOptions options) {
        // relative paths are served from the CDN
        if (!url.startsWith("http")) {
            // Any url that does not start with "http", which also lets "https" through unchanged,
            // gets the base prefixed. For example, "img/a.png" is loaded from the base followed by
            // "img/a.png".
            url = "http://cdn.learning-app.example/" + url;
        }

        Glide
                .with(imageView)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
