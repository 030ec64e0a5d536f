/*
 * Lists the user's collected courses of type code "2" in a refreshable, pageable list, where each
 * row can be swiped open to reveal a cancel button. Refresh and load-more both reach the presenter
 * through onRefresh, and results come back through the ICollectContract callbacks. A refresh
 * replaces the adapter data, and a load-more appends to it. Cancelling closes any open row, asks
 * the presenter to remove the entry by its id, and on success shows a tip and reloads the list.
 */
package cn.edu.dalsano.ui.member.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.ICollectContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.ExBindingViewHolder;
import top.garvovio.utils.RefreshViewHelper;

public class CollectAudioCourseView extends BasicViewFragemntExtend implements ICollectContract.ICollectCourseView, RefreshViewHelper.OnRefreshListener {
    private RefreshViewHelper mHelper;
    private ICollectContract.CollectCoursePresenter presenter;

    @Override
    public View onCreateView(Context context, ViewGroup parenet) {
        return LayoutInflater.from(context).inflate(R.layout.refresh_listview, parenet, false);
    }

    @Override
    public void initPresenter() {
        this.presenter = new ICollectContract.CollectCoursePresenter(this);
    }

    /**
     * 滑动删除
     */
    private SwipeLayout hadOpenLayout;
    /**
     * Tracks the single fully open layout: it is set in onOpen and cleared as soon as closing
     * starts, so hadOpenLayout is null while no row is open. Clicks on a layout are off from the
     * start of opening until it is fully closed, so a swipe is not read as a row tap.
     */
    private SwipeLayout.SwipeListener listener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            layout.setClickable(false);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            hadOpenLayout = layout;
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
            hadOpenLayout = null;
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

    // binding variable id 1
    private DatabindingAdapter<CourseBean> mAdapter = new DatabindingAdapter<CourseBean>(R.layout.item_collect_video_course, 1) {
        @Override
        protected void convert(ExBindingViewHolder helper, CourseBean item) {
            super.convert(helper, item);
            // Routes btnCancel taps to the child-click listener set in onViewCreated.
            helper.addOnClickListener(R.id.btnCancel);
            SwipeLayout view = helper.getView(R.id.swipeLayout);
            // A recycled row already holds the listener: it is added once.
            view.removeSwipeListener(listener);
            view.addSwipeListener(listener);
        }
    };

    @Override
    public void onViewCreated(View view) {
        mHelper = new RefreshViewHelper(view, true, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        mHelper.setDivider(R.drawable.normal_divider);
        mHelper.setRefreshListener(this);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Details are opened by getCourseId, while cancelling uses getId; the two ids are not
            // interchangeable.
            CourseDetailFragment.newInstance(getTarget(), mAdapter.getItem(position).getCourseId());
        });
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            //取消收藏
            if (hadOpenLayout != null) {
                // Closes whichever row is open first, which need not be the tapped one since
                // hadOpenLayout tracks the last row that opened.
                hadOpenLayout.close();
            }
            presenter.cancel(MemberHelper.getLoginName(), mAdapter.getItem(position).getId());
        });
        // The first load is started here, after the adapter and listeners are in place, and
        // arrives through onRefresh.
        mHelper.autoRefresh();
    }

    @Override
    public void onCollectListLoaded(List<CourseBean> data) {
        // The helper's refreshing state decides replace or append: a refresh swaps in the rows,
        // while a load-more adds the next page at the end.
        if (mHelper.isRefreshing()) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // All three result callbacks end the loading state, so the indicator does not stay on
        // after any outcome.
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        mHelper.setOnLoadNoData();
    }

    @Override
    public void serviceError() {
        // On error the current rows are kept; only the loading state ends.
        mHelper.finishLoadOrRefresh();

    }

    @Override
    public void onCollectCancelSuccess() {
        // Reloads through autoRefresh from the tip's callback, so the cancelled entry drops out on
        // the next load.
        showTips("已取消", () -> mHelper.autoRefresh());
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int page, int limit) {
        // "2" is this list's collection type code, where the video list passes "1"; page and limit
        // are passed on from the helper unchanged.
        presenter.list(MemberHelper.getLoginName(), "2", page, limit);
    }

}
