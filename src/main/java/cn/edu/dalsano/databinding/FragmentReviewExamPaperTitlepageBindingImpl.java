/*
 * Fills the exam review title page from an ExamReview. The constructor gathers the layout's views
 * into a 13-slot array and passes the ones the base class exposes to it. It then clears their
 * lookup tags and marks everything dirty. setBean records a dirty bit and requests a rebind, and
 * executeBindings later snapshots and clears the bits under the object lock. It then reads six
 * bean values and writes six text views. The answer time and submit time pass first through
 * NumberKit and then through string resources with a format argument. Every read and write of
 * mDirtyFlags happens inside synchronized(this), so a setter running on another thread between the
 * snapshot and the reset cannot lose its bit.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.exam.bean.ExamReview;
import cn.edu.dalsano.ui.common.NumberKit;

import top.garvovio.view.FitsSystemLinearLayout;

public class FragmentReviewExamPaperTitlepageBindingImpl extends FragmentReviewExamPaperTitlepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to their slot in the bindings array,
        // slots 8 to 12; slots 0 to 7 hold the root and the views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtGainLabel, 8);
        sViewsWithIds.put(R.id.llRightFrame, 9);
        sViewsWithIds.put(R.id.txtRightLabel, 10);
        sViewsWithIds.put(R.id.llErrorFrame, 11);
        sViewsWithIds.put(R.id.txtErrorLabel, 12);
    }
    // views
    @NonNull
    private final FitsSystemLinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;

    public FragmentReviewExamPaperTitlepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one slot for each index from 0 to 12 used below; the private
        // constructor consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReviewExamPaperTitlepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is watched; each cast index must match the
        // base parameter order, for example slot 11 is llErrorFrame and slot 6 is txtErrorNumber.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        this.rootLayout = (FitsSystemLinearLayout) bindings[0];
        // Clearing each tag removes the marker by which mapBindings found the view, so it is not
        // mistaken for a binding marker later.
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[7];
        this.frameLayout.setTag(null);
        this.txtErrorNumber.setTag(null);
        this.txtExamDuring.setTag(null);
        this.txtExamEndTime.setTag(null);
        this.txtExamName.setTag(null);
        this.txtLabel.setTag(null);
        this.txtRightNumber.setTag(null);
        setRootTag(root);
        // Marks a full pass pending so the first executeBindings writes every view even if setBean
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable, used only to force a full pass; it passes
                // the 0x3 test in executeBindings like the bean bit does.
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
        // 1 is the variable id of bean; any other id leaves the state untouched and returns false
        // so the caller knows it was not taken.
        if (1 == variableId) {
            setBean((ExamReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ExamReview Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending 0x2 full pass, then property 1 is announced to listeners before
            // the rebind is requested.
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
        // Taking and zeroing the flags together means a setBean arriving afterwards sets a fresh
        // bit and schedules another pass instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanAddTime = null;
        String beanEvaluationTitle = null;
        String beanSubjectError = null;
        int javaLangStringFormatStrTimeUserBeanTime = 0;
        String beanSubjectCorrect = null;
        String beanTitle = null;
        String javaLangStringFormatStrTimeBeanTime = null;
        String javaLangStringFormatStrSubmitDateBeanAddTime = null;
        String txtExamDuringAndroidStringStrAnswerDuringJavaLangStringFormatStrTimeUserBeanTime = null;
        String txtExamEndTimeAndroidStringStrSubmitDateJavaLangStringFormatStrTime = null;
        ExamReview bean = mBean;

        // The mask 0x3 covers both the bean bit and the full-pass bit; e.g. setBean gives 0x1, and
        // 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and the time stays 0, yet
                // formatTime(0), nul(null) and both resource formats still run on those values.
                if (bean != null) {
                    // read bean.addTime
                    beanAddTime = bean.getAddTime();
                    // read bean.evaluationTitle
                    beanEvaluationTitle = bean.getEvaluationTitle();
                    // read bean.subjectError
                    beanSubjectError = bean.getSubjectError();
                    // read bean.time
                    javaLangStringFormatStrTimeUserBeanTime = bean.getTime();
                    // read bean.subjectCorrect
                    beanSubjectCorrect = bean.getSubjectCorrect();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }


                // read NumberKit.formatTime(bean.time)
                javaLangStringFormatStrTimeBeanTime = NumberKit.formatTime(javaLangStringFormatStrTimeUserBeanTime);
                // read NumberKit.nul(bean.addTime)
                javaLangStringFormatStrSubmitDateBeanAddTime = NumberKit.nul(beanAddTime);

                // read @string/str_answer_during.format(NumberKit.formatTime(bean.time))
                txtExamDuringAndroidStringStrAnswerDuringJavaLangStringFormatStrTimeUserBeanTime = txtExamDuring.getResources().getString(R.string.str_answer_during, javaLangStringFormatStrTimeBeanTime);
                // read @string/str_submit_date.format(NumberKit.nul(bean.addTime))
                txtExamEndTimeAndroidStringStrSubmitDateJavaLangStringFormatStrTime = txtExamEndTime.getResources().getString(R.string.str_submit_date, javaLangStringFormatStrSubmitDateBeanAddTime);
        }
        // Uses the same mask as above, so view writes happen exactly when the values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The correct and error counts are shown as the bean's own strings, without
            // formatting.
            TextViewBindingAdapter.setText(this.txtErrorNumber, beanSubjectError);
            // The duration line is str_answer_during filled with the formatted time, computed from
            // txtExamDuring's resources above.
            TextViewBindingAdapter.setText(this.txtExamDuring, txtExamDuringAndroidStringStrAnswerDuringJavaLangStringFormatStrTimeUserBeanTime);
            TextViewBindingAdapter.setText(this.txtExamEndTime, txtExamEndTimeAndroidStringStrSubmitDateJavaLangStringFormatStrTime);
            // The exam name comes from evaluationTitle, while txtLabel below gets title.
            TextViewBindingAdapter.setText(this.txtExamName, beanEvaluationTitle);
            TextViewBindingAdapter.setText(this.txtLabel, beanTitle);
            TextViewBindingAdapter.setText(this.txtRightNumber, beanSubjectCorrect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
