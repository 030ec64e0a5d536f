/*
 * Declares the binding for confirming an unpaid order. It holds typed references to the course
 * container and list, the points row and checkbox, and the cancel and pay buttons, plus three
 * bindable variables. The order bean supplies the number, image and title; the integral string
 * supplies the available-points line; the money object supplies every amount line. The subclass
 * implements each setter to mark its own dirty bit and schedule a rebind, and inflate and bind
 * both use the default binding component.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for R.layout.fragment_order_confirm_details: an unpaid order with its amounts, the
 * use-points toggle and the cancel and pay buttons.
 */
public abstract class FragmentOrderConfirmDetailsBinding extends ViewDataBinding {
  /**
   * The subclass finds these six views by id and passes them to the constructor.
   */
  @NonNull
  public final QMUIRoundButton btnCancelOrder;

  @NonNull
  public final QMUIRoundButton btnPayOrder;

  @NonNull
  public final CheckBox cbUseIntegral;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llIsUsingIntegral;

  @NonNull
  public final RecyclerView mRecyclerView;

  @Bindable
  protected OrderInfo mBean;

  /**
   * Held as a string and shown through the isUseIntegral format resource.
   */
  @Bindable
  protected String mIntegral;

  @Bindable
  protected RealPayMoney mMoney;

  protected FragmentOrderConfirmDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnCancelOrder, QMUIRoundButton btnPayOrder, CheckBox cbUseIntegral,
      LinearLayout llCourse, LinearLayout llIsUsingIntegral, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelOrder = btnCancelOrder;
    this.btnPayOrder = btnPayOrder;
    this.cbUseIntegral = cbUseIntegral;
    this.llCourse = llCourse;
    this.llIsUsingIntegral = llIsUsingIntegral;
    this.mRecyclerView = mRecyclerView;
  }

  /**
   * A null bean is accepted; the order views are then given null inputs.
   */
  public abstract void setBean(@Nullable OrderInfo bean);

  @Nullable
  public OrderInfo getBean() {
    return mBean;
  }

  public abstract void setIntegral(@Nullable String integral);

  @Nullable
  public String getIntegral() {
    return mIntegral;
  }

  /**
   * A null money is accepted; the amount lines are then drawn from zero and null values.
   */
  public abstract void setMoney(@Nullable RealPayMoney money);

  @Nullable
  public RealPayMoney getMoney() {
    return mMoney;
  }

  @NonNull
  public static FragmentOrderConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentOrderConfirmDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_confirm_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderConfirmDetailsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_order_confirm_details, or the cast fails.
    return (FragmentOrderConfirmDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_confirm_details);
  }
}
