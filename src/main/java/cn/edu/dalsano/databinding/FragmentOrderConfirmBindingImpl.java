/*
 * Shows a single line built from the bound payment amounts: a fixed label followed by the
 * formatted actual amount. setMoney sets bit 0x1 and schedules a rebind. executeBindings rebuilds
 * the text whenever that bit or the full-rebind bit is set.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;
import cn.edu.dalsano.ui.common.NumberKit;

/**
 * Shows the amount to pay. Slots: 0 root, 1 amount, 2 btnPay.
 */
public class FragmentOrderConfirmBindingImpl extends FragmentOrderConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnPay has no binding expression, so it is found by its id and placed in slot 2, from
        // which the base constructor receives it.
        sViewsWithIds.put(R.id.btnPay, 2);
    }
    // views
    @NonNull
    private final top.garvovio.view.FitsSystemLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bits: 0x1 money, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root, the amount text and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            );
        this.mboundView0 = (top.garvovio.view.FitsSystemLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own matches the 0x3 mask, so a full rebind redraws the amount.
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
        // Only id 15 is accepted. Any other id returns false and leaves the binding unchanged.
        if (15 == variableId) {
            setMoney((RealPayMoney) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoney(@Nullable RealPayMoney Money) {
        this.mMoney = Money;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so a setMoney call made during binding is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        RealPayMoney money = mMoney;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no money set, the text shows NumberKit.money(0) rather than being left blank.
            double actualAmount = 0;
            if (money != null) {
                actualAmount = money.getActualAmount();
            }
            // Example: setMoney with an actual amount of 25.0 leaves dirtyFlags at 0x1. 0x1 & 0x3
            // is nonzero, so the text becomes the label followed by NumberKit.money(25.0).
            TextViewBindingAdapter.setText(this.mboundView1, "实付：" + NumberKit.money(actualAmount));
        }
    }
}
