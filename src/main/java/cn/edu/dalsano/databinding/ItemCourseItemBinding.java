/*
 * Holds the public face of a course chapter row bound to a CourseBean. It exposes five views, four
 * of them text views, and a subclass provides setBean and the logic that fills the views. The
 * static inflate and bind methods create or attach layout item_course_item with the default or a
 * given binding component.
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
import cn.edu.dalsano.repository.course.CourseBean;

@SuppressWarnings("unused")
public abstract class ItemCourseItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only setBean writes this field, and getBean returns whatever was last stored, including
     * null.
     */
    @Nullable
    @Bindable
    protected CourseBean mBean;

   @NonNull
   public final View g;
   @NonNull
   public final TextView txtAllTime;
   @NonNull
   public final TextView txtChapter;
   @NonNull
   public final TextView txtChapterName;
   @NonNull
   public final TextView txtWatchTime;

    // getter

    @Nullable
    public CourseBean getBean() {
        return mBean;
    }

    // setter
    public abstract void setBean(@Nullable CourseBean Bean);

    /** constructor */
    protected ItemCourseItemBinding(Object bindingComponent, View root, int localFieldCount
        , View g
        , TextView txtAllTime
        , TextView txtChapter
        , TextView txtChapterName
        , TextView txtWatchTime
    ) {
        // The views arrive already looked up by the subclass from the inflated layout, so these
        // fields are never null afterwards.
        super(bindingComponent, root, localFieldCount);
        this.g = g;
        this.txtAllTime = txtAllTime;
        this.txtChapter = txtChapter;
        this.txtChapterName = txtChapterName;
        this.txtWatchTime = txtWatchTime;
    }

    @NonNull
    public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // item_course_item.
        return (ItemCourseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root view is not attached anywhere.
        return (ItemCourseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_course_item, null, false, bindingComponent);
    }

    @Nullable
    public static ItemCourseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ItemCourseItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from item_course_item. The annotation allows a null
        // result.
        return (ItemCourseItemBinding)bind(bindingComponent, view, R.layout.item_course_item);
    }

}
