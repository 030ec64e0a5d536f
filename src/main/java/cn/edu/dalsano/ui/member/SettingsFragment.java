/*
 * Edits the stored member's avatar, nickname, email, gender and birthday, and handles logout. Each
 * edit changes the shared mMember in place and sends it with presenter.update.
 * onMemberInfoUpdateSuccess then saves it to MemberHelper and rebinds the view. The avatar,
 * nickname and email edits come back from child pages through onFragmentResult, matched by request
 * code. Gender and birthday come from dialogs. mMember is read in initListeners; in this document
 * the page opens from MeFragment only behind loginThen.
 */
package cn.edu.dalsano.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentSettingsBinding;
import cn.edu.dalsano.presenter.member.IMemberInfoContract;
import cn.edu.dalsano.repository.member.bean.Member;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.DatePicker;
import cn.edu.dalsano.ui.common.MemberHelper;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class SettingsFragment extends BaseBindingFragment<FragmentSettingsBinding> implements
        IMemberInfoContract.MemberInfoUpdateView {

    /**
     * The three request codes 0xff, 1 and 2 are all different, so onFragmentResult can tell which
     * child page replied.
     */
    private static final int REQUEST_UPLOADIMG_CODE = 0xff;
    private static int TAG_NICKNAME = 0x01;
    private static int TAG_EMAIL = 0x02;

    private Button btnExitLogin;

    private IMemberInfoContract.MemberInfoUpdatePresenter presenter;
    /**
     * Every edit changes this one object before the update call, but it is written to storage only
     * in onMemberInfoUpdateSuccess.
     */
    private Member mMember;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initPresenter() {
        presenter = new IMemberInfoContract.MemberInfoUpdatePresenter(this);
    }

    @Override
    public void initListeners() {
        mMember = MemberHelper.get();
        this.getBinder().setMember(mMember);

        initViews();
    }

    @Override
    public void initData() {

        // Uses btnExitLogin, which initViews looks up.
        initExitLogin();
    }

    private void initExitLogin() {
        boolean isLogin = MemberHelper.isLogin();
        // The logout button shows only while someone is logged in.
        btnExitLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        btnExitLogin.setOnClickListener(v -> {
            // Clears the stored member. MeFragment's initLoginState then shows the logged-out view
            // when that page becomes visible again.
            MemberHelper.clear();
            showSuccess("已退出登录", () -> popBackStack());
        });
    }


    private void initViews() {

        this.btnExitLogin = getView().findViewById(R.id.btnExitLogin);

        //修改头像
        if (TextUtils.equals("1", "1")) {
            getView().findViewById(R.id.imgPerson).setOnClickListener((View v) ->
            {
                // The chosen avatar comes back in onFragmentResult under REQUEST_UPLOADIMG_CODE.
                startFragmentForResult(new Settings_ChangeAvatarFragment(), REQUEST_UPLOADIMG_CODE);
            });
            getView().findViewById(R.id.imgPersonMarker).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.imgPersonMarker).setVisibility(View.GONE);
        }

        getView().findViewById(R.id.btnEditNickName).setOnClickListener((View v) -> {

            // The nickname and email edits use the same editor page; the request tag tells their
            // results apart.
            EditNicnameFragment.launch(this, TAG_NICKNAME, "修改昵称", mMember.getNickName());
        });

        //修改邮箱
        getView().findViewById(R.id.btnEmail).setOnClickListener((View v) -> {

            EditNicnameFragment.launch(this, TAG_EMAIL, "修改邮箱", mMember.getEmail());
        });

        //修改性别
        getView().findViewById(R.id.btnChangeGender).setOnClickListener((View v) -> {

            changeGender((gender) -> {
                // gender is the menu index, so 男 gives sex 1 and 女 sex 2.
                mMember.setSex(gender + 1);
                presenter.update(mMember);
            });
        });

        //修改生日
        getView().findViewById(R.id.btnChangeBirthday).setOnClickListener((View v) -> {

            // The picked date string is stored on the member as given.
            DatePicker.pickerDate(getContext(), "请选择您的生日", (String date) -> {

                mMember.setBirthday(date);
                presenter.update(mMember);
            });
        });

        //修改密码
        getView().findViewById(R.id.btnChangePwd).setOnClickListener((View v) -> {

            startFragment(new UserEditPwdFragment());
        });

        //隐私政策
        getView().findViewById(R.id.btnServiceProtobuf).setOnClickListener((View v) -> {

            WebViewFragment.newInstance(this, "https://app.example/app//userprotocol/protocol.html", "隐私政策");
        });

        getView().findViewById(R.id.btnDestoryAccount).setOnClickListener(v -> {
            // Only shows an information dialog, with no request sent; the null listener means "了解"
            // just closes it.
            new AlertDialog.Builder(getContext())
                    .setTitle("注销账户")
                    .setMessage("永久注销账户会丢失账号下所有信息内容，确定注销请联系示例平台官方客服。\n客服电话：0000-12345678(处理时效最长不超过15个工作日)")
                    .setPositiveButton("了解",null)
                    .show();
        });

        //版本
        ((TextView) getView().findViewById(R.id.txtVersion))
                .setText(String.format("v%1$s", "1.3.9"));
    }

    /**
     * 修改性别
     */
    private void changeGender(Consumer<Integer> action) {

        // The item order matters: index 0 and 1 become sex 1 and 2 in the gender callback.
        new QMUIDialog.MenuDialogBuilder(getContext())
                .setTitle("修改性别")
                .addItems(new String[]{"男", "女"}, ((dialog, which) -> {
                    action.accept(which);
                    dialog.cancel();
                }))
                .addAction(new QMUIDialogAction("取消", ((dialog, which) -> {
                    dialog.cancel();
                })))
                .show();
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);

        //修改头像
        if (requestCode == REQUEST_UPLOADIMG_CODE && resultCode == Activity.RESULT_OK) {
            String headImg = Settings_ChangeAvatarFragment.getImage(data);
            mMember.setHeadImg(headImg);
            presenter.update(mMember);
        } else if (requestCode == TAG_NICKNAME && resultCode == Activity.RESULT_OK) {//修改昵称
            String nickname = EditNicnameFragment.getValue(data);
            mMember.setNickName(nickname);
            presenter.update(mMember);
        } else if (requestCode == TAG_EMAIL && resultCode == Activity.RESULT_OK) {//修改邮箱
            String email = EditNicnameFragment.getValue(data);
            mMember.setEmail(email);
            presenter.update(mMember);
        }
    }

    /**
     * 会员信息修改成功
     */
    @Override
    public void onMemberInfoUpdateSuccess() {
        // Saves the object that was edited, and rebinding makes the view show the new values.
        MemberHelper.save(mMember);
        this.getBinder().setMember(mMember);
    }
}
