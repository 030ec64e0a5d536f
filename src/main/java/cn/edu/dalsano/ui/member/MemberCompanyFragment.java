/*
 * Edits the company name, department and position of the stored member. initPresenter copies these
 * fields into the layout binding, together with the presenter, the login name and an update flag.
 * The layout uses the presenter to submit changes. On success the binding's current values are
 * written back to the stored member, editing is locked and the page closes after a success
 * message.
 */
package cn.edu.dalsano.ui.member;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentMemberCompanyBinding;
import cn.edu.dalsano.presenter.member.IMemberInfoContract;
import cn.edu.dalsano.repository.member.bean.Member;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.MemberHelper;

import com.blankj.utilcode.util.StringUtils;

/**
 * 企业信息
 */

public class MemberCompanyFragment extends BaseBindingFragment<FragmentMemberCompanyBinding> implements
        IMemberInfoContract.IMemberCompayUpdateView {

    private IMemberInfoContract.MemberCompayUpdatePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_company;
    }

    @Override
    public void initPresenter() {

        presenter = new IMemberInfoContract.MemberCompayUpdatePresenter(this);

        // Assumes a logged-in member. In this document the page is opened only behind
        // MemberHelper.loginThen in MeFragment.
        Member member = MemberHelper.get();
        String loginName = member.getLoginName();
        String companyDept = member.getCompanyDepartment();
        String companyName = member.getCompanyName();
        // The position is held in the binding's "major" variable.
        String companyMajor = member.getCompanyPosition();
        // Only the exact string "1" allows editing; null or any other value locks the form.
        boolean canUpdate = StringUtils.equals("1", member.getIsCopmanyUpdate()); //公司是否能更新

        getBinder().setCompanyDept(companyDept);
        getBinder().setCompanyName(companyName);
        getBinder().setCompanyMajor(companyMajor);
        getBinder().setPresenter(presenter);
        getBinder().setLoginName(loginName);
        getBinder().setCanUpdate(canUpdate);
    }

    @Override
    public void onUpdateSuccess() {
        Member member = MemberHelper.get();
        FragmentMemberCompanyBinding binder = getBinder();
        // The saved values come from the binding, so they are what the form holds when the update
        // succeeds.
        member.setCompanyName(binder.getCompanyName());
        member.setCompanyDepartment(binder.getCompanyDept());
        member.setCompanyPosition(binder.getCompanyMajor());
        // Writing "0" means the equals("1") check in initPresenter will lock the form the next
        // time the page opens.
        member.setIsCopmanyUpdate("0");
        MemberHelper.save(member);
        binder.setCanUpdate(false);

        showSuccess("企业资料更新成功", ()->popBackStack());
    }
}
