/*
 * Shows one course: a video player above four tabs (catalogue, details, reviews, test) in a pager
 * that cannot be swiped. The course id, plus an optional item id, arrives in the arguments set by
 * the newInstance overloads. Setup runs 60 ms after initListeners in a fixed order: arguments are
 * read and the first load requested, the tab list is built, views are found, then the pager and
 * the tab bar are wired. The presenter answers through onCourseLoaded, onCourseItemLoaded and
 * onCollectSuccess, and tab components report back through onBasicViewEvent.
 */
package cn.edu.dalsano.ui.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.CourseDetailFragmentBinding;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.course.component.CourseDetail_TabEvalute;
import cn.edu.dalsano.ui.course.component.CourseDetail_TabFolder;
import cn.edu.dalsano.ui.course.component.CourseDetail_TabInfo;
import cn.edu.dalsano.ui.course.component.VideoPlayerComponent;
import cn.edu.dalsano.ui.exam.ExamMainFragment;
import cn.edu.dalsano.ui.pay.HandlerUtils;
import cn.edu.dalsano.ui.tools.ViewPagerHelper;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

import top.garvovio.ui.BasicView;

public class CourseDetailFragment extends BaseBindingFragment<CourseDetailFragmentBinding> implements CourseContract.ICourseDetailView {

    private static final String TAG_COURSE_ID = "TAG_COURSE_ID";
    private static final String TAG_COURSE_ITEM_ID = "TAG_COURSE_ITEM_ID";
    /**
     * Event ids sent by tab components to onBasicViewEvent: the first carries the CourseBean to
     * play, the second asks for the buy dialog.
     */
    public static final int TAG_VIDEO_ITEM = 0xfeac;//读取视频
    public static final int TAG_BUY_ITEM = 0xfead;//购买

    private VideoPlayerComponent videoPlayerComponent;
    private List<Pair<String, BasicView>> tabInfos;
    private QMUITabSegment mTabSegment;
    private QMUIViewPager mViewContainer;
    private CourseContract.CourseDetailPresenter presenter;

    private String courseId;
    private String itemId;
    private String loginName;

    /**
     * Stays false until initDatas has read the arguments, so an onResume that comes before the
     * delayed setup does not load with a null course id.
     */
    private boolean isInitParams = false;

    @Override
    public void initPresenter() {
        presenter = new CourseContract.CourseDetailPresenter(this);
    }

    public static void newInstance(QMUIFragment fragment, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_COURSE_ID, courseId);
        fragment.startActivity(ContainerActivity.of(fragment.getContext(), CourseDetailFragment.class, bundle));
    }

    public static void newInstance(Activity activity, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_COURSE_ID, courseId);
        activity.startActivity(ContainerActivity.of(activity, CourseDetailFragment.class, bundle));
        // This overload also finishes the calling activity, so the detail screen replaces it.
        activity.finish();
    }

    public static void newInstance(QMUIFragment fragment, String courseId, String courseItemId) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_COURSE_ID, courseId);
        bundle.putString(TAG_COURSE_ITEM_ID, courseItemId);
        fragment.startActivity(ContainerActivity.of(fragment.getContext(), CourseDetailFragment.class, bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_detail_fragment;
    }

    @Override
    public void initListeners() {
        videoPlayerComponent = new VideoPlayerComponent();

        // Deferred 60 ms on the UI thread; the steps must keep this order, since the pager needs
        // tabInfos and mViewContainer, and the tab bar needs the pager.
        HandlerUtils.runOnUIThreadDelay(() -> {
            initDatas();
            initView();
            initViewPager();
            initTabSegment();
        }, 60);
    }

    private void initDatas() {

        Bundle bundle = getArguments();
        courseId = bundle.getString(TAG_COURSE_ID);
        itemId = bundle.getString(TAG_COURSE_ITEM_ID);
        isInitParams = true;
        loadData();
        initTab();
    }

    private void loadData() {
        // loginName is set only in onResume, so it is the member read at the last resume.
        presenter.loadCourse(courseId, loginName);
    }

    private void initTab() {
        // Order is fixed: other code casts index 0 to CourseDetail_TabFolder and index 2 to
        // CourseDetail_TabEvalute, and treats index 3 as the test tab, whose page is just an empty
        // View; choosing it opens the exam or the buy dialog.
        tabInfos = Arrays.asList(Pair.create("目录", new CourseDetail_TabFolder(courseId)),
                Pair.create("详情", new CourseDetail_TabInfo(courseId)),
                Pair.create("评价", new CourseDetail_TabEvalute(courseId)),
                Pair.create("测试", new BasicView() {
                    @Override
                    public View onCreateView(Context context, ViewGroup parent) {
                        return new View(context);
                    }
                }));
    }

    @Override
    public boolean onPressed() {
        // Returns true, consuming the back press, only when the player reports leaving full
        // screen; false leaves back handling to the default.
        if (videoPlayerComponent.backFromFull()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoPlayerComponent.releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayerComponent.stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login name is re-read on each resume for the next load, and the course reloads on
        // every return once the arguments are known.
        loginName = MemberHelper.getLoginName();
        videoPlayerComponent.resumePlay();
        if (isInitParams) {
            loadData();
        }
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            loadData();
        }
    }

    /**
     * Last index handled by the tab listener; it starts at -1 so the first selection, index 0
     * included, is processed.
     */
    private int currentTabSelect = -1;

    private void initTabSegment() {

        int selectColor = Color.parseColor("#040404");
        int normalColor = Color.parseColor("#999999");

        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectColor);
        mTabSegment.setTabTextSize(QMUIDisplayHelper.dpToPx(12));
        mTabSegment.setIndicatorDrawable(QMUIDrawableHelper.createItemSeparatorBg(
                ContextCompat.getColor(getContext(), R.color.main_color),
                ContextCompat.getColor(
                        getContext(),
                        R.color.main_color),
                QMUIDisplayHelper.dpToPx(3),
                false));
        mTabSegment.setupWithViewPager(mViewContainer, true, false);

        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Repeat callbacks for the same index are ignored and onTabReselected does
                // nothing, so tapping the selected test tab again does not retry.
                if (currentTabSelect != index) {
                    currentTabSelect = index;
                    // 测试为3
                    if (currentTabSelect == 3) {

                        // Login is required first; then a loaded, bought course opens
                        // ExamMainFragment with the course id and an empty second argument, while
                        // an unbought course, or a null bean before onCourseLoaded, shows the buy
                        // dialog.
                        MemberHelper.loginThen(CourseDetailFragment.this, () -> {
                            CourseBean courseBean = getBinder().getBean();
                            if (courseBean != null && courseBean.buy()) {
                                startFragment(ExamMainFragment.newInstance(courseId, ""));
                            } else {
                                videoPlayerComponent.showBudDialog();
                            }
                        });
                    }
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    private void initViewPager() {
        // Swiping and looping are off, so pages change through the tab bar.
        ViewPagerHelper.limit(mViewContainer, 0);
        mViewContainer.setSwipeable(false);
        mViewContainer.setEnableLoop(false);
        mViewContainer.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // Each page's view is built by its BasicView; hydrate returns the view itself,
                // which is why isViewFromObject compares by identity and populate and destroy cast
                // the item to View.
                return tabInfos.get(position).second.buildView(CourseDetailFragment.this, container);
            }

            @Override
            protected void populate(ViewGroup container, Object item, int position) {
                container.addView((View) item);
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object item) {
                container.removeView((View) item);
            }

            @Override
            public int getCount() {
                return tabInfos.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabInfos.get(position).first;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        videoPlayerComponent.stopPlay();
    }

    private void initView() {
        // Looks views up in getView(), so this must run after the fragment's view exists, as it
        // does inside the delayed setup.
        videoPlayerComponent.buildView(this, (ViewGroup) getView().findViewById(R.id.videoPlayer));
        mTabSegment = getView().findViewById(R.id.tabSegment);
        mViewContainer = getView().findViewById(R.id.viewContainer);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void setCollectView(String yesOrNo) {

        // "0" means not yet collected: label 收藏, enabled and unchecked. Any other value, null
        // included, shows 已收藏, disabled and checked, so a collected course cannot be collected
        // again from here.
        getBinder().btnCollect.setText(TextUtils.equals("0", yesOrNo) ? "收藏" : "已收藏");
        getBinder().btnCollect.setEnabled(TextUtils.equals("0", yesOrNo));
        getBinder().btnCollect.setChecked(!TextUtils.equals("0", yesOrNo));
        getBinder().btnCollect.setOnClickListener(v -> {
            presenter.collect(courseId, loginName);
        });
    }


    @Override
    public void onCourseItemLoaded(List<CourseBean> courseBeans) {

        // The folder tab is filled and the requested item selected; when no item id was passed,
        // the first item, if any, goes to the player.
        CourseDetail_TabFolder folderTab = (CourseDetail_TabFolder) tabInfos.get(0).second;
        folderTab.setData(courseBeans);
        folderTab.selectItem(itemId);

        if (courseBeans != null && !courseBeans.isEmpty() && StringUtils.isEmpty(itemId)) {
            videoPlayerComponent.setVideo(courseBeans.get(0));
        }
    }

    @Override
    public void onCollectSuccess() {
        // Passing "1" shows the button as collected and disables it.
        setCollectView("1");
    }

    @Override
    public void onCourseLoaded(CourseBean bean) {
        getBinder().setBean(bean);
        // The reviews tab gets true when the course or any child item is bought, while the player
        // uses only the whole-course buy flag.
        setCollectView(bean.getIsCollection());
        CourseDetail_TabFolder tab = (CourseDetail_TabFolder) tabInfos.get(0).second;
        tab.setBase(bean);
        CourseDetail_TabEvalute tab2 = (CourseDetail_TabEvalute) tabInfos.get(2).second;
        tab2.setIsBuy(checkIfBuyAny(bean));
        videoPlayerComponent.setIsBuy(bean.buy());
    }

    private boolean checkIfBuyAny(CourseBean bean) {
       //先看整个标签有没买
        if(bean.buy()){
            return true;
        }

        //如果没买，则看所有子节点有没买
        List<CourseBean> listItems = bean.getListItem();
        for (CourseBean courseBean : listItems) {
            if(courseBean.buy()){
                return true;
            }
        }

        return false;
    }


    @Override
    public void onBasicViewEvent(int eventId, Object... objects) {

        if (eventId == TAG_VIDEO_ITEM) {
            CourseBean course = (CourseBean) objects[0];
            videoPlayerComponent.setVideo(course);
        } else if (eventId == TAG_BUY_ITEM) {
            videoPlayerComponent.showBudDialog();
        }
    }
}
