// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUITabSegment (QMUI 2.0.1 has another one in widget.tab).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of text tabs tied to a ViewPager: the tabs are the adapter's page titles, a tap selects
 * the page, a page change selects the tab, and the indicator drawable sits under the selected tab.
 */
public class QMUITabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0, MODE_FIXED = 1;

    private final LinearLayout strip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    private boolean hasIndicator = true;
    private Drawable indicator;
    private int mode = MODE_FIXED, itemSpace, textSize, normalColor = 0xff666666, selectedColor = 0xff000000;
    private int selected = -1;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
    }

    public QMUITabSegment(Context context, boolean hasIndicator) {
        this(context, (AttributeSet) null);
        this.hasIndicator = hasIndicator;
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItemSpaceInScrollMode(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    /** Text size in px. */
    public void setTabTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        updateTabs();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        updateTabs();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * With useAdapterTitle the tabs are rebuilt from the page titles now and whenever the pager
     * gets a new adapter; otherwise no tabs are made. autoRefresh (following the adapter's data
     * changes) is not supported by this stand-in.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle, boolean autoRefresh) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected) selectTab(position);
            }
        });
        pager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> populate(newAdapter, useAdapterTitle));
        populate(pager.getAdapter(), useAdapterTitle);
    }

    private void populate(PagerAdapter adapter, boolean useAdapterTitle) {
        strip.removeAllViews();
        selected = -1;
        if (!useAdapterTitle || adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            if (textSize > 0) tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            LinearLayout.LayoutParams lp = mode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if (mode == MODE_SCROLLABLE && i > 0) lp.leftMargin = itemSpace;
            strip.addView(tab, lp);
        }
        selectTab(viewPager.getCurrentItem());
    }

    public void selectTab(int index) {
        if (index < 0 || index >= strip.getChildCount()) return;
        if (index == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(index);
            return;
        }
        int old = selected;
        selected = index;
        updateTabs();
        if (viewPager != null && viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index, false);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old >= 0) l.onTabUnselected(old);
            l.onTabSelected(index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == selected ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || indicator == null || selected < 0) return;
        View tab = strip.getChildAt(selected);
        // Fixed at 2dp in this stub; the library reads the indicator height from its attributes.
        int height = Math.round(2 * getResources().getDisplayMetrics().density);
        indicator.setBounds(strip.getLeft() + tab.getLeft(), getHeight() - height, strip.getLeft() + tab.getRight(), getHeight());
        indicator.draw(canvas);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        /**
         * This stub detects no double tap and never calls this; the library calls it when a tab is
         * double-tapped.
         */
        void onDoubleTap(int index);
    }
}
