/*
 * Holds the public face of an exam dialog row whose bean is an ExamReviewVM and which exposes a
 * single CheckBox. A subclass supplies setBean and the binding logic. The static methods inflate
 * layout item_dialog_exam or attach to an existing view, using the default or a given binding
 * component.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.exam.bean.ExamReviewVM;

@SuppressWarnings("unused")
public abstract class ItemDialogExamBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only setBean writes this field, and getBean returns the last value, including null.
     */
    @Nullable
    @Bindable
    protected ExamReviewVM mBean;

   /**
    * The subclass resolves this view from the inflated layout and passes it to the constructor.
    */
   @NonNull
   public final CheckBox checkbox;

    // getter

    @Nullable
    public ExamReviewVM getBean() {
        return mBean;
    }

    // setter
    public abstract void setBean(@Nullable ExamReviewVM Bean);

    /** constructor */
    protected ItemDialogExamBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkbox
    ) {
        // localFieldCount tells the base class how many observable fields the subclass will watch.
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
    }

    @NonNull
    public static ItemDialogExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // item_dialog_exam.
        return (ItemDialogExamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_exam, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDialogExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root view must be added by the caller.
        return (ItemDialogExamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_exam, null, false, bindingComponent);
    }

    @Nullable
    public static ItemDialogExamBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ItemDialogExamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from item_dialog_exam. The result is nullable, as
        // annotated.
        return (ItemDialogExamBinding)bind(bindingComponent, view, R.layout.item_dialog_exam);
    }

}
