/*
 * Shows a ManualExamItem's title as the text of a CheckBox inside a FrameLayout root. setBean sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind. executeBindings clears
 * the bits under the object lock and writes the title when either bit was set.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemExamMainBindingImpl extends ItemExamMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ItemExamMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 slots hold the FrameLayout root at index 0 and the CheckBox at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemExamMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
    );
    this.checkbox.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after the views are in place, so the first queued pass can reach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigning here replaces the all-ones initial flags with the force-rebind bit alone.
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
    // Id 1 is the only accepted variable; other ids return false, and a value of the wrong type
    // fails the cast.
    if (1 == variableId) {
      setBean((cn.edu.dalsano.repository.exam.bean.ManualExamItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBean(@Nullable cn.edu.dalsano.repository.exam.bean.ManualExamItem Bean) {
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
      // Flags are swapped out under the lock, so a setBean made during the pass triggers another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.edu.dalsano.repository.exam.bean.ManualExamItem bean = mBean;
    java.lang.String beanTitle = null;

    // For example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the title is read; a null
    // bean writes null text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
          // read bean.title
          beanTitle = bean.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, beanTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
  flag mapping end*/
}
