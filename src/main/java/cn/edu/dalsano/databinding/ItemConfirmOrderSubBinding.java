/*
 * Declares the binding type for one chapter row of a course in the order being confirmed: final
 * handles to its duration, name and price texts and the bindable course. A concrete subclass
 * receives the course through setBean, and getBean returns it.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

/**
 * Binding for R.layout.item_confirm_order_sub: one chapter of a course in the order being confirmed.
 */
public abstract class ItemConfirmOrderSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCourseDuring;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtMoney;

  /**
   * Null until set; getBean returns this field as it is.
   */
  @Bindable
  protected CourseBean mBean;

  protected ItemConfirmOrderSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCourseDuring, TextView txtCourseName, TextView txtMoney) {
    // All three views are TextViews, so their order here must match the subclass's casts; a swap
    // compiles but fills the wrong text.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCourseDuring = txtCourseDuring;
    this.txtCourseName = txtCourseName;
    this.txtMoney = txtMoney;
  }

  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemConfirmOrderSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_confirm_order_sub with the default component; attachToRoot decides whether the
    // row is attached to root.
    return ViewDataBinding.<ItemConfirmOrderSubBinding>inflateInternal(inflater, R.layout.item_confirm_order_sub, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmOrderSubBinding bind(@NonNull View view) {
    // The view must be the root of item_confirm_order_sub, or the cast fails.
    return (ItemConfirmOrderSubBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_confirm_order_sub);
  }
}
