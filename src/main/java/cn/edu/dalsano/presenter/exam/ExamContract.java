/*
 * Pairs view interfaces with presenters for exam screens: appointment lists, subject collection,
 * title categories and their paged lists, review details, automatic or manual papers with
 * submission, and manual exam items. Each public method builds a JSON body with Param and sends it
 * through an injected IExamApi. A private method named after that api call passes the NetResult to
 * ResultWrapper.wrap and decodes the payload for the view. Automatic and manual papers share
 * IExamListPresenter, whose submit reaches each subclass's own api field through getApi.
 */
package cn.edu.dalsano.presenter.exam;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.presenter.exam.bean.ExamTitle;
import cn.edu.dalsano.presenter.exam.bean.ExamTitleList;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.exam.IExamApi;
import cn.edu.dalsano.repository.exam.bean.BackendExam;
import cn.edu.dalsano.repository.exam.bean.Exam;
import cn.edu.dalsano.repository.exam.bean.ExamResult;
import cn.edu.dalsano.repository.exam.bean.ExamReview;
import cn.edu.dalsano.repository.exam.bean.ManualExamItem;
import cn.edu.dalsano.ui.exam.bean.ExamAnswer;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

public interface ExamContract {


    /**
     * 处理考试申请
     */
    interface IAppointExamView extends IBaseView {
        void onAppointExamListLoaded(List<BackendExam> backendExamList);
    }

    /**
     * Lists the user's appointment exams.
     */
    class AppointExamPresenter extends BasePresenter<IAppointExamView> {
        @InjectApi
        private IExamApi api;

        public AppointExamPresenter(IAppointExamView iBaseView) {
            super(iBaseView);
        }

        /**
         * Unlike most requests here, this body is built with Param.of. So loginName sits at the
         * top level, as {"loginName":...}, not under "obj".
         */
        public void list(String loginName) {
            api.backendExamList(Param.of(
                    KV.of("loginName", loginName)
            ));
        }

        /**
         * Decodes a BackendExam list on code 0 or -2.
         */
        private void backendExamList(NetResult result) {
            IAppointExamView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onAppointExamListLoaded(result.getList(new TypeToken<BackendExam>() {
                }.getType()));
            });
        }
    }

    /***
     * 考试题目收藏
     */
    interface IExamSubjectView extends IBaseView {
        void onExamSubjectCollectSuccess();
    }

    class ExamSubjectCollectPresenter extends BasePresenter<IExamSubjectView> {
        @InjectApi
        private IExamApi api;

        public ExamSubjectCollectPresenter(IExamSubjectView iBaseView) {
            super(iBaseView);
        }

        /**
         * No loading is shown, yet the wrap in examCollect still calls cancelLoading when the
         * reply comes.
         */
        public void collect(String loginName, String subjectId) {
            api.examCollect(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("subjectId", subjectId))
            );
        }

        private void examCollect(NetResult result) {
            IExamSubjectView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onExamSubjectCollectSuccess();
            });
        }
    }

    /**
     * 错题列表
     */

    interface IExamTitleListView extends IBaseView {
        void onExamTitleListLoaded(List<ExamTitleList> examTitleLists);
    }

    /**
     * Pages through the entries under one title id.
     */
    class ExamTitleListPresenter extends BasePresenter<IExamTitleListView> {
        @InjectApi
        private IExamApi api;

        public ExamTitleListPresenter(IExamTitleListView iBaseView) {
            super(iBaseView);
        }

        /**
         * pageNo and pageSize are sent as strings under pageNoStr and pageSizeStr.
         */
        public void list(String loginName, String titleId, int pageNo, int pageSize) {
            api.userExamTitleList(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("titleId", titleId),
                    KV.of("pageNoStr", "" + pageNo),
                    KV.of("pageSizeStr", "" + pageSize)));
        }

        /**
         * Decodes an ExamTitleList list for the view.
         */
        private void userExamTitleList(NetResult result) {
            IExamTitleListView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onExamTitleListLoaded(result.getList(new TypeToken<ExamTitleList>() {
                }.getType()));
            });
        }
    }

    /**
     * 错题类型列表
     *
     */
    interface IExamTitleView extends IBaseView {
        void onExamTitleLoaded(List<ExamTitle> examTitles);
    }

    /**
     * Loads the title categories for a user.
     */
    class ExamTitlePresenter extends BasePresenter<IExamTitleView> {
        @InjectApi
        private IExamApi api;

        public ExamTitlePresenter(IExamTitleView iBaseView) {
            super(iBaseView);
        }

        public void list(String loginName) {
            getView().showLoading("正在获取...", false);
            // Also a flat body from Param.of, like the appointment list.
            api.userExamTitle(Param.of(
                    KV.of("loginName", loginName)
            ));
        }

        private void userExamTitle(NetResult result) {
            IExamTitleView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onExamTitleLoaded(result.getList(new TypeToken<ExamTitle>() {
                }.getType()));
            });
        }
    }

    /**
     * 错题详情
     */

    interface IExamReviewView extends IBaseView {
        void onExamReviewListLoaded(ExamReview examReview);
    }

    class ExamReviewPresenter extends BasePresenter<IExamReviewView> {
        @InjectApi
        private IExamApi api;

        public ExamReviewPresenter(IExamReviewView iBaseView) {
            super(iBaseView);
        }

        /**
         * Shows loading, then asks for the details of one evaluation; the reply is a single
         * object, not a list.
         */
        public void review(String loginName, String userEvaluationId) {
            getView().showLoading("正在加载试题..", false);
            api.userExamDetails(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("userEvaluationId", userEvaluationId)
            ));
        }

        /**
         * getObj decodes one ExamReview for the view on code 0 or -2.
         */
        private void userExamDetails(NetResult result) {
            IExamReviewView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onExamReviewListLoaded(result.getObj(new TypeToken<ExamReview>() {
                }.getType()));
            });
        }
    }

    /**
     * 自动考试
     */
    class AutoExamListPresenter extends IExamListPresenter {
        /**
         * Private to this subclass, so the base class reaches it only through getApi.
         */
        @InjectApi
        private IExamApi api;

        /**
         * Hands the injected api to the shared IExamListPresenter.submit.
         */
        @Override
        public IExamApi getApi() {
            return api;
        }

        public AutoExamListPresenter(ExamListView iBaseView) {
            super(iBaseView);
        }

        /**
         * Decodes the submission reply with the ExamResult class directly. On -2,
         * onExamSubmitSuccess still runs.
         */
        private void userExamSubmit(NetResult result) {
            ExamListView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onExamSubmitSuccess(result.getObj(ExamResult.class)));
        }

        /**
         * Decodes one Exam for onExamLoaded.
         */
        private void listAutoExam(NetResult result) {
            ExamListView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onExamLoaded(result.getObj(new TypeToken<Exam>() {
            }.getType())));
        }

        /**
         * Automatic papers are chosen by course and item rather than by an evaluation id.
         */
        @Override
        public void listAuto(String loginName, String courseId, String itemId) {
            getView().showLoading("正在加载试卷..", false);
            api.listAutoExam(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("courseId", courseId),
                    KV.of("itemId", itemId)
            ));
        }

        /**
         * Does nothing: this presenter loads papers only through listAuto.
         */
        @Override
        public void listManual(String loginName, String evaluationId) {

        }
    }


    /**
     * 人工考试
     */
    class ManualExamListPresenter extends IExamListPresenter {
        /**
         * Same arrangement as the automatic presenter: private, and reached by submit through
         * getApi.
         */
        @InjectApi
        private IExamApi api;

        @Override
        public IExamApi getApi() {
            return api;
        }

        public ManualExamListPresenter(ExamListView iBaseView) {
            super(iBaseView);
        }

        /**
         * Same submission handling as the automatic presenter.
         */
        private void userExamSubmit(NetResult result) {
            ExamListView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onExamSubmitSuccess(result.getObj(ExamResult.class)));
        }

        /**
         * Manual papers are fetched by evaluation id instead of by course and item.
         */
        @Override
        public void listManual(String loginName, String evaluationId) {
            getView().showLoading("正在加载试卷..", false);
            api.listManualExam(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("evaluationId", evaluationId)
            ));
        }

        /**
         * Decodes one Exam for onExamLoaded.
         */
        private void listManualExam(NetResult result) {
            ExamListView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onExamLoaded(result.getObj(new TypeToken<Exam>() {
            }.getType())));
        }

        /**
         * Does nothing: this presenter loads papers only through listManual.
         */
        @Override
        public void listAuto(String loginName, String courseId, String itemId) {

        }
    }

    /**
     * 自动考试 人工考试的 交卷逻辑和列表显示逻辑是一样的
     *
     */
    interface ExamListView extends IBaseView {

        /**
         * 考试题目加载成功
         *
         * @param exam
         */
        void onExamLoaded(Exam exam);

        /**
         * 加载考试成绩成功
         *
         * @param examResult
         */
        void onExamSubmitSuccess(ExamResult examResult);
    }

    /**
     * Base for both paper presenters. Each subclass decides which of listAuto and listManual sends
     * a request, and both share submit.
     */
    abstract class IExamListPresenter extends BasePresenter<ExamListView> {
        public IExamListPresenter(ExamListView iBaseView) {
            super(iBaseView);
        }

        /**
         * Each subclass returns its own injected field; submit calls it, so that field must be set
         * before submit runs.
         */
        protected abstract IExamApi getApi();

        /**
         * 发起自动考试请求
         *
         * @param loginName
         * @param courseId
         * @param itemId
         */
        public abstract void listAuto(String loginName, String courseId, String itemId);

        /**
         * 发起人工考试请求
         *
         * @param loginName
         * @param evaluationId
         */
        public abstract void listManual(String loginName, String evaluationId);

        /**
         * 交卷
         *
         * @param loginName
         * @param evaluationId
         * @param evaluationTime
         * @param courseId
         * @param itemId
         * @param subjectSelectJson
         */
        public void submit(String loginName,
                           String evaluationId,
                           String evaluationTime,
                           String courseId,
                           String itemId,
                           List<ExamAnswer> subjectSelectJson) {
            getView().showLoading("正在提交试卷...", false);
            // subjectSelectJson is first turned into a JSON string and then stored as a string
            // value, so it is encoded twice. One answer list becomes
            // "subjectSelectJson":"[{...}]", with its inner quotes escaped inside the obj map.
            getApi().userExamSubmit(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("evaluationId", evaluationId),
                    KV.of("evaluationTime", evaluationTime),
                    KV.of("subjectSelectJson", GsonUtils.toJson(subjectSelectJson)),
                    KV.of("courseId", courseId),
                    KV.of("itemId", itemId)
            ));
        }
    }

    /***
     * 人工考试 试卷详情
     */
    interface ManualExamItemView extends IBaseView {
        void onManualExamListLoaded(List<ManualExamItem> examItems);
    }

    /**
     * Lists the manual exam items for one course item.
     */
    class ManualExamItemPresenter extends BasePresenter<ManualExamItemView> {
        @InjectApi
        private IExamApi api;

        public ManualExamItemPresenter(ManualExamItemView iBaseView) {
            super(iBaseView);
        }

        /**
         * Shows loading; the wrap in hasManualExam cancels it.
         */
        public void list(String loginName, String courseId, String itemId) {
            getView().showLoading("正在获取测试题..", false);
            api.hasManualExam(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("courseId", courseId),
                    KV.of("itemId", itemId)
            ));
        }

        /**
         * Decodes a ManualExamItem list for the view.
         */
        private void hasManualExam(NetResult result) {
            ManualExamItemView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onManualExamListLoaded(result.getList(new TypeToken<ManualExamItem>() {
                }.getType()));
            });
        }
    }

}
