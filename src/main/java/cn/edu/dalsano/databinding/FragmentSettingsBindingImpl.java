/*
 * Fills the settings screen from a Member. The constructor collects 17 views into an array by
 * index and hands the base class the clickable rows, the logout button, avatar, marker image and
 * version text. It keeps the five text views it fills itself, then marks everything dirty.
 * setMember stores the member, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots
 * and clears the bits under the object lock, then reads six member properties. It gives the head
 * image address to ImageViewGlideBindingAdapter along with the icon_unlogin drawable, and sets
 * nickname, login name, email, gender text and birthday. A null member leaves all six values null,
 * so the texts are cleared and the adapter receives a null address.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.member.bean.Member;
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import top.garvovio.view.FitsSystemLinearLayout;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views without binding expressions, mapped to slots 7 to 16; slots 0 to 6 hold the
        // root, the avatar and the five bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgPersonMarker, 7);
        sViewsWithIds.put(R.id.btnEditNickName, 8);
        sViewsWithIds.put(R.id.btnEmail, 9);
        sViewsWithIds.put(R.id.btnChangeGender, 10);
        sViewsWithIds.put(R.id.btnChangeBirthday, 11);
        sViewsWithIds.put(R.id.btnChangePwd, 12);
        sViewsWithIds.put(R.id.btnServiceProtobuf, 13);
        sViewsWithIds.put(R.id.btnDestoryAccount, 14);
        sViewsWithIds.put(R.id.txtVersion, 15);
        sViewsWithIds.put(R.id.btnExitLogin, 16);
    }
    // views
    @NonNull
    private final FitsSystemLinearLayout rootLayout;
    @NonNull
    private final TextView txtNickname;
    @NonNull
    private final TextView txtPhone;
    @NonNull
    private final TextView txtSettingEmail;
    @NonNull
    private final TextView txtSettingGender;
    @NonNull
    private final TextView txtSettingOfBirthday;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, covering indexes 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indexes must follow the base constructor's parameter order: slot 11 comes
        // first, slot 16 is the QMUIRoundButton and slot 1 the QMUIRadiusImageView avatar.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (QMUIRoundButton) bindings[16]
            , (LinearLayout) bindings[13]
            , (QMUIRadiusImageView) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[15]
            );
        // imgPerson is assigned by the base constructor, so its tag can only be cleared once super
        // has returned.
        this.imgPerson.setTag(null);
        // The root and the five text views are kept privately here because only this class writes
        // them.
        this.rootLayout = (FitsSystemLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtNickname = (TextView) bindings[2];
        this.txtNickname.setTag(null);
        this.txtPhone = (TextView) bindings[3];
        this.txtPhone.setTag(null);
        this.txtSettingEmail = (TextView) bindings[4];
        this.txtSettingEmail.setTag(null);
        this.txtSettingGender = (TextView) bindings[5];
        this.txtSettingGender.setTag(null);
        this.txtSettingOfBirthday = (TextView) bindings[6];
        this.txtSettingOfBirthday.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to fill every view, even with no member set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable and only forces a full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id of member; other ids change nothing and return false.
        if (14 == variableId) {
            setMember((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable Member Member) {
        this.mMember = Member;
        synchronized(this) {
            // OR keeps any pending full-pass bit, and property 14 is then announced before the
            // rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a setMember on another thread after this point
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String memberSexText = null;
        String memberBirthday = null;
        String memberNickName = null;
        String memberEmail = null;
        String memberHeadimg = null;
        Member member = mMember;
        String memberLoginName = null;

        // Either bit, 0x1 from setMember or 0x2 from invalidateAll, makes the member values be
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null member every local stays null, and the writes below still run with
                // them.
                if (member != null) {
                    // read member.sexText
                    memberSexText = member.getSexText();
                    // read member.birthday
                    memberBirthday = member.getBirthday();
                    // read member.nickName
                    memberNickName = member.getNickName();
                    // read member.email
                    memberEmail = member.getEmail();
                    // read member.headImg
                    memberHeadimg = member.getHeadImg();
                    // read member.loginName
                    memberLoginName = member.getLoginName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The fallback drawable is resolved from the avatar's context on every pass, and the
            // false flag is passed unchanged each time.
            ImageViewGlideBindingAdapter.setPersonImage(this.imgPerson, memberHeadimg, false, AppCompatResources.getDrawable(imgPerson.getContext(), R.drawable.icon_unlogin));
            TextViewBindingAdapter.setText(this.txtNickname, memberNickName);
            // The phone field shows the member's loginName.
            TextViewBindingAdapter.setText(this.txtPhone, memberLoginName);
            TextViewBindingAdapter.setText(this.txtSettingEmail, memberEmail);
            TextViewBindingAdapter.setText(this.txtSettingGender, memberSexText);
            TextViewBindingAdapter.setText(this.txtSettingOfBirthday, memberBirthday);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
