/*
 * Shows one already-answered exam question for review: its position, its text, the choice list
 * with the correct options checked, the user's own picks highlighted, and the explanation, plus a
 * control that adds the question to the user's collection. onViewCreated looks up the widgets,
 * attaches the adapter, then fills everything from the ExamReview given to the constructor. A
 * collect click goes to the presenter. Its success callback switches the control to the collected,
 * disabled state and updates the ExamReview so the model matches the screen.
 */
package cn.edu.dalsano.ui.exam.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.exam.ExamContract;
import cn.edu.dalsano.repository.exam.bean.ExamItem;
import cn.edu.dalsano.repository.exam.bean.ExamReview;
import cn.edu.dalsano.ui.common.HtmlImgTagHandler;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.common.SelectBindingAdapter;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import top.garvovio.utils.ExBindingViewHolder;

public class ReviewExamView extends BasicViewFragemntExtend implements ExamContract.IExamSubjectView {
    private ExamContract.ExamSubjectCollectPresenter presenter;
    private ExamReview examReview;
    private RecyclerView mRecyclerView;
    private TextView txtExamNumber, txtExamContent, txtParsing, txtExamType;
    private FrameLayout llCollect;
    private CheckBox btnCollect;
    private int count, index;
    private String selectAnswer;
    private boolean noCollect;
    /**
     * Adapter for the choice list. onSelect restyles each row from its selected flag and from
     * selectAnswer, so selectAnswer must be set before data is pushed in, as showExam does.
     */
    private SelectBindingAdapter<ExamItem> mAdapter = new SelectBindingAdapter<ExamItem>(R.layout.item_exam_choice, 1,
            new int[0], true, false) {
        @Override
        protected void onSelect(ExBindingViewHolder holder, ExamItem item, boolean selected) {
            CheckBox view = holder.getView(R.id.checkbox);
            // Selected rows get the tick icon and other rows the cross icon. Each icon is sized to
            // a 16 dp square because setCompoundDrawables needs explicit bounds.
            Drawable drawable = ContextCompat.getDrawable(ReviewExamView.this.getContext(), selected ? R.drawable.ic_gou : R.drawable.ic_ca);
            drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
            view.setCompoundDrawables(drawable, null, null, null);
            view.setTextColor(ContextCompat.getColorStateList(ReviewExamView.this.getContext(), R.color.exam_item_textcolor_selector));
            // selectAnswer is matched by substring, so a stored answer such as "AC" marks both the
            // "A" row and the "C" row as the user's picks.
            if (!TextUtils.isEmpty(selectAnswer) && selectAnswer.contains(item.getSelectNumber())) {
                view.setBackgroundResource(R.drawable.bg_my_answer);
            }
        }
    };

    /**
     * When noCollect is true the collect control is hidden. The three-argument constructor leaves
     * noCollect false, so the control is shown.
     */
    public ReviewExamView(ExamReview examReview, int index, int count,boolean noCollect) {
        this.examReview = examReview;
        this.count = count;
        this.index = index;
        this.noCollect=noCollect;
    }

    public ReviewExamView(ExamReview examReview, int index, int count) {
        this.examReview = examReview;
        this.count = count;
        this.index = index;
    }

    @Override
    public void initPresenter() {
        presenter = new ExamContract.ExamSubjectCollectPresenter(this);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.view_review_exam, parent, false);
    }

    @Override
    public void onViewCreated(View target) {
        // Widgets must be looked up first, because initAdapter and showExam write to them and
        // checkState touches the collect views.
        initViews(target);
        initAdapter();
        showExam();
    }

    private void showExam() {
        // index is zero-based, so index 0 with a count of 20 reads "1/20".
        txtExamNumber.setText(String.format("%1$s/%2$s", index + 1, count));
        this.selectAnswer = examReview.getSelectAnswer();
        // Collection state comes from the model, where "1" means already collected.
        checkState("1".equals(examReview.getIsCollection()));
        // Content type "1" is shown as plain text. Any other value goes through the HTML image tag
        // handler.
        if (TextUtils.equals("1",examReview.getContentType())) {
            txtExamContent.setText(examReview.getSubjectContent());
        } else {
            HtmlImgTagHandler.handle(txtExamContent, examReview.getSubjectContent());
        }
        // Subject type "1" puts the adapter in single-selection mode and labels the question as
        // single choice. Any other value is treated as multiple choice.
        boolean isSingleMode = TextUtils.equals(examReview.getSubjectType(), "1");
        mAdapter.setSingleMode(isSingleMode);
        txtExamType.setText(isSingleMode ? "单选题" : "多选题");
        List<ExamItem> select = examReview.getListSelect();
        // Each option's checked flag is set from isAnswer == "1", which marks the correct options
        // before the list reaches the adapter.
        for (ExamItem item : select) {
            item.setChecked(TextUtils.equals("1", item.getIsAnswer()));
        }
        mAdapter.setNewData(select);
        txtParsing.setText(examReview.getSubjectParsing());
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initViews(View target) {
        txtExamNumber = target.findViewById(R.id.txExamNumber);
        txtExamContent = target.findViewById(R.id.txtExamContent);
        txtExamType = target.findViewById(R.id.txtExamType);
        mRecyclerView = target.findViewById(R.id.mRecyclerView);
        txtParsing = target.findViewById(R.id.txtParsing);
        btnCollect = target.findViewById(R.id.btnCollect);

        llCollect = target.findViewById(R.id.llCollect);
        llCollect.setVisibility(noCollect?View.GONE:View.VISIBLE);
        // The click depends on presenter having been created in initPresenter. It sends the
        // logged-in user's name and this question's id.
        llCollect.setOnClickListener(v -> presenter.collect(MemberHelper.getLoginName(), examReview.getSubjectId()));
    }

    @Override
    public void onExamSubjectCollectSuccess() {
        checkState(true);
        examReview.setIsCollection("1");
    }

    /**
     * Once the question is collected, the container is disabled and cannot send a second collect
     * request. Nothing here turns that state back off.
     */
    private void checkState(boolean isChecked) {
        llCollect.setEnabled(!isChecked);
        btnCollect.setChecked(isChecked);
        btnCollect.setText(isChecked ? "已收藏" : "收藏");
    }
}
