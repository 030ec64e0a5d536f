/*
 * Declares the view handles for the item_my_exam row: a type container, a date, a mark and a
 * title. It also holds a nullable ExamTitleList slot and static factories that inflate or attach
 * that layout. The concrete subclass implements setBean and writes the views, including two round
 * buttons that it keeps private.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.exam.bean.ExamTitleList;

public abstract class ItemMyExamBinding extends ViewDataBinding {
    /**
     * llType has no binding expression; it is exposed only so callers can reach it.
     */
    @NonNull
    public final android.widget.FrameLayout llType;
    @NonNull
    public final android.widget.TextView txtDate;
    @NonNull
    public final android.widget.TextView txtMark;
    @NonNull
    public final android.widget.TextView txtTitle;
    @Bindable
    protected ExamTitleList mBean;

    protected ItemMyExamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout llType
        , android.widget.TextView txtDate
        , android.widget.TextView txtMark
        , android.widget.TextView txtTitle
    ) {
        // The base class uses the local field count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llType = llType;
        this.txtDate = txtDate;
        this.txtMark = txtMark;
        this.txtTitle = txtTitle;
    }

    /**
     * Implementations must store the bean and schedule a rebind.
     */
    public abstract void setBean(@Nullable ExamTitleList Bean);
    @Nullable
    public ExamTitleList getBean() {
        return mBean;
    }

    public static ItemMyExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when R.layout.item_my_exam maps to a subclass of this type.
        return (ItemMyExamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_exam, root, attachToRoot, bindingComponent);
    }
    public static ItemMyExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied.
        return (ItemMyExamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_exam, null, false, bindingComponent);
    }
    public static ItemMyExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyExamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated item_my_exam layout.
        return (ItemMyExamBinding)bind(bindingComponent, view, R.layout.item_my_exam);
    }
}
