// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.popup.QMUIListPopup (dropped in QMUI 2.0.1).
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/** A list in a popup shown below its anchor. */
public class QMUIListPopup extends PopupWindow {
    private final Context context;
    private final BaseAdapter adapter;

    /** direction: where the popup opens; this stand-in always opens below the anchor. */
    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(onItemClickListener);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        setContentView(list);
        setWidth(width);
        setHeight(list.getMeasuredHeight());
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Popup animations are not played by this stand-in. */
    public void setAnimStyle(int animStyle) {
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
