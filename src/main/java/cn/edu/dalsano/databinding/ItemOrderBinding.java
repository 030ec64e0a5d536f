/*
 * Declares the binding type for one order row: final handles to its cancel and pay buttons and its
 * course list, plus the bindable order. inflate or bind yield the concrete binding, setBean in
 * that subclass supplies the order, and getBean reads it back.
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
import cn.edu.dalsano.repository.order.bean.OrderInfo;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for an order row: number, status, its courses, the amount paid, and the cancel and pay
 * buttons of an unpaid order.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnPay;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Null until an order is set; getBean returns it unchanged.
   */
  @Bindable
  protected OrderInfo mBean;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnCancel, QMUIRoundButton btnPay, RecyclerView mRecyclerView) {
    // Both buttons share a type, so their argument order must match the subclass's casts, or
    // cancel and pay handles would be swapped without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.mRecyclerView = mRecyclerView;
  }

  public abstract void setBean(@Nullable OrderInfo bean);

  @Nullable
  public OrderInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_order with the default component; attachToRoot controls whether the row is
    // added to root.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    // The view must be the root of item_order, or the cast fails.
    return (ItemOrderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order);
  }
}
