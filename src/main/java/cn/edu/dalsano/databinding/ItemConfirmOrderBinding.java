/*
 * Declares the binding type for one course in the order being confirmed: a single final handle to
 * its chapter list and the bindable course. A concrete subclass receives the course through
 * setBean, and getBean returns it.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

/**
 * Binding for a course row of the order being confirmed, over the list of its chapters.
 */
public abstract class ItemConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Null until a course is set; getBean hands it back unchanged.
   */
  @Bindable
  protected CourseBean mBean;

  protected ItemConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list is the only view exposed here; the image and text views are kept by the subclass.
    this.list = list;
  }

  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_confirm_order with the default component; attachToRoot controls whether the
    // row joins root.
    return ViewDataBinding.<ItemConfirmOrderBinding>inflateInternal(inflater, R.layout.item_confirm_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmOrderBinding bind(@NonNull View view) {
    // The view must be the root of item_confirm_order, or the cast fails.
    return (ItemConfirmOrderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_confirm_order);
  }
}
