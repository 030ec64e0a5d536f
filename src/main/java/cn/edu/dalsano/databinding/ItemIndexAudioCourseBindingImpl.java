/*
 * Binds one audio-course list row from an IndexCourse bean: a cover image, a title, a formatted
 * price and a count line built from two bean numbers. setBean stores the bean, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. Later, executeBindings takes and clears
 * those bits under the lock and, if either is set, reads the bean and writes all four views.
 * mDirtyFlags is the only state that the setters and the binding pass share, which is why every
 * access to it is synchronized.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.edu.dalsano.R;

public class ItemIndexAudioCourseBindingImpl extends ItemIndexAudioCourseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemIndexAudioCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the five tagged views, root included, into an
        // array indexed by binding slot. The layout has no includes and no id-only views, so both
        // lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemIndexAudioCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared. Slots 1 to 4 are handed to the superclass in
        // the order its constructor takes them: image, count, name, price.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag that mapBindings used to locate this view, so the view's tag no
        // longer carries it.
        this.imgCourse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCourseCount.setTag(null);
        this.txtCourseName.setTag(null);
        this.txtCoursePrice.setTag(null);
        // Stores this binding on the root view so that bind or getBinding on the same view returns
        // this instance.
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, which passes the 0x3 mask and makes the
        // first binding pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so a pending 0x1 bit is dropped;
                // 0x2 alone still triggers a full rebind, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; this layout has no child bindings to
            // consult.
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
            setBean((cn.edu.dalsano.repository.index.bean.IndexCourse) variable);
        }
        else {
            // Unknown ids return false so that a caller setting variables generically can tell
            // this layout does not declare them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.edu.dalsano.repository.index.bean.IndexCourse Bean) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // bean. A null bean is accepted and empties the views.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Views are not touched here; they change when the scheduled pass runs or when
        // executePendingBindings forces it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setBean that arrives
            // while views are being written sets a fresh bit and causes another pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field java.lang.String cn.edu.dalsano.ui.common.NumberKit.money(java.lang.String)
        java.lang.String javaLangStringCnEduLiveUiCommonNumberKitMoneyCnEduLiveReposi = null;
        // field java.lang.String cn.edu.dalsano.repository.index.bean.IndexCourse.getPrice()
        java.lang.String beanGetPrice = null;
        // field java.lang.String cn.edu.dalsano.repository.index.bean.IndexCourse.getLearnNumber()
        java.lang.String beanGetLearnNumber = null;
        int beanItemNumber = 0;
        String javaLangStringCnEduLiveUiCommonNumberKitNul = null;
        String javaLangStringCnEduLiveUiCommonNumberKitNulInteger = null;
        // field java.lang.String cn.edu.dalsano.repository.index.bean.IndexCourse.getImgUrl()
        java.lang.String beanGetImgUrl = null;
        // field java.lang.String cn.edu.dalsano.repository.index.bean.IndexCourse.getTitle()
        java.lang.String beanGetTitle = null;
        java.lang.String txtCourseCountAndroidStringIndexAudioCourse = null;
        cn.edu.dalsano.repository.index.bean.IndexCourse bean = mBean;

        // Either bit recomputes every value. Example: itemNumber 12 and learnNumber "300" give
        // index_audio_course formatted with NumberKit.nul(12) as the first argument and
        // NumberKit.nul("300") as the second.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default: the url, title and price stay
                // null and itemNumber stays 0. The count line is then built from NumberKit.nul(0)
                // and NumberKit.nul(null).
                if (bean != null) {
                    // read bean.imgUrl
                    beanGetImgUrl = bean.getImgUrl();
                    // read bean.price
                    beanGetPrice = bean.getPrice();
                    // read bean.learnNumber
                    beanGetLearnNumber = bean.getLearnNumber();
                    // read bean.title
                    beanGetTitle = bean.getTitle();
                    // read bean.itemNumber
                    beanItemNumber = bean.getItemNumber();
                }


                // read NumberKit.money(bean.price)
                javaLangStringCnEduLiveUiCommonNumberKitMoneyCnEduLiveReposi = cn.edu.dalsano.ui.common.NumberKit.money(beanGetPrice);
                // read NumberKit.nul(bean.learnNumber)
                javaLangStringCnEduLiveUiCommonNumberKitNul = cn.edu.dalsano.ui.common.NumberKit.nul(beanGetLearnNumber);
                // read NumberKit.nul(bean.itemNumber)
                javaLangStringCnEduLiveUiCommonNumberKitNulInteger = cn.edu.dalsano.ui.common.NumberKit.nul(java.lang.Integer.valueOf(beanItemNumber));
                // read @string/index_audio_course(NumberKit.nul(bean.itemNumber), NumberKit.nul(bean.learnNumber))
                txtCourseCountAndroidStringIndexAudioCourse = txtCourseCount.getResources().getString(R.string.index_audio_course, javaLangStringCnEduLiveUiCommonNumberKitNulInteger, javaLangStringCnEduLiveUiCommonNumberKitNul);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The url may be null when no bean is set; the two false flags are passed to the image
            // adapter unchanged.
            cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter.setImageUrl(this.imgCourse, beanGetImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseCount, txtCourseCountAndroidStringIndexAudioCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseName, beanGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoursePrice, javaLangStringCnEduLiveUiCommonNumberKitMoneyCnEduLiveReposi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
