/*
 * Shows a paged, pull-to-refresh list of courses, with a tab header above it whose events change
 * the filters. The refresh helper drives loading: autoRefresh or a user gesture calls onRefresh
 * with a page number, and onRefresh hands the current filter fields to the list presenter. The
 * presenter answers through onCourseListLoaded, serviceNoData or serviceError, and each of these
 * ends the helper's loading state. Header events arrive in onBasicViewEvent, which updates one
 * filter field and starts a new refresh. The filter fields are the state shared between that
 * callback and the request.
 */
package cn.edu.dalsano.ui.course.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import java.util.List;

import top.garvovio.ui.IViewEventChannel;
import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.RefreshViewHelper;

public class CourseVideoComponent extends BasicViewFragemntExtend implements RefreshViewHelper.OnRefreshListener, CourseContract.ICourseListView, IViewEventChannel {
    /**
     * Event tags the header sends through onBasicViewEvent; each one picks which filter field the
     * first parameter replaces.
     */
    public static final int TAG_COURSE_TYPE = 0;
    public static final int TAG_TEACHER_ID =1;
    public static final int TAG_SORT =2;
    public static final int TAG_SEARCH_VALUE =3;
    public static final int TAG_PRICESORT =4;

    private int resourceType;
    private int type;
    private int priceSort;
    private RefreshViewHelper mHelper;
    private DatabindingAdapter<CourseBean> mAdapter = new DatabindingAdapter<>(R.layout.item_course,1);
    private CourseTabHeader courseTabHeader = new CourseTabHeader();

    private CourseContract.CourseListPresenter coursePresenter;
    private String courseTypeId = "";
    private String teacherId = "";
    private String searchValue = "";

    /**
     * priceSort starts equal to type, and course-type or teacher events later reset it to the
     * current type.
     */
    public CourseVideoComponent(int resourceType, int type) {
        this.resourceType = resourceType;
        this.type = type;
        this.priceSort = type;
    }

    @Override
    public void initPresenter() {
        coursePresenter = new CourseContract.CourseListPresenter(this);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.view_course,parent,false);
    }

    @Override
    public void onViewCreated(View view) {
        initRecyclerView(view);
    }

    @Override
    public void initListeners() {
        courseTabHeader.addViewChannel(this);
    }

    public void initRecyclerView(View view){

        // The two true flags are passed as given; onRefresh receives the page and page size this
        // helper asks for.
        mHelper = new RefreshViewHelper(view, true, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        // The header is inserted at index 0 only when the inflated root is a LinearLayout, so it
        // sits above the list; any other root gets no header.
        if(view instanceof LinearLayout){
            ((LinearLayout) view).addView(courseTabHeader.buildView(getTarget(),(ViewGroup) view),0);
        }
        // Opens the detail screen for the tapped course by its id.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            CourseBean item = mAdapter.getItem(position);
            CourseDetailFragment.newInstance(getTarget(),item.getCourseId());
        });
        mHelper.setDivider(R.drawable.padding_divider);
        mHelper.setRefreshListener(this);
        // Loads the first data as soon as the list is set up.
        mHelper.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int requestPage, int pageSize) {
        // Numeric filters go to the presenter as strings.
        coursePresenter.list(courseTypeId,""+resourceType,teacherId,""+type,""+priceSort,searchValue,""+requestPage,""+pageSize);
    }

    @Override
    public void onCourseListLoaded(List<CourseBean> courseBeans) {
        // A refresh replaces the items with the result; otherwise the result is a further page and
        // is appended.
        if(mHelper.isRefreshing()){
            mAdapter.setNewData(courseBeans);
        }else {
            mAdapter.addData(courseBeans);
        }
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        // Ends loading and marks that the helper has no more data to load.
        mHelper.setOnLoadNoData();
    }

    @Override
    public void serviceError() {
        // Only ends the loading state; items already shown stay.
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onBasicViewEvent(int tag, Object... params) {
        // Example: a TAG_PRICESORT event with "2" sets priceSort to 2, and a later TAG_TEACHER_ID
        // event sets priceSort back to type. Unknown tags change nothing but still refresh.
        switch (tag) {
            case TAG_COURSE_TYPE:
                courseTypeId = (String) params[0];
                priceSort = type;
                break;
            case TAG_TEACHER_ID:
                teacherId = (String) params[0];
                priceSort = type;
                break;
            case TAG_SEARCH_VALUE:
                searchValue = (String) params[0];
                break;
            case TAG_SORT:
                // The parameter must be a numeric string; otherwise parseInt throws and no refresh
                // follows.
                type = Integer.parseInt((String) params[0]);
                break;
            case TAG_PRICESORT:
                priceSort = Integer.parseInt((String) params[0]);
                break;
        }
        // Starts a refresh, so onRefresh sends the updated filters.
        mHelper.autoRefresh();
    }
}
