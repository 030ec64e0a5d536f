/*
 * Order screen with three swipeable tabs: all orders, awaiting payment and paid. Each tab is an
 * OrderPage built with status "0", "1" or "2", and the pager adapter builds each tab's view only
 * when it is needed. launch opens the screen in a ContainerActivity, passing the tab index to
 * select. initListeners reads that index and looks up both views. It then sets up the pager before
 * the tab bar, because the tab bar is linked to the pager and its adapter. When a screen started
 * from here returns, the first two tabs reload.
 */
package cn.edu.dalsano.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.order.component.OrderPage;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

import top.garvovio.ui.BasicView;

/**预定订单首页*/
public class OrderFragment extends BaseFragment {
    private QMUITabSegment tabSegment;
    private QMUIViewPager viewContainer;

    /**
     * Index into tabInfos of the tab to show; 0 is the all-orders tab.
     */
    private int position = 0;
    /**
     * List order fixes both the tab order and the page index. The OrderPage objects live as long
     * as this fragment, so onFragmentResult can refresh the same instances that built the pages.
     */
    private List<Pair<String, BasicView>> tabInfos = Arrays.asList(
            Pair.create("全部", new OrderPage("0")),
            Pair.create("待付款", new OrderPage("1")),
            Pair.create("已付款", new OrderPage("2"))
    );

    public static void launch(QMUIFragment from, int position){
        Bundle bundle = new Bundle();
        // position should be 0 to 2 to match a tab in tabInfos.
        bundle.putInt("POSITION", position);
        from.startActivityForResult(ContainerActivity.of(from.getContext(), OrderFragment.class, bundle, true), 0xFFFF);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initListeners() {
        // Order matters: views must be found before the pager is set up, and the pager must have
        // its adapter before the tab bar is linked to it.
        initParams();
        initView(getView());
        initViewPager();
        initTabSegment();
    }

    private void initParams() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing key leave position at 0.
        if(arguments != null) position = arguments.getInt("POSITION", 0);
    }

    @Override
    public void onArgumentsUpdated(@Nullable Bundle arguments) {
        if(arguments != null){
            position = arguments.getInt("POSITION", 0);
            // Relies on initListeners having already run, since tabSegment is only assigned in
            // initView.
            tabSegment.selectTab(position);
        }
    }

    private void initTabSegment() {
        int selectColor = Color.parseColor("#1d89e4");
        int unSelectColor = Color.parseColor("#999999");
        tabSegment.setDefaultNormalColor(unSelectColor);
        tabSegment.setDefaultSelectedColor(selectColor);
        // dpToPx converts the 12dp size to pixels for this screen's density.
        tabSegment.setTabTextSize(QMUIDisplayHelper.dpToPx(12));
        tabSegment.setIndicatorDrawable(QMUIDrawableHelper.createItemSeparatorBg(
                ContextCompat.getColor(getContext(), R.color.main_color),
                ContextCompat.getColor(getContext(), R.color.main_color),
                QMUIDisplayHelper.dpToPx(3),
                false));
        // Linking after the adapter is set lets the tabs follow the adapter's page count and
        // titles.
        tabSegment.setupWithViewPager(viewContainer, true, false);
        // Because the tab bar is linked to the pager, selecting a tab here also moves the pager to
        // that page.
        tabSegment.selectTab(position);
    }

    private void initViewPager() {
        viewContainer.setSwipeable(true);
        // With looping off, swiping stops at the first and last tabs.
        viewContainer.setEnableLoop(false);
        viewContainer.setAdapter(new QMUIPagerAdapter(){
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // Builds the page from its BasicView, passing this fragment as host.
                return tabInfos.get(position).second.buildView(OrderFragment.this, container);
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
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its view, so identity is enough to match them.
                return view == object;
            }
        });
    }

    private void initView(View view) {
        tabSegment = view.findViewById(R.id.tabSegment);
        viewContainer = view.findViewById(R.id.viewContainer);
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        ((OrderPage)tabInfos.get(0).second).refresh();
        ((OrderPage)tabInfos.get(1).second).refresh();
    }
}
