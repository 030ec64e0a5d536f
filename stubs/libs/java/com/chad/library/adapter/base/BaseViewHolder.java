// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): BaseViewHolder.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public <V extends View> V getView(@IdRes int viewId) {
        return itemView.findViewById(viewId);
    }

    /** A click on this child goes to the adapter's OnItemChildClickListener. */
    public void addOnClickListener(@IdRes int viewId) {
        // Unlike the library's, this returns no holder to chain and throws on absent ids.
        getView(viewId).setOnClickListener(v -> {
            if (adapter.childClickListener != null) {
                adapter.childClickListener.onItemChildClick(adapter, v, getLayoutPosition() - adapter.getHeaderLayoutCount());
            }
        });
    }
}
