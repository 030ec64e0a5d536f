/*
 * Declares the views and bean slot of the item_exam_choice layout: one CheckBox and an ExamItem.
 * The static inflate and bind methods create or attach an instance. Delegates to a subclass that
 * setBean must be provided by, which holds the code that pushes bean values into the view.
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
import cn.edu.dalsano.repository.exam.bean.ExamItem;

public abstract class ItemExamChoiceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @Bindable
  protected ExamItem mBean;

  protected ItemExamChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from the caller already resolved, so this class never looks views up itself.
    this.checkbox = checkbox;
  }

  public abstract void setBean(@Nullable ExamItem bean);

  @Nullable
  public ExamItem getBean() {
    return mBean;
  }

  @NonNull
  public static ItemExamChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads fill in the default binding component and delegate to the deprecated
    // overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate; passing attachToRoot false with
    // a non-null root uses root only for layout parameters.
    return ViewDataBinding.<ItemExamChoiceBinding>inflateInternal(inflater, R.layout.item_exam_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<ItemExamChoiceBinding>inflateInternal(inflater, R.layout.item_exam_choice, null, false, component);
  }

  public static ItemExamChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExamChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an already-inflated view; the cast fails if that view was not inflated from
    // item_exam_choice.
    return (ItemExamChoiceBinding)bind(component, view, R.layout.item_exam_choice);
  }
}
