/*
 * Fills the header's text views from a RealPayMoney and an integral string. setIntegral and
 * setMoney set bits 0x1 and 0x2 in mDirtyFlags and request a rebind. executeBindings rebuilds only
 * the groups whose bit, or the full-rebind bit 0x4, is set, formatting numbers with NumberKit and
 * string resources. The checkbox and row that carry ids go to the base class and receive no values
 * here.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;
import cn.edu.dalsano.ui.common.NumberKit;

public class HeaderConfirmorderBindingImpl extends HeaderConfirmorderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The id table puts the row in slot 6 and the checkbox in slot 7, after the six tagged views
    // in slots 0 to 5; that is why mapBindings is given a size of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llIsUsingIntegral, 6);
    sViewsWithIds.put(R.id.cbUseIntegral, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  private long mDirtyFlags = -1L;

  public HeaderConfirmorderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HeaderConfirmorderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @Nullable Object[] bindings) {
    // Slot 7 becomes cbUseIntegral and slot 6 becomes llIsUsingIntegral, in the order the base
    // constructor takes them.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        );
    // initialize views
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);

    setRootTag(root);
    // The first scheduled pass sees bit 0x4 and fills both text groups.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 appears in both masks, 0x5 and 0x6, so one full rebind refreshes the integral line
      // and the money lines together.
      mDirtyFlags = 0x4L;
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
    // Id 12 selects the integral string and id 15 the money object; any other id returns false.
    if (12 == variableId) {
      setIntegral((java.lang.String) variable);
    } else if (15 == variableId) {
      setMoney((cn.edu.dalsano.repository.order.bean.RealPayMoney) variable);
    } else {
      variableSet = false;
    };
    return variableSet;
  }

  @Override
  public void setIntegral(@Nullable String Integral) {
    this.mIntegral = Integral;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setMoney(@Nullable RealPayMoney Money) {
    this.mMoney = Money;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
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
      // Copy and clear under the lock, so that bits set during this pass wait for the next one.
      mDirtyFlags = 0;
    }
    java.lang.String integral = mIntegral;
    cn.edu.dalsano.repository.order.bean.RealPayMoney money = mMoney;
    // Example: after only setIntegral, the flags are 0x1. Since 0x1 & 0x5 is nonzero and 0x1 & 0x6
    // is zero, only the integral line is rebuilt.
    if ((dirtyFlags & 0x5L) != 0) {
      java.lang.String integralText = NumberKit.nul(integral);

      // The NumberKit.nul result is the format argument of the isUseIntegral string resource.
      java.lang.String isUseIntegralText = ((mboundView3.getResources()).getString(R.string.isUseIntegral, integralText));
      TextViewBindingAdapter.setText(this.mboundView3, isUseIntegralText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      int moneyPoints = 0;
      java.lang.String moneyDisCountText = null;
      java.lang.Double moneyPointsAmount = null;
      java.lang.Double moneyPayableAmount = null;

      // With a null money object every read is skipped, so points stays 0 and the three other
      // values stay null when they are formatted.
      if (money != null) {
        // read money.points
        moneyPoints = money.getPoints();
        // read money.disCountText()
        moneyDisCountText = money.disCountText();
        // read money.pointsAmount
        moneyPointsAmount = money.getPointsAmount();
        // read money.payableAmount
        moneyPayableAmount = money.getPayableAmount();
      }
      // Points are boxed and passed through NumberKit.nul; both amounts go through
      // NumberKit.money, which receives null when money was null.
      java.lang.String moneyPointsText = NumberKit.nul(Integer.valueOf(moneyPoints));
      java.lang.String moneyPointsAmountText = NumberKit.money(moneyPointsAmount);
      java.lang.String moneyPayableAmountText = NumberKit.money(moneyPayableAmount);

      java.lang.String discountIntegralText = ((mboundView4.getResources()).getString(R.string.discount_integral, moneyPointsText));
      java.lang.String discountIntegralMoneyText = ((mboundView5.getResources()).getString(R.string.discount_integral_money, moneyPointsAmountText));
      // The first view gets the payable amount and the second the discount text unchanged; the
      // fourth and fifth get points and points amount inside their resource strings.
      TextViewBindingAdapter.setText(this.mboundView1, moneyPayableAmountText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, moneyDisCountText);
      TextViewBindingAdapter.setText(this.mboundView4, discountIntegralText);
      TextViewBindingAdapter.setText(this.mboundView5, discountIntegralMoneyText);
    }
  }
}
