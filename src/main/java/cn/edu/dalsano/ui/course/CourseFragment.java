/*
 * Builds a course screen whose title bar holds a scrollable tab strip linked to a swipeable pager.
 * The pages come from the tab list supplied by the CourseEnum passed in the arguments. newInstance
 * stores the enum. initListeners then reads it, looks up the views, takes the tab list and
 * installs the adapter, and only after that sets up the title bar, because the tab segment binds
 * to the pager and selects the enum's start tab. A back button appears only for non-default course
 * types, and the search icon opens CourseSearchFragment.
 */
package cn.edu.dalsano.ui.course;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.course.component.CourseVideoComponent;
import cn.edu.dalsano.ui.tools.ViewPagerHelper;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.List;

import top.garvovio.view.TitleBar;

public class CourseFragment extends BaseFragment{
    private static final String TAG_TYPE = "TAG_TYPE";
    private QMUIViewPager mViewContainer;
    private List<Pair<String,CourseVideoComponent>> tabInfos;
    private TitleBar mTitleBar;
    private CourseEnum courseEnum;

    /**
     * The type goes into the arguments bundle as a Serializable under TAG_TYPE, so it survives
     * fragment recreation.
     */
    public static CourseFragment newInstance(CourseEnum type){
        CourseFragment courseFragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_TYPE,type);
        courseFragment.setArguments(bundle);
        return courseFragment;
    }
    private void initParams(){
        // A missing key yields null, which falls back to DEFAULT_COURSE; getArguments itself must
        // be non-null, so instances should be created through newInstance.
        courseEnum = (CourseEnum) getArguments().getSerializable(TAG_TYPE);
        if (courseEnum==null)courseEnum = CourseEnum.DEFAULT_COURSE;
    }

    /**
     * Order matters: initView must fill mTitleBar and mViewContainer before they are used, and
     * tabInfos must be set before the adapter is asked for pages or titles.
     */
    @Override
    public void initListeners() {
        initParams();
        initView();
        initTabView();
        initViewPager();
        initTitleBar();
    }
    private void initTabView(){
        tabInfos=courseEnum.getTabs();
    }
    private void initViewPager(){
        ViewPagerHelper.limit(mViewContainer,0);
        mViewContainer.setEnableLoop(false);
        mViewContainer.setSwipeable(true);
        // Each page view is built on demand by that tab's CourseVideoComponent, and the view
        // itself is the page object, so isViewFromObject compares by identity.
        mViewContainer.setAdapter(new QMUIPagerAdapter(){

            @Override
            protected Object hydrate(ViewGroup container, int position) {
                return tabInfos.get(position).second.buildView(CourseFragment.this,container);
            }

            @Override
            protected void populate(ViewGroup container, Object item, int position) {
                container.addView((View)item);
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object item) {
                container.removeView((View)item);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view==object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabInfos.get(position).first;
            }
        });
    }
    private void initTitleBar(){
        mTitleBar.addRightImageButton(R.drawable.icon_search_white, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> startFragment(new CourseSearchFragment()));
        // The segment takes its tab titles from the adapter's getPageTitle, so the adapter must
        // already be installed on the pager.
        QMUITabSegment segment = initTabSegment();
        segment.setupWithViewPager(mViewContainer,true,false);
        mTitleBar.setCenterView(segment);
        // Only the default course type is shown without a back arrow; every other type gets one
        // that pops this fragment.
        if (courseEnum!=CourseEnum.DEFAULT_COURSE){
            mTitleBar.addLeftImageButton(R.drawable.ic_goback, QMUIViewHelper.generateViewId())
                    .setOnClickListener(v -> popBackStack());
        }
        // chooseIndex decides which tab is shown first; the segment is linked to the pager, so
        // selecting here also sets the starting page.
        segment.selectTab(courseEnum.chooseIndex());
    }
    private QMUITabSegment initTabSegment() {
        // Tabs scroll horizontally with 32dp spacing, under a white indicator bar 3dp high.
        QMUITabSegment tabSegment = new QMUITabSegment(getContext(),true);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        tabSegment.setItemSpaceInScrollMode(QMUIDisplayHelper.dpToPx(32));
        tabSegment.setIndicatorDrawable(QMUIDrawableHelper.createItemSeparatorBg(
                ContextCompat.getColor(getContext(), R.color.qmui_config_color_white),
                ContextCompat.getColor(getContext(), R.color.qmui_config_color_white),
                QMUIDisplayHelper.dpToPx(3),
                false));
        // Selected tabs are white, and unselected ones use the light grey set in initColor.
        int selectColor = Color.parseColor("#ffffff");
        initColor(tabSegment);
        tabSegment.setDefaultSelectedColor(selectColor);
        return tabSegment;
    }

    private void initColor(QMUITabSegment tabSegment){
        tabSegment.setDefaultNormalColor(Color.parseColor("#ededed"));
    }


    private void initView() {
        // getView is non-null only after the layout from getLayoutId has been inflated, so this
        // must not run earlier.
        mTitleBar    = getView().findViewById(R.id.titleBar);
        mViewContainer = getView().findViewById(R.id.viewContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }
}
