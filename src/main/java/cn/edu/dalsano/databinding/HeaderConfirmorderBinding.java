/*
 * Base binding for the header_confirmorder layout. It exposes the checkbox and row that carry ids,
 * and holds two bindable variables, a RealPayMoney and an integral string, whose setters a
 * subclass supplies. Every inflate and bind variant ends in inflateInternal or bind with
 * R.layout.header_confirmorder; the shorter forms pass in DataBindingUtil's default component.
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

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;

public abstract class HeaderConfirmorderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUseIntegral;

  @NonNull
  public final LinearLayout llIsUsingIntegral;

  @Bindable
  protected RealPayMoney mMoney;

  @Bindable
  protected String mIntegral;

  /**
   * The two views come from the subclass after view mapping and are stored once in final fields.
   */
  protected HeaderConfirmorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUseIntegral, LinearLayout llIsUsingIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUseIntegral = cbUseIntegral;
    this.llIsUsingIntegral = llIsUsingIntegral;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; getMoney returns whatever
   * was stored last, or null before any set.
   */
  public abstract void setMoney(@Nullable RealPayMoney money);

  @Nullable
  public RealPayMoney getMoney() {
    return mMoney;
  }

  public abstract void setIntegral(@Nullable String integral);

  @Nullable
  public String getIntegral() {
    return mIntegral;
  }

  @NonNull
  public static HeaderConfirmorderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderConfirmorderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderConfirmorderBinding>inflateInternal(inflater, R.layout.header_confirmorder, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderConfirmorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderConfirmorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so no layout
    // params from a parent are applied.
    return ViewDataBinding.<HeaderConfirmorderBinding>inflateInternal(inflater, R.layout.header_confirmorder, null, false, component);
  }

  public static HeaderConfirmorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderConfirmorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from header_confirmorder instead of inflating a new
    // one.
    return (HeaderConfirmorderBinding)bind(component, view, R.layout.header_confirmorder);
  }
}
