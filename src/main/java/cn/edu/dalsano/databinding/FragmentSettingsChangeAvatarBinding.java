/*
 * Holds the three button text views of the avatar change screen and the image address string it
 * displays, and offers static factories that build the binding. The inflate overloads inflate
 * fragment_settings_change_avatar, and the bind overloads attach to a view already inflated from
 * it. Overloads without a component use DataBindingUtil's default component. A subclass must
 * supply setImg, and getImg returns the last stored string.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

public abstract class FragmentSettingsChangeAvatarBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnChangeImage;
    @NonNull
    public final TextView btnExit;
    @NonNull
    public final TextView btnSaveFile;
    /**
     * The image address to show; null until setImg stores one.
     */
    @Bindable
    protected String mImg;

    /**
     * The views are assigned by parameter name, so a subclass must pass them in this order:
     * change, exit, save.
     */
    protected FragmentSettingsChangeAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnChangeImage, TextView btnExit, TextView btnSaveFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeImage = btnChangeImage;
        this.btnExit = btnExit;
        this.btnSaveFile = btnSaveFile;
    }

    /**
     * Implementations store the string and schedule a rebind; null is accepted.
     */
    public abstract void setImg(@Nullable String img);

    @Nullable
    public String getImg() {
        return mImg;
    }

    @NonNull
    public static FragmentSettingsChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root or only gets layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to the binding unchanged for binding adapter lookup.
        return ViewDataBinding.<FragmentSettingsChangeAvatarBinding>inflateInternal(inflater, R.layout.fragment_settings_change_avatar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from one.
        return ViewDataBinding.<FragmentSettingsChangeAvatarBinding>inflateInternal(inflater, R.layout.fragment_settings_change_avatar, null, false, component);
    }

    @NonNull
    public static FragmentSettingsChangeAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsChangeAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of fragment_settings_change_avatar, the layout id
        // given here.
        return (FragmentSettingsChangeAvatarBinding)bind(component, view, R.layout.fragment_settings_change_avatar);
    }
}
