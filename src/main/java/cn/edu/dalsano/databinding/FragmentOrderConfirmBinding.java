/*
 * Declares the order confirmation binding: a typed reference to the pay button and one bindable
 * variable, the payment amounts, whose setter the subclass implements. inflate builds the layout
 * and bind wraps a view that is already inflated; both use the default binding component.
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
import cn.edu.dalsano.repository.order.bean.RealPayMoney;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for R.layout.fragment_order_confirm: the order's course list and the pay bar.
 */
public abstract class FragmentOrderConfirmBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass from slot 2. The subclass finds this button by its id.
   */
  @NonNull
  public final QMUIRoundButton btnPay;

  @Bindable
  protected RealPayMoney mMoney;

  protected FragmentOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
  }

  /**
   * Implemented in the subclass, which marks money dirty, notifies observers and requests a
   * rebind.
   */
  public abstract void setMoney(@Nullable RealPayMoney money);

  @Nullable
  public RealPayMoney getMoney() {
    return mMoney;
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentOrderConfirmBinding>inflateInternal(inflater, R.layout.fragment_order_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderConfirmBinding bind(@NonNull View view) {
    // The view must be the root of fragment_order_confirm, or the cast fails.
    return (FragmentOrderConfirmBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_confirm);
  }
}
