/*
 * Lets the user enter a keyword and lists matching courses in a paged pull-to-refresh list;
 * tapping an item opens that course's detail. The search button and the keyboard's search action
 * both store the trimmed keyword and call search with isRefresh true. That call only enables and
 * starts the refresh, and the helper's onRefresh callback calls search again with a page number,
 * which asks the presenter for 50 items. The presenter answers through onCourseListLoaded,
 * serviceError or serviceNoData, and each of these ends the loading state.
 */
package cn.edu.dalsano.ui.course;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.common.BaseFragment;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.RefreshViewHelper;

public class CourseSearchFragment extends BaseFragment implements
        CourseContract.ICourseListView,RefreshViewHelper.OnRefreshListener {
    private DatabindingAdapter<CourseBean> mAdapter;
    private RefreshViewHelper mHelper;
    private QMUIRoundButton btnGoback,btnSearch;
    private EditText editSearchKey;
    private CourseContract.CourseListPresenter coursePresenter;
    private String keyword;
    /**
     * The keyword starts as an empty string, so a request made before any search sends an empty
     * keyword rather than null.
     */
    public CourseSearchFragment(){
        mAdapter = new DatabindingAdapter<>(R.layout.item_course_search,1);
        keyword = "";
    }
    @Override
    public void initPresenter() {
        coursePresenter = new CourseContract.CourseListPresenter(this);
    }

    @Override
    public void initListeners() {
        initView(getView());
        initTitleBar();
        initSearchButton();
    }
    private void initSearchButton(){
        btnSearch.setOnClickListener(v -> {
            keyword = editSearchKey.getText().toString().trim();
            search(1,true);
            QMUIKeyboardHelper.hideKeyboard(v);
        });
        editSearchKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId== EditorInfo.IME_ACTION_SEARCH){
                keyword = editSearchKey.getText().toString().trim();
                search(1,true);
                QMUIKeyboardHelper.hideKeyboard(v);
                return true;
            }
            return false;
        });
    }
    /**
     * Two-step flow: isRefresh true only starts the helper's refresh, and the helper then calls
     * onRefresh, which re-enters with isRefresh false. For the first page that sends page "1" and
     * size "50", with empty strings for the other list parameters.
     */
    private void search(int page,boolean isRefresh){
        if (isRefresh){
            mHelper.setRefreshEnable(true);
            mHelper.autoRefresh();
            return;
        }
        // The page size is fixed at "50" here; the pageSize given to onRefresh is ignored.
        coursePresenter.list("","","","","",keyword,""+page,"50");
    }
    private void initTitleBar(){
        btnGoback.setOnClickListener(v -> popBackStack());
    }
    private void initView(View mView){
        btnGoback = mView.findViewById(R.id.btnGoback);
        btnGoback.setChangeAlphaWhenPress(true);
        btnSearch = mView.findViewById(R.id.btnSearch);
        btnSearch.setChangeAlphaWhenPress(true);
        editSearchKey = mView.findViewById(R.id.editSearchKey);
    }

    @Override
    public void initRecyclerView() {
        mHelper = new RefreshViewHelper(this,true,false);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()),mAdapter);
        mHelper.setDivider(R.drawable.padding_divider);
        mHelper.setRefreshListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen for the tapped course's id.
            CourseDetailFragment.newInstance(this,mAdapter.getItem(position).getCourseId());
        });
        // The empty view is shown from the start, so the screen shows an empty state before the
        // first search.
        mHelper.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onCourseListLoaded(List<CourseBean> data) {
        // Results from a refresh replace the list, and results from loading more pages are
        // appended.
        if (mHelper.isRefreshing()){
            mAdapter.setNewData(data);
        }else{
            mAdapter.addData(data);
        }
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceError() {
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        mHelper.setOnLoadNoData();
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int page, int pageSize) {
        search(page,false);
        // Refresh is turned off right after a request starts, so pulling down cannot reload the
        // list; a new search turns it back on.
        mHelper.setRefreshEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_search;
    }
}
