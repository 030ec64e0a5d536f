package top.garvovio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout root that keeps its content clear of the system bars.
 */
public class FitsSystemLinearLayout extends LinearLayout {

    public FitsSystemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
