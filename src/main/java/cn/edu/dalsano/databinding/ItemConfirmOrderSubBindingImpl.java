/*
 * Binds one CourseBean to the name, duration and price text views of an order-confirmation row,
 * and holds every view write until executeBindings runs. setBean and invalidateAll each set bits
 * in mDirtyFlags while holding the object's lock, then ask the base class for a rebind.
 * executeBindings takes and clears those bits, reads the bean's fields and formats duration and
 * price through NumberKit and a string resource. It then writes all three texts at once. The bean
 * is the only variable, and no observable fields are tracked.
 */
package cn.edu.dalsano.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

public class ItemConfirmOrderSubBindingImpl extends ItemConfirmOrderSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConfirmOrderSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 4-slot array, one slot per bound view. There
        // are no included layouts and no views bound by ID only, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemConfirmOrderSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never reports a
        // change. The three TextViews come from slots 2, 1 and 3 in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapping read from each view, so they
        // do not stay on the views as ordinary tags.
        this.mboundView0.setTag(null);
        this.txtCourseDuring.setTag(null);
        this.txtCourseName.setTag(null);
        this.txtMoney.setTag(null);
        // Links this binding to the root view so it can later be found again from that view.
        setRootTag(root);
        // Forces a first full pass, so every view is filled even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones start value. Because
                // executeBindings tests 0x3, flag 0x2 alone is enough to trigger a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the ID this binding uses for bean. Any other ID is rejected by returning false. A
        // non-CourseBean value with ID 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setBean((cn.edu.dalsano.repository.course.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable cn.edu.dalsano.repository.course.CourseBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORing in 0x1 keeps a 0x2 that is still pending from invalidateAll.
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
            // Copying and zeroing the flags under the lock means a setBean that arrives while
            // views are being written sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableStringBuilder beanChapterTitle = null;
        java.lang.String beanPrice = null;
        cn.edu.dalsano.repository.course.CourseBean bean = mBean;
        java.lang.String beanResourcesTime = null;
        java.lang.String txtCourseDuringAndroidStringCourseDateBeanResourcesTime = null;

        // Either flag leads to the same full recompute. With a null bean the getters are skipped,
        // so NumberKit and getString receive null values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.resourcesTime
                    beanResourcesTime = bean.getResourcesTime();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.chapterTitle
                    beanChapterTitle = bean.getChapterTitle();
                }


                // read NumberKit.formatTime(bean.resourcesTime)
                txtCourseDuringAndroidStringCourseDateBeanResourcesTime = cn.edu.dalsano.ui.common.NumberKit.formatTime(beanResourcesTime);
                // read NumberKit.money(bean.price)
                beanPrice = cn.edu.dalsano.ui.common.NumberKit.money(beanPrice);
                // read @string/course_date( NumberKit.formatTime(bean.resourcesTime) )
                txtCourseDuringAndroidStringCourseDateBeanResourcesTime = txtCourseDuring.getResources().getString(R.string.course_date, txtCourseDuringAndroidStringCourseDateBeanResourcesTime);
        }
        // Values are derived first and written together, so the three views are always updated
        // from one snapshot of the bean.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseDuring, txtCourseDuringAndroidStringCourseDateBeanResourcesTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseName, beanChapterTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMoney, beanPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
