/*
 * Binds an ExamResult to the result layout: an image loaded from its title image URL, its title
 * and a formatted answer-time line. The constructors map the layout into seven slots, pass the
 * id-only views in slots 4 to 6 to the base class and keep slots 0 to 3. setBean and invalidateAll
 * set dirty bits and request a rebind, and executeBindings takes the bits under the lock and
 * writes all three views in one pass.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

/**
 * Shows an ExamResult: the title image, the title and the formatted time used. Bit 0x1 is a new
 * bean and 0x2 a full invalidation.
 */
public class FragmentExamResultBindingImpl extends FragmentExamResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take the slots after the bound ones (0 to 3).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtLabel, 4);
        sViewsWithIds.put(R.id.btnReviewExam, 5);
        sViewsWithIds.put(R.id.btnReturnMain, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentExamResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: four views used by expressions (0 to 3) and the three id-only views from
        // sViewsWithIds (4 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentExamResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 6 becomes
        // btnReturnMain, slot 5 btnReviewExam, slot 4 txtLabel.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts dirty with 0x2, so the views are filled on the first rebind even before a result
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; 0x2 alone still passes the 0x3 test, so nothing the
                // bean bit would trigger is skipped.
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
        // Only id 1, the bean, is accepted; other ids return false and leave the binding
        // unchanged.
        if (1 == variableId) {
            setBean((cn.edu.dalsano.repository.exam.bean.ExamResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable cn.edu.dalsano.repository.exam.bean.ExamResult Bean) {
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
            // Taking and zeroing the bits under the lock lets a setBean during this pass queue a
            // fresh rebind rather than be cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.edu.dalsano.repository.exam.bean.ExamResult bean = mBean;
        java.lang.String beanTitleImg = null;
        java.lang.String beanTitle = null;
        java.lang.String beanFmtTime = null;
        java.lang.String mboundView3AndroidStringStrAnswerDuring = null;

        // A new bean (0x1) or a full invalidation (0x2) recomputes every value; with a null bean
        // the three reads stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.titleImg
                    beanTitleImg = bean.getTitleImg();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.fmtTime
                    beanFmtTime = bean.getFmtTime();
                }

                // read @string/str_answer_during(bean.fmtTime)
                mboundView3AndroidStringStrAnswerDuring = mboundView3.getResources().getString(R.string.str_answer_during, beanFmtTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two false arguments are passed to the project's Glide adapter as they stand;
            // beanTitleImg may be null here.
            cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter.setImageUrl(this.mboundView1, beanTitleImg, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringStrAnswerDuring);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
