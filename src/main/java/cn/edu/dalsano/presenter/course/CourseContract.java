/*
 * Groups course screens as view interfaces paired with presenters: course detail and collection,
 * comments, filtered course lists, the cart, course types and teachers, watch records and learning
 * lists. Each public presenter method packs its arguments with Param.obj, so they sit under an
 * "obj" key, and passes the body to an injected ICourseApi. A private method named after the same
 * api call takes the NetResult and hands it to ResultWrapper.wrap. Wrap cancels loading and
 * reports failures, then runs a lambda that decodes the payload and calls the view.
 */
package cn.edu.dalsano.presenter.course;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.repository.course.CourseComment;
import cn.edu.dalsano.repository.course.GlobalCourseType;
import cn.edu.dalsano.repository.course.GlobalTeacher;
import cn.edu.dalsano.repository.course.ICourseApi;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

public interface CourseContract {

    interface ICourseDetailView extends IBaseView {

        /**
         * 加载课程详细信息成功
         *
         * @param courseBean
         */
        void onCourseLoaded(CourseBean courseBean);

        /**
         * 加载课程中的章节成功
         *
         * @param item
         */
        void onCourseItemLoaded(List<CourseBean> item);

        /**
         * 收藏成功
         */
        void onCollectSuccess();
    }

    /**
     * Loads one course with its chapters and marks a course collected. Both requests carry
     * courseId and loginName.
     */
    class CourseDetailPresenter extends BasePresenter<ICourseDetailView> {

        public CourseDetailPresenter(ICourseDetailView iBaseView) {
            super(iBaseView);
        }

        @InjectApi
        private ICourseApi api;

        /**
         * Shows a loading state first; the wrap in getCourseDetails cancels it whatever code comes
         * back.
         */
        public void loadCourse(String courseId, String loginName) {
            getView().showLoading("正在获取...", true);
            api.getCourseDetails(Param.obj(
                    KV.of("courseId", courseId),
                    KV.of("loginName", loginName)
            ));
        }

        /**
         * On code 0 or -2, decodes a single CourseBean. If one is present, the view gets the
         * course first and its getListItem chapters second, so the course is known before the
         * chapter list arrives.
         */
        private void getCourseDetails(NetResult result) {
            ICourseDetailView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                CourseBean obj = result.getObj(new TypeToken<CourseBean>() {
                }.getType());
                // A no-data reply (-2) carries no course.
                if (obj == null) return;
                view.onCourseLoaded(obj);
                view.onCourseItemLoaded(obj.getListItem());
            });
        }

        /**
         * No loading state is shown here, yet the wrap in collectCourse still calls cancelLoading
         * on reply.
         */
        public void collect(String courseId, String loginName) {
            api.collectCourse(Param.obj(
                    KV.of("courseId", courseId),
                    KV.of("loginName", loginName)
            ));
        }

        /**
         * Only codes 0 and -2 reach onCollectSuccess; -1 shows the server message instead.
         */
        private void collectCourse(NetResult result) {
            ICourseDetailView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onCollectSuccess());
        }

    }

    interface ICourseCommentView extends IBaseView {
        void onCourseCommentList(List<CourseComment> courseCommentList);

        void onCourseCommentSuccess();
    }

    /**
     * Pages through a course's comments and posts new ones.
     */
    class CourseCommentPresenter extends BasePresenter<ICourseCommentView> {

        public CourseCommentPresenter(ICourseCommentView iBaseView) {
            super(iBaseView);
        }

        @InjectApi
        private ICourseApi api;

        public void list(String courseId, String loginName, String pageNo, String pageSize) {
            api.courseCommentList(Param.obj(
                    KV.of("courseId", courseId),
                    KV.of("loginName", loginName),
                    KV.of("pageNoStr", pageNo),
                    KV.of("pageSizeStr", pageSize)
            ));
        }

        /**
         * getList decodes the payload as a CourseComment list. On -2 the view is still called
         * after serviceNoData.
         */
        private void courseCommentList(NetResult result) {
            ICourseCommentView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onCourseCommentList(result.getList(new TypeToken<CourseComment>() {
                }.getType()));
            });
        }

        /**
         * Empty content is rejected locally with a tip and no request. StringUtils.isEmpty treats
         * null and "" alike, but whitespace-only text passes.
         */
        public void comment(String courseId, String loginName, String content) {
            ICourseCommentView view = getView();
            if (StringUtils.isEmpty(content)) {
                view.showTips("请填写评论内容");
                return;
            }
            // Loading is shown only after validation, so the early return never leaves a loading
            // state that no reply would cancel.
            view.showLoading("正在提交评论...", false);

            api.commentAdd(Param.obj(
                    KV.of("courseId", courseId),
                    KV.of("loginName", loginName),
                    KV.of("content", content)
            ));
        }

        private void commentAdd(NetResult result) {
            ICourseCommentView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onCourseCommentSuccess());
        }
    }

    interface ICourseListView extends IBaseView {
        void onCourseListLoaded(List<CourseBean> courseBeanList);
    }

    /**
     * Fetches a course list filtered by course type, resource type, teacher, type, sort and search
     * text, one page at a time.
     */
    class CourseListPresenter extends BasePresenter<ICourseListView> {

        public CourseListPresenter(ICourseListView iBaseView) {
            super(iBaseView);
        }

        @InjectApi
        private ICourseApi api;

        public void list(String courseTypeId,
                         String resourcesType,
                         String teacherId,
                         String type,
                         String sort,
                         String searchValue,
                         String pageNo,
                         String pageSize) {
            // All eight arguments go through as given; the presenter applies no defaults or checks
            // of its own.
            api.courseList(Param.obj(
                    KV.of("courseTypeId", courseTypeId),
                    KV.of("resourcesType", resourcesType),
                    KV.of("teacherId", teacherId),
                    KV.of("type", type),
                    KV.of("sort", sort),
                    KV.of("searchValue", searchValue),
                    KV.of("pageNoStr", pageNo),
                    KV.of("pageSizeStr", pageSize)
            ));
        }

        /**
         * Decodes a CourseBean list for onCourseListLoaded on code 0 or -2.
         */
        private void courseList(NetResult result) {
            ICourseListView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onCourseListLoaded(
                    result.getList(new TypeToken<CourseBean>() {
                    }.getType())));

        }

    }

    interface ICartAddView extends IBaseView {
        void onCartAddSuccess();
    }

    /**
     * Adds chosen items of one course to the cart.
     */
    class CartAddPresenter extends BasePresenter<ICartAddView> {

        public CartAddPresenter(ICartAddView iBaseView) {
            super(iBaseView);
        }

        @InjectApi
        private ICourseApi courseApi;

        public void addCart(String loginName, String courseId, String itemIds) {
            ICartAddView view = getView();
            // itemIds arrives as one string, so a null or empty value means nothing was selected.
            // The request is then skipped with a tip, before any loading is shown.
            if (StringUtils.isEmpty(itemIds)) {
                view.showTips("请至少选择一个课程加入购物车");
                return;
            }
            view.showLoading("正在添加购物车...", true);
            courseApi.cartAdd(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("courseId", courseId),
                    KV.of("itemIds", itemIds)
            ));
        }

        private void cartAdd(NetResult result) {
            ICartAddView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onCartAddSuccess());
        }
    }

    interface IGlobalDataView extends IBaseView {
        void onCourseTypeLoaded(List<GlobalCourseType> globalCourseTypeList);

        void onTeacherLoaded(List<GlobalTeacher> globalTeacherList);
    }

    /**
     * Loads reference data. The two requests take no arguments and are independent, so either may
     * be called alone, and their replies reach separate view callbacks.
     */
    class GlobalDataPresenter extends BasePresenter<IGlobalDataView> {

        public GlobalDataPresenter(IGlobalDataView iBaseView) {
            super(iBaseView);
        }

        @InjectApi
        private ICourseApi api;

        public void courseTypeList() {
            api.listCourseType();
        }

        /**
         * Decodes a GlobalCourseType list for onCourseTypeLoaded.
         */
        private void listCourseType(NetResult result) {
            IGlobalDataView iGlobalDataView = getView();
            ResultWrapper.wrap(result, iGlobalDataView, () -> {
                iGlobalDataView.onCourseTypeLoaded(result.getList(new TypeToken<GlobalCourseType>() {
                }.getType()));
            });
        }


        public void teacherList() {
            api.listTeacher();
        }


        private void listTeacher(NetResult result) {
            IGlobalDataView view = getView();
            ResultWrapper.wrap(result, view, () -> view.onTeacherLoaded(result.getList(new TypeToken<GlobalTeacher>() {
            }.getType())));
        }
    }

    /**
     * Sends a viewing record for a course item. It takes a plain IBaseView because no success
     * callback is defined.
     */
    class CourseWatchPresenter extends BasePresenter<IBaseView> {

        @InjectApi
        private ICourseApi api;

        public CourseWatchPresenter(IBaseView iBaseView) {
            super(iBaseView);
        }

        /**
         * time is sent as its decimal string.
         */
        public void watch(String loginName, String itemId, long time) {
            api.courseWatchAdd(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("itemId", itemId),
                    KV.of("time", "" + time)
            ));
        }

        private void courseWatchAdd(NetResult result) {
        }
    }

    interface ICourseLearnView extends IBaseView {
        void onCourseLearnListLoaded(List<CourseBean> courseBeanList);
    }

    /**
     * Lists the user's learning courses one page at a time, with type sent alongside as a decimal
     * string.
     */
    class CourseLearnListPresnter extends BasePresenter<ICourseLearnView> {

        public CourseLearnListPresnter(ICourseLearnView iBaseView) {
            super(iBaseView);
        }

        @InjectApi
        private ICourseApi api;

        /**
         * The numbers are turned into strings here, with paging under pageNoStr and pageSizeStr.
         */
        public void list(int type, String loginName, int pageNo, int pageSize) {
            // For example, type 1, pageNo 2 and pageSize 10 give "type":"1", "pageNoStr":"2" and
            // "pageSizeStr":"10" inside the obj map.
            api.courseLearnList(Param.obj(
                    KV.of("type", "" + type),
                    KV.of("loginName", loginName),
                    KV.of("pageNoStr", "" + pageNo),
                    KV.of("pageSizeStr", "" + pageSize)
            ));
        }

        private void courseLearnList(NetResult result) {
            ICourseLearnView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onCourseLearnListLoaded(result.getList(new TypeToken<CourseBean>() {
                }.getType()));
            });

        }
    }

    interface ShopCartView extends IBaseView {
        void onShopCartDeleteSuccess();

        void onShopCartListLoaded(List<CourseBean> courseBeanList);
    }

    /**
     * Lists cart entries and deletes selected ones. Deletion carries cart ids and item ids as two
     * separate strings.
     */
    class ShopCartPresenter extends BasePresenter<ShopCartView> {

        public ShopCartPresenter(ShopCartView iBaseView) {
            super(iBaseView);
        }

        @InjectApi
        private ICourseApi api;

        /**
         * pageNo and pageSize are sent as strings under pageNoStr and pageSizeStr.
         */
        public void list(String loginName, int pageNo, int pageSize) {
            api.listCart(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("pageNoStr", "" + pageNo),
                    KV.of("pageSizeStr", "" + pageSize)
            ));
        }

        /**
         * Cart entries are decoded as CourseBean, the same type used for course lists.
         */
        private void listCart(NetResult result) {
            ShopCartView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onShopCartListLoaded(result.getList(new TypeToken<CourseBean>() {
                }.getType()));
            });

        }

        /**
         * Shows loading before deleting; the wrap in delCart cancels it.
         */
        public void del(String loginName, String cartIds, String cartItemIds) {
            getView().showLoading("正在删除购物车..", false);
            api.delCart(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("cartIds", cartIds),
                    KV.of("cartItemIds", cartItemIds)
            ));
        }

        /**
         * Only codes 0 and -2 reach onShopCartDeleteSuccess.
         */
        private void delCart(NetResult result) {
            ShopCartView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                view.onShopCartDeleteSuccess();
            });


        }
    }
}
