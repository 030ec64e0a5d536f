/*
 * Fills one exam-history row from an ExamTitleList bean. The title, evaluation title and a
 * formatted submit date go to three TextViews. The bean's type chooses which of two round buttons
 * is visible: type 1 shows the first and type 2 shows the second. setBean or invalidateAll marks
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes those bits under the lock,
 * reads the bean once, derives the two visibilities and writes all five bound views.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.edu.dalsano.R;

public class ItemMyExamBindingImpl extends ItemMyExamBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * llType has an id but no binding expression. mapBindings therefore finds it by id rather than
     * by tag and stores it at the slot given here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 lies after the five tagged children in slots 1 to 5.
        sViewsWithIds.put(R.id.llType, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These two buttons are bound only for visibility and have no public field.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView3;

    public ItemMyExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0, tagged views 1 to 5 and llType at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4, 5 and 1 fill llType, the date, the mark and the title.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // llType is not among the views cleared below because it was located by id, not by a
        // binding tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        this.txtDate.setTag(null);
        this.txtMark.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment; 0x2 alone passes the 0x3 mask and forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the bean.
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
            // A non-ExamTitleList object for id 1 makes this cast throw ClassCastException.
            setBean((cn.edu.dalsano.presenter.exam.bean.ExamTitleList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.edu.dalsano.presenter.exam.bean.ExamTitleList Bean) {
        // A null bean is accepted: the texts become null and the type falls back to 0, which hides
        // both buttons.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Views change only when the scheduled pass runs or when executePendingBindings is called.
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
            // Snapshot and clear under the lock, so a bean set during the pass raises a fresh bit
            // and causes a further pass.
            mDirtyFlags = 0;
        }
        cn.edu.dalsano.presenter.exam.bean.ExamTitleList bean = mBean;
        // field boolean ExamTitleList.getType() == 2
        boolean beanTypeEquals2 = false;
        // field java.lang.String ExamTitleList.getEvaluationTitle()
        java.lang.String beanGetEvaluationTitle = null;
        int beanType = 0;
        // field java.lang.String cn.edu.dalsano.ui.common.NumberKit.nul(java.lang.String)
        java.lang.String javaLangStringCnEduLiveUiCommonNumberKitNul = null;
        // field java.lang.String ExamTitleList.getAddTime()
        java.lang.String beanGetAddTime = null;
        java.lang.String txtDateAndroidStringStrSubmitDateJavaLangStringCnEduLiveUiCommonNumberKitNul = null;
        // field java.lang.String ExamTitleList.getTitle()
        java.lang.String beanGetTitle = null;
        // field boolean ExamTitleList.getType() == 1
        boolean beanTypeEquals1 = false;

        // Example: type 1 gives mboundView2 VISIBLE and mboundView3 GONE, type 2 gives the
        // reverse, and any other value, such as 0 or 3, gives GONE for both.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read once per pass. Without a bean the date line is built from
                // NumberKit.nul(null).
                if (bean != null) {
                    // read bean.evaluationTitle
                    beanGetEvaluationTitle = bean.getEvaluationTitle();
                    // read bean.addTime
                    beanGetAddTime = bean.getAddTime();
                    // read bean.title
                    beanGetTitle = bean.getTitle();
                    // read bean.type
                    beanType = bean.getType();
                }


                // read NumberKit.nul(bean.addTime)
                javaLangStringCnEduLiveUiCommonNumberKitNul = cn.edu.dalsano.ui.common.NumberKit.nul(beanGetAddTime);
                // read bean.type == 2
                beanTypeEquals2 = (beanType) == (2);
                // read bean.type == 1
                beanTypeEquals1 = (beanType) == (1);

            if((dirtyFlags & 0x3L) != 0) {
                if(beanTypeEquals2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanTypeEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read @string/str_submit_date(NumberKit.nul(bean.addTime))
                txtDateAndroidStringStrSubmitDateJavaLangStringCnEduLiveUiCommonNumberKitNul = txtDate.getResources().getString(R.string.str_submit_date, javaLangStringCnEduLiveUiCommonNumberKitNul);
        }

        int mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = 0;
        int mboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // GONE, unlike INVISIBLE, frees the button's space, so a hidden button takes no
                // room in the row.
                if(beanTypeEquals1) {
                    // read (bean.type == 1) ? View.VISIBLE : View.GONE
                    mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = View.VISIBLE;
                }
                else {
                    // read (bean.type == 1) ? View.VISIBLE : View.GONE
                    mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = View.GONE;
                }
            if(beanTypeEquals2) {
                    // read (bean.type == 2) ? View.VISIBLE : View.GONE
                    mboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = View.VISIBLE;
            }
            else {
                    // read (bean.type == 2) ? View.VISIBLE : View.GONE
                    mboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = View.GONE;
            }
        }
        // txtMark receives the bean's title and txtTitle receives its evaluation title.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE);
            this.mboundView3.setVisibility(mboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE);
            // The date line is str_submit_date formatted with NumberKit.nul(addTime) as its only
            // argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, txtDateAndroidStringStrSubmitDateJavaLangStringCnEduLiveUiCommonNumberKitNul);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMark, beanGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, beanGetEvaluationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.type == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): bean.type == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): bean.type == 2 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): bean.type == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
