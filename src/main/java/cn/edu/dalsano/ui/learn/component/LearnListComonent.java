/*
 * Lists the signed-in member's learning courses as parent rows that expand into child item rows.
 * onViewCreated wraps LearningAdapter in a RefreshViewHelper, then either starts a refresh or
 * shows a login prompt. Each refresh goes through MemberHelper.loginThen to presnter.list with the
 * stored type and the page numbers. The presenter answers through onCourseLearnListLoaded,
 * serviceNoData or serviceError. onVisible and onResume repeat the login check so the list or the
 * prompt follows login state, and both check for null until onViewCreated has set mHelper and
 * emptyView.
 */
package cn.edu.dalsano.ui.learn.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.course.vm.LeafCourseBean;
import cn.edu.dalsano.ui.course.vm.TreeCourseBean;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.utils.RefreshViewHelper;

public class LearnListComonent extends BasicViewFragemntExtend implements CourseContract.ICourseLearnView, RefreshViewHelper.OnRefreshListener {
    private QMUIEmptyView emptyView;
    private LearningAdapter mAdapter = new LearningAdapter();
    private RefreshViewHelper mHelper;
    private CourseContract.CourseLearnListPresnter presnter;
    /**
     * Passed unchanged as the first argument of presnter.list; LearnFragment creates this
     * component with 0.
     */
    private int type;

    public LearnListComonent(int type) {
        this.type = type;
    }

    @Override
    public void initPresenter() {
        presnter = new CourseContract.CourseLearnListPresnter(this);
    }

    @Override
    public View onCreateView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_learn_item, container, false);
    }

    private void showEmpty() {
        // The prompt's button calls the inherited loginOut rather than opening a screen itself.
        emptyView.show(false, "您还未登录哦", "学习记录需要登录后才可查看", "去登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOut();
            }
        });
    }

    @Override
    public void onViewCreated(View view) {
        // The refresh listener is set before autoRefresh below, so the first refresh already
        // reaches onRefresh.
        mHelper = new RefreshViewHelper(view, true, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        emptyView = getView().findViewById(R.id.noLoginView);
        mHelper.setRefreshListener(this);
        if (MemberHelper.isLogin()) {
            mHelper.autoRefresh();
        } else {
            showEmpty();
        }
        // Parent rows open the course detail with the course id. Child rows also pass their item
        // id, and their course id is the parent's because buildData copies it onto each item.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            MultiItemEntity entity = mAdapter.getItem(position);
            if (entity instanceof TreeCourseBean) {
                TreeCourseBean treeCourseBean = (TreeCourseBean) entity;
                String courseId = treeCourseBean.getCourseBean().getCourseId();
                //父课程点击
                CourseDetailFragment.newInstance(getTarget(), courseId);
            } else if (entity instanceof LeafCourseBean) {
                LeafCourseBean leafCourseBean = (LeafCourseBean) entity;
                String courseId = leafCourseBean.getCourseBean().getCourseId();
                CourseDetailFragment.newInstance(getTarget(), courseId,
                        leafCourseBean.getCourseBean().getItemId());
            }
        });
    }

    @Override
    protected void onPause() {
        // Any running load or refresh is ended. When no member is logged in, the rows are dropped
        // by passing null.
        serviceError();
        if (!MemberHelper.isLogin()) {
            mAdapter.setNewData(null);
        }
    }

    /**
     * LearnFragment calls this when it becomes visible. It hides the prompt and refreshes when
     * logged in; otherwise it shows the prompt once the view exists.
     */
    public void onVisible() {
        Log.e("TAG", "onVisible");
        if (MemberHelper.isLogin() && mHelper != null) {
            emptyView.hide();
            mHelper.autoRefresh();
        } else if (emptyView != null) {
            showEmpty();
        }
    }

    @Override
    protected void onResume() {
        Log.e("TAG", "onResume");
        if (MemberHelper.isLogin() && mHelper != null) {
            emptyView.hide();
            mHelper.autoRefresh();
        } else if (emptyView != null) {
            showEmpty();
        }
    }

    @Override
    public void onCourseLearnListLoaded(List<CourseBean> courseBeans) {
        // During a refresh the new rows replace the list; otherwise they are appended as the next
        // page. expandAll runs afterwards, so every parent row, new ones included, shows its
        // children.
        if (mHelper.isRefreshing()) {
            mAdapter.setNewData(buildData(courseBeans));
        } else {
            mAdapter.addData(buildData(courseBeans));
        }
        mHelper.finishLoadOrRefresh();
        mAdapter.expandAll();
    }

    /**
     * Builds one TreeCourseBean per course, with a LeafCourseBean for each entry of its
     * getListItem, in order, and overwrites each child's course id with the parent's. A null child
     * list gives a parent with no children. For example, two courses with 3 and 0 items give two
     * entities, the first holding three leaves.
     */
    private List<MultiItemEntity> buildData(List<CourseBean> courseBeans) {
        List<MultiItemEntity> entities = new ArrayList<>();
        for (CourseBean courseBean : courseBeans) {
            TreeCourseBean treeCourseBean = new TreeCourseBean(courseBean);
            List<CourseBean> itemList = courseBean.getListItem();
            if (itemList != null) {
                for (CourseBean item : itemList) {
                    item.setCourseId(courseBean.getCourseId());
                    treeCourseBean.addSubItem(new LeafCourseBean(item));
                }
            }
            entities.add(treeCourseBean);
        }
        return entities;
    }

    @Override
    public void serviceNoData() {
        // Unlike serviceError, this also calls setOnLoadNoData on the helper after ending the
        // load.
        mHelper.finishLoadOrRefresh();
        mHelper.setOnLoadNoData();
    }

    @Override
    public void serviceError() {
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onRefresh(RefreshViewHelper refreshViewHelper, int pageIndex, int pageSize) {

        // The member lambda lists this page by the member's login name and the helper's page
        // numbers. The no-argument lambda clears the list.
        MemberHelper.loginThen(
                getTarget()
                , member -> presnter.list(type, member.getLoginName(), pageIndex, pageSize)
                , () -> mAdapter.setNewData(null));
    }
}
