package top.garvovio.utils;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * List adapter over a data-binding row layout: each item is set to the binding variable
 * variableId.
 */
public class DatabindingAdapter<T> extends BaseQuickAdapter<T, ExBindingViewHolder> {
    private final int variableId;

    public DatabindingAdapter(@LayoutRes int layoutResId, int variableId) {
        super(layoutResId, null);
        this.variableId = variableId;
    }

    @Override
    protected void convert(ExBindingViewHolder helper, T item) {
        ViewDataBinding binder = helper.getBinder();
        binder.setVariable(variableId, item);
        binder.executePendingBindings();
    }
}
