/*
 * Holds typed references to the views of the fragment_review_exam_paper_titlepage layout, plus the
 * ExamReview whose values fill them, and offers static factories that build the binding. The
 * inflate overloads inflate that layout, and the bind overloads attach to a view already inflated
 * from it. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. A concrete subclass must supply setBean, which stores the
 * review and schedules the views to be refilled. getBean only returns whatever was last stored.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.exam.bean.ExamReview;

public abstract class FragmentReviewExamPaperTitlepageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llErrorFrame;
    @NonNull
    public final LinearLayout llRightFrame;
    @NonNull
    public final TextView txtErrorLabel;
    @NonNull
    public final TextView txtErrorNumber;
    @NonNull
    public final TextView txtExamDuring;
    @NonNull
    public final TextView txtExamEndTime;
    @NonNull
    public final TextView txtExamName;
    @NonNull
    public final TextView txtGainLabel;
    @NonNull
    public final TextView txtLabel;
    @NonNull
    public final TextView txtRightLabel;
    @NonNull
    public final TextView txtRightNumber;
    /**
     * The review shown on the page, held for setBean implementations to fill in; null until one is
     * set, and getBean returns it as is.
     */
    @Bindable
    protected ExamReview mBean;

    /**
     * The views arrive already located by the subclass, and each lands in the public field of the
     * same name, so argument order must match this parameter list exactly; _localFieldCount tells
     * the base class how many observable fields it tracks.
     */
    protected FragmentReviewExamPaperTitlepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llErrorFrame, LinearLayout llRightFrame, TextView txtErrorLabel, TextView txtErrorNumber,
        TextView txtExamDuring, TextView txtExamEndTime, TextView txtExamName, TextView txtGainLabel,
        TextView txtLabel, TextView txtRightLabel, TextView txtRightNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llErrorFrame = llErrorFrame;
        this.llRightFrame = llRightFrame;
        this.txtErrorLabel = txtErrorLabel;
        this.txtErrorNumber = txtErrorNumber;
        this.txtExamDuring = txtExamDuring;
        this.txtExamEndTime = txtExamEndTime;
        this.txtExamName = txtExamName;
        this.txtGainLabel = txtGainLabel;
        this.txtLabel = txtLabel;
        this.txtRightLabel = txtRightLabel;
        this.txtRightNumber = txtRightNumber;
    }

    /**
     * Takes a nullable review; implementations store it in mBean and request a rebind, so the
     * views change on the next binding pass rather than inside this call.
     */
    public abstract void setBean(@Nullable ExamReview bean);

    @Nullable
    public ExamReview getBean() {
        return mBean;
    }

    @NonNull
    public static FragmentReviewExamPaperTitlepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewExamPaperTitlepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed through to the binding unchanged, so binding adapters can be
        // looked up on it; the layout id fixes which layout is inflated.
        return ViewDataBinding.<FragmentReviewExamPaperTitlepageBinding>inflateInternal(inflater, R.layout.fragment_review_exam_paper_titlepage, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReviewExamPaperTitlepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewExamPaperTitlepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false means the returned root has no parent and no layout
        // parameters taken from one.
        return ViewDataBinding.<FragmentReviewExamPaperTitlepageBinding>inflateInternal(inflater, R.layout.fragment_review_exam_paper_titlepage, null, false, component);
    }

    @NonNull
    public static FragmentReviewExamPaperTitlepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewExamPaperTitlepageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of this same layout, because the lookup is keyed
        // by R.layout.fragment_review_exam_paper_titlepage.
        return (FragmentReviewExamPaperTitlepageBinding)bind(component, view, R.layout.fragment_review_exam_paper_titlepage);
    }
}
