/*
 * Shows the member page: the stored member's profile when logged in, or a login button when not,
 * and opens the member sub-pages from taps. Each resume sends the stored login name to the info
 * and sign presenters, and also redraws the page from the stored member. The info callback saves
 * the fresh member and redraws again. initLoginState is the single redraw path, reached from
 * resume, from visibility changes and from the info callback. The sign callback locks the sign
 * row, and the count callback shows or hides the count badge.
 */
package cn.edu.dalsano.ui.member;

import android.view.View;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentMeBinding;
import cn.edu.dalsano.presenter.member.IMemberInfoContract;
import cn.edu.dalsano.repository.member.bean.Member;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.exam.MyExamFragment;
import cn.edu.dalsano.ui.order.OrderFragment;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;

/**
 * 我的Fragment
 */

public class MeFragment extends BaseBindingFragment<FragmentMeBinding> implements
        IMemberInfoContract.MemberInfoView,
        IMemberInfoContract.MemberSignView {

    /**
     * Fetches the member record; a loaded record comes back through onMemberInfoLoaded.
     */
    private IMemberInfoContract.MemberInfoPresenter memberInfoPresenter;
    /**
     * Serves the sign tap and the sign-status and count requests made in loadMemberInfo.
     */
    private IMemberInfoContract.MemberSignPresenter memberSignPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initPresenter() {
        memberInfoPresenter = new IMemberInfoContract.MemberInfoPresenter(this);
        memberSignPresenter = new IMemberInfoContract.MemberSignPresenter(this);
    }

    @Override
    public void initListeners() {
        initViews();
    }

    private void initViews() {
        initClickEvents();
    }

    private void initClickEvents() {
        //设置
        this.getBinder().btnSettings.setOnClickListener((View view) -> {
            // Each member page is handed to MemberHelper.loginThen as a callback, so the page is
            // not opened directly from the tap.
            MemberHelper.loginThen(this, () -> startFragment(new SettingsFragment()));
        });

        //设置
        this.getBinder().imgPerson.setOnClickListener((View view) -> {
            // Tapping the avatar opens the same settings page as the settings button.
            MemberHelper.loginThen(this, () -> startFragment(new SettingsFragment()));
        });

        //我的积分
        this.getBinder().btnIntegral.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new IntegralFragment()));
        });

        //分享我的主页
        this.getBinder().imgPersonBanner.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new ShareFragment()));
        });

        //我的粉丝
        this.getBinder().btnFans.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new FansFragment()));
        });

        //我的收藏
        this.getBinder().btnCollect.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new CollectFragment()));
        });

        //我的考试
        this.getBinder().btnExam.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new MyExamFragment()));
        });

        //订单
        this.getBinder().btnOrder.setOnClickListener((View view) -> {
            // Orders open through OrderFragment.launch with 0 as the second argument, not through
            // startFragment.
            MemberHelper.loginThen(this, () -> OrderFragment.launch(this, 0));
        });

        //企业认证信息
        this.getBinder().btnCompanyInfo.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new MemberCompanyFragment()));
        });

        //购物车
        this.getBinder().btnShopCart.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new ShopCartFragment()));
        });

        //意见反馈
        this.getBinder().btnFeedback.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new FeedbackFragment()));
        });

        //预约考试
        this.getBinder().btnAppointExam.setOnClickListener((View view) -> {
            MemberHelper.loginThen(this, () -> startFragment(new AppointExamFragment()));
        });

        //关于我们
        this.getBinder().btnAboutUs.setOnClickListener((View view) -> {
            // The about page and the points page open without a login check, unlike the member
            // pages.
            WebViewFragment.newInstance(this, "https://app.example/app//userprotocol/about.html", "关于我们");
        });

        //积分说明
        this.getBinder().imgLevel.setOnClickListener((View view) -> {
            WebViewFragment.newInstance(this, "https://app.example/app//userpoints/point.html", "积分说明");
        });

        //点击登录
        this.getBinder().btnLogin.setOnClickListener((View view) -> {
            // Opens the login page directly, with no loginThen wrapper.
            startFragment(new LoginFragment());
        });

        //签到
        this.getBinder().llSign.setOnClickListener(v -> {
            // No login check here, but uiNoLoginState hides this row when nobody is logged in, so
            // taps normally come only while logged in.
            memberSignPresenter.sign(MemberHelper.getLoginName());
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // The requests are sent first, then the page is drawn at once from the stored member; a
        // later onMemberInfoLoaded redraws it with fresh data.
        loadMemberInfo();
        initLoginState();
    }

    private void loadMemberInfo() {
        Member member = MemberHelper.get();
        // When logged out, no request is sent and only the logged-out view is drawn.
        if (member != null) {
            memberInfoPresenter.load(member.getLoginName());
            memberSignPresenter.getSignStatus(member.getLoginName());
            memberSignPresenter.getCount(member.getLoginName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws when the fragment is shown again, since login may have changed while it was
        // hidden.
        if (hidden == false) {
            initLoginState();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same redraw for pager-style visibility.
        if (isVisibleToUser) {
            initLoginState();
        }
    }

    private void initLoginState() {

        FragmentMeBinding binding = this.getBinder();
        // This can be called before the view is bound, so it quietly returns when there is no
        // binding.
        if (binding == null)
            return;

        Member member  = MemberHelper.get();
        if(member == null){
            //未登录
            uiNoLoginState(binding);
            ImageViewGlideBindingAdapter.setPersonImage(binding.imgPerson, null);
        }
        else{

            //已登录
            uiLoginState(binding);
            ImageViewGlideBindingAdapter.setPersonImage(binding.imgPerson, member.getHeadImg());
            binding.txtPersonName.setText(member.getNickName());
            // The level badge loads with false and an empty separator drawable as extra arguments
            // to setPersonImage.
            ImageViewGlideBindingAdapter.setPersonImage(binding.imgLevel, member.getLevelImg(), false, QMUIDrawableHelper.createItemSeparatorBg(0,0,0,false));
        }
    }


    /**
     * The logged-in and logged-out helpers set the same three views to opposite visibilities.
     */
    private void uiLoginState(FragmentMeBinding binding){
        binding.llInfo.setVisibility(View.VISIBLE);
        binding.btnLogin.setVisibility(View.GONE);
        binding.llSign.setVisibility(View.VISIBLE);
    }

    private void uiNoLoginState(FragmentMeBinding binding){
        binding.llInfo.setVisibility(View.GONE);
        binding.btnLogin.setVisibility(View.VISIBLE);
        binding.llSign.setVisibility(View.GONE);
    }

    /**
     * 会员信息加载成功
     */
    @Override
    public void onMemberInfoLoaded(Member member) {
        // The login name is copied from the stored member before saving, so the saved record keeps
        // it. A reply that arrives after logout is dropped.
        if (MemberHelper.get() == null) return;
        member.setLoginName(MemberHelper.get().getLoginName());
        MemberHelper.save(member);
        // The redraw reads the record just saved, so the name and images shown match storage.
        initLoginState();
    }

    @Override
    public void onSignStatus(boolean signed) {
        // Once signed, the row stops taking taps, so this screen cannot send a second sign.
        this.getBinder().llSign.setClickable(!signed);
        this.getBinder().txtSignStatus.setText(signed ? "已签到" : "签到");
    }

    @Override
    public void onAppointCount(String count) {
        // A null or empty count hides the badge; any other text is shown as it is.
        if(StringUtils.isEmpty(count)){
            this.getBinder().btnAppointCount.setVisibility(View.GONE);
        }
        else{
            this.getBinder().btnAppointCount.setVisibility(View.VISIBLE);
            this.getBinder().btnAppointCount.setText(count);
        }
    }
}
