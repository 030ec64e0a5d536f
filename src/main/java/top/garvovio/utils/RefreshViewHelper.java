package top.garvovio.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.edu.dalsano.R;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import top.garvovio.ui.BasicFragment;

/**
 * Pull-to-refresh and paged load-more over the SwipeRefreshLayout (id refreshLayout) and the
 * RecyclerView (id mRecyclerView) inside the host view, as in layout refresh_listview. Pages start
 * at 1: a refresh asks for page 1, each load-more (scrolled to the end) for the next page, until
 * setOnLoadNoData.
 */
public class RefreshViewHelper {
    private static final int PAGE_SIZE = 10;
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private OnRefreshListener listener;
    private int page = 1;
    private boolean refreshing, loading, noMoreData;

    public RefreshViewHelper(BasicFragment host, boolean loadMore, boolean refresh) {
        this(host.getView(), loadMore, refresh);
    }

    public RefreshViewHelper(View host, boolean loadMore, boolean refresh) {
        refreshLayout = host.findViewById(R.id.refreshLayout);
        recyclerView = host.findViewById(R.id.mRecyclerView);
        refreshLayout.setEnabled(refresh);
        refreshLayout.setOnRefreshListener(this::autoRefresh);
        // Shown by the adapter in place of the rows once a load has finished with no data.
        emptyView = new TextView(host.getContext());
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        if (loadMore) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    if (!refreshing && !loading && !noMoreData && listener != null
                            && view.canScrollVertically(-1) && !view.canScrollVertically(1)) {
                        loading = true;
                        listener.onRefresh(RefreshViewHelper.this, ++page, PAGE_SIZE);
                    }
                }
            });
        }
    }

    public void setLayoutManagerAndAdapter(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter<?, ?> adapter) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh: the spinner shows and page 1 is asked for. */
    public void autoRefresh() {
        refreshLayout.setRefreshing(true);
        refreshing = true;
        loading = false;
        noMoreData = false;
        page = 1;
        if (listener != null) listener.onRefresh(this, page, PAGE_SIZE);
    }

    /** True while the last load asked for page 1 (a refresh), also after it finished; false for a load-more. */
    public boolean isRefreshing() {
        return page == 1;
    }

    public void finishLoadOrRefresh() {
        refreshing = false;
        loading = false;
        refreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** No further pages: load-more stops until the next refresh. */
    public void setOnLoadNoData() {
        noMoreData = true;
    }

    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public void setDivider(@DrawableRes int drawableRes) {
        recyclerView.addItemDecoration(new RecyclerViewDividerDecoration(recyclerView.getContext(), RecyclerView.VERTICAL, drawableRes));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /** Padding in dp. */
    public void setRecyclerViewPadding(int left, int top, int right, int bottom) {
        recyclerView.setPadding(SizeUtils.dp2px(left), SizeUtils.dp2px(top), SizeUtils.dp2px(right), SizeUtils.dp2px(bottom));
    }

    public interface OnRefreshListener {
        void onRefresh(RefreshViewHelper helper, int page, int pageSize);
    }
}
