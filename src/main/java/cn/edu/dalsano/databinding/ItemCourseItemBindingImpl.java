/*
 * Fills a course chapter row from a CourseBean. setBean sets bit 0x1 and invalidateAll sets 0x2 in
 * mDirtyFlags under the instance lock, and each requests a rebind. The constructor calls
 * invalidateAll so the first pass runs. executeBindings takes and clears the bits, then reads
 * chapter, item name, watch time and total time from the bean. It passes both times through
 * NumberKit.formatTime into string resources and writes all four texts.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

public class ItemCourseItemBindingImpl extends ItemCourseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only g is found by id, in slot 5. Slots 0 to 4 are found by binding tags, giving 6
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set at first, so hasPendingBindings is true before the constructor narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts matches the base constructor. For example, slot 4 becomes
        // txtAllTime and slot 1 becomes txtChapter. With 0 observable fields, only setBean and
        // invalidateAll start a rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAllTime.setTag(null);
        this.txtChapter.setTag(null);
        this.txtChapterName.setTag(null);
        this.txtWatchTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 is enough, since executeBindings treats both bits alike.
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
        // Id 1 is the id setBean notifies. Other ids return false. A non-CourseBean value throws
        // ClassCastException.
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
        // The flags are snapshotted and cleared under the lock, so updates made during this pass
        // go to a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.edu.dalsano.repository.course.CourseBean bean = mBean;
        java.lang.String beanWhichChapter = null;
        java.lang.String beanWatchTime = null;
        java.lang.String beanResourcesTime = null;
        java.lang.String beanItemName = null;

        // Both bits lead to the same full rebind. For example, 0x1 from setBean or 0x2 from
        // invalidateAll each give a nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four strings stay null. The null times still pass through
                // formatTime and into the str_watch_time and str_all_time formats.
                if (bean != null) {
                    // read bean.whichChapter
                    beanWhichChapter = bean.getWhichChapter();
                    // read bean.watchTime
                    beanWatchTime = bean.getWatchTime();
                    // read bean.resourcesTime
                    beanResourcesTime = bean.getResourcesTime();
                    // read bean.itemName
                    beanItemName = bean.getItemName();
                }


                // read NumberKit.formatTime(bean.watchTime)
                beanWatchTime = cn.edu.dalsano.ui.common.NumberKit.formatTime(beanWatchTime);
                // read NumberKit.formatTime(bean.resourcesTime)
                beanResourcesTime = cn.edu.dalsano.ui.common.NumberKit.formatTime(beanResourcesTime);
            // read txtWatchTime.getResources().getString(R.string.str_watch_time, NumberKit.formatTime(bean.watchTime))
            beanWatchTime = txtWatchTime.getResources().getString(R.string.str_watch_time, beanWatchTime);
            // read txtAllTime.getResources().getString(R.string.str_all_time, NumberKit.formatTime(bean.resourcesTime))
            beanResourcesTime = txtAllTime.getResources().getString(R.string.str_all_time, beanResourcesTime);
        }
        // The views are written only when a bit in 0x3 was set, so a pass with no flags leaves the
        // existing text as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            // beanResourcesTime now holds the formatted str_all_time text, and beanWatchTime the
            // str_watch_time text, because both variables were reused.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAllTime, beanResourcesTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChapter, beanWhichChapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChapterName, beanItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWatchTime, beanWatchTime);
        }
    }
}
