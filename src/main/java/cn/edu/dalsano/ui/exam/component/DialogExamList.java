/*
 * Bottom-sheet picker that shows subjects as numbered cells in a six-column grid. The owner fills
 * it with setData, marks the current cell with choosePosition, and opens it with show. Choices go
 * back through notifyEvent. Tapping a cell sends TAG_INDEX with its position and closes the sheet.
 * The remove button sends TAG_DELETE with the first selected subject.
 */
package cn.edu.dalsano.ui.exam.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.exam.bean.ExamReview;
import cn.edu.dalsano.ui.common.SelectBindingAdapter;
import cn.edu.dalsano.ui.exam.bean.ExamReviewVM;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.ui.BasicView;
import top.garvovio.utils.ExBindingViewHolder;
import top.garvovio.utils.RefreshViewHelper;

public class DialogExamList extends BasicView {
    public static final int TAG_INDEX = 0xE0;//设置当前位置的tag
    public static final int TAG_DELETE = 0xE1;//删除习题的tag
    private QMUIBottomSheet qmuiBottomSheet;
    private RefreshViewHelper mHelper;
    private View btnRemove;

    @Override
    public View onCreateView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_exam_choose, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        // The inflated view gets its button first, then becomes the sheet's content, then gets its
        // grid.
        initView(view);
        initDialog(view);
        initRecyclerView(view);
    }

    private void initView(View view) {
        btnRemove = view.findViewById(R.id.btnRemove);
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected item is reported.
                List<ExamReviewVM> list = mAdapter.getSelectItems();
                if (list != null && !list.isEmpty()) {
                    notifyEvent(TAG_DELETE, list.get(0).getExamItem());
                } else {
                    showFailed("未选择要删除的试题");
                }
            }
        });
    }

    private void initDialog(View view) {
        qmuiBottomSheet = new QMUIBottomSheet(getContext());
        // The whole inflated layout becomes the sheet content.
        qmuiBottomSheet.addContentView(view);
        qmuiBottomSheet.setCanceledOnTouchOutside(true);
        qmuiBottomSheet.setCancelable(true);
    }

    public void choosePosition(int position) {
        List<ExamReviewVM> list = mAdapter.getData();
        // With no data, selection is skipped; otherwise the position is passed on unchecked.
        if (list == null || list.size() == 0) {
            return;
        }
        mAdapter.setSelectPosition(position, true);
    }

    public void setData(List<ExamReview> list) {
        List<ExamReviewVM> datas = new ArrayList<>();
        // Numbers start at 1, so three subjects are labelled 1, 2 and 3.
        for (int position = 0; position < list.size(); position++) {
            ExamReview item = list.get(position);
            datas.add(new ExamReviewVM(position + 1, item));
        }
        mAdapter.setNewData(datas);
    }

    public void show() {
        qmuiBottomSheet.show();
    }

    private void initRecyclerView(View view) {
        mHelper = new RefreshViewHelper(view, false, false);
        mHelper.setLayoutManagerAndAdapter(new GridLayoutManager(getContext(), 6), mAdapter);
        mHelper.setRecyclerViewPadding(16, 20, 16, 20);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The position is zero-based and matches the owner's list order.
            notifyEvent(TAG_INDEX, position);
            qmuiBottomSheet.dismiss();
        });
    }

    private SelectBindingAdapter<ExamReviewVM> mAdapter = new SelectBindingAdapter<ExamReviewVM>(R.layout.item_dialog_exam, 1, new int[0], true) {
        @Override
        protected void onSelect(ExBindingViewHolder helper, ExamReviewVM exam, boolean isSelect) {
            CheckBox checkBox = helper.getView(R.id.checkbox);
            // Only the checked state is updated here; correctness marking is not shown.
            checkBox.setChecked(isSelect);
        }
    };
}
