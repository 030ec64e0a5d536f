/*
 * Wraps DividerItemDecoration and swaps its default divider for the given resource, drawn in each
 * gap in the vertical or horizontal direction that orientation selects.
 */
package top.garvovio.utils;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the given drawable as the divider between rows.
 */
public class RecyclerViewDividerDecoration extends DividerItemDecoration {

    public RecyclerViewDividerDecoration(Context context, int orientation, @DrawableRes int drawableRes) {
        super(context, orientation);
        // ContextCompat resolves the drawable against the given context's theme.
        setDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
