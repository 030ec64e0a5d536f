/*
 * Keeps a checked flag on each row's CommonBean and lets taps or method calls change it in single-
 * or multi-choice mode. Every item-click listener passes through the overridden
 * setOnItemClickListener, which, while clickable is true, wraps it in OnItemClickListenerWrapper
 * so the flags change before the caller's listener runs. convert binds each row, registers the
 * child views in btns for clicks and passes the row's checked state to the subclass's onSelect, so
 * the flags drive drawing after each notifyDataSetChanged. getSelectItems reads the result back.
 */
package cn.edu.dalsano.ui.common;

import android.view.View;

import androidx.annotation.LayoutRes;

import cn.edu.dalsano.repository.common.CommonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.ExBindingViewHolder;

public abstract class SelectBindingAdapter<T extends CommonBean> extends DatabindingAdapter<T> {

    private boolean singleMode;

    public SelectBindingAdapter(@LayoutRes int layoutResId, int variableId, int[] btns, boolean singleMode) {
        super(layoutResId, variableId);
        this.btns = btns;
        this.singleMode = singleMode;
        // An empty listener is registered so taps still toggle selection through the wrapper even
        // when the caller never sets a listener of its own.
        setOnItemClickListener((adapter, view, position) -> {

        });
    }


    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
        // The wrapper copies the mode when it is built, so a listener is registered again here to
        // make taps use the new mode; existing checks are then cleared without a redraw.
        setOnItemClickListener((adapter, view, position) -> {

        });
        clearCheck();
    }

    public SelectBindingAdapter(@LayoutRes int layoutResId, int variableId, int[] btns, boolean singleMode, boolean clickable) {
        super(layoutResId, variableId);
        this.btns = btns;
        this.singleMode = singleMode;
        // clickable is set before registering so that, when false, the plain listener is installed
        // and taps change no checked flag.
        this.clickable = clickable;
        setOnItemClickListener((adapter, view, position) -> {

        });
    }


    public void setSelectPosition(int position, boolean selected){
        setSelectPosition(position,selected,this.singleMode);
    }


    public void setSelectPosition(int position, boolean selected,boolean isSingleMode) {

        // Single mode unchecks every item first, e.g. with item 0 checked, setSelectPosition(2,
        // true) leaves only item 2 checked.
        if(isSingleMode){
            clearCheck();
        }

        CommonBean item = getItem(position);
        item.setChecked(selected);
        notifyDataSetChanged();
    }


    private boolean clickable = true;

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (!clickable) {
            super.setOnItemClickListener(listener);
        } else {
            super.setOnItemClickListener(new OnItemClickListenerWrapper(listener, singleMode, this));
        }
    }

    /**
     * Flags are reset without notifyDataSetChanged; callers that need a redraw notify afterwards.
     */
    public void clearCheck() {
        List<T> data = getData();
        if (data == null) return;

        for (T bean : data) {
            bean.setChecked(false);
        }
    }


    public void checkAll(boolean checked) {
        List<T> data = getData();
        if (data == null) return;
        for (T bean : data) {
            bean.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    private int[] btns;

    @Override
    protected void convert(ExBindingViewHolder helper, T item) {
        super.convert(helper, item);
        for (int resId : btns) {
            helper.addOnClickListener(resId);
        }
        onSelect(helper, item, item.isChecked());
    }

    /**
     * 仅用作选择情况下,根据返回获取所有选择的项的对象；默认不选择则为空集合
     */
    public List<T> getSelectItems() {
        // Checked items are collected in adapter order; the list is also empty when getData
        // returns null.
        List<T> result = new ArrayList();
        List<T> data = getData();
        if (data == null) return result;
        for (T bean : data) {
            if (bean.isChecked()) {
                result.add(bean);
            }
        }

        return result;
    }


    protected abstract void onSelect(ExBindingViewHolder helper, T item, boolean isChecked);


    public static class OnItemClickListenerWrapper implements BaseQuickAdapter.OnItemClickListener {
        private BaseQuickAdapter.OnItemClickListener listener;
        private SelectBindingAdapter mAdapter;
        private boolean singleChoice;

        public OnItemClickListenerWrapper(BaseQuickAdapter.OnItemClickListener listener, boolean singleMode, SelectBindingAdapter adapter) {
            this.listener = listener;
            this.singleChoice = singleMode;
            this.mAdapter = adapter;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (singleChoice) {
                singleChoice(position);
            } else multiChoice(position);
            listener.onItemClick(adapter, view, position);
        }

        private void multiChoice(int position) {
            CommonBean item = (CommonBean) mAdapter.getItem(position);
            item.setChecked(!item.isChecked());
            mAdapter.notifyDataSetChanged();
        }

        private void singleChoice(int position) {
            // After clearCheck the tapped item is unchecked, so the toggle always checks it:
            // tapping an already checked row in single mode keeps it checked rather than leaving
            // nothing selected.
            mAdapter.clearCheck();
            CommonBean item = (CommonBean) mAdapter.getItem(position);
            item.setChecked(!item.isChecked());
            mAdapter.notifyDataSetChanged();
        }
    }
}
