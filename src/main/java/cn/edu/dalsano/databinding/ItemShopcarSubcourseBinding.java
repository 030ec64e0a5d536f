/*
 * Abstract binding for the item_shopcar_subcourse layout. It exposes the delete button and
 * checkbox as public fields and holds the CourseBean shown in the row. inflate and bind create it
 * through ViewDataBinding with the default component. The subclass implements setBean, which
 * stores the bean and schedules a rebind.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for one chapter row of a cart course, inside a SwipeLayout that reveals btnDelete.
 */
public abstract class ItemShopcarSubcourseBinding extends ViewDataBinding {
  /**
   * The binding never writes to this button or to the checkbox. Any listener or checked state
   * comes from the code that holds the binding.
   */
  @NonNull
  public final QMUIRoundButton btnDelete;

  @NonNull
  public final CheckBox checkbox;

  @Bindable
  protected CourseBean mBean;

  protected ItemShopcarSubcourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnDelete, CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.checkbox = checkbox;
  }

  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemShopcarSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemShopcarSubcourseBinding>inflateInternal(inflater, R.layout.item_shopcar_subcourse, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopcarSubcourseBinding bind(@NonNull View view) {
    // The view must be the root of item_shopcar_subcourse, or the cast fails.
    return (ItemShopcarSubcourseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shopcar_subcourse);
  }
}
