/*
 * Concrete binding for fragment_me: a static table maps twenty view ids to slots 1 to 20, and
 * mapBindings fills a 21-slot array with the root at slot 0. The private constructor then casts
 * each slot into the matching FragmentMeBinding field. No variables are bound, so the dirty-flag
 * cycle only tracks whether the first rebind has run.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers given here are the indices that the constructor reads from bindings.
        // For example, imgPerson is slot 2 and btnFeedback is slot 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSettings, 1);
        sViewsWithIds.put(R.id.imgPerson, 2);
        sViewsWithIds.put(R.id.btnLogin, 3);
        sViewsWithIds.put(R.id.llSign, 4);
        sViewsWithIds.put(R.id.txtSignStatus, 5);
        sViewsWithIds.put(R.id.llInfo, 6);
        sViewsWithIds.put(R.id.txtPersonName, 7);
        sViewsWithIds.put(R.id.imgLevel, 8);
        sViewsWithIds.put(R.id.imgPersonBanner, 9);
        sViewsWithIds.put(R.id.btnOrder, 10);
        sViewsWithIds.put(R.id.btnCollect, 11);
        sViewsWithIds.put(R.id.btnFans, 12);
        sViewsWithIds.put(R.id.btnIntegral, 13);
        sViewsWithIds.put(R.id.btnExam, 14);
        sViewsWithIds.put(R.id.btnShopCart, 15);
        sViewsWithIds.put(R.id.btnCompanyInfo, 16);
        sViewsWithIds.put(R.id.btnAppointExam, 17);
        sViewsWithIds.put(R.id.btnAppointCount, 18);
        sViewsWithIds.put(R.id.btnAboutUs, 19);
        sViewsWithIds.put(R.id.btnFeedback, 20);
    }
    // views
    @NonNull
    private final top.garvovio.view.FitsSystemLinearLayout mboundView0;
    // state field
    private long mDirtyFlags = -1L;
    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at index 0 plus the twenty ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot order. btnAboutUs
        // takes slot 19, btnAppointCount slot 18, and so on down to txtSignStatus from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Only the root's tag is cleared; the other twenty views were found by id.
        this.mboundView0 = (top.garvovio.view.FitsSystemLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. hasPendingBindings reports true until executeBindings
                // resets it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so this never has a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed into the views; the bind only clears the flag set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
