/*
 * Home-screen header made of a paging banner, hot and video course sections drawn by a
 * data-binding layout, and buttons that open the course category pages. initData creates the
 * banner adapter with no banners and configures the pager. The hosting screen later pushes data in
 * through setBanner, setHot and setVideo. The binding receives this component as a variable, so
 * the layout can reach public methods such as startCourseDetail.
 */
package cn.edu.dalsano.ui.index.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.ViewIndexHeaderBinding;
import cn.edu.dalsano.repository.index.bean.IndexBanner;
import cn.edu.dalsano.repository.index.bean.IndexCourse;
import cn.edu.dalsano.ui.common.BannerPageAdapter;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.UltraDepthScaleTransformer2;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.course.CourseEnum;
import cn.edu.dalsano.ui.course.CourseFragment;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;
import cn.edu.dalsano.ui.index.SingleCourseListPage;

import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndexHeaderComponent extends BasicViewFragemntExtend {
    private BannerPageAdapter mAdapter;
    private UltraViewPager mBanner;
    private ViewIndexHeaderBinding binding;

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_index_header, parent, false);
        // The binding is kept so that initData, initListeners and the setters can reach the
        // header's views and variables.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void initData() {
        // The adapter starts empty so the pager has one before any data arrives. getTarget() must
        // be a BaseFragment, or this cast throws.
        mAdapter = new BannerPageAdapter(new IndexBanner[0], (BaseFragment) getTarget());
        binding.setComponent(this);
        mBanner = binding.indexBanner;
        mBanner.setAdapter(mAdapter);
        // Sets a multi-screen ratio of 0.9 and applies a depth-and-scale transform to paging.
        mBanner.setMultiScreen(0.9f);
        mBanner.setPageTransformer(false, new UltraDepthScaleTransformer2());
    }

    @Override
    public void initListeners() {
        binding.btnNewCourse.setOnClickListener((v) -> startFragment(CourseFragment.newInstance(CourseEnum.NEW_COURSE)));
        binding.btnHotCourse.setOnClickListener((v) -> startFragment(CourseFragment.newInstance(CourseEnum.HOT_COURSE)));
        // The two numbers are passed unchanged to SingleCourseListPage, which hands them to
        // CourseVideoComponent as resourceType and type. The string becomes the page title.
        binding.btnAudioCourse.setOnClickListener((v) -> startFragment(SingleCourseListPage.newInstance(2, 0, "音频录播")));
        binding.btnVideoCourse.setOnClickListener((v) -> startFragment(SingleCourseListPage.newInstance(1, 0, "视频录播")));
        binding.btnHotCourseMore.setOnClickListener((v) -> startFragment(CourseFragment.newInstance(CourseEnum.RECOMMENT_VIDEO_COURSE)));
        binding.btnRecommentVideoCourse.setOnClickListener((v) -> startFragment(SingleCourseListPage.newInstance(1, 2, "精品课程")));
        binding.btnRecommentAudioCourse.setOnClickListener((v) -> startFragment(SingleCourseListPage.newInstance(2, 2, "音频推荐")));
    }

    public void startCourseDetail(IndexCourse item) {
        // A null item is ignored, so no detail page is opened.
        if (item == null) {
            return;
        }
        CourseDetailFragment.newInstance(getTarget(), item.getCourseId());
    }


    public void setBanner(List<IndexBanner> banners) {
        // Null or empty input becomes an empty list, so the adapter receives a zero-length array
        // rather than null.
        if (banners == null || banners.isEmpty()) {
            banners = new ArrayList<>();
        }
        mAdapter.setBanners(banners.toArray(new IndexBanner[banners.size()]));
        // Auto-scroll every 3000 ms and infinite looping are applied again on every call, even
        // when there are no banners.
        mBanner.setAutoScroll(3000);
        mBanner.setInfiniteLoop(true);
    }

    public void setHot(List<IndexCourse> data) {
        // Hot and video lists go straight into binding variables, and the layout decides how they
        // render.
        binding.setIndexHot(data);
    }

    public void setVideo(List<IndexCourse> data) {
        binding.setIndexVideo(data);
    }
}
