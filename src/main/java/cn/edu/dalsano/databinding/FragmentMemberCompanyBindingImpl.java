/*
 * Connects the member company form to its views and keeps the two in step in both directions. Each
 * setter stores its variable, ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the lock and updates only the views whose inputs changed.
 * Text watchers send edits in the three fields back through the same setters, so the stored
 * strings follow what the user types. A click on the submit button reaches
 * _internalCallbackOnClick, which passes the current values to the presenter.
 */
package cn.edu.dalsano.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.presenter.member.IMemberInfoContract.MemberCompayUpdatePresenter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import top.garvovio.view.FitsSystemLinearLayout;

/**
 * Slots: 0 root, 1 company name, 2 department, 3 position (companyMajor), 4 submit button. The
 * submit click comes back here as _internalCallbackOnClick with source id 1.
 */
public class FragmentMemberCompanyBindingImpl extends FragmentMemberCompanyBinding implements cn.edu.dalsano.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views captured by id alone, so all five slots are views that
     * carry binding expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FitsSystemLinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final QMUIRoundButton mboundView4;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of companyName
            setCompanyName(TextViewBindingAdapter.getTextString(mboundView1));
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of companyDept
            setCompanyDept(TextViewBindingAdapter.getTextString(mboundView2));
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of companyMajor
            setCompanyMajor(TextViewBindingAdapter.getTextString(mboundView3));
        }
    };
    /**
     * Bits: 0x1 canUpdate, 0x2 companyDept, 0x4 companyMajor, 0x8 companyName, 0x10 loginName,
     * 0x20 presenter, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentMemberCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sets the size of the slot array: the root, the three edit fields and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMemberCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FitsSystemLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 1);
        // Requests the first full rebind, which attaches the text watchers and the click listener
        // and draws the starting values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x40 on its own is enough to run every block in
                // executeBindings, because every mask there includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter.
            return mDirtyFlags != 0;
        }
    }

    /**
     * BR ids: canUpdate 2, companyDept 3, companyMajor 4, companyName 5, loginName 13, presenter 21.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCanUpdate((Boolean) variable);
        }
        else if (3 == variableId) {
            setCompanyDept((String) variable);
        }
        else if (4 == variableId) {
            setCompanyMajor((String) variable);
        }
        else if (5 == variableId) {
            setCompanyName((String) variable);
        }
        else if (13 == variableId) {
            setLoginName((String) variable);
        }
        else if (21 == variableId) {
            setPresenter((MemberCompayUpdatePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCanUpdate(boolean CanUpdate) {
        // The order is field, then dirty bit, then notify and rebind, so both observers and the
        // rebind see the new value.
        this.mCanUpdate = CanUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCompanyDept(@Nullable String CompanyDept) {
        this.mCompanyDept = CompanyDept;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCompanyMajor(@Nullable String CompanyMajor) {
        this.mCompanyMajor = CompanyMajor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCompanyName(@Nullable String CompanyName) {
        this.mCompanyName = CompanyName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLoginName(@Nullable String LoginName) {
        this.mLoginName = LoginName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setPresenter(@Nullable MemberCompayUpdatePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no field change can arrive and this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it in one locked step. A setter that runs while
            // binding is in progress sets its bit in the fresh flags, and the next pass picks it
            // up rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setCompanyName, dirtyFlags is 0x8. 0x8 & 0x48 is nonzero, so the
        // name field is rewritten. 0x41, 0x42 and 0x44 each give zero, so the enabled state, the
        // other texts and the watchers stay as they are.
        boolean canUpdate = mCanUpdate;
        String companyDept = mCompanyDept;
        String companyMajor = mCompanyMajor;
        String companyName = mCompanyName;

        // canUpdate ? View.VISIBLE : View.GONE for the button, enabled for the three fields.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView1.setEnabled(canUpdate);
            this.mboundView2.setEnabled(canUpdate);
            this.mboundView3.setEnabled(canUpdate);
            this.mboundView4.setVisibility(canUpdate ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, companyName);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, companyDept);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, companyMajor);
        }
        // Watchers and the click listener depend on no variable: attached on a full rebind only.
        if ((dirtyFlags & 0x40L) != 0) {
            // Each watcher receives only the inverse listener and no before, on or after
            // callbacks.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }

    /**
     * With no presenter set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same reference even if
        // setPresenter runs in between.
        MemberCompayUpdatePresenter presenter = mPresenter;
        if (presenter != null) {
            // Sends the stored values as they are at the moment of the click, including any typing
            // the inverse listeners captured. The order is department, name, position, then login
            // name. sourceId is not read.
            presenter.update(mCompanyDept, mCompanyName, mCompanyMajor, mLoginName);
        }
    }
}
