/*
 * Login screen with phone and password fields, plus an agreement checkbox whose link opens the
 * user protocol in a web view. Buttons lead to register, password recovery or login. A login
 * request reaches LoginPresenter only when the box is ticked. On success, the member is saved and
 * a push alias is set to the user id. Once that call answers, a success dialog appears and closes
 * this fragment.
 */
package cn.edu.dalsano.ui.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberAccountContract;
import cn.edu.dalsano.repository.member.bean.Member;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.pay.HandlerUtils;
import cn.edu.dalsano.utils.ToastUtilsWrap;

import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.message.PushAgent;

public class LoginFragment extends BaseFragment implements IMemberAccountContract.ILoginView {


    private IMemberAccountContract.LoginPresenter presenter;
    private TextView btnProtocol;
    private CheckBox cbAgree;
    private EditText editPhone;
    private EditText editPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initPresenter() {
        presenter = new IMemberAccountContract.LoginPresenter(this);
    }

    @Override
    public void initListeners() {
        initViews(getView());
        initButtons(getView());
    }

    private void initViews(View view) {
        editPhone = view.findViewById(R.id.editPhone);
        editPassword = view.findViewById(R.id.editPwd);
        btnProtocol = view.findViewById(R.id.btnProtocol);
        cbAgree = view.findViewById(R.id.cbAgree);
        // Builds the prompt from three spans, drawing the protocol name in black so it stands
        // apart from the surrounding text.
        SpanUtils.with(btnProtocol)
                .append("请同意《")
                .append("用户协议").setForegroundColor(0xFF000000)
                .append("》").create();
        btnProtocol.setOnClickListener(v -> {
            WebViewFragment.newInstance(this, "https://app.example/app//userprotocol/protocol.html",
                    "用户协议");
        });
    }

    private void initButtons(View root) {
        root.findViewById(R.id.btnRegister).setOnClickListener(v -> {
            startFragment(new RegisterFragment());
        });
        root.findViewById(R.id.btnFindPwd).setOnClickListener(v -> {
            // Password recovery opens the phone variant in a new container activity, while
            // register is pushed as a fragment from here.
            startActivity(ContainerActivity.of(getContext(), FindPwd_UsingPhoneFragment.class, null));
        });
        QMUIRoundButton button = root.findViewById(R.id.btnLogin);
        button.setChangeAlphaWhenPress(true);
        button.setChangeAlphaWhenDisable(true);
        button.setOnClickListener(v -> {
            // If the box is unticked, the click stops here with a long toast and sends no request.
            if (!cbAgree.isChecked()) {
                ToastUtilsWrap.showLong("请先同意用户隐私协议！");
                return;
            }
            presenter.doLogin(editPhone.getText().toString(), editPassword.getText().toString());
        });
    }

    @Override
    public void onLoginSuccess(Member member) {
        // The saved login name comes from the phone field after trimming, so " user1 " is stored
        // as "user1".
        member.setLoginName(editPhone.getText().toString().trim());
        MemberHelper.save(member);
        PushAgent pushAgent = PushAgent.getInstance(getContext());
        pushAgent.addAlias(member.getUserId(), "平台用户id", (result, s) -> {
            // The alias callback may run off the main thread, so the dialog and the back
            // navigation are posted to the UI thread. The dialog appears only after the alias call
            // answers.
            HandlerUtils.runOnUIThread(() -> showSuccess("登陆成功", () -> popBackStack()));
        });
    }
}
