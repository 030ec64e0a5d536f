/*
 * Fills one course row from a CourseBean. The cover url goes to the image, the type text to the
 * marker, the title to the name, the unit count to the round button, and a formatted teacher line
 * to the last TextView. setBean or invalidateAll sets dirty bits and requests a rebind.
 * executeBindings then takes those bits under the lock, reads the bean once and writes all five
 * views.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.edu.dalsano.R;

public class ItemLearnBindingImpl extends ItemLearnBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the LinearLayout root at 0 and five tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the constructor's parameter order: the button is slot 5
        // and the teacher line is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imgCourse.setTag(null);
        // Clears the binding tag that mapBindings used to locate the view.
        this.marker.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCourseName.setTag(null);
        this.txtCoursePrice.setTag(null);
        this.txtCourseTeacher.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops a pending 0x1 bit, but 0x2 alone still triggers a full
                // rebind.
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
        // 1 is the id of the "bean" variable
        if (1 == variableId) {
            // A non-CourseBean object for id 1 makes this cast throw ClassCastException.
            setBean((cn.edu.dalsano.repository.course.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.edu.dalsano.repository.course.CourseBean Bean) {
        // The bean is stored before the dirty bit is set, so the next pass sees it. A null bean
        // empties every view.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Views are written later, on the scheduled pass or on executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setBean made during the pass sets a fresh
            // bit and causes a further pass.
            mDirtyFlags = 0;
        }
        // field java.lang.String cn.edu.dalsano.ui.common.NumberKit.nul(java.lang.String)
        java.lang.String javaLangStringCnEduLiveUiCommonNumberKitNul = null;
        // field java.lang.String cn.edu.dalsano.repository.course.CourseBean.getTeacherName()
        java.lang.String beanGetTeacherName = null;
        cn.edu.dalsano.repository.course.CourseBean bean = mBean;
        // field java.lang.String cn.edu.dalsano.repository.course.CourseBean.getHowManyUnit()
        java.lang.String beanGetHowManyUnit = null;
        // field java.lang.String cn.edu.dalsano.repository.course.CourseBean.getImgUrl()
        java.lang.String beanGetImgUrl = null;
        // field java.lang.String cn.edu.dalsano.repository.course.CourseBean.getTypeText()
        java.lang.String beanGetTypeText = null;
        // field java.lang.String cn.edu.dalsano.repository.course.CourseBean.getTitle()
        java.lang.String beanGetTitle = null;
        java.lang.String txtCourseTeacherAndroidStringCourseTeacher = null;

        // Only the teacher line is formatted. Example: howManyUnit "8" goes to the button as the
        // text "8", while the teacher name t becomes course_teacher formatted with
        // NumberKit.nul(t) as its only argument.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all five strings null, so the teacher line is built from
                // NumberKit.nul(null).
                if (bean != null) {
                    // read bean.teacherName
                    beanGetTeacherName = bean.getTeacherName();
                    // read bean.howManyUnit
                    beanGetHowManyUnit = bean.getHowManyUnit();
                    // read bean.imgUrl
                    beanGetImgUrl = bean.getImgUrl();
                    // read bean.typeText
                    beanGetTypeText = bean.getTypeText();
                    // read bean.title
                    beanGetTitle = bean.getTitle();
                }


                // read NumberKit.nul(bean.teacherName)
                javaLangStringCnEduLiveUiCommonNumberKitNul = cn.edu.dalsano.ui.common.NumberKit.nul(beanGetTeacherName);


                // read @string/course_teacher(NumberKit.nul(bean.teacherName))
                txtCourseTeacherAndroidStringCourseTeacher = txtCourseTeacher.getResources().getString(R.string.course_teacher, javaLangStringCnEduLiveUiCommonNumberKitNul);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The url may be null when no bean is set; both false flags are passed to the image
            // adapter unchanged.
            cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter.setImageUrl(this.imgCourse, beanGetImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marker, beanGetTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseName, beanGetTitle);
            // howManyUnit is shown as it is, with no NumberKit call, even though the button is
            // named as a price field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoursePrice, beanGetHowManyUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseTeacher, txtCourseTeacherAndroidStringCourseTeacher);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
