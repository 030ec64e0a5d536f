/*
 * Handles a member's saved items in two separate flows: saved exam sets, read as ExamReview lists,
 * and saved courses, read as CourseBean lists. Each presenter sends a paged list request and a
 * cancel request through IMemberApi, built from string key-value pairs. The private method with
 * each request's name unpacks its NetResult through ResultWrapper.wrap and calls back the view.
 * Neither presenter keeps page state, so the caller must track pageNo between calls.
 */
package cn.edu.dalsano.presenter.member;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.repository.exam.bean.ExamReview;
import cn.edu.dalsano.repository.member.IMemberApi;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

public interface ICollectContract {

    /**
     * 套题集合的倒入
     */
    interface ISubjectCollectListView extends IBaseView{
        void onSubjectCollectListLoaded(List<ExamReview> collectList);
        void onSubjectCollectCancelSuccess();
    }

    class SubjectCollectListPresenter extends BasePresenter<ISubjectCollectListView>{
        @InjectApi
        private IMemberApi api;

        public SubjectCollectListPresenter(ISubjectCollectListView view) {
            super(view);
        }

        /**
         * Paging values are sent as strings under pageNoStr and pageSizeStr.
         */
        public void list(String loginName, int pageNo, int pageSize){
            // Unlike CollectCoursePresenter.list, this list call raises a loading indicator before
            // the request.
            getView().showLoading("正在加载", false);
            // The numbers become text by concatenation: pageNo 2 and pageSize 20 go out as "2" and
            // "20".
            api.subjectCollectionList(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("pageNoStr", pageNo + ""),
                    KV.of("pageSizeStr", pageSize + "")
            ));
        }

        private void subjectCollectionList(NetResult result){
            ISubjectCollectListView view = getView();
            ResultWrapper.wrap(result, view, ()->{
                // The token gives the element type ExamReview, and the list reaches the view
                // unchanged.
                List<ExamReview> collectList =
                        result.getList(new TypeToken<ExamReview>(){}.getType());
                view.onSubjectCollectListLoaded(collectList);
            });
        }

        public void cancel(String loginName, String id){
            getView().showLoading("正在取消...", false);
            // A saved exam set is removed by its id together with the owner's loginName; neither
            // value is checked for emptiness here.
            api.cancelCollectSubject(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("id", id)
            ));
        }

        private void cancelCollectSubject(NetResult result){
            ISubjectCollectListView view = getView();
            // A cancel result carries no data, so the view method reference itself is the action
            // passed to wrap.
            ResultWrapper.wrap(result, view, view::onSubjectCollectCancelSuccess);
        }

    }

    /**
     * 课程收集
     */
    interface ICollectCourseView extends IBaseView{
        void onCollectListLoaded(List<CourseBean> collectList);
        void onCollectCancelSuccess();
    }

    class CollectCoursePresenter extends BasePresenter<ICollectCourseView>{

        @InjectApi
        private IMemberApi api;

        public CollectCoursePresenter(ICollectCourseView view) {
            super(view);
        }

        /**
         * @param loginName
         * @param type      课程类型
         * @param pageNo
         * @param pageSize
         */
        public void list(String loginName, String type, int pageNo, int pageSize){
            // This method has no loading indicator and no input checks. The course type is
            // forwarded as given, and the paging numbers become strings the same way as in the
            // exam-set list.
            api.courseCollectList(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("type", type),
                    KV.of("pageNoStr", pageNo + ""),
                    KV.of("pageSizeStr", pageSize + "")
            ));
        }

        private void courseCollectList(NetResult result){
            ICollectCourseView view = getView();
            ResultWrapper.wrap(result, view, ()->{
                List<CourseBean> collectList = result.getList(new TypeToken<CourseBean>(){}.getType());
                view.onCollectListLoaded(collectList);
            });
        }

        public void cancel(String loginName, String id){
            getView().showLoading("正在取消...", false);
            // Same request shape as the exam-set cancel, but it goes to cancelCollectCourse.
            api.cancelCollectCourse(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("id", id)
            ));
        }

        private void cancelCollectCourse(NetResult result){
            ICollectCourseView view = getView();
            ResultWrapper.wrap(result, view, view::onCollectCancelSuccess);
        }

    }

}
