/*
 * Home screen made of a title bar with a search button and a refreshable list of audio courses.
 * The list's header holds the banner, hot and video sections built by IndexHeaderComponent. Each
 * refresh asks the presenter for banner, hot and video data. The presenter answers through the
 * on...Loaded callbacks, which forward the lists to the header component, while onAudioLoaded
 * fills the list itself. The refresh indicator stops when video data arrives or when the presenter
 * reports no data or an error.
 */
package cn.edu.dalsano.ui.index;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.index.IndexDataContract;
import cn.edu.dalsano.repository.index.bean.IndexBanner;
import cn.edu.dalsano.repository.index.bean.IndexCourse;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.course.CourseSearchFragment;
import cn.edu.dalsano.ui.index.component.IndexHeaderComponent;

import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.RefreshViewHelper;
import top.garvovio.view.TitleBar;

public class IndexFragment extends BaseFragment implements IndexDataContract.IndexDataView, RefreshViewHelper.OnRefreshListener {
    private TitleBar mTitleBar;
    private IndexDataContract.IndexDataPresenter presenter;
    private RefreshViewHelper mHelper;
    private DatabindingAdapter<IndexCourse> mAdapter = new DatabindingAdapter<>(R.layout.item_index_audio_course, 1);
    private IndexHeaderComponent mIndexHeader = new IndexHeaderComponent();

    @Override
    public void initPresenter() {
        presenter = new IndexDataContract.IndexDataPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void initListeners() {
        // Needs the fragment's root view to exist already, because initView looks up the title bar
        // inside it.
        View target = getView();

        initView(target);
    }

    private void initView(View target) {
        mTitleBar = target.findViewById(R.id.titleBar);
        mTitleBar.addRightImageButton(R.drawable.icon_search_white, QMUIViewHelper.generateViewId())
                .setOnClickListener((v) -> startFragment(new CourseSearchFragment()));

    }

    @Override
    public void initRecyclerView() {
        mHelper = new RefreshViewHelper(this, false, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        mHelper.setRefreshListener(this);
        mHelper.autoRefresh();
        // The header is built with the helper's RecyclerView as its parent and then added above
        // the audio items.
        View header = mIndexHeader.buildView(this, mHelper.getRecyclerView());
        mAdapter.addHeaderView(header);
        mAdapter.setHeaderFooterEmpty(true, true);
        mAdapter.isUseEmpty(false);
        mHelper.setDivider(R.drawable.padding_divider);
        // position indexes the adapter's item data. The clicked course's id is passed to
        // CourseDetailFragment together with this fragment.
        mAdapter.setOnItemClickListener((adapter, view, position) -> CourseDetailFragment.newInstance(this, mAdapter.getItem(position).getCourseId()));
    }

    @Override
    public void onBannerLoaded(List<IndexBanner> result) {
        mIndexHeader.setBanner(result);
    }

    @Override
    public void onHotLoaded(List<IndexCourse> result) {
        mIndexHeader.setHot(result);
    }

    @Override
    public void onVideoLoaded(List<IndexCourse> result) {
        // Video is the last of the three requests issued by onRefresh. Its arrival ends the
        // refresh indicator whatever state the banner and hot sections are in.
        mIndexHeader.setVideo(result);
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onAudioLoaded(List<IndexCourse> result) {
        mAdapter.setNewData(result);
    }

    @Override
    public void onRefresh(RefreshViewHelper helper,int pageIndex, int pageSize) {
        presenter.getBanner();
        presenter.getHot();
        presenter.getVideo();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceError() {
        mHelper.finishLoadOrRefresh();
    }
}
