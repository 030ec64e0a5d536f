/*
 * Confirms a new order for either courses or shopping-cart items. launch stores a type and three
 * strings, and initPresenter picks the matching confirm presenter from them. initData then loads
 * the item list, the amount without points and the member's points. A points checkbox in a footer
 * below the list re-requests the amount. The pay button opens DialogPay, whose chosen code goes
 * with the points flag to presenter.order, and the resulting pay info is passed back to the dialog
 * to start payment.
 */
package cn.edu.dalsano.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentOrderConfirmBinding;
import cn.edu.dalsano.databinding.HeaderConfirmorderBinding;
import cn.edu.dalsano.presenter.member.IMemberRefContract;
import cn.edu.dalsano.presenter.order.confirm.IOrderConfirmContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.repository.member.bean.Integral;
import cn.edu.dalsano.repository.member.bean.IntegralPoint;
import cn.edu.dalsano.repository.order.bean.OrderPayInfo;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.member.component.DialogPay;
import cn.edu.dalsano.ui.order.adapter.ConfirmOrderAdapter;

import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.List;

import top.garvovio.utils.RefreshViewHelper;

public class OrderConfirmFragment extends BaseBindingFragment<FragmentOrderConfirmBinding>
        implements IOrderConfirmContract.IOrderConfirmView ,
        IMemberRefContract.IIntegralView{
    private IOrderConfirmContract.IOrderConfirmPresenter presenter;
    private IMemberRefContract.IntegralPresenter integralPresenter;
    private static final String TAG_PARAM = "TAG_PRESENTER";
    private static final String TAG_TYPE = "TAG_TYPE";
    /**
     * Type codes read by initPresenter; any other value leaves presenter null.
     */
    public static final int TYPE_COURSE = 15;
    public static final int TYPE_CART = 241;
    private ConfirmOrderAdapter mAdapter = new ConfirmOrderAdapter();
    private RefreshViewHelper mHelper;
    private HeaderConfirmorderBinding headerView;
    /**
     * Packs the login name, the course or cart ids and the item ids in that order, and
     * initPresenter reads them back by index 0, 1 and 2. Started for a result with request code
     * 65535.
     */
    public static void launch(QMUIFragment fragment, int type, String loginName, String courseIds, String itemIds) {
        Bundle bundle = new Bundle();
        String[] params = new String[]{loginName, courseIds, itemIds};
        bundle.putInt(TAG_TYPE, type);
        bundle.putCharSequenceArray(TAG_PARAM, params);
        fragment.startActivityForResult(ContainerActivity.of(fragment.getContext(),OrderConfirmFragment.class,bundle), 65535);
    }

    private DialogPay dialogPay;
    @Override
    public void initPresenter() {
        int type = getArguments().getInt(TAG_TYPE);
        String[] params = (String[]) getArguments().getCharSequenceArray(TAG_PARAM);
        if (type == TYPE_COURSE) {
            presenter = new IOrderConfirmContract.CourseOrderConfirmPresenter(this, params[0], params[1], params[2]);

        } else if (type == TYPE_CART) {
            presenter = new IOrderConfirmContract.CartOrderConfirmPresenter(this,params[0],params[1],params[2]);
        }
        integralPresenter=new IMemberRefContract.IntegralPresenter(this);
        // Built from the fragment's view, so the view must exist when initPresenter runs. The
        // dialog's own points row is hidden in favour of the footer checkbox.
        dialogPay = new DialogPay();
        dialogPay.buildView(this,(ViewGroup) getView());
        dialogPay.setIntegralUsing(false);
    }

    @Override
    public void initListeners() {
        // The result is set to OK before any user action, so the caller gets OK even if nothing is
        // ordered.
        setFragmentResult(Activity.RESULT_OK,null);
        getBinder().btnPay.setOnClickListener(v->{
            dialogPay.show(type->{
                // The order is placed with the footer checkbox state at click time, 1 or 0, and
                // the pay code from the dialog.
                presenter.order(headerView.cbUseIntegral.isChecked()?1:0,type);
            });
        });
    }

    @Override
    public void initData() {
        presenter.list();
        // The first amount is requested without points.
        presenter.request(0);
        integralPresenter.get(MemberHelper.getLoginName());
    }

    @Override
    public void initRecyclerView() {
        mHelper = new RefreshViewHelper(this, false, false);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        initHeader();
    }

    private void initHeader(){
        // Although named header, this view is added as the adapter's footer, below the list items.
        headerView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_confirmorder,mHelper.getRecyclerView(), false);
        mAdapter.addFooterView(headerView.getRoot());
        headerView.llIsUsingIntegral.setOnClickListener(v->{
            // Flips the checkbox first, then requests the amount for the new state, 1 with points
            // and 0 without.
            boolean oldState=headerView.cbUseIntegral.isChecked();
            boolean newState = !oldState;
            headerView.cbUseIntegral.setChecked(newState);
            presenter.request(newState?1:0);
        });
    }

    @Override
    public void onOrderConfirmListLoaded(List<CourseBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_confirm;
    }

    @Override
    public void onOrderConfirmMoney(RealPayMoney money) {
        // Updates the page, the footer and the dialog with the new amount. The points row is
        // disabled only when the point count is exactly 0.
        getBinder().setMoney(money);
        headerView.setVariable(15,money);
        dialogPay.setMoney(money.getActualAmount());
        headerView.llIsUsingIntegral.setEnabled(money.getPoints()!=0);
    }

    @Override
    public void onOrderSubmitSuccess(OrderPayInfo orderPayInfo) {
        // Payment info goes to the dialog, which starts the payment for the method still ticked.
        dialogPay.submitToPay(orderPayInfo);
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        showSuccess("", this::popBackStack);
    }

    @Override
    public void onIntegralListLoaded(List<Integral> list) {

    }

    @Override
    public void onIntegralPointLoaded(IntegralPoint point) {
        // The member's current points balance goes to the footer.
        headerView.setIntegral(point.getPointsCurrent());
    }
}
