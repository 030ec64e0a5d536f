/*
 * Fills a course search row from a CourseBean. setBean sets bit 0x1 and invalidateAll sets 0x2 in
 * mDirtyFlags under the lock, and each requests a rebind. The constructor calls invalidateAll so a
 * first pass always happens. executeBindings takes and clears the bits, then reads seven bean
 * properties. It runs the price through NumberKit.money and three values through NumberKit.nul,
 * fills two format strings, and writes the image and five texts.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.repository.course.CourseBean;

public class ItemCourseSearchBindingImpl extends ItemCourseSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id. All seven slots come from binding tags, so every child view here
        // carries a data expression.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set until the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and six bound children at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCourseSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow field order. For example, slot 6 is txtCourseCount and slot 3 is
        // txtCourseName. A mismatch with the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find each bound view.
        this.imgCourse.setTag(null);
        this.marker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCourseCount.setTag(null);
        this.txtCourseName.setTag(null);
        this.txtCoursePrice.setTag(null);
        this.txtCourseTeacher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing with 0x2 is enough, because executeBindings reacts to either bit.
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
        // Id 1 is the id setBean notifies. Any other id returns false. A non-CourseBean value
        // fails at the cast.
        if (1 == variableId) {
            setBean((CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CourseBean Bean) {
        // The field is set before the flag, so the next pass reads the new bean.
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
        // Taking and clearing the flags under the lock sends any change made during this pass to a
        // later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTypeText = null;
        cn.edu.dalsano.repository.course.CourseBean bean = mBean;
        java.lang.String beanPrice = null;
        java.lang.String beanLearnNumber = null;
        java.lang.String beanTitle = null;
        java.lang.String beanItemNumber = null;
        java.lang.String beanTeacherName = null;
        java.lang.String beanImgUrl = null;

        // The mask 0x3 covers both setBean (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all seven strings stay null. They still go through money and
                // nul, and the image adapter receives a null URL.
                if (bean != null) {
                    // read bean.imgUrl
                    beanImgUrl = bean.getImgUrl();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.learnNumber
                    beanLearnNumber = bean.getLearnNumber();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.itemNumber
                    beanItemNumber = bean.getItemNumber();
                    // read bean.teacherName
                    beanTeacherName = bean.getTeacherName();
                    // read bean.typeText
                    beanTypeText = bean.getTypeText();
                }


                // read NumberKit.money(bean.price)
                beanPrice = cn.edu.dalsano.ui.common.NumberKit.money(beanPrice);
                // read NumberKit.nul(bean.learnNumber)
                beanLearnNumber = cn.edu.dalsano.ui.common.NumberKit.nul(beanLearnNumber);
                // read NumberKit.nul(bean.itemNumber)
                beanItemNumber = cn.edu.dalsano.ui.common.NumberKit.nul(beanItemNumber);
                // read NumberKit.nul(bean.teacherName)
                beanTeacherName = cn.edu.dalsano.ui.common.NumberKit.nul(beanTeacherName);
            // read txtCourseCount.getResources().getString(R.string.index_audio_course, nullItemNumber, nullLearnNumber)
            beanLearnNumber = txtCourseCount.getResources().getString(cn.edu.dalsano.R.string.index_audio_course, beanItemNumber, beanLearnNumber);
            // read txtCourseTeacher.getResources().getString(R.string.course_teacher, nullTeacherName)
            beanItemNumber = txtCourseTeacher.getResources().getString(cn.edu.dalsano.R.string.course_teacher, beanTeacherName);
        }
        // The variable names no longer match their contents. beanLearnNumber holds the
        // index_audio_course text built from item count then learn count, and beanItemNumber holds
        // the course_teacher text.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both boolean arguments are fixed at false for every row.
            cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter.setImageUrl(this.imgCourse, beanImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marker, beanTypeText);
            // This receives the combined count string, not the raw learn number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseCount, beanLearnNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseName, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoursePrice, beanPrice);
            // This receives the formatted teacher string held in beanItemNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseTeacher, beanItemNumber);
        }
    }
}
