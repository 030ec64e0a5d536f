/*
 * Concrete binding that copies an order course item's image URL, title, item name and price into
 * views looked up once at construction. Setting the bean or calling invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the flags, clears
 * them under the lock, and pushes all four values at once if any bit was set. The item name and
 * price pass through NumberKit before they are shown.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;
import cn.edu.dalsano.ui.common.NumberKit;

/**
 * Shows an order's course: image, title, chapter name and price. Slots: 0 root, 1 image,
 * 2 title, 3 chapter, 4 price.
 */
public class ItemOrderCourseItemBindingImpl extends ItemOrderCourseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bits: 0x1 bean, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for five slots. sIncludes and sViewsWithIds are both null, so every
        // view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing observable is tracked, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to find each view during mapBindings is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view, even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because 0x2 alone passes the 0x3
                // test in executeBindings, so a pending 0x1 adds nothing.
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
        // Id 1 is the id passed to notifyPropertyChanged in setBean. Any other id returns false
        // and changes nothing.
        if (1 == variableId) {
            setBean((OrderInfo.OrderCourseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable OrderInfo.OrderCourseItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a set made during a rebind is not lost.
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
            // Takes a snapshot, then clears. Bits set after this point cause another pass instead
            // of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the null check and the four getters all act on the same
        // object.
        OrderInfo.OrderCourseItem bean = mBean;

        // 0x3 covers both the bean bit and the full-rebind bit. For example, after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 2, which is non-zero, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            String imgUrl = null;
            String title = null;
            String itemName = null;
            String price = null;
            // With a null bean all four values stay null, but each view is still set. This clears
            // whatever an earlier item showed.
            if (bean != null) {
                imgUrl = bean.getImgUrl();
                title = bean.getTitle();
                itemName = bean.getItemName();
                price = bean.getPrice();
            }
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView1, imgUrl, false, false);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, NumberKit.nul(itemName));
            TextViewBindingAdapter.setText(this.mboundView4, NumberKit.money(price));
        }
    }
}
