/*
 * Shows a BackendExam's title and time in the item's two text views. setBean stores the bean, sets
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings clears both bits and
 * rewrites the two texts when either bit is set.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.repository.exam.bean.BackendExam;

public class ItemAppointExamBindingImpl extends ItemAppointExamBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id table, so mapBindings fills its three slots from binding tags alone.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  /**
   * Every bit stays set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemAppointExamBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAppointExamBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @Nullable Object[] bindings) {
    super(bindingComponent, root, 0);
    // initialize views
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 selects the bean; any other id returns false.
    if (1 == variableId) {
      setBean((cn.edu.dalsano.repository.exam.bean.BackendExam) variable);
    } else {
      variableSet = false;
    };
    return variableSet;
  }

  @Override
  public void setBean(@Nullable BackendExam Bean) {
    this.mBean = Bean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 1 before scheduling the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copy and clear under the lock, so a bean set during this pass is picked up by the next
      // one.
      mDirtyFlags = 0;
    }
    cn.edu.dalsano.repository.exam.bean.BackendExam bean = mBean;
    // Mask 0x3 covers both the bean bit and the full-rebind bit, so a new bean and the first pass
    // take the same path.
    if ((dirtyFlags & 0x3L) != 0) {
      java.lang.String beanGetTitle = null;
      java.lang.String beanGetTime = null;

      // With a null bean both reads are skipped, and both views receive null, which shows as empty
      // text.
      if (bean != null) {
        // read bean.title
        beanGetTitle = bean.getTitle();
        // read bean.time
        beanGetTime = bean.getTime();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanGetTitle);
      TextViewBindingAdapter.setText(this.mboundView2, beanGetTime);
    }
  }
}
