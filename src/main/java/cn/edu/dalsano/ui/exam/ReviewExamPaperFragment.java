/*
 * Shows review subjects one per page in a horizontal pager, starting at a chosen subject, with
 * previous and next buttons that stop at either end. The subject list and start index come from a
 * shared in-memory cache filled by newInstance. The start index is read back in initParams. When
 * the view is torn down, the page last shown goes back to the caller as an OK fragment result that
 * selectIndex reads.
 */
package cn.edu.dalsano.ui.exam;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.exam.bean.ExamReview;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.exam.component.ReviewExamView;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 复习单试卷题目展示界面
 *
 */
public class ReviewExamPaperFragment extends BaseFragment {

    private static final String TAG_DATA = "TAG_DATA";
    private static final String TAG_INDEX = "TAG_INDEX";
    private static final String TAG_RETURN_INDEX = "TAG_RETURN_INDEX";
    private View btnPre;
    private View btnNext;
    private QMUIViewPager mViewContainer;
    private List<ExamReview> mExamReviews = new ArrayList<>();
    private int currentIndex = 0;
    private Intent resultIntent = new Intent();

    /**
     * Arguments go through the process-wide CacheMemoryUtils singleton with a five-second lifetime
     * instead of a Bundle, so they must be read within that window. A second call overwrites the
     * same keys.
     */
    public static ReviewExamPaperFragment newInstance(List<ExamReview> reviews, int index) {
        ReviewExamPaperFragment fragment = new ReviewExamPaperFragment();
        CacheMemoryUtils.getInstance().put(TAG_DATA, reviews, 5);
        CacheMemoryUtils.getInstance().put(TAG_INDEX, index, 5);
        return fragment;
    }

    /**
     * Reads the page position stored by onDestroyView, or 0 when the intent has no such extra.
     */
    public static int selectIndex(Intent intent) {
        return intent.getIntExtra(TAG_RETURN_INDEX, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_exampaper;
    }

    @Override
    public void initListeners() {
        // The pending result is RESULT_CANCELED until onDestroyView replaces it with RESULT_OK on
        // the same intent object.
        setFragmentResult(RESULT_CANCELED, resultIntent);
        // Order matters: the pager needs both the cached data from initParams and the
        // mViewContainer field set by initView.
        initParams();
        initView(getView());
        initViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Records the zero-based page being viewed, so leaving on the fourth subject returns 3.
        resultIntent.putExtra(TAG_RETURN_INDEX, mViewContainer.getCurrentItem());
        setFragmentResult(RESULT_OK, resultIntent);
    }

    private void initParams() {
        // Recreated after the cache expired, the screen keeps its empty list and first page.
        mExamReviews = CacheMemoryUtils.getInstance().get(TAG_DATA, mExamReviews);
        currentIndex = CacheMemoryUtils.getInstance().get(TAG_INDEX, currentIndex);
    }

    private void initViewPager() {
        mViewContainer.setSwipeable(true);
        mViewContainer.setEnableLoop(false);
        mViewContainer.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // The position always lies in 0..size-1 because getCount reports the list size.
                ExamReview review = mExamReviews.get(position);
                // Each page knows its own position and the total, for example position 2 of 10
                // subjects.
                return new ReviewExamView(review, position, mExamReviews.size())
                        .buildView(ReviewExamPaperFragment.this, container);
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
                return mExamReviews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, so identity comparison matches it.
                return view == object;
            }
        });
        // Jumps to the requested subject without animation.
        mViewContainer.setCurrentItem(currentIndex, false);
    }

    private void initView(View view) {
        mViewContainer = view.findViewById(R.id.viewContainer);
        btnPre = view.findViewById(R.id.btnPre);
        btnNext = view.findViewById(R.id.btnNext);
        btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int item = mViewContainer.getCurrentItem();
                // On the first page (item 0) a tip is shown instead of moving.
                if (item > 0) {
                    mViewContainer.setCurrentItem(item - 1, true);
                } else {
                    showTips("已经是第一题了");
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int item = mViewContainer.getCurrentItem();
                // With 5 subjects the last index is 4, so pressing next there shows a tip. With an
                // empty list the bound is -1 and every press shows the tip.
                if (item < mExamReviews.size() - 1) {
                    mViewContainer.setCurrentItem(item + 1, true);
                } else {
                    showTips("已经是最后一题了");
                }
            }
        });
    }
}
