/*
 * Shows all subjects the logged-in user has collected in a swipeable pager, with a bottom-sheet
 * grid (DialogExamList) for jumping between them and removing them. This view is the dialog's
 * event channel. Index events move the pager. Delete events, like the remove button, open a
 * confirmation that asks the presenter to cancel the collection. A successful cancel reloads the
 * whole list, which rebuilds the pager at the first subject and refreshes the dialog grid.
 */
package cn.edu.dalsano.ui.exam.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.ICollectContract;
import cn.edu.dalsano.repository.exam.bean.ExamReview;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.ui.IViewEventChannel;

public class CollectExamView extends BasicViewFragemntExtend implements ICollectContract.ISubjectCollectListView, IViewEventChannel {
    private ICollectContract.SubjectCollectListPresenter presenter;
    private QMUIViewPager mViewContainer;
    private View btnRemove;
    private DialogExamList dialogExam;
    private List<ExamReview> mExamReviews = new ArrayList<>();

    @Override
    public View onCreateView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.view_collect_exam, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new ICollectContract.SubjectCollectListPresenter(this);
    }

    @Override
    public void initListeners() {
        // The dialog must exist before any list load calls setData on it.
        initDialog(getView());
        initView(getView());
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        // One request with page 1 and size 10000 fetches the whole collection at once.
        presenter.list(MemberHelper.getLoginName(), 1, 10000);
    }

    private void initDialog(View view) {
        dialogExam = new DialogExamList();
        dialogExam.buildView(getTarget(), (ViewGroup) view);
        // Dialog events arrive in onBasicViewEvent.
        dialogExam.addViewChannel(this);
    }

    @Override
    public void onViewCreated(View view) {
        // The click handler uses dialogExam and mViewContainer, which initListeners assigns.
        view.findViewById(R.id.btnExamList).setOnClickListener(v -> {
            // Syncs the grid selection to the page on screen before opening the sheet.
            dialogExam.choosePosition(mViewContainer.getCurrentItem());
            dialogExam.show();
        });
    }

    private void initViewPager() {
        mViewContainer.setSwipeable(true);
        mViewContainer.setEnableLoop(false);
        mViewContainer.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                ExamReview review = mExamReviews.get(position);
                return new ReviewExamView(review, position, mExamReviews.size(), true)
                        .buildView(getTarget(), container);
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
                return view == object;
            }
        });
        // Every load reopens the pager on the first subject.
        mViewContainer.setCurrentItem(0, false);
    }

    private void initView(View view) {
        mViewContainer = view.findViewById(R.id.viewContainer);
        btnRemove = view.findViewById(R.id.btnRemove);
        btnRemove.setOnClickListener(v -> {
            int pos = mViewContainer.getCurrentItem();
            // The size check also covers an empty collection: size 0 with position 0 shows the
            // tip.
            if (mExamReviews.size() > pos) {
                deleteCollect(mExamReviews.get(pos));
            } else {
                showTips("暂无收藏");
            }
        });
    }

    private void deleteCollect(ExamReview item) {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle("移除习题")
                .setMessage("是否要移除习题?")
                .setChangeAlphaForPressOrDisable(true)
                .addAction("是", (dialog, index) -> {
                    // Removal is by collection record id. A successful cancel triggers a full reload.
                    presenter.cancel(MemberHelper.getLoginName(), item.getId());
                    dialog.cancel();
                })
                .addAction("否", (dialog, index) -> dialog.cancel())
                .show();
    }

    @Override
    public void onSubjectCollectListLoaded(List<ExamReview> data) {
        // Clearing and refilling keeps the same list object that the pager adapter reads. A null
        // response leaves it empty.
        mExamReviews.clear();
        if (data != null) {
            mExamReviews.addAll(data);
        }
        // A fresh adapter is installed on each load so the page count matches the new list.
        initViewPager();
        dialogExam.setData(mExamReviews);
        // Does nothing when the list is empty, since choosePosition returns early.
        dialogExam.choosePosition(0);
    }

    @Override
    public void onSubjectCollectCancelSuccess() {
        showSuccess("已删除", () -> {
            // The reload runs after the success tip.
            loadData();
        });
    }

    @Override
    public void onBasicViewEvent(int tag, Object... value) {
        switch (tag) {
            case DialogExamList.TAG_INDEX:
                // value[0] is the grid position sent by the dialog, which equals the pager page
                // because both are built from mExamReviews in order.
                mViewContainer.setCurrentItem((int) value[0]);
                break;
            case DialogExamList.TAG_DELETE:
                // value[0] is the selected ExamReview, so removal goes through the same
                // confirmation as the remove button.
                deleteCollect((ExamReview) value[0]);
                break;
        }
    }
}
