/*
 * Adapter for the order-confirmation list. Each row binds a CourseBean to its layout and shows
 * that bean's own CourseBean list in a nested vertical list. Every view holder owns its nested
 * adapter, so a recycled row keeps its adapter and convert only swaps in the new child list.
 */
package cn.edu.dalsano.ui.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.ExBindingViewHolder;

public class ConfirmOrderAdapter extends BaseQuickAdapter<CourseBean, ConfirmOrderAdapter.SubViewHolder> {
    public ConfirmOrderAdapter() {
        // BaseQuickAdapter treats null data as an empty list, so the adapter starts with no rows.
        super(R.layout.item_confirm_order, null);
    }

    @Override
    protected void convert(SubViewHolder helper, CourseBean item) {
        ViewDataBinding binder = helper.getBinder();
        binder.setVariable(1, item);
        helper.setData(item.getListItem());
        // Applies the binding at once, so a recycled row shows the new item before it is drawn.
        binder.executePendingBindings();
    }


    static class SubViewHolder extends ExBindingViewHolder {
        private RecyclerView mRecyclerView;
        /**
         * One nested adapter per holder, reused each time the row is rebound.
         */
        private DatabindingAdapter<CourseBean> mAdapter = new DatabindingAdapter<>(R.layout.item_confirm_order_sub, 1);

        public SubViewHolder(View view) {
            super(view);
            mRecyclerView = getView(R.id.list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
        }

        public void setData(List<CourseBean> listItem) {
            mAdapter.setNewData(listItem);
        }
    }
}
