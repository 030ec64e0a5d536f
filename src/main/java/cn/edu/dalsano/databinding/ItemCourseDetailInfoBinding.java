/*
 * Holds the public face of a row that shows one String and exposes a view called line. A subclass
 * supplies setBean and the binding logic, and the static factories build or attach the layout
 * item_course_detail_info.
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

@SuppressWarnings("unused")
public abstract class ItemCourseDetailInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only setBean writes this field, and getBean returns it as stored, null included.
     */
    @Nullable
    @Bindable
    protected String mBean;

   @NonNull
   public final View line;

    // getter

    @Nullable
    public String getBean() {
        return mBean;
    }

    // setter
    public abstract void setBean(@Nullable String Bean);

    /** constructor */
    protected ItemCourseDetailInfoBinding(Object bindingComponent, View root, int localFieldCount
        , View line
    ) {
        super(bindingComponent, root, localFieldCount);
        // The subclass passes this view already resolved from the inflated layout.
        this.line = line;
    }

    @NonNull
    public static ItemCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_course_detail_info and returns its binding. The cast holds
        // as long as that layout produces this binding type.
        return (ItemCourseDetailInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_detail_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return (ItemCourseDetailInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_detail_info, null, false, bindingComponent);
    }

    @Nullable
    public static ItemCourseDetailInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ItemCourseDetailInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from item_course_detail_info. The result is
        // nullable, as annotated.
        return (ItemCourseDetailInfoBinding)bind(bindingComponent, view, R.layout.item_course_detail_info);
    }

}
