/*
 * Holds the public face of a course search result row bound to a CourseBean. It exposes an image
 * and five text views, and a subclass provides setBean and the logic that fills them. The static
 * inflate and bind methods create or attach layout item_course_search with the default or a given
 * binding component.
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
import cn.edu.dalsano.repository.course.CourseBean;

@SuppressWarnings("unused")
public abstract class ItemCourseSearchBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only setBean writes this field, and getBean returns the last value, including null.
     */
    @Nullable
    @Bindable
    protected CourseBean mBean;

   /**
    * The image view that the subclass loads from the bean's image URL.
    */
   @NonNull
   public final ImageView imgCourse;
   @NonNull
   public final TextView marker;
   @NonNull
   public final TextView txtCourseCount;
   @NonNull
   public final TextView txtCourseName;
   @NonNull
   public final TextView txtCoursePrice;
   @NonNull
   public final TextView txtCourseTeacher;

    // getter

    @Nullable
    public CourseBean getBean() {
        return mBean;
    }

    // setter
    public abstract void setBean(@Nullable CourseBean Bean);

    /** constructor */
    protected ItemCourseSearchBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imgCourse
        , TextView marker
        , TextView txtCourseCount
        , TextView txtCourseName
        , TextView txtCoursePrice
        , TextView txtCourseTeacher
    ) {
        // Each view is handed in already cast by the subclass, so the order of these parameters
        // must match the order in which the subclass passes its slots.
        super(bindingComponent, root, localFieldCount);
        this.imgCourse = imgCourse;
        this.marker = marker;
        this.txtCourseCount = txtCourseCount;
        this.txtCourseName = txtCourseName;
        this.txtCoursePrice = txtCoursePrice;
        this.txtCourseTeacher = txtCourseTeacher;
    }

    @NonNull
    public static ItemCourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // item_course_search.
        return (ItemCourseSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. The result is neither parented nor attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the caller must place the returned root view.
        return (ItemCourseSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_search, null, false, bindingComponent);
    }

    @Nullable
    public static ItemCourseSearchBinding bind(@NonNull View view) {
        // Attaches to an existing view from item_course_search using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ItemCourseSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns a nullable result, as annotated, for a view that was already inflated.
        return (ItemCourseSearchBinding)bind(bindingComponent, view, R.layout.item_course_search);
    }

}
