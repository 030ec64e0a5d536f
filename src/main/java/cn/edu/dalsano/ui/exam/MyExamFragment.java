/*
 * Shows the logged-in user's exam records grouped by exam title. The presenter loads the titles,
 * and onExamTitleLoaded builds one swipeable page per title plus a row of count-and-title cells
 * above the pages. The tab strip is styled and linked to the pager when the views are found, while
 * the pager adapter is set only once the titles arrive. Each page's content comes from
 * MyExamTabContentView, built for its ExamTitle.
 */
package cn.edu.dalsano.ui.exam;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.exam.ExamContract;
import cn.edu.dalsano.presenter.exam.bean.ExamTitle;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.exam.component.MyExamTabContentView;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.List;

public class MyExamFragment extends BaseFragment implements ExamContract.IExamTitleView {

    private QMUITabSegment tabSegment;
    private QMUIViewPager viewContainer;
    private LinearLayout llMajorName;
    private ExamContract.ExamTitlePresenter presenter;


    @Override
    public void initData() {
        // The presenter is created here and used immediately for the title list.
        presenter = new ExamContract.ExamTitlePresenter(this);
        presenter.list(MemberHelper.getLoginName());
    }

    @Override
    public void initListeners() {
        initView(getView());
        initTabSegment();
    }

    private void initTabSegment() {
        // 配置颜色
        int selectedColor = Color.parseColor("#444444");
        int normalColor = Color.parseColor("#999999");
        tabSegment.setDefaultNormalColor(normalColor);
        tabSegment.setDefaultSelectedColor(selectedColor);
        tabSegment.setTabTextSize(QMUIDisplayHelper.dpToPx(12));
        //配置 indicator
        Drawable indicator = QMUIDrawableHelper.createItemSeparatorBg(ContextCompat.getColor(getContext(), R.color.main_color), ContextCompat.getColor(getContext(), R.color.main_color), QMUIDisplayHelper.dpToPx(3), false);
        tabSegment.setIndicatorDrawable(indicator);


        // Links the tabs to the pager so that selecting a tab and swiping a page stay in sync.
        tabSegment.setupWithViewPager(viewContainer, true, false);
    }

    private void initViewPager(List<ExamTitle> data) {

        // Pages can be swiped, and the last page does not wrap around to the first.
        viewContainer.setSwipeable(true);
        viewContainer.setEnableLoop(false);
        viewContainer.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                return new MyExamTabContentView(data.get(position)).buildView(MyExamFragment.this, container);
            }

            @Override
            protected void populate(ViewGroup container, Object item, int position) {
                container.addView((View) item);
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Each tab's text is the title of its ExamTitle.
                return data.get(position).getTitle();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because hydrate returns the page View itself as the
                // item.
                return view == object;
            }
        });
    }

    private void initView(View view) {
        tabSegment = view.findViewById(R.id.tabSegment);
        viewContainer = view.findViewById(R.id.viewContainer);
        llMajorName = view.findViewById(R.id.llMajorName);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_exam;
    }


    @Override
    public void onExamTitleLoaded(List<ExamTitle> examTitles) {
        initViewPager(examTitles);


        // Clearing first means a later load replaces the cells instead of adding more.
        llMajorName.removeAllViews();
        for (ExamTitle examTitle : examTitles) {
            String evaluationCount = examTitle.getEvaluationCount();
            // A missing or empty count is shown as "0".
            if (StringUtils.isEmpty(evaluationCount)) {
                evaluationCount = "0";
            }
            View view = createView(examTitle, evaluationCount);
            // Zero width with weight 1 splits the row evenly.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            llMajorName.addView(view, layoutParams);
        }
    }

    private View createView(ExamTitle examTitle, String evaluationCount) {

        // Inflating against llMajorName without attaching gives the view LinearLayout-style
        // parameters. The caller adds it with the weighted parameters.
        View inflate = getLayoutInflater().inflate(R.layout.view_majorname, llMajorName, false);
        TextView t1 = inflate.findViewById(R.id.t1);
        TextView tl1 = inflate.findViewById(R.id.tl1);

        t1.setText(evaluationCount);
        tl1.setText(examTitle.getTitle());
        return inflate;
    }
}
