/*
 * Feedback form driven through data binding: initPresenter hands the binding the login name and
 * the feedback presenter, so the layout starts the submission. On success, a confirmation dialog
 * appears and then pops this fragment off the stack.
 */
package cn.edu.dalsano.ui.member;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentFeedbackBinding;
import cn.edu.dalsano.presenter.member.IMemberInfoContract;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.MemberHelper;

public class FeedbackFragment extends BaseBindingFragment<FragmentFeedbackBinding> implements IMemberInfoContract.IMemberFeedbackView {
    private IMemberInfoContract.MemberFeedbackPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initPresenter() {
        presenter = new IMemberInfoContract.MemberFeedbackPresenter(this);
        getBinder().setLoginName(MemberHelper.getLoginName());
        getBinder().setPresenter(presenter);
    }


    @Override
    public void onMemberFeedbackSuccess() {
        showSuccess("反馈成功",() -> popBackStack());
    }
}
