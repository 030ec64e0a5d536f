/*
 * Shows the learning screen as a pager of list components taken from tabInfos, with a tab strip
 * that is set up but hidden. initListeners finds the views, then sets the pager adapter, then
 * configures the tab segment, which binds to that pager last. When the fragment becomes visible to
 * the user, the component on the current page gets onVisible so it can refresh its list or show
 * its login prompt.
 */
package cn.edu.dalsano.ui.learn;

import android.graphics.Color;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.learn.component.LearnListComonent;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * 学习
 */
public class LearnFragment extends BaseFragment {
    private QMUITabSegment tabSegment;
    private QMUIViewPager viewContainer;

    /**
     * Each pair holds a tab title and the component that builds that page. The component is
     * created once, with type 0, and is reused, so a pager position indexes straight into this
     * list.
     */
    private List<Pair<String, LearnListComonent>> tabInfos = Arrays.asList(
            Pair.create("全部课程", new LearnListComonent(0))
    );

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    public void initListeners() {
        initView();
        initViewpager();
        initTabSegment();
    }

    /**
     * The null check skips the notification until initView has set viewContainer, since this hint
     * can arrive before the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("TAG", "visible:" + isVisibleToUser);
        if (isVisibleToUser) {
            if (viewContainer != null) {
                // With a single page the current item is 0, so this reaches the only component in
                // tabInfos.
                int index = viewContainer.getCurrentItem();
                tabInfos.get(index).second.onVisible();
            }
        }
    }

    private void initView() {
        tabSegment = getView().findViewById(R.id.tabSegment);
        viewContainer = getView().findViewById(R.id.viewContainer);
        // The tab strip is hidden, though initTabSegment still configures it and binds it to the
        // pager.
        tabSegment.setVisibility(View.GONE);
    }

    private void initViewpager() {
        viewContainer.setEnableLoop(false);
        viewContainer.setSwipeable(false);
        // Up to 3 pages on each side stay attached, so built component views are not torn down and
        // rebuilt when the current item changes.
        viewContainer.setOffscreenPageLimit(3);
        viewContainer.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // The component inflates its view into container, with this fragment as its host.
                // The returned View is the object that populate adds, destroy removes and
                // isViewFromObject compares.
                return tabInfos.get(position).second.buildView(LearnFragment.this, container);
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
                // This is fixed at 1 rather than read from tabInfos, so a tab added to the list is
                // not shown unless this value changes too.
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        });
    }

    private void initTabSegment() {
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.setTabTextSize(QMUIDisplayHelper.dpToPx(12));
        int colorAccent = ContextCompat.getColor(getContext(), R.color.main_color);
        // Both indicator colors are main_color, and the indicator is 3dp thick.
        int bg = ContextCompat.getColor(getContext(), R.color.main_color);
        tabSegment.setIndicatorDrawable(
                QMUIDrawableHelper.createItemSeparatorBg(colorAccent, bg, QMUIDisplayHelper.dpToPx(3), false));
        int selectedColor = Color.parseColor("#040404");
        int unSelectedColor = Color.parseColor("#999999");
        tabSegment.setDefaultNormalColor(unSelectedColor);
        tabSegment.setDefaultSelectedColor(selectedColor);
        tabSegment.setupWithViewPager(viewContainer, true, false);
    }
}
