/*
 * Shows the member's shopping cart as a paged list of courses, some holding sub-items. It keeps
 * the bottom bar's totals in step with what is checked. Row actions arrive as local broadcasts on
 * TAG_BROAD_CAST. They open course details, recalculate prices or delete a course or item through
 * the presenter, and a successful delete refreshes the list. calcMoney and buildData walk the
 * adapter data with the same selection rule. buildData then hands the chosen cart ids to
 * OrderConfirmFragment. The receiver is registered in onViewCreated and unregistered in
 * onDestroyView.
 */
package cn.edu.dalsano.ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.common.NumberKit;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.member.adapter.ShopcartAdapter;
import cn.edu.dalsano.ui.order.OrderConfirmFragment;

import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.utils.RefreshViewHelper;

/**
 * 类功能: 购物车界面
 */
public class ShopCartFragment extends BaseFragment implements CourseContract.ShopCartView, RefreshViewHelper.OnRefreshListener {

    private CourseContract.ShopCartPresenter p;
    private ShopcartAdapter mAdapter;
    private String loginName;
    private RefreshViewHelper mHelper;

    /**
     * TAG_BROAD_CAST is the action the receiver listens for. TAG_EVENT_TYPE and TAG_EVENT_VALUE
     * are extra keys. The remaining four are the event types the switch handles.
     */
    public static final String TAG_BROAD_CAST = "TAG_BROAD_CAST",
            TAG_EVENT_TYPE = "TAG_EVENT_TYPE",
            TAG_EVENT_VALUE = "TAG_EVENT_VALUE",
            TAG_UPDATE_MONEY = "TAG_UPDATE_MONEY",
            TAG_COURSE = "TAG_COURSE",
            TAG_COURSE_ITEM = "TAG_COURSE_ITEM",
            TAG_COURSE_DETAIL = "TAG_COURSE_DETAIL";

    private BroadcastReceiver event = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an event type are ignored. Types the switch does not list fall
            // through with no effect.
            if (!intent.hasExtra(TAG_EVENT_TYPE))
                return;
            String value = intent.getStringExtra(TAG_EVENT_VALUE);
            String event_type = intent.getStringExtra(TAG_EVENT_TYPE);
            switch (event_type) {
                case TAG_COURSE_DETAIL:
                    CourseDetailFragment.newInstance(ShopCartFragment.this, value);
                    break;
                case TAG_UPDATE_MONEY:
                    //重新计算价格
                    calcMoney();
                    break;
                case TAG_COURSE_ITEM:
                    // For a sub-item the id goes in the third argument and the second is empty. A
                    // whole course is the reverse, below.
                    p.del(MemberHelper.getLoginName(), "", value);
                    break;
                case TAG_COURSE:
                    p.del(MemberHelper.getLoginName(), value, "");
                    break;
            }

        }
    };


    //初始化部分
    public ShopCartFragment() {
        // The adapter exists from construction, so calcMoney and the refresh helper can use it as
        // soon as the views are built.
        mAdapter = new ShopcartAdapter();
        // The login name is read again before every list request, so a new login is followed.
        loginName = MemberHelper.getLoginName();
    }

    @Override
    public void initPresenter() {
        p = new CourseContract.ShopCartPresenter(this);
    }

    @Override
    public void onShopCartDeleteSuccess() {
        showSuccess("删除成功");
        // A successful delete reloads the list from the first page, and the totals follow from the
        // new data.
        mHelper.autoRefresh();

    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        // After the spinner stops, the helper is told there is no more data.
        mHelper.setOnLoadNoData();
    }

    @Override
    public void serviceError() {
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int pageIndex, int pageSize) {
        loginName = MemberHelper.getLoginName();
        // Paging is driven by the helper, which supplies the page index and size.
        p.list(loginName, pageIndex, pageSize);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册广播
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(event, new IntentFilter(TAG_BROAD_CAST));
    }

    @Override
    public void onShopCartListLoaded(List<CourseBean> list) {
        // A refresh replaces the list; a load-more appends to it.
        if (mHelper.isRefreshing())
            mAdapter.setNewData(list);
        else
            mAdapter.addData(list);
        // The checkout bar is hidden while the cart is empty.
        llShopCartBar.setVisibility(mAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same application-context LocalBroadcastManager as the registration, so the same
        // receiver is removed.
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(event);
    }

    //初始化界面
    @Override
    public void initListeners() {
        initViews(getView());
    }

    //购物车结算Layout
    private View llShopCartBar;
    private TextView txtMoneyTotal;
    private TextView txtMemberMoney;
    private CheckBox cbCheckAll;

    //列表界面
    private void initViews(View view) {
        //初始化Bar
        initShopcartBar(view);
        //初始化列表
        initRefreshView(view);
        //初始化按钮事件
        initDialog(view);
    }

    //初始化底部控制界面
    private void initShopcartBar(View view) {
        llShopCartBar = view.findViewById(R.id.llShopCartBar);
        txtMoneyTotal = view.findViewById(R.id.txtTotalMoney);
        txtMemberMoney = view.findViewById(R.id.txtMemberMoney);
        cbCheckAll = view.findViewById(R.id.cbCheckAll);
        cbCheckAll.setOnCheckedChangeListener((v, checked) -> {
            //全选或全不选
            checkAllItem(checked);
        });
        // The first call runs on an empty adapter, so both sums are 0.0, the member-price line is
        // hidden and the total shows zero.
        calcMoney();
    }

    //选中全部
    private void checkAllItem(boolean checked) {
        List<CourseBean> list = mAdapter.getData();
        // Nothing to check on an empty list, and the totals are left unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (CourseBean course : list) {
            course.setChecked(checked);
            List<CourseBean> items = course.getListItem();
            if (items == null) {
                continue;
            }
            for (CourseBean item : items) {
                item.setChecked(checked);
            }
        }
        // Both course and item flags are set, so calcMoney and buildData see the selection under
        // either rule.
        mAdapter.notifyDataSetChanged();
        //计算价格
        calcMoney();
    }

    /**
     * A course without items counts only when checked itself. A course with items counts only its
     * checked items, and its own flag is ignored. Prices are numeric strings, and a non-numeric
     * one throws NumberFormatException.
     */
    private void calcMoney() {
        double money = 0.0;
        double memberMoney = 0.0;
        List<CourseBean> list = mAdapter.getData();
        for (CourseBean bean : list) {
            List<CourseBean> items = bean.getListItem();
            if (items == null || items.isEmpty()) {
                //如果未选中，则跳过
                if (!bean.isChecked()) {
                    continue;
                }
                money += Double.parseDouble(bean.getPrice());
                memberMoney += Double.parseDouble(bean.getMemberprice());
                continue;
            }
            for (CourseBean item : items) {
                if (!item.isChecked()) {
                    continue;
                }
                money += Double.parseDouble(item.getPrice());
                memberMoney += Double.parseDouble(item.getMemberprice());
            }
        }

        //修改值
        if (money == memberMoney) {
            // Example: checked items priced "30" and "20" with member prices "25" and "20" give
            // money 50 and memberMoney 45. The struck-through 原价 line then shows 50 and the total
            // shows 45. When the two sums are equal, the extra line is hidden.
            txtMemberMoney.setVisibility(View.GONE);
        } else {
            txtMemberMoney.setVisibility(View.VISIBLE);
            SpanUtils.with(txtMemberMoney)
                    .append("原价:")
                    .append(NumberKit.money(money))
                    .setStrikethrough()
                    .create();
        }

        txtMoneyTotal.setText(String.format("合计：%1$s", NumberKit.money(memberMoney)));
    }

    //初始化列表内容
    private void initRefreshView(View view) {
        mHelper = new RefreshViewHelper(view, true, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        mHelper.setRefreshListener(this);
        // Starts the first load as soon as the list is set up.
        mHelper.autoRefresh();
    }

    //结算按钮
    private void initDialog(View view) {
        view.findViewById(R.id.btnPay).setOnClickListener(v -> {
            // Checkout runs only once MemberHelper confirms a login.
            MemberHelper.loginThen(this, () -> {
                //跳转到订单界面
                //构造一个数据
                buildData();
            });
        });
    }

    /**
     * Builds the order arguments with the same rule as calcMoney. Example: a plain course with
     * cart id "a1" is checked. Course B has items "b1" and "b2" checked, and course C has item
     * "c3". This gives cartIds "a1" and items "b1,b2;c3". Items are comma-joined per course and
     * the groups are joined by semicolons.
     */
    private void buildData() {
        //获取数据
        List<String> cartIds = new ArrayList<>();
        List<String> cartIdItems = new ArrayList<>();
        double money = 0.0;
        List<CourseBean> list = mAdapter.getData();
        for (CourseBean bean : list) {
            List<CourseBean> items = bean.getListItem();
            if (items == null || items.isEmpty()) {
                //如果未选中，则跳过
                if (!bean.isChecked()) {
                    continue;
                }
                money += Double.parseDouble(bean.getMemberprice());
                cartIds.add(bean.getCratId());
                continue;
            }
            List<String> ids = new ArrayList<>();
            for (CourseBean item : items) {
                if (!item.isChecked()) {
                    continue;
                }
                money += Double.parseDouble(item.getMemberprice());
                ids.add(item.getCartItemId());
            }
            if (!ids.isEmpty()) {
                cartIdItems.add(TextUtils.join(",", ids));
            }
        }
        // The check uses the member-price sum, so it refuses an empty selection and also one whose
        // member prices add up to zero.
        if (money == 0) {
            showFailed("请选择要购买的课程");
            return;
        }
        OrderConfirmFragment.launch(this, OrderConfirmFragment.TYPE_CART, MemberHelper.getLoginName(), TextUtils.join(",", cartIds), TextUtils.join(";", cartIdItems));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the page resumes, so changes made elsewhere appear on return.
        mHelper.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }
}
