/*
 * Shows an ExamReviewVM's index as the text of a CheckBox inside a FrameLayout root. setBean sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings then
 * takes and clears the bits under the object lock and writes the text if either bit was set. The
 * constructor wires both views before it calls invalidateAll, because that call queues the first
 * pass.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDialogExamBindingImpl extends ItemDialogExamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemDialogExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots from root's tagged views: slot 0 is the
        // FrameLayout root and slot 1 the CheckBox, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDialogExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        // The views carried the tags mapBindings used to find them; these are cleared once the
        // views are captured, and setRootTag attaches this binding to root.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it discards the all-ones starting value of
                // mDirtyFlags. Bit 0x2 forces a rebind even when no bean was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A value of the wrong type fails the cast, and any other
        // id returns false.
        if (1 == variableId) {
            setBean((cn.edu.dalsano.ui.exam.bean.ExamReviewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.edu.dalsano.ui.exam.bean.ExamReviewVM Bean) {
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
            // Reading and resetting together under the lock means a setBean that arrives during
            // this pass sets a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.edu.dalsano.ui.exam.bean.ExamReviewVM bean = mBean;
        java.lang.String beanIndex = null;

        // Mask 0x3 tests both bits: after a lone setBean the flags are 0x1, and 0x1 & 0x3 = 1, so
        // the index is read. A null bean leaves beanIndex null, and that null is still written
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.index
                    beanIndex = bean.getIndex();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, beanIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
