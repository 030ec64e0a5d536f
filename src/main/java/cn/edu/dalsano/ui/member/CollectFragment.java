/*
 * Shows three collection lists as pages of a non-swipeable pager under a tab strip. initListeners
 * finds the views, gives the pager an adapter backed by tabInfos, then binds the tab segment to
 * that pager. Tab titles come from the first element of each pair, and each page's view is built
 * on demand by its BasicView.
 */
package cn.edu.dalsano.ui.member;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.exam.component.CollectExamView;
import cn.edu.dalsano.ui.member.component.CollectAudioCourseView;
import cn.edu.dalsano.ui.member.component.CollectVideoCourseView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

import top.garvovio.ui.BasicView;

public class CollectFragment extends BaseFragment {
    private QMUITabSegment tabSegment;
    private QMUIViewPager viewContainer;
    /**
     * List order sets both tab order and page position. Each BasicView is created once with the
     * fragment and reused whenever its page is built again.
     */
    private List<Pair<String, BasicView>> tabInfos = Arrays.asList(Pair.create("视频课程", new CollectVideoCourseView()),
            Pair.create("音频课程", new CollectAudioCourseView()),
            Pair.create("我的习题", new CollectExamView()));

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void initListeners() {
        initView(getView());
        initViewPager();
        initTabSegment();

    }

    private void initTabSegment() {
        int selectColor = Color.parseColor("#1d89e4");
        int normalColor = Color.parseColor("#999999");
        tabSegment.setDefaultNormalColor(normalColor);
        tabSegment.setDefaultSelectedColor(selectColor);
        tabSegment.setTabTextSize(QMUIDisplayHelper.dpToPx(12));
        int colorAccent = ContextCompat.getColor(getContext(), R.color.main_color);
        int bg = ContextCompat.getColor(getContext(), R.color.main_color);
        // Both indicator colors are main_color, and the indicator is 3dp thick.
        tabSegment.setIndicatorDrawable(QMUIDrawableHelper.createItemSeparatorBg(colorAccent, bg, QMUIDisplayHelper.dpToPx(3), false));
        // Runs after the pager adapter is set. With the first flag true, the tabs take their
        // labels from getPageTitle.
        tabSegment.setupWithViewPager(viewContainer, true, false);
    }

    private void initViewPager() {
        // No offscreen limit is set, so the pager's default of one page on each side applies. For
        // example, moving from the first tab to the third removes the first page's view, and
        // returning to it builds the view again through hydrate.
        viewContainer.setSwipeable(false);
        viewContainer.setEnableLoop(false);
        viewContainer.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                return tabInfos.get(position).second.buildView(CollectFragment.this, container);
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
                // Unlike LearnFragment, the count follows tabInfos, so adding a pair adds a page
                // and a tab.
                return tabInfos.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabInfos.get(position).first;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Pages are their own views, so identity comparison matches each page to its view.
                return view == o;
            }

        });
    }

    private void initView(View view) {
        tabSegment = view.findViewById(R.id.tabSegment);
        viewContainer = view.findViewById(R.id.viewContainer);
    }
}
