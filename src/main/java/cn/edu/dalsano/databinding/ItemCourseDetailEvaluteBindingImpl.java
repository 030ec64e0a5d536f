/*
 * Shows one comment from a CourseComment: an avatar loaded by URL, the author's name, time and
 * content, and a reply section whose LinearLayout is hidden when the reply nickname is empty.
 * setBean and invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears the bits, reads all six fields, works out the reply
 * visibility and writes everything in one block. Only the comment variable is bound, and no fields
 * are observed.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCourseDetailEvaluteBindingImpl extends ItemCourseDetailEvaluteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The reply container is the only view whose visibility this binding sets.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ItemCourseDetailEvaluteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, imgPerson 1, txtPersonName 2, txtEvaluteTime 3, txtEvaluteContent
        // 4, reply LinearLayout 5, txtReplyName 6, txtReplyContent 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCourseDetailEvaluteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // txtEvaluteContent comes from slot 4 while txtReplyContent comes from slot 7.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.imgPerson.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txtEvaluteContent.setTag(null);
        this.txtEvaluteTime.setTag(null);
        this.txtPersonName.setTag(null);
        this.txtReplyContent.setTag(null);
        this.txtReplyName.setTag(null);
        setRootTag(root);
        // Runs a full first pass so the reply section's visibility is set before any comment
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value, and it still passes the 0x3
                // test.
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
        // ID 1 is the comment variable; other IDs return false. A non-CourseComment value fails
        // the cast.
        if (1 == variableId) {
            setBean((cn.edu.dalsano.repository.course.CourseComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable cn.edu.dalsano.repository.course.CourseComment Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORing keeps any pending 0x2, so both requests are handled by the next pass.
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
            // The snapshot and reset happen under the lock, so updates made during view writes
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        java.lang.String beanTime = null;
        java.lang.String beanReplynickName = null;
        int boolean1VISIBLEBooleanGONEBooleanVISIBLE = 0;
        cn.edu.dalsano.repository.course.CourseComment bean = mBean;
        java.lang.String beanHeadImg = null;
        java.lang.String beanReplycontent = null;
        java.lang.String beanNickName = null;
        boolean boolean1 = false;

        // With a null comment every read stays null. isEmpty then returns true and the reply
        // section is hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.time
                    beanTime = bean.getTime();
                    // read bean.replynickName
                    beanReplynickName = bean.getReplynickName();
                    // read bean.headImg
                    beanHeadImg = bean.getHeadImg();
                    // read bean.replycontent
                    beanReplycontent = bean.getReplycontent();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                }


                // read StringUtils.isEmpty( bean.replynickName )
                boolean1 = com.blankj.utilcode.util.StringUtils.isEmpty(beanReplynickName);
            if((dirtyFlags & 0x3L) != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isEmpty( bean.replynickName ) ? View.GONE : View.VISIBLE
                boolean1VISIBLEBooleanGONEBooleanVISIBLE = ((boolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes to the Glide adapter with both boolean options false.
            cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter.setImageUrl(this.imgPerson, beanHeadImg, false, false);
            this.mboundView5.setVisibility(boolean1VISIBLEBooleanGONEBooleanVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEvaluteContent, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEvaluteTime, beanTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPersonName, beanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReplyContent, beanReplycontent);
            // The reply texts are written even when the section is GONE, so showing it again needs
            // no extra pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReplyName, beanReplynickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
