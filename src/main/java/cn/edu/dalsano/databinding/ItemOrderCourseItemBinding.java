/*
 * Abstract data-binding class for the item_order_course_item layout. It holds the bound
 * OrderInfo.OrderCourseItem and creates instances through inflate and bind, which both go through
 * ViewDataBinding with the default DataBindingUtil component. The concrete subclass supplies
 * setBean, which stores the item and schedules a rebind. getBean returns whatever was last set,
 * which may be null.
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
import cn.edu.dalsano.repository.order.bean.OrderInfo;

/**
 * Binding for one course (or chapter) of an order.
 */
public abstract class ItemOrderCourseItemBinding extends ViewDataBinding {
  /**
   * Only setBean writes this field. It is read at rebind time, so changing the item's own fields
   * without calling setBean again does not refresh the views.
   */
  @Bindable
  protected OrderInfo.OrderCourseItem mBean;

  protected ItemOrderCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable OrderInfo.OrderCourseItem bean);

  @Nullable
  public OrderInfo.OrderCourseItem getBean() {
    return mBean;
  }

  @NonNull
  public static ItemOrderCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemOrderCourseItemBinding>inflateInternal(inflater, R.layout.item_order_course_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderCourseItemBinding bind(@NonNull View view) {
    // The view must be the root of item_order_course_item, or the cast fails.
    return (ItemOrderCourseItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order_course_item);
  }
}
