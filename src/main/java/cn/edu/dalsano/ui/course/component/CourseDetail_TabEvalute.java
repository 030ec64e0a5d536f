/*
 * A course-detail tab that shows the course's comments in a paged pull-to-refresh list and lets
 * the user post a new comment. Loading and posting both go through MemberHelper.loginThen, which
 * supplies the member whose login name is sent to the presenter. The presenter reports back
 * through onCourseCommentList, serviceNoData, serviceError or onCourseCommentSuccess, and a
 * successful post starts a refresh. A touch listener blocks the comment field until setIsBuy(true)
 * has been called.
 */
package cn.edu.dalsano.ui.course.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.CourseComment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.RefreshViewHelper;

public class CourseDetail_TabEvalute extends BasicViewFragemntExtend implements CourseContract.ICourseCommentView,RefreshViewHelper.OnRefreshListener {
    private EditText editContent;
    private Button btnSend;
    private CourseContract.CourseCommentPresenter presenter;
    private RefreshViewHelper mHelper;
    private DatabindingAdapter<CourseComment> mAdapter;
    private String courseId;
    private boolean isBuy;
    /**
     * The adapter is created here, before any view exists; courseId stays fixed for the lifetime
     * of this tab.
     */
    public CourseDetail_TabEvalute(String courseId){
        mAdapter = new DatabindingAdapter<>(R.layout.item_course_detail_evalute, 1);
        this.courseId = courseId;
    }

    @Override
    public void initPresenter() {
        presenter = new CourseContract.CourseCommentPresenter(this);
    }
    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(R.layout.view_course_details_evalute,parent,false);
    }

    @Override
    public void onViewCreated(View view) {
        // initView must run first because initComment attaches its listener to editContent.
        initView(view);
        initRereshView(view);
        initComment();
    }
    private void initComment(){
        editContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is checked: if the course is not bought, the press is
                // consumed so the field does not take focus, and a tip says the course must be
                // bought before commenting.
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    if (isBuy)return false;
                    showTips("购买课程后才可评论");
                    return true;
                }
                return false;
            }
        });
    }
    public void setIsBuy(boolean isBuy){
        this.isBuy = isBuy;
        // If the view does not exist yet, onViewCreated installs the listener later; otherwise the
        // listener is set again here.
        if (editContent!=null)initComment();
    }
    private void initView(View view){
        editContent = view.findViewById(R.id.editContent);
        btnSend = view.findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this::sendMessage);

    }
    private void sendMessage(View v){
        MemberHelper.loginThen(getTarget(),member -> {
            // The text is read and the field cleared before the request is sent, so the input
            // empties whether or not the post succeeds.
            String content = editContent.getText().toString();
            editContent.setText("");
            presenter.comment(courseId,member.getLoginName(),content);
        });
    }
    private void initRereshView(View view){
        mHelper = new RefreshViewHelper(view,true,true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()),mAdapter);
        mHelper.setDivider(R.drawable.normal_divider);
        mHelper.setRefreshListener(this);
        // Comments load automatically only for a logged-in user, so opening the tab does not force
        // a login; otherwise loading waits for a pull.
        if (MemberHelper.isLogin())mHelper.autoRefresh();
    }

    @Override
    public void onCourseCommentList(List<CourseComment> comments) {
        // A refresh replaces the list, and a page loaded afterwards is appended.
        if (mHelper.isRefreshing())mAdapter.setNewData(comments);
        else mAdapter.addData(comments);
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.setOnLoadNoData();
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceError() {
        mHelper.finishLoadOrRefresh();
    }


    @Override
    public void onCourseCommentSuccess() {
        // After a successful post the list refreshes, so it can show the new comment.
        mHelper.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int page, int pageSize) {
        MemberHelper.loginThen(getTarget(),(member)->{
            // The helper's page and pageSize are sent as strings together with the member's login
            // name.
            presenter.list(courseId,member.getLoginName(),page+"",pageSize+"");
        });
    }
}
