/*
 * Concrete binding for a cart course row. It loads the course image through
 * ImageViewGlideBindingAdapter and fills the title and the member price, formatted by NumberKit,
 * using eight slots of which four are found by id. setBean and invalidateAll mark mDirtyFlags and
 * request a rebind. executeBindings reads and clears the flags under the lock and, when either bit
 * is set, pushes all three values from a single read of mBean. The swipe container, delete button,
 * checkbox and chapter list are only passed up to the base class.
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
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;
import cn.edu.dalsano.ui.common.NumberKit;

/**
 * Shows a cart course: image, title and member price. Slots: 0 root, 1 image, 2 title, 3 price,
 * 4 llItem, 5 btnDelete, 6 checkbox, 7 the chapter list.
 */
public class ItemShopcartBindingImpl extends ItemShopcartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-found views take slots 4 to 7, after the four tag-found ones in 0 to 3. These numbers
     * must match the casts in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llItem, 4);
        sViewsWithIds.put(R.id.btnDelete, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bits: 0x1 bean, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemShopcartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: four found by binding tag and four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemShopcartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.daimajia.swipe.SwipeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Slot 1 is tag-found like slots 0, 2 and 3, but the base class keeps it as imgCourse, so
        // its tag is cleared through that field.
        this.imgCourse.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass fills the image, title and price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1. This does no harm because 0x2 alone already
                // refreshes all three views.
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
        // Id 1 matches notifyPropertyChanged(1) in setBean. Any other id returns false.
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
            // Copies the flags and clears them in one locked step, so bits set later start another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseBean bean = mBean;

        // Example: after setBean only, the flags are 0x1, and 0x1 & 0x3 = 1, so the block runs.
        // Once this pass clears them to 0, a later pass with no new set skips the block.
        if ((dirtyFlags & 0x3L) != 0) {
            String imgUrl = null;
            CharSequence courseTitle = null;
            String memberprice = null;
            // A null bean leaves the URL, title and price null, and all three are still pushed, so
            // the row stops showing the previous course.
            if (bean != null) {
                imgUrl = bean.getImgUrl();
                courseTitle = bean.getCourseTitle();
                memberprice = bean.getMemberprice();
            }
            ImageViewGlideBindingAdapter.setImageUrl(this.imgCourse, imgUrl, false, false);
            TextViewBindingAdapter.setText(this.mboundView2, courseTitle);
            TextViewBindingAdapter.setText(this.mboundView3, NumberKit.money(memberprice));
        }
    }
}
