/*
 * Declares the exam-result binding: three views with ids as public final fields and a protected
 * ExamResult slot that only the subclass's setBean writes.
 */
package cn.edu.dalsano.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.repository.exam.bean.ExamResult;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for R.layout.fragment_exam_result: the paper label, the ExamResult shown as image, title
 * and time used, and the review and home buttons.
 */
public abstract class FragmentExamResultBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnReturnMain;

  @NonNull
  public final QMUIRoundButton btnReviewExam;

  @NonNull
  public final TextView txtLabel;

  /**
   * No getter is declared for it, so outside code can set the result but not read it back from
   * here.
   */
  @Bindable
  protected ExamResult mBean;

  /**
   * The buttons and label come already cast from the subclass's slot array.
   */
  protected FragmentExamResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnReturnMain, QMUIRoundButton btnReviewExam, TextView txtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturnMain = btnReturnMain;
    this.btnReviewExam = btnReviewExam;
    this.txtLabel = txtLabel;
  }

  public abstract void setBean(@Nullable ExamResult bean);
}
