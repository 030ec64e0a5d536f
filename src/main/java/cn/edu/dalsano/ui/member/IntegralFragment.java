/*
 * Points page. A header shows the member's current points total, fetched once through
 * IntegralPresenter. Below it, a swipeable pager holds three IntegralView lists, one per tab, and
 * each list loads its own records. initPresenter must run before initListeners, since initView
 * sends the points request through the presenter. The pager is then built before the tab segment
 * is bound to it.
 */
package cn.edu.dalsano.ui.member;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberRefContract;
import cn.edu.dalsano.repository.member.bean.Integral;
import cn.edu.dalsano.repository.member.bean.IntegralPoint;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

import top.garvovio.ui.BasicView;

public class IntegralFragment extends BaseFragment implements IMemberRefContract.IIntegralView {
    private QMUITabSegment tabSegment;
    private QMUIViewPager viewContainer;
    private TextView txtIntegral;
    private IMemberRefContract.IntegralPresenter presenter;

    /**
     * Type codes 0, 1 and 2 go to the three IntegralViews, and each view sends its code with every
     * list request. The list is fixed-size and is built when the fragment is constructed, which
     * also creates the three views.
     */
    private List<Pair<String, BasicView>> tabInfos = Arrays.asList(
            Pair.create("积分明细", new IntegralView(0)),
            Pair.create("积分收入", new IntegralView(1)),
            Pair.create("积分支出", new IntegralView(2))
    );

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral;
    }

    @Override
    public void initPresenter() {
        presenter = new IMemberRefContract.IntegralPresenter(this);
    }

    @Override
    public void initListeners() {
        initView(getView());
        initViewpager();
        initTabSegment();
    }

    private void initTabSegment() {
        int selectColor = Color.parseColor("#1d89e4");
        int normalColor = Color.parseColor("#999999");
        tabSegment.setDefaultNormalColor(normalColor);
        tabSegment.setDefaultSelectedColor(selectColor);
        // Text size and indicator height are converted from dp so they scale with screen density;
        // for example, 12dp is 24px on a density-2 screen.
        tabSegment.setTabTextSize(QMUIDisplayHelper.dpToPx(12));
        tabSegment.setIndicatorDrawable(QMUIDrawableHelper.createItemSeparatorBg(
                ContextCompat.getColor(getContext(), R.color.main_color),
                ContextCompat.getColor(getContext(), R.color.main_color),
                QMUIDisplayHelper.dpToPx(3), false));
        // Binding creates one tab per adapter page, labelled by getPageTitle, so it must come
        // after initViewpager.
        tabSegment.setupWithViewPager(viewContainer, true, false);
    }

    private void initViewpager() {
        viewContainer.setSwipeable(true);
        viewContainer.setEnableLoop(false);
        viewContainer.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // Each page is built by its BasicView with this fragment as host. The returned
                // view is the item that populate adds and that isViewFromObject compares by
                // identity.
                return tabInfos.get(position).second.buildView(IntegralFragment.this, container);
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
            public boolean isViewFromObject(View view, Object item) {
                return view == item;
            }
        });
    }

    private void initView(View root) {
        tabSegment = root.findViewById(R.id.tabSegment);
        viewContainer = root.findViewById(R.id.viewContainer);
        txtIntegral = root.findViewById(R.id.txtIntegral);
        // Requests the points total. The answer arrives in onIntegralPointLoaded, which writes
        // into txtIntegral, found just above.
        presenter.get(MemberHelper.getLoginName());
    }

    @Override
    public void onIntegralPointLoaded(IntegralPoint point) {
        txtIntegral.setText(point.getPointsCurrent());
    }

    @Override
    public void onIntegralListLoaded(List<Integral> integrals) {

    }


}
