/*
 * Fills the order confirmation screen from three variables, each of which owns one dirty bit and
 * one group of views. The bean feeds the order number, course image and title. The integral string
 * feeds the available-points line. The money object feeds the payable amount, discount text,
 * points used, points money and amount to pay. Each setter ORs in its bit and requests a rebind,
 * and executeBindings redraws only the groups whose own bit or the full-rebind bit is set.
 */
package cn.edu.dalsano.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;
import cn.edu.dalsano.ui.common.NumberKit;

import top.garvovio.view.FitsSystemLinearLayout;

/**
 * Slots: 0 root, 1 number, 2 course image, 3 course title, 4 payable amount, 5 discount text,
 * 6 points available, 7 points used, 8 points money, 9 amount to pay, 10 llCourse, 11 the course
 * list, 12 llIsUsingIntegral, 13 cbUseIntegral, 14 btnCancelOrder, 15 btnPayOrder.
 */
public class FragmentOrderConfirmDetailsBindingImpl extends FragmentOrderConfirmDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views have no binding expression, so they are found by id. The base
        // constructor receives them from slots 10 to 15.
        sViewsWithIds.put(R.id.llCourse, 10);
        sViewsWithIds.put(R.id.mRecyclerView, 11);
        sViewsWithIds.put(R.id.llIsUsingIntegral, 12);
        sViewsWithIds.put(R.id.cbUseIntegral, 13);
        sViewsWithIds.put(R.id.btnCancelOrder, 14);
        sViewsWithIds.put(R.id.btnPayOrder, 15);
    }
    // views
    @NonNull
    private final FitsSystemLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Bits: 0x1 bean, 0x2 integral, 0x4 money, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderConfirmDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 sets the size of the slot array: slots 0 to 9 hold the bound views and 10 to 15 hold
        // the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentOrderConfirmDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.mboundView0 = (FitsSystemLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so this alone redraws all three
                // groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * BR ids: bean 1, integral 12, money 15.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false. A value of the wrong type for id 1, 12 or 15 throws
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((OrderInfo) variable);
        }
        else if (12 == variableId) {
            setIntegral((String) variable);
        }
        else if (15 == variableId) {
            setMoney((RealPayMoney) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable OrderInfo Bean) {
        // Store, mark, notify, then rebind. The rebind reads mBean, so the field has to be written
        // first.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setIntegral(@Nullable String Integral) {
        this.mIntegral = Integral;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setMoney(@Nullable RealPayMoney Money) {
        this.mMoney = Money;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter called during binding lands in the fresh
            // flags and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderInfo bean = mBean;
        String integral = mIntegral;
        RealPayMoney money = mMoney;

        // Example: calling setIntegral alone leaves dirtyFlags at 0x2. 0x2 & 0x9 and 0x2 & 0xc are
        // both zero, while 0x2 & 0xa is not, so only the points-available line is redrawn.
        if ((dirtyFlags & 0x9L) != 0) {
            String orderSn = null;
            String imgUrl = null;
            String title = null;
            // With no bean, the number, image URL and title all stay null and are passed on as
            // null.
            if (bean != null) {
                orderSn = bean.getOrderSn();
                imgUrl = bean.getImgUrl();
                title = bean.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView1, "订单编号：" + NumberKit.nul(orderSn));
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView2, imgUrl, false, false);
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // @string/isUseIntegral(NumberKit.nul(integral))
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(R.string.isUseIntegral, NumberKit.nul(integral)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            Double payableAmount = null;
            String disCountText = null;
            int points = 0;
            Double pointsAmount = null;
            double actualAmount = 0;
            // With no money, points and actualAmount stay 0 and the two Double amounts stay null,
            // so NumberKit receives nulls for the payable amount and the points money.
            if (money != null) {
                payableAmount = money.getPayableAmount();
                disCountText = money.disCountText();
                points = money.getPoints();
                pointsAmount = money.getPointsAmount();
                actualAmount = money.getActualAmount();
            }
            // All five amount lines are rebuilt together whenever money or the full-rebind bit is
            // dirty, even if only one value differs.
            TextViewBindingAdapter.setText(this.mboundView4, NumberKit.money(payableAmount));
            TextViewBindingAdapter.setText(this.mboundView5, disCountText);
            // @string/discount_integral(NumberKit.nul(money.points)), @string/discount_integral_money(NumberKit.money(money.pointsAmount))
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7.getResources().getString(R.string.discount_integral, NumberKit.nul(points)));
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8.getResources().getString(R.string.discount_integral_money, NumberKit.money(pointsAmount)));
            // Uses the same fixed label as the single-line confirm screen, followed by the
            // formatted actual amount.
            TextViewBindingAdapter.setText(this.mboundView9, "实付：" + NumberKit.money(actualAmount));
        }
    }
}
