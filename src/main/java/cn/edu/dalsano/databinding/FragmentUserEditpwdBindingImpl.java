/*
 * Binds a password-change form (three text fields and a round button inside a root layout) to five
 * variables: three password strings, a login name and a MemberUpdatePasswordPresenter. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then copies
 * and clears those bits and pushes only the changed strings into their fields. Typed text flows
 * back through text watchers that call the same setters, and a tap on the button hands all four
 * strings to the presenter. Bit 0x20 marks a full rebind, and only a full rebind attaches the
 * watchers and the click listener.
 */
package cn.edu.dalsano.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.garvovio.view.FitsSystemLinearLayout;

public class FragmentUserEditpwdBindingImpl extends FragmentUserEditpwdBinding implements cn.edu.dalsano.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no untagged views carrying ids, mapBindings fills the five
        // slots from the views' binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Bits are 0x1 password, 0x2 newPassord, 0x4 loginName, 0x8 confirmPwd, 0x10 the presenter and
     * 0x20 a full rebind. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FitsSystemLinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;

    private FragmentUserEditpwdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FitsSystemLinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view frees the view's tag once the
        // binding holds a direct reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback9 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 1);
        // The click listener must exist before this call, because the rebind it schedules is the
        // pass that attaches mCallback9 and the three watchers; the watcher fields were already
        // set when super returned.
        invalidateAll();
    }

    public FragmentUserEditpwdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 yields an array indexed 0 to 4, matching mboundView0 to mboundView4 in the
        // constructor above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. Each string branch in executeBindings
                // tests its own bit together with 0x20 (masks 0x21, 0x22, 0x28), so this single
                // bit refreshes every field and reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the full-rebind bit, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same property ids each setter passes to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (19 == variableId) {
            setPassword((String) variable);
        }
        else if (16 == variableId) {
            setNewPassord((String) variable);
        }
        else if (13 == variableId) {
            setLoginName((String) variable);
        }
        else if (7 == variableId) {
            setConfirmPwd((String) variable);
        }
        else if (18 == variableId) {
            setP((cn.edu.dalsano.presenter.member.IMemberAccountContract.MemberUpdatePasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock; the field assignment above it happens outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setNewPassord(@Nullable String NewPassord) {
        this.mNewPassord = NewPassord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLoginName(@Nullable String LoginName) {
        this.mLoginName = LoginName;
        synchronized(this) {
            // No branch of executeBindings tests 0x4, so a new login name reaches no view; it is
            // read only when the button is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setConfirmPwd(@Nullable String ConfirmPwd) {
        this.mConfirmPwd = ConfirmPwd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setP(@Nullable cn.edu.dalsano.presenter.member.IMemberAccountContract.MemberUpdatePasswordPresenter P) {
        this.mP = P;
        synchronized(this) {
            // As with the login name, no branch tests 0x10; the presenter is read only in the
            // click callback.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so every field-change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits that the next pass will pick up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String password = mPassword;
        java.lang.String newPassord = mNewPassord;
        java.lang.String loginName = mLoginName;
        java.lang.String confirmPwd = mConfirmPwd;
        cn.edu.dalsano.presenter.member.IMemberAccountContract.MemberUpdatePasswordPresenter p = mP;
        // Example: after only setPassword, the flags are 0x1. Since 0x1 & 0x21 is nonzero, the
        // first field gets the password; since 0x1 & 0x20 is zero, the watchers are not
        // reattached.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, password);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full rebind, so each field gets one per
            // invalidateAll; after every text change, a watcher calls that field's
            // InverseBindingListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newPassord);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, confirmPwd);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.String password = mPassword;
        cn.edu.dalsano.presenter.member.IMemberAccountContract.MemberUpdatePasswordPresenter p = mP;
        java.lang.String newPassord = mNewPassord;
        java.lang.String loginName = mLoginName;
        java.lang.String confirmPwd = mConfirmPwd;
        // p != null
        boolean pJavaLangObjectNull = false;

        pJavaLangObjectNull = (p) != (null);
        if (pJavaLangObjectNull) {
            // update receives loginName, password, newPassord and confirmPwd in that order; until
            // a presenter is set, a tap does nothing.
            p.update(loginName, password, newPassord, confirmPwd);
        }
    }

    // Two-way binding: the edited text is written back into the binding variable
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // setPassword sets bit 0x1, notifies property 19 and requests a rebind, which writes
            // the same string back to the field; setText leaves a field alone when its text is
            // unchanged.
            setPassword(callbackArg_0);
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Same round trip for the second field, through bit 0x2 and property 16.
            setNewPassord(callbackArg_0);
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // Same round trip for the third field, through bit 0x8 and property 7.
            setConfirmPwd(callbackArg_0);
        }
    };
    // Listeners
    private final View.OnClickListener mCallback9;
}
