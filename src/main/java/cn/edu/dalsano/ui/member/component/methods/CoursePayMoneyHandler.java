/*
 * Amount requester for a course purchase. request passes the stored login name, course id and item
 * ids, plus the points flag, to the presenter's course query.
 */
package cn.edu.dalsano.ui.member.component.methods;

import cn.edu.dalsano.presenter.order.IOrderContract;

public class CoursePayMoneyHandler extends DialogPayMoneyHandler {
    private String loginName,courseId,itemIds;
    public CoursePayMoneyHandler(IOrderContract.PayMoneyPresenter presenter,String loginName,String courseId,String itemIds) {
        super(presenter);
        this.loginName=loginName;
        this.courseId=courseId;
        this.itemIds=itemIds;
    }

    @Override
    public void request(int use) {
        getPresenter().getCourseDetail(loginName,courseId,itemIds,use);
    }
}
