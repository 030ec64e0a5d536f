/*
 * Implements the password recovery binding: it keeps the three EditTexts and the phone, new
 * password and SMS code variables in step in both directions, and it routes btnOK clicks to the
 * presenter's find call. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and writes only the views whose bits
 * are set. Text typed by the user flows back through the three InverseBindingListener fields into
 * the same setters. Every read and write of mDirtyFlags happens under synchronized(this).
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
import cn.edu.dalsano.presenter.member.IMemberAccountContract.MemberFindPwd_PhonePresenter;

public class FragmentFindpwdPhoneBindingImpl extends FragmentFindpwdPhoneBinding implements cn.edu.dalsano.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only btnSms and btnEmail are mapped by id, to slots 5 and 6. Slots 1 to 4 are absent
        // from this table, so mapBindings locates them by their layout tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSms, 5);
        sViewsWithIds.put(R.id.btnEmail, 6);
    }
    // views
    @NonNull
    private final top.garvovio.view.FitsSystemLinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    private InverseBindingListener editNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when editNewPwd's text changes. It reads the current text and stores it through
        // setNewpwd, which sets bit 0x4 and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of newpwd
            //         is setNewpwd((java.lang.String) targetValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editNewPwd);
            // localize variables for thread safety
            // newpwd
            String newpwd = mNewpwd;
            FragmentFindpwdPhoneBindingImpl binding = FragmentFindpwdPhoneBindingImpl.this;
            if (binding != null) {
                binding.setNewpwd(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow for editPhone: the text is stored through setPhone under bit 0x1.
     */
    private InverseBindingListener editPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phone
            //         is setPhone((java.lang.String) targetValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // phone
            String phone = mPhone;
            FragmentFindpwdPhoneBindingImpl binding = FragmentFindpwdPhoneBindingImpl.this;
            if (binding != null) {
                binding.setPhone(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow for editSmsCode: the text is stored through setSmsCode under bit 0x8.
     */
    private InverseBindingListener editSmsCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsCode
            //         is setSmsCode((java.lang.String) targetValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editSmsCode);
            // localize variables for thread safety
            // smsCode
            String smsCode = mSmsCode;
            FragmentFindpwdPhoneBindingImpl binding = FragmentFindpwdPhoneBindingImpl.this;
            if (binding != null) {
                binding.setSmsCode(((String) (callbackArg_0)));
            }
        }
    };
    // state field
    private long mDirtyFlags = -1L;
    public FragmentFindpwdPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven slots, with index 0 as the root layout. The private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFindpwdPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. btnEmail is slot 6, btnOK
        // slot 4, btnSms slot 5, editNewPwd slot 3, editPhone slot 1 and editSmsCode slot 2.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views. btnSms and btnEmail were
        // found by id and keep their tags.
        this.btnOK.setTag(null);
        this.editNewPwd.setTag(null);
        this.editPhone.setTag(null);
        this.editSmsCode.setTag(null);
        this.mboundView0 = (top.garvovio.view.FitsSystemLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listener and
        // text watchers and writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It replaces any pending bits rather than adding to
                // them; nothing is lost because every mask in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. Each id matches the one its setter passes to
        // notifyPropertyChanged. An unknown id returns false with nothing stored.
        if (20 == variableId) {
            setPhone((String) variable);
        }
        else if (21 == variableId) {
            setPresenter((MemberFindPwd_PhonePresenter) variable);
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

    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // Bit 0x1 marks the phone as changed; executeBindings tests it with mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setPresenter(@Nullable MemberFindPwd_PhonePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter. No view depends on it, because the presenter is read
            // only when btnOK is clicked, so the rebind writes nothing for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setNewpwd(@Nullable String Newpwd) {
        this.mNewpwd = Newpwd;
        synchronized(this) {
            // Bit 0x4 marks the new password; it is tested with mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setSmsCode(@Nullable String SmsCode) {
        this.mSmsCode = SmsCode;
        synchronized(this) {
            // Bit 0x8 marks the SMS code; it is tested with mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A setter running during this bind
        // therefore sets a fresh bit and triggers another rebind, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = mPhone;
        cn.edu.dalsano.presenter.member.IMemberAccountContract.MemberFindPwd_PhonePresenter presenter = mPresenter;
        java.lang.String newpwd = mNewpwd;
        java.lang.String smsCode = mSmsCode;

        // Listeners are attached only on a full rebind (bit 0x10), so they are set once and not
        // re-added on each text change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnOK.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSmsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSmsCodeandroidTextAttrChanged);
        }
        // Each mask pairs one variable bit with 0x10. For example, setNewpwd alone leaves
        // dirtyFlags at 0x4; 0x4 & 0x14 is nonzero, so only editNewPwd's text is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNewPwd, newpwd);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, phone);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSmsCode, smsCode);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        MemberFindPwd_PhonePresenter presenter = mPresenter;
        // newpwd
        java.lang.String newpwd = mNewpwd;
        // smsCode
        java.lang.String smsCode = mSmsCode;
        // phone
        java.lang.String phone = mPhone;



        // The presenter and the three texts are read at click time. With no presenter set, the
        // click does nothing. Any variable that was never set or typed reaches find as null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.find(phone, newpwd, smsCode);
        }
    }
}
