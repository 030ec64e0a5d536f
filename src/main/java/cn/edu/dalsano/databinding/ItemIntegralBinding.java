/*
 * Declares the view handles and the nullable Integral slot for the item_integral row, plus static
 * factories that inflate or attach that layout and return its binding. A concrete subclass
 * supplies setBean and the code that writes the views. Callers reach the four views through the
 * public final fields and read the current bean through getBean.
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
import cn.edu.dalsano.repository.member.bean.Integral;

public abstract class ItemIntegralBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconMore;
    @NonNull
    public final android.widget.TextView txtIntegralDate;
    @NonNull
    public final android.widget.TextView txtIntegralNum;
    @NonNull
    public final android.widget.TextView txtIntegralType;
    /**
     * Holds the last Integral passed to setBean, which may be null. getBean hands back this same
     * reference.
     */
    @Bindable
    protected Integral mBean;

    protected ItemIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconMore
        , android.widget.TextView txtIntegralDate
        , android.widget.TextView txtIntegralNum
        , android.widget.TextView txtIntegralType
    ) {
        // The base class uses the local field count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconMore = iconMore;
        this.txtIntegralDate = txtIntegralDate;
        this.txtIntegralNum = txtIntegralNum;
        this.txtIntegralType = txtIntegralType;
    }

    /**
     * Implementations must store the bean and schedule a rebind. Declaring it here lets callers
     * set the bean without knowing the subclass.
     */
    public abstract void setBean(@Nullable Integral Bean);
    @Nullable
    public Integral getBean() {
        return mBean;
    }

    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_integral; the cast succeeds only when that layout
        // maps to a subclass of this type.
        return (ItemIntegralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_integral, root, attachToRoot, bindingComponent);
    }
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root.
        return (ItemIntegralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_integral, null, false, bindingComponent);
    }
    public static ItemIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemIntegralBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated item_integral layout.
        return (ItemIntegralBinding)bind(bindingComponent, view, R.layout.item_integral);
    }
}
