/*
 * Declares the binding type for the settings screen: typed handles to the profile rows, the logout
 * button, the avatar, its marker and the version text, plus the bindable member shown there.
 * Callers get an instance from inflate or bind, hand over the member through setMember, whose body
 * lives in a concrete subclass, and read it back with getMember. Every view field is final and is
 * set once by the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.member.bean.Member;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for R.layout.fragment_settings: the member's profile rows and the settings entries.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnChangeBirthday;

  @NonNull
  public final LinearLayout btnChangeGender;

  @NonNull
  public final LinearLayout btnChangePwd;

  @NonNull
  public final LinearLayout btnDestoryAccount;

  @NonNull
  public final LinearLayout btnEditNickName;

  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final QMUIRoundButton btnExitLogin;

  @NonNull
  public final LinearLayout btnServiceProtobuf;

  @NonNull
  public final QMUIRadiusImageView imgPerson;

  @NonNull
  public final ImageView imgPersonMarker;

  @NonNull
  public final TextView txtVersion;

  /**
   * getMember returns this field as it is, so it reads null until a member has been stored.
   */
  @Bindable
  protected Member mMember;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnChangeBirthday, LinearLayout btnChangeGender, LinearLayout btnChangePwd,
      LinearLayout btnDestoryAccount, LinearLayout btnEditNickName, LinearLayout btnEmail,
      QMUIRoundButton btnExitLogin, LinearLayout btnServiceProtobuf, QMUIRadiusImageView imgPerson,
      ImageView imgPersonMarker, TextView txtVersion) {
    // After the parent receives the root and the local field count, the views are stored in
    // parameter order. Most parameters are LinearLayouts, so swapping two of them would still
    // compile but attach handles to the wrong rows.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeBirthday = btnChangeBirthday;
    this.btnChangeGender = btnChangeGender;
    this.btnChangePwd = btnChangePwd;
    this.btnDestoryAccount = btnDestoryAccount;
    this.btnEditNickName = btnEditNickName;
    this.btnEmail = btnEmail;
    this.btnExitLogin = btnExitLogin;
    this.btnServiceProtobuf = btnServiceProtobuf;
    this.imgPerson = imgPerson;
    this.imgPersonMarker = imgPersonMarker;
    this.txtVersion = txtVersion;
  }

  /**
   * Only the concrete subclass supplies the body; this class just holds the field.
   */
  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Member getMember() {
    return mMember;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_settings with the default binding component. attachToRoot decides whether
    // the new view is added to root, and the result is the concrete binding for that layout.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_settings, or the cast fails.
    return (FragmentSettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings);
  }
}
