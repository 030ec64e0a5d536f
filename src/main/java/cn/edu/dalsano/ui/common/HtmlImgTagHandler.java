/*
 * Renders html into a TextView and fills in its images as they arrive. Each pass parses the html
 * with an image getter that returns a loaded drawable, or starts a Glide load and returns an empty
 * placeholder. Each finished load then parses the whole text again with the grown map. A per-view
 * record of the latest html drops images that belong to text since replaced, and the weak keys let
 * views be collected.
 */
package cn.edu.dalsano.ui.common;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 显示带 <img> 的 html 文本，图片加载完成后重新设置文本
 */
public class HtmlImgTagHandler {
    /**
     * The html each view shows now, so a late image does not overwrite newer text.
     */
    private static final Map<TextView, String> showing = new WeakHashMap<>();

    public static void handle(TextView textView, String html) {
        // A null html is shown, and recorded, as empty text.
        String text = html == null ? "" : html;
        // Recorded before rendering, so every load started by the pass below is checked against
        // this text.
        showing.put(textView, text);
        // Each call starts with a fresh map, so showing the same html again fetches its images
        // anew.
        show(textView, text, new HashMap<>());
    }

    /**
     * Images not loaded yet take no room; each src is fetched once (a relative src from the CDN).
     */
    private static void show(TextView textView, String html, Map<String, Drawable> loaded) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> {
            Drawable drawable = loaded.get(source);
            if (drawable != null) return drawable;
            if (!loaded.containsKey(source)) {
                // A null value marks the image as pending, so later passes, including the
                // re-renders done for other images, don't start a second fetch.
                loaded.put(source, null);
                String url = source.startsWith("http") ? source : "http://cdn.learning-app.example/" + source;
                Glide.with(textView).load(url).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (!html.equals(showing.get(textView))) return;
                        // Example: width 720 with padding 20 on each side gives max 680, and a
                        // 1360x800 image becomes 680x400. Before layout the width is 0, max is not
                        // above 0, and the image keeps its own size.
                        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();
                        if (max > 0 && w > max) {
                            h = h * max / w;
                            w = max;
                        }
                        resource.setBounds(0, 0, w, h);
                        loaded.put(source, resource);
                        // Already-loaded drawables come from the map, so this pass starts loads
                        // only for sources not seen yet.
                        show(textView, html, loaded);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
            return new ColorDrawable(0);
        }, null));
    }
}
