/*
 * Fills a fan list row from a Fans bean. The head image URL goes through
 * ImageViewGlideBindingAdapter.setImageUrl, the login name is formatted into str_id_name, and the
 * nick name is set as plain text. setBean and invalidateAll mark dirty bits 0x1 and 0x2 and
 * request a rebind; executeBindings consumes the bits under the object lock and rewrites all three
 * bound views together.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

public class ItemFansBindingImpl extends ItemFansBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // imgMarker has an id but no binding tag, so it is found by this id and stored in slot 4 of
    // the mapped array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgMarker, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 slots are 0 root, 1 imgPerson, 2 txtFansName, 3 txtFansId and 4 imgMarker, matching
    // the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
    );
    // Only the tagged, bound views have their tags cleared; imgMarker was found by id and keeps
    // its tag untouched.
    this.imgPerson.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtFansId.setTag(null);
    this.txtFansName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replaces the all-ones initial flags with the force-rebind bit 0x2.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 is the bean; a value of another type fails the cast, and other ids return false.
    if (1 == variableId) {
      setBean((cn.edu.dalsano.repository.member.bean.Fans) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBean(@Nullable cn.edu.dalsano.repository.member.bean.Fans Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock keeps a mid-pass setBean from being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.edu.dalsano.repository.member.bean.Fans bean = mBean;
    java.lang.String beanString = null;
    java.lang.String beanNickName = null;
    java.lang.String beanHeadImg = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null bean leaves the three values null, yet the format call below still runs with a
        // null argument.
        if (bean != null) {
          // read bean.loginName
          beanString = bean.getLoginName();
          // read bean.nickName
          beanNickName = bean.getNickName();
          // read bean.headImg
          beanHeadImg = bean.getHeadImg();
        }


        // read @string/str_id_name, bean.loginName
      beanString = txtFansId.getResources().getString(R.string.str_id_name, beanString);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The two false arguments are passed unchanged to the adapter, and a null URL is passed
      // through as well.
      cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter.setImageUrl(this.imgPerson, beanHeadImg, false, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFansId, beanString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFansName, beanNickName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
  flag mapping end*/
}
