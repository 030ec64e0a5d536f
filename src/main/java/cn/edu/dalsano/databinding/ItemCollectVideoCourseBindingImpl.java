/*
 * Fills one collected video-course row, held in a swipe layout, from one CourseBean. setBean
 * records the course and a dirty bit and asks for a rebind. executeBindings then sets the image,
 * the title, a count line built from a string resource, and the formatted price. btnCancel is
 * handed to the parent class but never written here. Both paths touch the dirty flags only under
 * the instance lock.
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
 * Shows one collected video course: image, title, chapter and learner counts, price. Slots: 0 the
 * SwipeLayout root, 1 image, 2 title, 3 counts, 4 price, 5 btnCancel.
 */
public class ItemCollectVideoCourseBindingImpl extends ItemCollectVideoCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnCancel is mapped by id into slot 5; every other slot, root included, is located by
        // its binding tag.
        sViewsWithIds.put(R.id.btnCancel, 5);
    }
    /**
     * Bits: 0x1 bean, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCollectVideoCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indexes 0 to 5 from the class comment; it must cover the highest
        // index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCollectVideoCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared through the parent's fields, which already hold these views; the cancel
        // button keeps its own.
        this.imgCourse.setTag(null);
        this.swipeLayout.setTag(null);
        this.txtCourseCount.setTag(null);
        this.txtCourseName.setTag(null);
        this.txtCoursePrice.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first pass has all views; the -1 start
        // value becomes 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x2: it overwrites the bean bit, yet still passes the 0x3
                // test, so nothing is skipped.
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
        // Id 1 is the only accepted variable. Other ids return false with no effect, and a wrong
        // type fails the CourseBean cast.
        if (1 == variableId) {
            setBean((CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable CourseBean Bean) {
        // Storing the course before marking it dirty keeps the scheduled pass from reading an
        // older course; null is allowed.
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
            // The flags are snapshotted and zeroed under the lock; views are written outside it,
            // and a concurrent setBean just raises its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseBean bean = mBean;

        // Example: flags 0x1 (bean) or 0x2 (full) both give a nonzero result against 0x3, so
        // either refreshes image, title, counts and price.
        if ((dirtyFlags & 0x3L) != 0) {
            String imgUrl = null;
            String title = null;
            String itemNumber = null;
            String learnNumber = null;
            String price = null;
            if (bean != null) {
                imgUrl = bean.getImgUrl();
                title = bean.getTitle();
                itemNumber = bean.getItemNumber();
                learnNumber = bean.getLearnNumber();
                price = bean.getPrice();
            }
            // @string/index_audio_course(NumberKit.nul(bean.itemNumber), NumberKit.nul(bean.learnNumber))
            String count = txtCourseCount.getResources().getString(R.string.index_audio_course, NumberKit.nul(itemNumber), NumberKit.nul(learnNumber));
            ImageViewGlideBindingAdapter.setImageUrl(this.imgCourse, imgUrl, false, false);
            TextViewBindingAdapter.setText(this.txtCourseName, title);
            TextViewBindingAdapter.setText(this.txtCourseCount, count);
            // The price view shows only the result of NumberKit.money, without any prefix.
            TextViewBindingAdapter.setText(this.txtCoursePrice, NumberKit.money(price));
        }
    }
}
