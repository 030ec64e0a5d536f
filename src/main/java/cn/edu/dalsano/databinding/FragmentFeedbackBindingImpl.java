/*
 * Connects the feedback layout to its four variables: the content and email edit texts are written
 * from strContent and strEmail and write back into them through text watchers, and a click on the
 * submit button calls the presenter with the login name, email and content as they stand at that
 * moment. Every setter sets its dirty bit under the lock and requests a rebind; executeBindings
 * takes the bits and applies only the blocks whose mask they hit.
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

import cn.edu.dalsano.presenter.member.IMemberInfoContract.MemberFeedbackPresenter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import top.garvovio.view.FitsSystemLinearLayout;

/**
 * Slots: 0 root, 1 content, 2 email, 3 submit button. The submit click comes back here as
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements cn.edu.dalsano.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so the array holds just the four bound slots.
     */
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
    private final QMUIRoundButton mboundView3;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of the content field: copies the text into strContent through
        // setStrContent, which sets 0x4 and requests a rebind.
        @Override
        public void onChange() {
            // Inverse of strContent
            setStrContent(TextViewBindingAdapter.getTextString(mboundView1));
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of strEmail
            setStrEmail(TextViewBindingAdapter.getTextString(mboundView2));
        }
    };
    /**
     * Bits: 0x1 loginName, 0x2 presenter, 0x4 strContent, 0x8 strEmail, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FitsSystemLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is built, so the first rebind attaches a real listener instead of
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 alone, dropping pending variable bits; every mask in
                // executeBindings includes 0x10, so no block is missed.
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
     * BR ids: loginName 13, presenter 21, strContent 23, strEmail 24.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id outside the four returns false; a value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (13 == variableId) {
            setLoginName((String) variable);
        }
        else if (21 == variableId) {
            setPresenter((MemberFeedbackPresenter) variable);
        }
        else if (23 == variableId) {
            setStrContent((String) variable);
        }
        else if (24 == variableId) {
            setStrEmail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x1 is in no mask that executeBindings tests, so a new login name changes no view and only
     * matters when submit is clicked.
     */
    public void setLoginName(@Nullable String LoginName) {
        this.mLoginName = LoginName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Likewise 0x2 is tested by no mask; the presenter is read only at click time.
     */
    public void setPresenter(@Nullable MemberFeedbackPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Also the target of the content watcher, so each text change in the field passes through
     * here.
     */
    public void setStrContent(@Nullable String StrContent) {
        this.mStrContent = StrContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Target of the email watcher as well; sets 0x8, which only the email block tests.
     */
    public void setStrEmail(@Nullable String StrEmail) {
        this.mStrEmail = StrEmail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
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
            // Clearing under the lock leaves any bit set during this pass for the next rebind.
            mDirtyFlags = 0;
        }
        String strContent = mStrContent;
        String strEmail = mStrEmail;

        // 0x14 is content (0x4) or full rebind (0x10): after only setStrEmail the bits are 0x8,
        // and 0x8 & 0x14 is 0, so the content field is left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, strContent);
        }
        // Watchers and the click listener depend on no variable: attached on a full rebind only.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        // 0x18 is email (0x8) or full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, strEmail);
        }
    }

    /**
     * With no presenter set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MemberFeedbackPresenter presenter = mPresenter;
        if (presenter != null) {
            // Sends the values last stored by the watchers or setters, in the order login name,
            // email, content.
            presenter.feedback(mLoginName, mStrEmail, mStrContent);
        }
    }
}
