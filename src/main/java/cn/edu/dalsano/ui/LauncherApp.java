/*
 * Entry activity: on a fresh start it pushes MainFragment, a pager of four tab pages under a tab
 * bar. After a restore, the fragment manager brings back the saved fragment instead. While the
 * stored consent flag is not "1", MainFragment opens the protocol dialog over the tabs each time
 * its listeners are set up.
 */
package cn.edu.dalsano.ui;

import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.ProtocolDialog;
import cn.edu.dalsano.ui.course.CourseEnum;
import cn.edu.dalsano.ui.course.CourseFragment;
import cn.edu.dalsano.ui.index.IndexFragment;
import cn.edu.dalsano.ui.learn.LearnFragment;
import cn.edu.dalsano.ui.member.MeFragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * 启动页: the launcher activity. It hosts the four tabs in {@link MainFragment}; other screens are
 * pushed over it.
 */
public class LauncherApp extends QMUIFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity already has its fragment restored, and pushing one here again would
        // stack a second copy on top.
        if (savedInstanceState == null) startFragment(new MainFragment());
    }

    /**
     * 首页、课程、学习、我的. The pager tells each page when it becomes visible. On first run the
     * consent dialog shows until the user agrees or refuses.
     */
    public static class MainFragment extends BaseFragment {
        /**
         * The list order is the tab order. FragmentPagerAdapter asks getItem only for a page it
         * has not added yet, so after a restore the restored pages are used and these new
         * instances go unused.
         */
        private final List<Pair<String, Fragment>> tabs = Arrays.asList(
                Pair.create("首页", new IndexFragment()),
                Pair.create("课程", CourseFragment.newInstance(CourseEnum.DEFAULT_COURSE)),
                Pair.create("学习", new LearnFragment()),
                Pair.create("我的", new MeFragment())
        );

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_main;
        }

        @Override
        public void initListeners() {
            QMUIViewPager viewContainer = getView().findViewById(R.id.viewContainer);
            // With swiping off, pages change only through the tab bar.
            viewContainer.setSwipeable(false);
            viewContainer.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return tabs.get(position).second;
                }

                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabs.get(position).first;
                }
            });
            QMUITabSegment tabSegment = getView().findViewById(R.id.tabSegment);
            // Tab titles come from the adapter's getPageTitle, here 首页, 课程, 学习 and 我的.
            tabSegment.setupWithViewPager(viewContainer, true, false);
            // This is the same flag App checks before starting push; it is read each time, so the
            // dialog comes back until the flag is "1".
            if (!"1".equals(CacheDiskStaticUtils.getString("INIT_FLAG"))) {
                // The callback passed in is empty, so nothing runs here after the user answers.
                new ProtocolDialog(this, getContext(), () -> {
                }).create().show();
            }
        }
    }
}
