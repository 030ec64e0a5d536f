/*
 * Keeps one course-folder row on screen in step with a CourseBean. setBean and invalidateAll store
 * their state, set a bit in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits, then reads the chapter title, duration,
 * audition time and buy state from the bean. It formats the two times into string resources and
 * writes text and visibility onto the views. The constructor ends with invalidateAll, so the first
 * pass fills the views even if no bean is ever set.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

public class ItemCourseDetailFolderBindingImpl extends ItemCourseDetailFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 are found by view id. Slots 0 to 4 are located through their binding tags
        // instead. The constructor reads indices 0 to 6, which is why mapBindings is asked for 7
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.btnTest, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1L sets every bit, so the binding reports pending work from the moment it exists. The
     * constructor then narrows this to 0x2. Bit 0x1 marks a new bean and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseDetailFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCourseDetailFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, so onFieldChange never
        // has to react. Each cast must match the view type in its slot, for example slot 6 is the
        // round button and slot 5 the checkbox. A mismatch fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.flCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCourseDuring.setTag(null);
        this.txtCourseFreeWatch.setTag(null);
        this.txtCourseName.setTag(null);
        // Links this binding to the root view so a later bind on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with setBean, hasPendingBindings and executeBindings, so every
        // access takes the same lock. Overwriting with 0x2 loses no work, because executeBindings
        // tests both bits together through the 0x3 mask.
        synchronized(this) {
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
        // The flags are snapshotted and cleared under the lock. A setBean that arrives during this
        // pass therefore sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.edu.dalsano.repository.course.CourseBean bean = mBean;
        java.lang.String beanResourcesTime = null;
        boolean beanBuy = false;
        android.text.SpannableStringBuilder beanChapterTitle = null;
        java.lang.String beanResourcesAudition = null;
        int beanBuyEnum = 0;

        // 0x3 covers both bits. For example, after only setBean the flags are 0x1, 0x1 & 0x3 = 1,
        // so the bean is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the strings stay null and beanBuy stays false. The checkbox
                // frame and free-watch text are then shown, and the null times still go through
                // formatTime and into the format strings.
                if (bean != null) {
                    // read bean.resourcesTime
                    beanResourcesTime = bean.getResourcesTime();
                    // read bean.buy()
                    beanBuy = bean.buy();
                    // read bean.chapterTitle
                    beanChapterTitle = bean.getChapterTitle();
                    // read bean.resourcesAudition
                    beanResourcesAudition = bean.getResourcesAudition();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanBuy) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read NumberKit.formatTime(bean.resourcesTime)
                beanResourcesTime = cn.edu.dalsano.ui.common.NumberKit.formatTime(beanResourcesTime);
            // read bean.buy() ? View.GONE : View.VISIBLE
            beanBuyEnum = ((beanBuy) ? (View.GONE) : (View.VISIBLE));
                // read NumberKit.formatTime(bean.resourcesAudition)
                beanResourcesAudition = cn.edu.dalsano.ui.common.NumberKit.formatTime(beanResourcesAudition);
            // read txtCourseDuring.getResources().getString(R.string.course_date, NumberKit.formatTime(bean.resourcesTime))
            beanResourcesTime = txtCourseDuring.getResources().getString(R.string.course_date, beanResourcesTime);
            // read txtCourseFreeWatch.getResources().getString(R.string.free_watch_time, NumberKit.formatTime(bean.resourcesAudition))
            beanResourcesAudition = txtCourseFreeWatch.getResources().getString(R.string.free_watch_time, beanResourcesAudition);
        }
        // beanBuyEnum comes from buy(): true gives View.GONE, false gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // One visibility value drives both the checkbox frame and the free-watch text, so they
            // appear and disappear together.
            this.flCheckbox.setVisibility(beanBuyEnum);
            // beanResourcesTime was reused and now holds the formatted course_date string, not the
            // raw time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseDuring, beanResourcesTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseFreeWatch, beanResourcesAudition);
            this.txtCourseFreeWatch.setVisibility(beanBuyEnum);
            // The chapter title is a SpannableStringBuilder, so any spans it carries reach the
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseName, beanChapterTitle);
        }
    }
}
