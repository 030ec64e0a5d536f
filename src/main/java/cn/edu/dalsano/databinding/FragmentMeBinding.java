/*
 * Declares the typed view holder for the fragment_me layout: twenty public final view references
 * and static factories that inflate the layout or bind an existing view. It has no bindable
 * variables, so it serves purely as id-checked view lookup. FragmentMeBindingImpl locates each
 * view once and passes them all to the constructor; after that the fields never change.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAboutUs;

  @NonNull
  public final QMUIRoundButton btnAppointCount;

  @NonNull
  public final LinearLayout btnAppointExam;

  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final LinearLayout btnCompanyInfo;

  @NonNull
  public final LinearLayout btnExam;

  @NonNull
  public final LinearLayout btnFans;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnIntegral;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final LinearLayout btnOrder;

  @NonNull
  public final QMUIAlphaImageButton btnSettings;

  @NonNull
  public final LinearLayout btnShopCart;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final QMUIRadiusImageView imgPerson;

  @NonNull
  public final QMUIRadiusImageView imgPersonBanner;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final QMUIRoundLinearLayout llSign;

  @NonNull
  public final TextView txtPersonName;

  @NonNull
  public final TextView txtSignStatus;

  /**
   * Parameters are in alphabetical field order, while the subclass passes layout slots in a
   * different order. For example, btnAboutUs is the first argument but comes from slot 19.
   * Reordering parameters here needs the matching change in FragmentMeBindingImpl.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAboutUs, QMUIRoundButton btnAppointCount, LinearLayout btnAppointExam,
      LinearLayout btnCollect, LinearLayout btnCompanyInfo, LinearLayout btnExam,
      LinearLayout btnFans, LinearLayout btnFeedback, LinearLayout btnIntegral,
      QMUIRoundButton btnLogin, LinearLayout btnOrder, QMUIAlphaImageButton btnSettings,
      LinearLayout btnShopCart, ImageView imgLevel, QMUIRadiusImageView imgPerson,
      QMUIRadiusImageView imgPersonBanner, LinearLayout llInfo, QMUIRoundLinearLayout llSign,
      TextView txtPersonName, TextView txtSignStatus) {
    // Passes the local field count on; the subclass gives 0, since nothing here is observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutUs = btnAboutUs;
    this.btnAppointCount = btnAppointCount;
    this.btnAppointExam = btnAppointExam;
    this.btnCollect = btnCollect;
    this.btnCompanyInfo = btnCompanyInfo;
    this.btnExam = btnExam;
    this.btnFans = btnFans;
    this.btnFeedback = btnFeedback;
    this.btnIntegral = btnIntegral;
    this.btnLogin = btnLogin;
    this.btnOrder = btnOrder;
    this.btnSettings = btnSettings;
    this.btnShopCart = btnShopCart;
    this.imgLevel = imgLevel;
    this.imgPerson = imgPerson;
    this.imgPersonBanner = imgPersonBanner;
    this.llInfo = llInfo;
    this.llSign = llSign;
    this.txtPersonName = txtPersonName;
    this.txtSignStatus = txtSignStatus;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads with a parent end here, using R.layout.fragment_me. With attachToRoot
    // false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_me. The layout id lets the runtime return the matching
    // binding, which is then cast to this type.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
