/*
 * Abstract binding for the item_shopcart layout. It publishes the delete button, checkbox, course
 * image, swipe container and nested RecyclerView as fields, and holds the CourseBean for the row.
 * The subclass fills the image, title and price from the bean. The swipe layout, button, checkbox
 * and list are left for the holding code to configure. inflate and bind go through ViewDataBinding
 * with the default component.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

import com.daimajia.swipe.SwipeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for a cart course row: a SwipeLayout (llItem) that reveals btnDelete, over the list of
 * the course's chapters in the cart.
 */
public abstract class ItemShopcartBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnDelete;

  @NonNull
  public final CheckBox checkbox;

  /**
   * The subclass also writes to this view, loading the bean's image URL into it on each rebind.
   */
  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final SwipeLayout llItem;

  /**
   * Nothing in the binding sets an adapter or layout manager here, so the list shows nothing until
   * its holder supplies them.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @Bindable
  protected CourseBean mBean;

  protected ItemShopcartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnDelete, CheckBox checkbox, ImageView imgCourse, SwipeLayout llItem,
      RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.checkbox = checkbox;
    this.imgCourse = imgCourse;
    this.llItem = llItem;
    this.mRecyclerView = mRecyclerView;
  }

  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemShopcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemShopcartBinding>inflateInternal(inflater, R.layout.item_shopcart, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopcartBinding bind(@NonNull View view) {
    // The view must be the root of item_shopcart, or the cast fails.
    return (ItemShopcartBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shopcart);
  }
}
