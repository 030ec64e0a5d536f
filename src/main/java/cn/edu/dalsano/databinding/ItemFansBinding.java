/*
 * Declares the four views of the item_fans layout — a marker image, a rounded person image and two
 * text views for id and name — and the Fans bean they show. Static inflate and bind methods create
 * or attach an instance. A subclass must provide setBean, which holds the code that fills the
 * views.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.member.bean.Fans;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMarker;

  /**
   * QMUIRadiusImageView is the QMUI library's image view that can be drawn with rounded corners.
   */
  @NonNull
  public final QMUIRadiusImageView imgPerson;

  @NonNull
  public final TextView txtFansId;

  @NonNull
  public final TextView txtFansName;

  @Bindable
  protected Fans mBean;

  protected ItemFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMarker, QMUIRadiusImageView imgPerson, TextView txtFansId,
      TextView txtFansName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMarker = imgMarker;
    this.imgPerson = imgPerson;
    this.txtFansId = txtFansId;
    // All four views are handed in already resolved from the layout, in constructor argument
    // order.
    this.txtFansName = txtFansName;
  }

  public abstract void setBean(@Nullable Fans bean);

  @Nullable
  public Fans getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default one and forward to the
    // deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root uses root only for layout parameters.
    return ViewDataBinding.<ItemFansBinding>inflateInternal(inflater, R.layout.item_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached.
    return ViewDataBinding.<ItemFansBinding>inflateInternal(inflater, R.layout.item_fans, null, false, component);
  }

  public static ItemFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view was inflated from item_fans.
    return (ItemFansBinding)bind(component, view, R.layout.item_fans);
  }
}
