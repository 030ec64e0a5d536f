/*
 * Binds a CourseBean to the header views of the course-detail layout. The constructors map the
 * layout into a seven-slot array, hand slots 3 to 6 to the base class and keep slots 0 to 2 as
 * private views. setBean and invalidateAll raise dirty bits under the instance lock and request a
 * rebind; executeBindings later takes and clears those bits and writes the title and the formatted
 * teacher line.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

/**
 * Fills the course header: the title with its day count and type icon, and the teacher line. Bit
 * 0x1 is a new bean and 0x2 a full invalidation.
 */
public class CourseDetailFragmentBindingImpl extends CourseDetailFragmentBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take the slots after the bound ones (0 to 2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 3);
        sViewsWithIds.put(R.id.btnCollect, 4);
        sViewsWithIds.put(R.id.tabSegment, 5);
        sViewsWithIds.put(R.id.viewContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CourseDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the three views used by expressions (0 to 2) plus the four id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0: nothing observable is tracked, which matches onFieldChange always
     * returning false.
     */
    private CourseDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITabSegment) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ends with the full-rebind bit set, so the first rebind writes both texts even if no bean
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 is dropped, but 0x2 passes the same 0x3
                // mask, so the next rebind still does all the work.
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
        // 1 is the bean's variable id; any other id is refused with false. A value that is not a
        // CourseBean throws ClassCastException at the cast.
        if (1 == variableId) {
            setBean((cn.edu.dalsano.repository.course.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable cn.edu.dalsano.repository.course.CourseBean Bean) {
        // The field is stored before the bit is set under the lock, so a rebind that sees 0x1 also
        // reads this bean.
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
            // Reading and clearing together under the lock means a setter that runs during this
            // rebind leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.edu.dalsano.repository.course.CourseBean bean = mBean;
        android.text.SpannableStringBuilder beanCourseTitle = null;
        java.lang.String beanTeacherName = null;
        java.lang.String mboundView2AndroidStringCourseTeacher = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the title stays empty and the teacher line reads from null.
                if (bean != null) {
                    // read bean.courseTitle
                    beanCourseTitle = bean.getCourseTitle();
                    // read bean.teacherName
                    beanTeacherName = bean.getTeacherName();
                }

                // read @string/course_teacher(NumberKit.nul(bean.teacherName))
                mboundView2AndroidStringCourseTeacher = mboundView2.getResources().getString(R.string.course_teacher, cn.edu.dalsano.ui.common.NumberKit.nul(beanTeacherName));
        }
        // Same 0x3 test as the read block, so the texts are written only in a pass that computed
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanCourseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringCourseTeacher);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
