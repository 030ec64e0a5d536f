/*
 * Shows the courses inside a course package as a checkable list, with a pay bar for buying them or
 * adding them to the cart and a highlighted row for the item being viewed. The host supplies the
 * rows through setData and the package itself through setBase. Tapping a row moves the highlight
 * and raises a TAG_VIDEO_ITEM event, while a checkbox click changes the selection. Selection, the
 * select-all box and isPackedBuy are kept in step, so calcMoney and the order and cart requests
 * agree on whether the whole package or single items are bought. Order and cart actions go through
 * MemberHelper.loginThen and send the selected item ids joined by commas.
 */
package cn.edu.dalsano.ui.course.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.ItemCourseDetailFolderBinding;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.common.NumberKit;
import cn.edu.dalsano.ui.common.SelectBindingAdapter;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.exam.ExamMainFragment;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;
import cn.edu.dalsano.ui.order.OrderConfirmFragment;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.utils.ExBindingViewHolder;
import top.garvovio.utils.RefreshViewHelper;

/**
 * <p>课程详情课程包信息界面</p>
 */
public class CourseDetail_TabFolder extends BasicViewFragemntExtend implements CourseContract.ICartAddView {
    private RefreshViewHelper mHelper;
    private String courseId;

    /**
     * Adapter position of the highlighted row, starting at the first row. It is separate from the
     * checked state that the adapter tracks.
     */
    private int select = 0;
    private SelectBindingAdapter<CourseBean> mAdapter = new SelectBindingAdapter<CourseBean>(R.layout.item_course_detail_folder, 1,
            new int[]{R.id.btnTest}, false, false) {
        @Override
        protected void onSelect(ExBindingViewHolder holder, CourseBean item, boolean select) {
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(select);
        }

        @Override
        protected void convert(ExBindingViewHolder helper, CourseBean item) {
            super.convert(helper, item);
            helper.addOnClickListener(R.id.flCheckbox);
            ItemCourseDetailFolderBinding mBinding = (ItemCourseDetailFolderBinding) helper.getBinder();
            // Compares against the live adapter position, so a highlight change only shows after a
            // rebind. That is why selectItem calls notifyDataSetChanged.
            if (CourseDetail_TabFolder.this.select == helper.getAdapterPosition()){
                mBinding.txtCourseName.setTextColor(ContextCompat.getColor(helper.getContext(),R.color.main_color));
            }else {
                mBinding.txtCourseName.setTextColor(ContextCompat.getColor(helper.getContext(),R.color.text_third_color));
            }
        }
    };

    @Override
    public View onCreateView(Context context, ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.view_course_details_folder, root, false);
    }


    public CourseDetail_TabFolder(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public void initPresenter() {
        cartAddPresenter = new CourseContract.CartAddPresenter(this);
    }

    @Override
    public void onViewCreated(View root) {
        initView(root);
        initReresh(root);
        initCarAddButton(root);
        initOrder(root);
    }

    private void initOrder(View root) {
        // 直接购买按钮
        btnOrder = root.findViewById(R.id.btnOrder);
        btnOrder.setOnClickListener(v -> {
            MemberHelper.loginThen(getTarget(), this::buildOrderData,
                    () -> {
                        // 全选置为false
                        cbSelectAll.setChecked(false);
                    });
        });
    }

    // 创建订单信息-----
    private void buildOrderData() {
        Double itemMoney = 0D;
        if (!isPackedBuy) {
            List<CourseBean> data = mAdapter.getSelectItems();
            for (CourseBean datum : data) {
                itemMoney += Double.parseDouble(datum.getMemberprice());
            }
        } else {
            itemMoney += Double.parseDouble(baseData.getMemberprice());
        }
        List<CourseBean> data = mAdapter.getSelectItems();
        // An empty selection stops here with a message, before any login request or order launch.
        if (null == data || data.isEmpty()) {
            showFailed("请至少选择一个课程下单");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (CourseBean bean : data) {
            ids.add(bean.getItemId());
        }
        // Selected item ids are sent as one comma-joined string.
        String join = TextUtils.join(",", ids);
        MemberHelper.loginThen(getTarget(), member -> {
                    // The parent id is the package's courseId only for a whole-package purchase
                    // and "0" otherwise. For example, checking all three of three rows sends
                    // courseId.
                    String parentId = isPackedBuy ? courseId : "0";
                    OrderConfirmFragment.launch(getTarget(),
                            OrderConfirmFragment.TYPE_COURSE,
                            member.getLoginName(), parentId, join);
                }
        );
    }

    /**
     * True when the purchase is the whole package. Select-all sets it only while no row is bought,
     * and a row checkbox click sets it when every row is checked.
     */
    private boolean isPackedBuy = false;// 是不是整包购买

    private CourseContract.CartAddPresenter cartAddPresenter;

    private Button btnAddCart;

    // 加入购物车按钮初始化-----
    private void initCarAddButton(View root) {
        btnAddCart = root.findViewById(R.id.btnAddCart);
        btnAddCart.setOnClickListener((v) -> {
            MemberHelper.loginThen(getTarget(), this::buildShopCart);
        });
    }

    private void buildShopCart() {
        List<CourseBean> data = mAdapter.getSelectItems();
        // The same empty-selection guard as the order path, so the cart request never goes out
        // with no ids.
        if (null == data || data.isEmpty()) {
            showFailed("请至少选择一个课程添加到购物车");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (CourseBean bean : data) {
            ids.add(bean.getItemId());
        }
        String join = TextUtils.join(",", ids);
        MemberHelper.loginThen(getTarget(), member -> {
                    String parentId = isPackedBuy ? courseId : "0";
                    // The presenter reports a successful add through onCartAddSuccess.
                    cartAddPresenter.addCart(member.getLoginName(), parentId, join);
                }
        );
    }

    private Button btnOrder;
    private CheckBox cbSelectAll;
    private TextView txtMoney;
    private TextView txtMemberMoney;
    private View llPayBar;

    private void initView(View root) {
        llPayBar = root.findViewById(R.id.llPayBar);
        cbSelectAll = root.findViewById(R.id.btnCheckAll);
        cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The row-checkbox handler sets this flag just before it syncs this box in code, so
            // that sync does not also check or uncheck every row.
            if (checkEventDontBroadcatst) {
                checkEventDontBroadcatst = false;
                return;
            }
            // Bought rows keep their state, and only unbought rows follow the box.
            checkAllNotBuyCourse(isChecked);
            // Once any row is bought the package cannot be bought whole, so isPackedBuy is left as
            // it is.
            if (!hasAnyBuy()) {
                isPackedBuy = isChecked;
            }
            calcMoney();
        });
        txtMoney = root.findViewById(R.id.txtMoney);
        txtMemberMoney = root.findViewById(R.id.txtMemberMoney);
        // Runs before setBase, while isPackedBuy is still false, so it only reads the selected
        // rows and never touches baseData.
        calcMoney();
    }

    // 选中或取消选中没有购买的课程
    private void checkAllNotBuyCourse(boolean check) {
        List<CourseBean> data = mAdapter.getData();
        for (CourseBean datum : data) {
            if (!datum.buy()) {
                datum.setChecked(check);
            }
        }
        // Rebinds every row so each checkbox shows its new checked state.
        mAdapter.notifyDataSetChanged();
    }

    private boolean hasAnyBuy() {
        List<CourseBean> data = mAdapter.getData();
        for (CourseBean datum : data) {
            if (datum.buy()) {
                return true;
            }
        }
        return false;
    }

    // 计算购买金额，有原价需要显示
    private void calcMoney() {
        // Sums the list price and member price of the checked rows, or takes both from baseData
        // for a whole-package buy. Prices are parsed from text with Double.parseDouble, so a
        // non-numeric price throws NumberFormatException.
        double itemMoney = 0d;
        double itemMemberMoney = 0d;
        if (!isPackedBuy) {
            List<CourseBean> data = mAdapter.getSelectItems();
            for (CourseBean datum : data) {
                itemMoney += Double.parseDouble(datum.getPrice());
                itemMemberMoney += Double.parseDouble(datum.getMemberprice());
            }
        } else {
            itemMoney = Double.parseDouble(baseData.getPrice());
            itemMemberMoney = Double.parseDouble(baseData.getMemberprice());
        }
        // The struck-through original price shows only when it differs from the member price. For
        // example, checked rows priced 100 and 50 with member prices 80 and 50 show 150 struck
        // through and 130 as the amount.
        if (itemMoney != itemMemberMoney) {
            txtMoney.setVisibility(View.VISIBLE);
            SpanUtils.with(txtMoney)
                    .append("原价:").setFontSize(11, true).setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_second_color))
                    .append(NumberKit.money(itemMoney)).setStrikethrough().setFontSize(11, true).setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_second_color))
                    .create();
        } else {
            txtMoney.setVisibility(View.GONE);
        }

        SpanUtils.with(txtMemberMoney)
                .append(NumberKit.money(itemMemberMoney)).setForegroundColor(ContextCompat.getColor(getContext(), R.color.money_color))
                .create();
    }

    private void initReresh(View root) {
        mHelper = new RefreshViewHelper(root, false, false);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        // A plain row tap moves the highlight and tells the host which item to show. It does not
        // change the checked state.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean bean = mAdapter.getItem(position);
            selectItem(position,bean);
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // btnTest opens the exam for a bought row, and an event is raised instead for an
                // unbought row.
                if (view.getId() == R.id.btnTest) {
                    // 显示考试信息
                    MemberHelper.loginThen(getTarget(), () -> {
                        CourseBean bean = mAdapter.getItem(position);
                        if (bean.buy()) {
                            startFragment(ExamMainFragment.newInstance("", bean.getItemId()));
                        } else {
                            notifyEvent(65197);
                        }
                    });
                } else {
                    // Any other child click, such as on the flCheckbox area, toggles that row's
                    // check.
                    mAdapter.setSelectPosition(position, !mAdapter.getItem(position).isChecked());
                    List<CourseBean> data = mAdapter.getSelectItems();
                    // For example, with three rows, checking the third after the other two makes
                    // this true, and the package is then bought whole.
                    isPackedBuy = data.size() == mAdapter.getData().size();
                    // Only a change of state runs the listener, so only then is it skipped.
                    checkEventDontBroadcatst = cbSelectAll.isChecked() != isPackedBuy;
                    cbSelectAll.setChecked(isPackedBuy);
                    calcMoney();
                }
            }
        });
        mHelper.setDivider(R.drawable.normal_divider);
    }

    private boolean checkEventDontBroadcatst = false;

    /**
     * Shared by row taps and selectItem(String). It moves the highlight, redraws the rows and
     * passes the bean to the host.
     */
    private void selectItem(int position,CourseBean bean){
        select = position;
        mAdapter.notifyDataSetChanged();
        notifyEvent(CourseDetailFragment.TAG_VIDEO_ITEM, bean);
    }

    public void setData(List<CourseBean> data) {
        // The highlight index is not reset, so it keeps pointing at the same position in the new
        // rows.
        mAdapter.setNewData(data);
    }

    private CourseBean baseData;

    /**
     * Stores the package used for whole-package prices. It hides the pay bar when nothing is left
     * to buy: the package itself is bought, its child list is null, or every child is bought. For
     * example, two of three children bought keeps the bar visible.
     */
    public void setBase(CourseBean data) {
        this.baseData = data;
        List<CourseBean> children = data.getListItem();
        boolean isAllBuy = true;
        if (children != null) {
            for (CourseBean child : children) {
                if (child.buy()) continue;
                isAllBuy = false;
                break;
            }
        } else {
            isAllBuy = true;
        }
        llPayBar.setVisibility(data.buy() || isAllBuy ? View.GONE : View.VISIBLE);
    }

    /**
     * 根据课程ID选中某一个课程包;
     *
     * @param itemId
     */
    public void selectItem(String itemId) {
        // An empty id or an empty list leaves the highlight unchanged and sends no event.
        // Otherwise the first row with an equal item id is chosen.
        if (StringUtils.isEmpty(itemId)) {
            return;
        }
        List<CourseBean> data = mAdapter.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            CourseBean bean = data.get(i);
            if (TextUtils.equals(bean.getItemId(), itemId)) {
                selectItem(i,bean);
                break;
            }
        }
    }

    @Override
    public void onCartAddSuccess() {
        showSuccess("已加入到购物车");
    }




}
