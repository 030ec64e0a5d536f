/*
 * Fills the order-details screen from one OrderInfo. setBean stores the order, sets a dirty bit
 * and asks for a rebind. executeBindings later reads the order's getters and writes the texts and
 * the course image into the views held here. The dirty flags are the only state the setters and
 * the bind pass share, and both read and reset them under the instance lock. The course container
 * and the course list are only handed to the parent class and get no values in this class.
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
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;
import cn.edu.dalsano.ui.common.NumberKit;

/**
 * Shows an order's details. Slots: 0 root, 1 number, 2 time, 3 status, 4 course image,
 * 5 course title, 6 order amount, 7 amount paid, 8 llCourse, 9 the course list.
 */
public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views are found by their id rather than by a binding tag: llCourse goes to
        // slot 8 and the list to slot 9, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCourse, 8);
        sViewsWithIds.put(R.id.mRecyclerView, 9);
    }
    // views
    @NonNull
    private final top.garvovio.view.FitsSystemLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Bits: 0x1 bean, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, one for each index in the class comment; a wrong
        // count would leave the casts below reading missing or shifted views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (top.garvovio.view.FitsSystemLinearLayout) bindings[0];
        // Each bound view has its tag cleared once it sits in its slot; the same step repeats for
        // slots 1 to 7.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first bind pass finds all
        // views; it replaces the initial -1 flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending bean bit is dropped; 0x2 alone
                // still passes the 0x3 mask in executeBindings, so every view is rebound anyway.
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
        // Variable id 1 is the only one accepted. Any other id returns false and leaves the order
        // unchanged, and a value that is not an OrderInfo fails the cast.
        if (1 == variableId) {
            setBean((OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable OrderInfo Bean) {
        // The field is written before the flag, so the pass the flag triggers reads the new order;
        // null is allowed and binds every view from null values.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 1 are told first, then requestRebind schedules executeBindings
        // instead of running it inside this call.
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
            // The flags are copied and cleared under the lock, and the views are written outside
            // it; a setBean that arrives during the pass sets its bit again and gets a pass of its
            // own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderInfo bean = mBean;

        // Example: after setBean the flags are 0x1, after invalidateAll they are 0x2. Each shares
        // a bit with 0x3, so both cases run the same full update of all seven views.
        if ((dirtyFlags & 0x3L) != 0) {
            String orderSn = null;
            String addTime = null;
            String orderStatusText = null;
            String imgUrl = null;
            String title = null;
            String payableAmount = null;
            String actualAmount = null;
            // With a null order every local stays null, but the labelled texts below still get
            // their fixed prefixes.
            if (bean != null) {
                orderSn = bean.getOrderSn();
                addTime = bean.getAddTime();
                orderStatusText = bean.getOrderStatusText();
                imgUrl = bean.getImgUrl();
                title = bean.getTitle();
                payableAmount = bean.getPayableAmount();
                actualAmount = bean.getActualAmount();
            }
            // The number and the time take a fixed label prefix, and their values go through
            // NumberKit.nul before the concatenation.
            TextViewBindingAdapter.setText(this.mboundView1, "订单编号：" + NumberKit.nul(orderSn));
            TextViewBindingAdapter.setText(this.mboundView2, "下单时间：" + NumberKit.nul(addTime));
            TextViewBindingAdapter.setText(this.mboundView3, orderStatusText);
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView4, imgUrl, false, false);
            TextViewBindingAdapter.setText(this.mboundView5, title);
            // Both amounts go through NumberKit.money before their prefixes are added; the status
            // and the title are set exactly as read.
            TextViewBindingAdapter.setText(this.mboundView6, "订单金额：" + NumberKit.money(payableAmount));
            TextViewBindingAdapter.setText(this.mboundView7, "实付金额：" + NumberKit.money(actualAmount));
        }
    }
}
