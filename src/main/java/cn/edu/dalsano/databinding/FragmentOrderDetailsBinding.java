/*
 * Declares the order details binding: typed references to the course container and the course
 * list, plus one bindable order bean. The subclass implements the bean's setter to mark it dirty
 * and schedule a rebind. inflate builds the layout and bind wraps a view that is already inflated
 * from it; both use the default binding component.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.OrderInfo;

/**
 * Binding for R.layout.fragment_order_details: the order's number, time, status, course and amounts.
 */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final RecyclerView mRecyclerView;

  @Bindable
  protected OrderInfo mBean;

  /**
   * The implementing subclass finds both views in the inflated layout and passes them in.
   */
  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCourse, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCourse = llCourse;
    this.mRecyclerView = mRecyclerView;
  }

  /**
   * Accepts null, so passing null to clear the bean is a valid call.
   */
  public abstract void setBean(@Nullable OrderInfo bean);

  @Nullable
  public OrderInfo getBean() {
    // Returns the last value stored, which is null before any setBean.
    return mBean;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_order_details, or the cast fails.
    return (FragmentOrderDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_details);
  }
}
