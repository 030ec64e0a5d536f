/*
 * ViewPager page transformer that shrinks side pages, turns them about the vertical axis and pulls
 * them toward the centre to give a depth effect.
 */
package cn.edu.dalsano.ui.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class UltraDepthScaleTransformer2 implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MAX_ROTATION = 30f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Scale falls from 1.0 at the centre to 0.8 one page away.
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        // Rotation grows 30 degrees per page of offset.
        float rotation = MAX_ROTATION * Math.abs(position);

        // Pages left of centre turn with positive rotation and right ones with negative; pages
        // past position 1 are left untouched. At position -0.5: scale 0.9, rotation 15, and a
        // shift right of 0.095 of the page width.
        if (position <= 0f) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotation);
        } else if (position <= 1f) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotation);
        }
    }
}
