/*
 * Lists the user's collected courses of type code "1" as a refreshable, pageable list whose rows
 * swipe open to show a cancel button. The helper drives both refresh and load-more through
 * onRefresh into the presenter, whose answers come back through the ICollectContract callbacks.
 * Refreshed results replace the rows, and load-more results are appended. A cancel tap closes any
 * open row, sends the entry's id to the presenter, and a success shows a tip and loads the list
 * again.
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

public class CollectVideoCourseView extends BasicViewFragemntExtend implements ICollectContract.ICollectCourseView, RefreshViewHelper.OnRefreshListener {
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
     * Records the row that is fully open (set in onOpen, cleared once closing begins), so
     * hadOpenLayout is null when nothing is open. It also turns clicks off on a layout from the
     * start of opening until it is fully closed, so swiping does not count as tapping the row.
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
            // Makes btnCancel taps reach the child-click listener registered in onViewCreated.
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
            // The detail page takes getCourseId, whereas cancelling sends getId; keep the two
            // apart.
            CourseDetailFragment.newInstance(getTarget(), mAdapter.getItem(position).getCourseId());
        });
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            //取消收藏
            if (hadOpenLayout != null) {
                // Shuts the currently open row before cancelling; it may differ from the tapped
                // row because hadOpenLayout holds whichever row opened last.
                hadOpenLayout.close();
            }
            presenter.cancel(MemberHelper.getLoginName(), mAdapter.getItem(position).getId());
        });
        // Starts the first load only once adapter and listeners are set; the request goes out
        // through onRefresh.
        mHelper.autoRefresh();
    }

    @Override
    public void onCollectListLoaded(List<CourseBean> data) {
        // A refresh replaces the rows and a load-more appends the new page, chosen by whether the
        // helper is refreshing.
        if (mHelper.isRefreshing()) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Every result path ends the loading state, including no-data and error, so the indicator
        // never stays visible.
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        mHelper.setOnLoadNoData();
    }

    @Override
    public void serviceError() {
        // An error keeps the rows already shown and just stops loading.
        mHelper.finishLoadOrRefresh();

    }

    @Override
    public void onCollectCancelSuccess() {
        // The autoRefresh in the tip's callback reloads the list, so the cancelled course drops
        // out.
        showTips("已取消", () -> mHelper.autoRefresh());
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int page, int limit) {
        // "1" is the collection type code for this list, against "2" in the audio list; page and
        // limit come straight from the helper.
        presenter.list(MemberHelper.getLoginName(), "1", page, limit);
    }

}
