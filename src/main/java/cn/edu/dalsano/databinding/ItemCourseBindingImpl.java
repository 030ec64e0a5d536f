/*
 * Fills a course row from a CourseBean: an image loaded by URL through
 * ImageViewGlideBindingAdapter, the title, a price formatted by NumberKit.money, a teacher line
 * and a count line built from string resources. Writes are batched. setBean and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * derives every display value, then pushes them all to the views in one block. Only the bean
 * variable is bound, and no fields are observed, so a change made inside the bean shows only after
 * setBean or invalidateAll.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

public class ItemCourseBindingImpl extends ItemCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root ConstraintLayout at 0 and the five child views at 1
        // through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 5 feeds txtCourseCount, 2 feeds
        // txtCourseName, 4 feeds txtCoursePrice and 3 feeds txtCourseTeacher, so a layout change
        // that renumbers slots must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imgCourse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapping consumed, so it does not stay
        // on the view as an ordinary tag.
        this.mboundView0.setTag(null);
        this.txtCourseCount.setTag(null);
        this.txtCourseName.setTag(null);
        this.txtCoursePrice.setTag(null);
        this.txtCourseTeacher.setTag(null);
        setRootTag(root);
        // Runs a full first pass even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 0x2 alone passes the 0x3 test in
                // executeBindings, so every view is redone.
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
        // Only ID 1 (bean) is accepted; any other ID returns false. A value of the wrong type
        // fails the cast.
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
            // ORing keeps a pending 0x2 from invalidateAll, so the two can merge into one pass.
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
            // The flags are snapshotted and reset under the lock, so a bean set during the view
            // writes marks a new pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanItemNumberString = null;
        java.lang.String beanLearnNumberStringAndroidStringIndexAudioCourseBeanItemNumberStringBeanLearnNumberString = null;
        java.lang.String beanImgUrl = null;
        cn.edu.dalsano.repository.course.CourseBean bean = mBean;
        java.lang.String txtCoursePriceAndroidStringCourseTeacherViewStub11CourseBeanTeacherName = null;
        java.lang.String beanPrice = null;
        java.lang.String beanLearnNumberString = null;
        java.lang.String beanTitle = null;
        java.lang.String beanTeacherName = null;

        // Both flags lead to one full recompute. When the bean is null all six reads stay null,
        // and the NumberKit helpers and getString still run on those nulls. The count line uses
        // index_audio_course with itemNumber as the first format argument and learnNumber as the
        // second. For example, with item number 12 and learn number 300 they fill the first and
        // second placeholders in that order.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.imgUrl
                    beanImgUrl = bean.getImgUrl();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.learnNumber
                    beanLearnNumberString = bean.getLearnNumber();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.itemNumber
                    beanItemNumberString = bean.getItemNumber();
                    // read bean.teacherName
                    beanTeacherName = bean.getTeacherName();
                }


                // read NumberKit.money(bean.price)
                beanPrice = cn.edu.dalsano.ui.common.NumberKit.money(beanPrice);
                // read NumberKit.nul(bean.learnNumber)
                beanLearnNumberString = cn.edu.dalsano.ui.common.NumberKit.nul(beanLearnNumberString);
                // read NumberKit.nul(bean.itemNumber)
                beanItemNumberString = cn.edu.dalsano.ui.common.NumberKit.nul(beanItemNumberString);
                // read NumberKit.nul(bean.teacherName)
                beanTeacherName = cn.edu.dalsano.ui.common.NumberKit.nul(beanTeacherName);
                // read @string/index_audio_course(NumberKit.nul( bean.itemNumber ),NumberKit.nul(bean.learnNumber))
                beanLearnNumberStringAndroidStringIndexAudioCourseBeanItemNumberStringBeanLearnNumberString = txtCourseCount.getResources().getString(R.string.index_audio_course, beanItemNumberString, beanLearnNumberString);
            // read @string/course_teacher( NumberKit.nul(bean.teacherName) )
            txtCoursePriceAndroidStringCourseTeacherViewStub11CourseBeanTeacherName = txtCourseTeacher.getResources().getString(R.string.course_teacher, beanTeacherName);
        }
        // The image adapter gets the raw URL with both boolean options false. Each text view gets
        // its finished string, so the views never see a value that is only partly derived.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter.setImageUrl(this.imgCourse, beanImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseCount, beanLearnNumberStringAndroidStringIndexAudioCourseBeanItemNumberStringBeanLearnNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseName, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoursePrice, beanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseTeacher, txtCoursePriceAndroidStringCourseTeacherViewStub11CourseBeanTeacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
