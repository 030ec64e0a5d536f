package top.garvovio.utils;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * View holder of a data-binding row layout. The binding is made on first use, so holders of
 * header, footer and empty rows (no binding layouts) never bind.
 */
public class ExBindingViewHolder extends BaseViewHolder {

    public ExBindingViewHolder(View view) {
        super(view);
    }

    public ViewDataBinding getBinder() {
        return DataBindingUtil.bind(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
