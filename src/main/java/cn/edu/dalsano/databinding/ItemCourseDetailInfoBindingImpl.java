/*
 * Binds a single nullable String to a text view inside a LinearLayout row. setBean stores the
 * string, sets bit 0x1 in mDirtyFlags under the lock and requests a rebind. invalidateAll sets
 * 0x2, and the constructor calls it so a first pass always runs. executeBindings takes and clears
 * the bits, and if either is set it writes the current string to mboundView1.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

public class ItemCourseDetailInfoBindingImpl extends ItemCourseDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only line is found by id, in slot 2. The root (slot 0) and the text view (slot 1) are
        // found by binding tags, which gives 3 slots in all.
        sViewsWithIds.put(R.id.line, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starts with every bit set so the binding is pending before the constructor narrows the flags
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCourseDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable fields (count 0), changes inside the string are never watched; only a
        // new setBean call triggers a rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough, because executeBindings reacts to either
                // bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id setBean notifies. Other ids return false. A non-String value fails at the
        // cast with ClassCastException.
        if (1 == variableId) {
            setBean((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable java.lang.String Bean) {
        // The field is set before the flag is raised, so the pass that sees bit 0x1 reads the new
        // value.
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
        // Taking and clearing the flags under the lock means a setBean made meanwhile sets new
        // bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Bean = mBean;

        // For example, flags 0x2 from the constructor give 0x2 & 0x3 = 2, so the text is written
        // even if mBean is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Bean);
        }
    }
}
