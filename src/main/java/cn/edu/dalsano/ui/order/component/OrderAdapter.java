/*
 * Adapter for the order list. Each row binds an OrderInfo and shows its course items in a nested
 * list that the row's view holder owns. The cancel and pay buttons are registered as child click
 * targets, so the adapter's child-click listener receives them with the row position. OrderPage's
 * listener then tells them apart by view id.
 */
package cn.edu.dalsano.ui.order.component;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.OrderInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.ExBindingViewHolder;

public class OrderAdapter extends BaseQuickAdapter<OrderInfo, OrderAdapter.Sub> {
    public OrderAdapter() {
        super(R.layout.item_order, null);
    }

    @Override
    protected void convert(Sub helper, OrderInfo item) {
        ViewDataBinding binder = helper.getBinder();
        binder.setVariable(1, item);
        binder.executePendingBindings();
        helper.setData(item.getListItem());
        // Registered on every bind; the owner's child-click listener switches on these two ids.
        helper.addOnClickListener(R.id.btnCancel);
        helper.addOnClickListener(R.id.btnPay);
    }

    public static class Sub extends ExBindingViewHolder{
        private RecyclerView mRecyclerView;
        /**
         * Each holder gets its own nested adapter, reused when the row is recycled.
         */
        private DatabindingAdapter<OrderInfo.OrderCourseItem> mAdapter = new DatabindingAdapter<>(R.layout.item_order_course_item, 1) ;

        public Sub(View view) {
            super(view);
            mRecyclerView = getView(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
        }

        public void setData(List<OrderInfo.OrderCourseItem> listItem) {
            // Replacing the list on each bind stops a recycled row from showing the previous
            // order's courses.
            mAdapter.setNewData(listItem);
        }

    }
}
