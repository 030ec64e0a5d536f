/*
 * Fills one points-history row from an Integral bean. The type, time and point text go to three
 * TextViews, and a trailing icon is shown only when orderId is positive. setBean or invalidateAll
 * marks bits in mDirtyFlags and requests a rebind. executeBindings then takes those bits under the
 * lock, reads the bean once and writes all four views.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIntegralBindingImpl extends ItemIntegralBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemIntegralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root at 0 and the four tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemIntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the constructor's parameter order: the icon is slot 4, the
        // date 2, the number 3 and the type 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.iconMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtIntegralDate.setTag(null);
        this.txtIntegralNum.setTag(null);
        this.txtIntegralType.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 so that the first binding pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind and replaces any pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views are behind the bean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "bean" variable
        if (1 == variableId) {
            // An object for id 1 that is not an Integral makes this cast throw ClassCastException.
            setBean((cn.edu.dalsano.repository.member.bean.Integral) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.edu.dalsano.repository.member.bean.Integral Bean) {
        // A null bean is accepted: the three texts become null and orderId falls back to 0, which
        // hides the icon.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 on this binding are notified before the views update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a bean set mid-pass raises a new bit and
            // triggers a further pass.
            mDirtyFlags = 0;
        }
        cn.edu.dalsano.repository.member.bean.Integral bean = mBean;
        // field java.lang.String cn.edu.dalsano.repository.member.bean.Integral.getType()
        java.lang.String beanGetType = null;
        // field java.lang.String cn.edu.dalsano.repository.member.bean.Integral.getPointText()
        java.lang.String beanGetPointText = null;
        // field int cn.edu.dalsano.repository.member.bean.Integral.getOrderId()
        int beanOrderId = 0;
        // field java.lang.String cn.edu.dalsano.repository.member.bean.Integral.getTime()
        java.lang.String beanGetTime = null;
        boolean beanOrderIdInt0 = false;
        int beanOrderIdInt0ViewVISIBLEViewINVISIBLE = 0;

        // Example: orderId 57 makes the icon VISIBLE, while orderId 0 or any negative value makes
        // it INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, and the results are cached in locals for
                // the writes below.
                if (bean != null) {
                    // read bean.type
                    beanGetType = bean.getType();
                    // read bean.pointText
                    beanGetPointText = bean.getPointText();
                    // read bean.orderId
                    beanOrderId = bean.getOrderId();
                    // read bean.time
                    beanGetTime = bean.getTime();
                }


                // read bean.orderId > 0
                beanOrderIdInt0 = beanOrderId > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanOrderIdInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (bean.orderId > 0) ? View.VISIBLE : View.INVISIBLE
                beanOrderIdInt0ViewVISIBLEViewINVISIBLE = beanOrderIdInt0 ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike GONE, INVISIBLE keeps the icon's measured space in the layout while hiding
            // it.
            this.iconMore.setVisibility(beanOrderIdInt0ViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIntegralDate, beanGetTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIntegralNum, beanGetPointText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIntegralType, beanGetType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.orderId > 0 ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): bean.orderId > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
