package top.garvovio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Title bar on the theme's primary colour with a thin bottom divider.
 */
public class TitleBar extends QMUITopBar {
    private static final int DIVIDER_COLOR = 0x1F000000;
    private View leftButton;

    public TitleBar(Context context) {
        super(context);
        setBackgroundDividerEnabled(true, 1, 0, DIVIDER_COLOR);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundDividerEnabled(true, 1, 0, DIVIDER_COLOR);
        readTitle(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDividerEnabled(true, 1, 0, DIVIDER_COLOR);
        readTitle(attrs);
    }

    /**
     * The layout's android:title is the title.
     */
    private void readTitle(AttributeSet attrs) {
        String title = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
        if (title != null) setTitle(title);
    }

    /**
     * Sets the background, with a bottom divider (inset on both sides) when enabled.
     */
    public void setBackgroundDividerEnabled(boolean enabled, int dividerHeight, int dividerInset, int dividerColor) {
        setBackgroundColor(QMUIResHelper.getAttrColor(getContext(), android.R.attr.colorPrimary));
        updateBottomDivider(dividerInset, dividerInset, enabled ? dividerHeight : 0, dividerColor);
    }

    /**
     * The back button on the left, added on first use.
     */
    public View getLeftButton() {
        if (leftButton == null) leftButton = addLeftBackImageButton();
        return leftButton;
    }
}
