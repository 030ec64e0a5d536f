/*
 * Renders one exam answer choice into a CheckBox. executeBindings reads the ExamItem's select
 * number, content and type, and passes the number and content through NumberKit.nul. It then
 * formats them into the two_placeholder string and hands that text, with the type, to
 * TextViewHtmlBindingAdapter.setHtml. setBean and invalidateAll mark dirty bits 0x1 and 0x2 and
 * request a rebind, and the bits build up until executeBindings consumes them under the object
 * lock.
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

import cn.edu.dalsano.R;

public class ItemExamChoiceBindingImpl extends ItemExamChoiceBinding {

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

  public ItemExamChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 2 slots: slot 0 is the FrameLayout root and slot 1 the CheckBox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemExamChoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
    );
    // The binding tags are cleared once the views are captured; setRootTag then attaches this
    // binding to root.
    this.checkbox.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites the all-ones starting value of the flags, leaving only the force-rebind bit
          // 0x2.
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
    // Id 1 is the bean; a value that is not an ExamItem fails the cast, and any other id returns
    // false.
    if (1 == variableId) {
      setBean((cn.edu.dalsano.repository.exam.bean.ExamItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBean(@Nullable cn.edu.dalsano.repository.exam.bean.ExamItem Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners that property 1 changed before the rebind is queued.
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
      // Taking and zeroing the flags in one locked step means a change made during this pass
      // leaves a new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.edu.dalsano.repository.exam.bean.ExamItem bean = mBean;
    java.lang.String beanSelectContent = null;
    java.lang.String beanSelectType = null;
    java.lang.String beanSelectNumber = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null bean the three strings stay null, but the NumberKit.nul calls and the
        // formatting below still run.
        if (bean != null) {
          // read bean.selectContent
          beanSelectContent = bean.getSelectContent();
          // read bean.selectType
          beanSelectType = bean.getSelectType();
          // read bean.selectNumber
          beanSelectNumber = bean.getSelectNumber();
        }


        // read NumberKit.nul(bean.selectContent)
        beanSelectContent = cn.edu.dalsano.ui.common.NumberKit.nul(beanSelectContent);
        // read NumberKit.nul(bean.selectNumber)
        beanSelectNumber = cn.edu.dalsano.ui.common.NumberKit.nul(beanSelectNumber);

        // Number is the first format argument and content the second. The result overwrites
        // beanSelectNumber, so setHtml receives the combined text, not the bare number.
        beanSelectNumber = checkbox.getResources().getString(R.string.two_placeholder, beanSelectNumber, beanSelectContent);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The select type goes unchanged as the adapter's second argument, beside the formatted
      // text.
      cn.edu.dalsano.ui.common.TextViewHtmlBindingAdapter.setHtml(this.checkbox, beanSelectNumber, beanSelectType);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
  flag mapping end*/
}
