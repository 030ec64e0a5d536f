/*
 * Base binding for the item_appoint_exam layout, with one bindable BackendExam and no public
 * views. Every inflate and bind variant loads or wraps R.layout.item_appoint_exam, the shorter
 * forms passing in DataBindingUtil's default component. setBean is left to a subclass.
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
import cn.edu.dalsano.repository.exam.bean.BackendExam;

public abstract class ItemAppointExamBinding extends ViewDataBinding {
  /**
   * Holds the bean last passed to setBean; getBean returns null until one is set.
   */
  @Bindable
  protected BackendExam mBean;

  protected ItemAppointExamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable BackendExam bean);

  @Nullable
  public BackendExam getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAppointExamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the item is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointExamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppointExamBinding>inflateInternal(inflater, R.layout.item_appoint_exam, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppointExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent.
    return ViewDataBinding.<ItemAppointExamBinding>inflateInternal(inflater, R.layout.item_appoint_exam, null, false, component);
  }

  public static ItemAppointExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppointExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from item_appoint_exam.
    return (ItemAppointExamBinding)bind(component, view, R.layout.item_appoint_exam);
  }
}
