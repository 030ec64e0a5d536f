/*
 * Shows cart entries as rows, each with its own checkbox, a swipe-to-delete layout and a nested
 * list of sub-items bound from the entry's getListItem(). The adapter changes no cart data itself
 * apart from the checked flags. Deletes, detail requests and total updates all go out as local
 * broadcasts with action "TAG_BROAD_CAST", told apart by the "TAG_EVENT_TYPE" extra, for a
 * receiver to act on. A row click toggles the row's checked flag and pushes it down to every
 * sub-item through the nested adapter's checkAll. A sub-item click only announces that the total
 * must be recomputed.
 */
package cn.edu.dalsano.ui.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.common.SelectBindingAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.swipe.SwipeLayout;

import top.garvovio.utils.ExBindingViewHolder;

public class ShopcartAdapter extends BaseQuickAdapter<CourseBean, ShopcartAdapter.ShopcartSubViewHolder> {


    public ShopcartAdapter() {
        super(R.layout.item_shopcart, null);
        // Only imgCourse and llItem are registered as child-click views in convert, so any click
        // that is not on the image is a click on the row's swipe layout and toggles selection.
        itemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean courseBean = getItem(position);
                if (view.getId() == R.id.imgCourse) {
                    notifyToCourseDetails(view.getContext(), courseBean);
                } else {
                    courseBean.setChecked(!courseBean.isChecked());
                    // Looks up the row holder from the clicked view's parent, which must be the
                    // row's item view sitting directly in the RecyclerView; the cast holds because
                    // this adapter only creates ShopcartSubViewHolder.
                    ShopcartSubViewHolder holder = (ShopcartSubViewHolder) getRecyclerView().getChildViewHolder((View) view.getParent());
                    // The row's new state is copied to all its sub-items, so checking a row checks
                    // its whole nested list and unchecking clears it.
                    holder.mAdapter.checkAll(courseBean.isChecked());
                    CheckBox checkBox = holder.getView(R.id.checkbox);
                    checkBox.setChecked(courseBean.isChecked());
                    // Sent after the flags change so a receiver recomputing the total reads the
                    // updated state.
                    notifyUpdateEvent(view.getContext());
                }
            }
        };
        setOnItemChildClickListener(itemChildClickListener);
    }


    /**
     * 用于通知当前列表已经发生变化
     */
    private void notifyUpdateEvent(Context context) {
        // Every broadcast here shares this action and these extra keys; the receiver switches on
        // the event type, so these strings must match its side exactly.
        Intent intent = new Intent("TAG_BROAD_CAST");
        intent.putExtra("TAG_EVENT_TYPE", "TAG_UPDATE_MONEY");
        // The application context keeps the broadcast manager from holding on to an activity
        // context.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * 用于跳转到课程详情
     *
     * @param context
     */
    private void notifyToCourseDetails(Context context, CourseBean courseBean) {
        Intent intent = new Intent("TAG_BROAD_CAST");
        intent.putExtra("TAG_EVENT_TYPE", "TAG_COURSE_DETAIL");
        // Carries the course id, not the cart id, so the receiver can open that course.
        intent.putExtra("TAG_EVENT_VALUE", courseBean.getCourseId());
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    private OnItemChildClickListener itemChildClickListener;
    /**
     * One listener instance is shared by every outer and nested row, so it keeps no per-row state;
     * it only blocks clicks on a layout from the moment it starts opening until it is fully
     * closed, so a swipe is not also taken as a selection toggle.
     */
    private SwipeLayout.SwipeListener listener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            layout.setClickable(false);
        }

        @Override
        public void onOpen(SwipeLayout layout) {

        }

        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        @Override
        public void onClose(SwipeLayout layout) {
            layout.setClickable(true);
        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

        }
    };


    @Override
    protected void convert(ShopcartSubViewHolder helper, CourseBean item) {
        ViewDataBinding mBind = helper.getBinder();
        // binding variable id 1
        mBind.setVariable(1, item);
        mBind.executePendingBindings();
        // The nested list is replaced on every bind, so a recycled holder never shows another
        // entry's sub-items.
        helper.mAdapter.setNewData(item.getListItem());
        SwipeLayout view = helper.getView(R.id.llItem);
        // A recycled row already holds the listener: it is added once.
        view.removeSwipeListener(listener);
        view.addSwipeListener(listener);
        helper.addOnClickListener(R.id.llItem);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Restored from the bean because the checkbox view is reused across rows.
        checkBox.setChecked(item.isChecked());
        helper.getView(R.id.btnDelete).setOnClickListener((v) -> {
            Intent intent = new Intent("TAG_BROAD_CAST");
            intent.putExtra("TAG_EVENT_TYPE", "TAG_COURSE");
            // The outer delete sends the cart id under "TAG_COURSE", while nested deletes send the
            // cart item id under "TAG_COURSE_ITEM", so a receiver can tell whole-entry removal
            // from single-item removal.
            intent.putExtra("TAG_EVENT_VALUE", item.getCratId());
            LocalBroadcastManager.getInstance(helper.getContext().getApplicationContext()).sendBroadcast(intent);
            // Closes the row right after broadcasting; the row itself stays until the adapter data
            // is replaced.
            view.close();
        });
        helper.addOnClickListener(R.id.imgCourse);
    }


    /**
     * Holder for an outer row; it owns a nested RecyclerView and its own adapter instance, which
     * lives as long as the holder and is refilled in convert.
     */
    class ShopcartSubViewHolder extends ExBindingViewHolder {
        private RecyclerView recyclerView;
        private SelectBindingAdapter<CourseBean> mAdapter = new SelectBindingAdapter<CourseBean>(R.layout.item_shopcar_subcourse, 1, new int[0], false) {
            @Override
            protected void onSelect(ExBindingViewHolder helper, CourseBean item, boolean select) {
                // Keeps the sub-item checkbox in step with selection changes made through the
                // nested adapter, including checkAll from the outer row.
                CheckBox checkBox = helper.getView(R.id.checkbox);
                checkBox.setChecked(select);
            }

            @Override
            protected void convert(ExBindingViewHolder helper, CourseBean item) {
                super.convert(helper, item);
                SwipeLayout view = (SwipeLayout) helper.itemView;
                // Hooks in the outer adapter's shared listener, so nested rows also stop taking
                // clicks while being swiped.
                view.removeSwipeListener(ShopcartAdapter.this.listener);
                view.addSwipeListener(ShopcartAdapter.this.listener);
                helper.getView(R.id.btnDelete).setOnClickListener((v) -> {
                    Intent intent = new Intent("TAG_BROAD_CAST");
                    intent.putExtra("TAG_EVENT_TYPE", "TAG_COURSE_ITEM");
                    intent.putExtra("TAG_EVENT_VALUE", item.getCartItemId());
                    LocalBroadcastManager.getInstance(ShopcartSubViewHolder.this.getContext().getApplicationContext()).sendBroadcast(intent);
                    view.close();
                });
            }
        };

        public ShopcartSubViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.mRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.setAdapter(mAdapter);
            // The listener only broadcasts a total update; it does not touch any CourseBean flag
            // itself.
            mAdapter.setOnItemClickListener((adapter, view1, position) -> {
                notifyUpdateEvent(getContext());
            });
        }
    }
}
