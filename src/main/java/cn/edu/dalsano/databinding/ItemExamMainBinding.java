/*
 * Declares the views and bean slot of the item_exam_main layout: one CheckBox and a
 * ManualExamItem. The static inflate and bind methods create or attach an instance. A subclass
 * must provide setBean, which holds the code that writes bean values into the view.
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
import cn.edu.dalsano.repository.exam.bean.ManualExamItem;

public abstract class ItemExamMainBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @Bindable
  protected ManualExamItem mBean;

  protected ItemExamMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    // The CheckBox arrives already resolved from the subclass's mapped view array.
    this.checkbox = checkbox;
  }

  public abstract void setBean(@Nullable ManualExamItem bean);

  @Nullable
  public ManualExamItem getBean() {
    return mBean;
  }

  @NonNull
  public static ItemExamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default one and forward to the
    // deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemExamMainBinding>inflateInternal(inflater, R.layout.item_exam_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<ItemExamMainBinding>inflateInternal(inflater, R.layout.item_exam_main, null, false, component);
  }

  public static ItemExamMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExamMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from item_exam_main.
    return (ItemExamMainBinding)bind(component, view, R.layout.item_exam_main);
  }
}
