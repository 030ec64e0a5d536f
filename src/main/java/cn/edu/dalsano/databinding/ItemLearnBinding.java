/*
 * Declares the views of the item_learn course row: a cover image, a type marker, a title, a QMUI
 * round button that shows a unit count, and a teacher line. It also holds a nullable CourseBean
 * slot. Static factories inflate or attach that layout and return the binding. The concrete
 * subclass implements setBean and writes the views.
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
import cn.edu.dalsano.repository.course.CourseBean;

public abstract class ItemLearnBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgCourse;
    @NonNull
    public final android.widget.TextView marker;
    @NonNull
    public final android.widget.TextView txtCourseName;
    /**
     * This is a QMUIRoundButton rather than a plain TextView, yet its text is set the same way as
     * the others.
     */
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton txtCoursePrice;
    @NonNull
    public final android.widget.TextView txtCourseTeacher;
    @Bindable
    protected CourseBean mBean;

    protected ItemLearnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCourse
        , android.widget.TextView marker
        , android.widget.TextView txtCourseName
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton txtCoursePrice
        , android.widget.TextView txtCourseTeacher
    ) {
        // The local field count is passed up so the base class can size its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCourse = imgCourse;
        this.marker = marker;
        this.txtCourseName = txtCourseName;
        this.txtCoursePrice = txtCoursePrice;
        this.txtCourseTeacher = txtCourseTeacher;
    }

    /**
     * Implementations store the bean and schedule a rebind; the views are not updated
     * synchronously.
     */
    public abstract void setBean(@Nullable CourseBean Bean);
    @Nullable
    public CourseBean getBean() {
        return mBean;
    }

    public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when R.layout.item_learn maps to a subclass of this type.
        return (ItemLearnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_learn, root, attachToRoot, bindingComponent);
    }
    public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so layout params that a parent would supply are not
        // applied.
        return (ItemLearnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_learn, null, false, bindingComponent);
    }
    public static ItemLearnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLearnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated item_learn layout.
        return (ItemLearnBinding)bind(bindingComponent, view, R.layout.item_learn);
    }
}
