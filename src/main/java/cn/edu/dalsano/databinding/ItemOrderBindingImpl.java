/*
 * Fills one order row from an OrderInfo and shows or hides the cancel and pay buttons by order
 * status. setBean stores the order, sets a dirty bit and requests a rebind. executeBindings reads
 * the number, status text, amount paid and status code, then writes three texts and both buttons'
 * visibility. The course list is only handed to the parent class. The dirty flags link the setter
 * and the bind pass and are read and reset under the instance lock.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.ui.common.NumberKit;

/**
 * Shows one order. Slots: 0 root, 1 number, 2 status, 3 amount, 4 btnCancel, 5 btnPay, 6 the
 * course list. The buttons show only while the order is unpaid (orderStatus 1).
 */
public class ItemOrderBindingImpl extends ItemOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the course list is found by id, in slot 6; the buttons in slots 4 and 5 are found
        // by binding tag like the texts.
        sViewsWithIds.put(R.id.mRecyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bits: 0x1 bean, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, covering every index in the class comment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; the buttons and list are cast from their slots and stored by
        // the parent.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The buttons are bound views, since their visibility is set in executeBindings, so their
        // tags are cleared here through the parent's fields.
        this.btnCancel.setTag(null);
        this.btnPay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs once every field is set and turns the -1 start value into 0x2 for the first full
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending bean bit; 0x2 alone still passes the 0x3 test,
                // so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled; other ids return false, and a non-OrderInfo value
        // fails the cast.
        if (1 == variableId) {
            setBean((OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable OrderInfo Bean) {
        // The order is stored before the flag, so the pass it triggers reads it; null hides both
        // buttons and binds empty values.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock; a setBean arriving during the
            // pass sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderInfo bean = mBean;

        // Example: 0x1 from setBean and 0x2 from invalidateAll both overlap 0x3, so either updates
        // all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            String orderSn = null;
            String orderStatusText = null;
            String actualAmount = null;
            // The default of 0 means a null order hides both buttons.
            int orderStatus = 0;
            if (bean != null) {
                orderSn = bean.getOrderSn();
                orderStatusText = bean.getOrderStatusText();
                actualAmount = bean.getActualAmount();
                orderStatus = bean.getOrderStatus();
            }
            // (bean.orderStatus == 1) ? View.VISIBLE : View.GONE
            int unpaidVisibility = orderStatus == 1 ? View.VISIBLE : View.GONE;
            this.btnCancel.setVisibility(unpaidVisibility);
            this.btnPay.setVisibility(unpaidVisibility);
            // The order number takes a fixed label prefix, and its value goes through
            // NumberKit.nul first.
            TextViewBindingAdapter.setText(this.mboundView1, "订单编号：" + NumberKit.nul(orderSn));
            TextViewBindingAdapter.setText(this.mboundView2, orderStatusText);
            // The amount paid goes through NumberKit.money and then gets its own label prefix; the
            // status text is set exactly as read.
            TextViewBindingAdapter.setText(this.mboundView3, "实付：" + NumberKit.money(actualAmount));
        }
    }
}
