/*
 * Generic course list page. newInstance stores a resource type, a type and a title in the fragment
 * arguments. initListeners reads them back, sets the title bar text and fills the container with a
 * CourseVideoComponent built from the two numbers.
 */
package cn.edu.dalsano.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.course.component.CourseVideoComponent;

import top.garvovio.view.TitleBar;

public class SingleCourseListPage extends BaseFragment {

    private static final String TAG_RESOURCETYPE = "TAG_RESOURCETYPE";
    private static final String TAG_TYPE = "TAG_TYPE";
    private static final String TAG_TITLE = "TAG_TITLE";
    private int resourceType;
    private int type;
    private String title;
    private TitleBar titleBar;
    private FrameLayout viewContainer;

    public SingleCourseListPage() {
    }

    /**
     * Use this factory rather than the bare constructor, because initParams reads getArguments()
     * without a null check.
     */
    public static SingleCourseListPage newInstance(int resourceType, int type, String title) {
        SingleCourseListPage result = new SingleCourseListPage();
        Bundle args = new Bundle();
        args.putInt(TAG_RESOURCETYPE, resourceType);
        args.putInt(TAG_TYPE, type);
        args.putString(TAG_TITLE, title);
        result.setArguments(args);
        return result;
    }

    private void initParams() {
        // Missing keys fall back to 0, 0 and an empty title.
        resourceType = getArguments().getInt(TAG_RESOURCETYPE, 0);
        type = getArguments().getInt(TAG_TYPE, 0);
        title = getArguments().getString(TAG_TITLE, "");
    }

    @Override
    public void initListeners() {
        // Parameters and views must be ready before initComponent runs, since it uses title,
        // resourceType, type, titleBar and viewContainer.
        initParams();
        View target = getView();
        initView(target);
        initComponent();
    }

    private void initComponent() {
        titleBar.setTitle(title);
        // The component is built against the container as its parent and then added to it here.
        View target = new CourseVideoComponent(resourceType, type).buildView(this, viewContainer);
        viewContainer.addView(target);
    }

    private void initView(View target) {
        titleBar = target.findViewById(R.id.titleBar);
        viewContainer = target.findViewById(R.id.viewContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_course_list;
    }
}
