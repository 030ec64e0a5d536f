/*
 * Wires the email password-recovery form to its variables: editEmail, editSmsCode and editNewPwd
 * are written from email, smsCode and newpwd and write back through text watchers, and a click on
 * btnOK passes the three current values to the presenter. Each setter sets its dirty bit under the
 * lock and requests a rebind; executeBindings takes the bits and runs only the blocks whose masks
 * they hit, with watchers and the click listener attached only on a full rebind.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberAccountContract.IMemberFindPwdPresenter;

/**
 * Slots: 0 root, 1 editEmail, 2 editSmsCode, 3 editNewPwd, 4 btnOK, 5 btnSms, 6 btnPhone. btnOK's
 * click comes back here as _internalCallbackOnClick with source id 1.
 */
public class FragmentFindpwdEmailBindingImpl extends FragmentFindpwdEmailBinding implements cn.edu.dalsano.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only btnSms and btnPhone are id-only; the root and the four views used by expressions
        // fill slots 0 to 4 first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSms, 5);
        sViewsWithIds.put(R.id.btnPhone, 6);
    }
    // views
    @NonNull
    private final top.garvovio.view.FitsSystemLinearLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Copies each edit of editEmail into email through setEmail, which sets 0x1 and requests a
        // rebind.
        @Override
        public void onChange() {
            // Inverse of email
            setEmail(TextViewBindingAdapter.getTextString(editEmail));
        }
    };
    private InverseBindingListener editNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newpwd
            setNewpwd(TextViewBindingAdapter.getTextString(editNewPwd));
        }
    };
    private InverseBindingListener editSmsCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsCode
            setSmsCode(TextViewBindingAdapter.getTextString(editSmsCode));
        }
    };
    /**
     * Bits: 0x1 email, 0x2 presenter, 0x4 newpwd, 0x8 smsCode, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentFindpwdEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: five bound (0 to 4) and the two id-only buttons (5 and 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFindpwdEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: slot 4 is btnOK, 6 btnPhone, 5
        // btnSms, 1 editEmail, 3 editNewPwd, 2 editSmsCode.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.btnOK.setTag(null);
        this.editEmail.setTag(null);
        this.editNewPwd.setTag(null);
        this.editSmsCode.setTag(null);
        this.mboundView0 = (top.garvovio.view.FitsSystemLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first rebind gives btnOK a real listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests, so replacing pending bits with it
                // loses no update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * BR ids: email 8, presenter 21, newpwd 17, smsCode 22.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at its
        // cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setEmail((String) variable);
        }
        else if (21 == variableId) {
            setPresenter((IMemberFindPwdPresenter) variable);
        }
        else if (17 == variableId) {
            setNewpwd((String) variable);
        }
        else if (22 == variableId) {
            setSmsCode((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * 0x2 appears in no mask, so a new presenter changes no view; it is only read when btnOK is
     * clicked.
     */
    public void setPresenter(@Nullable IMemberFindPwdPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Also reached from the editNewPwd watcher; 0x4 is tested only by the new-password block.
     */
    public void setNewpwd(@Nullable String Newpwd) {
        this.mNewpwd = Newpwd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Also reached from the editSmsCode watcher; 0x8 feeds only the code block.
     */
    public void setSmsCode(@Nullable String SmsCode) {
        this.mSmsCode = SmsCode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set during this pass for the next rebind.
            mDirtyFlags = 0;
        }
        String email = mEmail;
        String newpwd = mNewpwd;
        String smsCode = mSmsCode;

        // Watchers and the click listener depend on no variable: attached on a full rebind only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnOK.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.editEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editNewPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editNewPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editSmsCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editSmsCodeandroidTextAttrChanged);
        }
        // 0x11 is email (0x1) or full rebind (0x10): after setNewpwd alone the bits are 0x4, 0x4 &
        // 0x11 is 0, and only the new-password block runs.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.editEmail, email);
        }
        // 0x14 is new password (0x4) or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.editNewPwd, newpwd);
        }
        // 0x18 is code (0x8) or full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.editSmsCode, smsCode);
        }
    }

    /**
     * With no presenter set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        IMemberFindPwdPresenter presenter = mPresenter;
        if (presenter != null) {
            // Passes the stored values in the order email, new password, code, as last written by
            // the watchers or setters; null values go through unchanged.
            presenter.find(mEmail, mNewpwd, mSmsCode);
        }
    }
}
