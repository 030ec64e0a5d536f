/*
 * Concrete binding that shows a cart chapter's title and its member price, formatted by NumberKit,
 * in two text views. The delete button and checkbox are handed to the base class untouched.
 * setBean and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the flags under the lock and refreshes both texts whenever either bit was set.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.common.NumberKit;

/**
 * Shows a cart chapter: its chapter title and member price. Slots: 0 the SwipeLayout root,
 * 1 title, 2 price, 3 btnDelete, 4 checkbox.
 */
public class ItemShopcarSubcourseBindingImpl extends ItemShopcarSubcourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by resource id to slots 3 and 4. These come after the three
     * tag-found slots, 0 to 2, and must match the casts in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
    }
    // views
    @NonNull
    private final com.daimajia.swipe.SwipeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bits: 0x1 bean, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemShopcarSubcourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: three found by binding tag and two found by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShopcarSubcourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 go to the base class as public fields. Only the three tag-found views
        // below have their tag cleared.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 matches notifyPropertyChanged(1) in setBean. Other ids return false.
        if (1 == variableId) {
            setBean((CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable CourseBean Bean) {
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
            // Copies the flags and resets them in one locked step, so bits set after this read
            // lead to a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseBean bean = mBean;

        // Runs on bit 0x1 (bean set) or bit 0x2 (invalidateAll). With neither bit set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            CharSequence chapterTitle = null;
            String memberprice = null;
            // A null bean leaves the title null and passes null to NumberKit.money, so the row's
            // earlier text is replaced.
            if (bean != null) {
                chapterTitle = bean.getChapterTitle();
                memberprice = bean.getMemberprice();
            }
            TextViewBindingAdapter.setText(this.mboundView1, chapterTitle);
            TextViewBindingAdapter.setText(this.mboundView2, NumberKit.money(memberprice));
        }
    }
}
