/*
 * Handles member profile flows: loading profile data, updating profile and company fields,
 * uploading an image, sending feedback, and daily sign-in with its status and count. Each
 * presenter fires one IMemberApi request and receives the NetResult in the private method with
 * that request's name. Most handlers go through ResultWrapper.wrap with a success action. The
 * upload and sign-in handlers use ResultWrapper.wrapWith, which hands them the result code so they
 * can branch on it themselves.
 */
package cn.edu.dalsano.presenter.member;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.member.IMemberApi;
import cn.edu.dalsano.repository.member.bean.Member;
import cn.edu.dalsano.ui.common.NumberKit;
import cn.edu.dalsano.utils.ToastUtilsWrap;

import com.blankj.utilcode.util.StringUtils;

import java.io.File;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

/**
 * 会员信息改变是用来交互的
 */
public interface IMemberInfoContract {

    /**
     * 个人信息视图
     */
    interface MemberInfoView extends IBaseView{
        /** 个人信息加载成功 */
        void onMemberInfoLoaded(Member member);
    }

    /**
     * 用户个人信息Presenter
     */
   class MemberInfoPresenter extends BasePresenter<MemberInfoView>{

        @InjectApi private IMemberApi api;

        public MemberInfoPresenter(MemberInfoView view) {
            super(view);
        }

        public void load(String loginName){
            // No loading indicator and no input check; loginName is sent as given.
            api.getUserInfo(Param.of(KV.of("loginName", loginName)));
        }

        private void getUserInfo(NetResult result){
            MemberInfoView view = getView();
            ResultWrapper.wrap(result,view,()->{
                // The body is read as a single Member and passed on unchanged.
                Member member = result.getObj(Member.class);
                view.onMemberInfoLoaded(member);
            });
        }
    }

    /**
     * 个人消息更新
     */
    interface MemberInfoUpdateView extends IBaseView{
        void onMemberInfoUpdateSuccess();
    }

    /**
     * 个人消息更新
     */
    class MemberInfoUpdatePresenter extends BasePresenter<MemberInfoUpdateView>{

        @InjectApi
        private IMemberApi api;

        public MemberInfoUpdatePresenter(MemberInfoUpdateView view) {
            super(view);
        }

        public void update(Member member){
            MemberInfoUpdateView view = getView();
            view.showLoading("正在更新..", false);
            // Every field of the given Member is sent with no local checks, so member must not be
            // null. sex becomes text by concatenation, so 1 goes out as "1".
            api.updateUser(Param.obj(
                    KV.of("loginName",member.getLoginName()),
                    KV.of("nickName",member.getNickName()),
                    KV.of("email",member.getEmail()),
                    KV.of("headImg",member.getHeadImg()),
                    KV.of("birthday",member.getBirthday()),
                    KV.of("sex", member.getSex() + "")
            ));
        }

        private void updateUser(NetResult result){
            MemberInfoUpdateView view = getView();
            ResultWrapper.wrap(result, view, view::onMemberInfoUpdateSuccess);
        }
    }

    /**
     * 图片上传
     */
    interface ImgUploadView extends IBaseView{
        /**
         * 上传成功会返回图片的地址
         * @param imageUrl
         */
        void onImageUploadSuccess(String imageUrl);
    }

    /**
     * 图片上传
     */
    class ImageUploadPresenter extends BasePresenter<ImgUploadView>{

        @InjectApi
        private IMemberApi api;

        public ImageUploadPresenter(ImgUploadView view) {
            super(view);
        }

        public void uploadImage(File file, int type){
            getView().showLoading("正在上传...", false);
            // The type number and the File go straight to uploadImg and are not wrapped in Param.
            api.uploadImg(type, file);
        }

        private void uploadImg(NetResult result){
            ImgUploadView view = getView();
            ResultWrapper.wrapWith(result, view, code -> {
                // Code 0 means success, and getData() then holds the image address.
                if(code == 0){
                    view.onImageUploadSuccess(result.getData());
                }else{
                    view.showFailed("上传失败, 请重试");
                    // For any other code the view still gets onImageUploadSuccess, with null,
                    // after the failure tip. Implementations must therefore treat a null URL as a
                    // failure.
                    view.onImageUploadSuccess(null);
                }
            });
        }
    }

    /**
     * 企业资料更新
     */
    interface IMemberCompayUpdateView extends IBaseView{
        void onUpdateSuccess();
    }

    /**
     * 企业资料更新
     */
    class MemberCompayUpdatePresenter extends BasePresenter<IMemberCompayUpdateView>{

        @InjectApi
        private IMemberApi api;

        public MemberCompayUpdatePresenter(IMemberCompayUpdateView view) {
            super(view);
        }

        public void update(String companyDepartment, String companyName, String companyPosition, String loginName){
            IMemberCompayUpdateView view = getView();
            // The checks run name, department, then position, which is not the parameter order;
            // loginName is unchecked.
            if(StringUtils.isEmpty(companyName)){
                view.showTips("请填写企业名称");
                return;
            }
            if(StringUtils.isEmpty(companyDepartment)){
                view.showTips("请填写企业部门");
                return;
            }
            if(StringUtils.isEmpty(companyPosition)){
                view.showTips("请填写企业职位");
                return;
            }
            view.showLoading("正在提交企业资料", false);
            api.updateCompay(Param.obj(
                    KV.of("companyName", companyName),
                    KV.of("companyDepartment", companyDepartment),
                    KV.of("companyPosition", companyPosition),
                    KV.of("loginName", loginName)
            ));
        }

        private void updateCompay(NetResult result){
            IMemberCompayUpdateView view = getView();
            ResultWrapper.wrap(result, view, view::onUpdateSuccess);
        }
    }

    /**
     * 反馈页面
     */
    interface IMemberFeedbackView extends IBaseView{
        void onMemberFeedbackSuccess();
    }

    /**
     * 反馈
     */
    class MemberFeedbackPresenter extends BasePresenter<IMemberFeedbackView>{

        @InjectApi
        private IMemberApi api;

        public MemberFeedbackPresenter(IMemberFeedbackView view) {
            super(view);
        }

        public void feedback(String loginName, String email, String content){
            IMemberFeedbackView view = getView();
            // Only content is required; loginName and email may be empty.
            if(StringUtils.isEmpty(content)){
                view.showTips("请输入反馈内容");
                return;
            }
            view.showLoading("正在提交...", false);
            api.feedbackAdd(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("email",email),
                    KV.of("content",content)
            ));
        }

        private void feedbackAdd(NetResult result){
            IMemberFeedbackView view = getView();
            ResultWrapper.wrap(result,view,view::onMemberFeedbackSuccess);
        }

    }

    /**
     * 个人账号相关的视图
     */
    interface MemberSignView extends IBaseView{

        /**
         * 获取签到结果
         * @param signed true 说明签到成功, false 说明今日未签到
         */
        void onSignStatus(boolean signed);

        /**
         * 签到天数
         * @param count
         */
        void onAppointCount(String count);

    }

    /**
     * 个人签到的相关状态判断<br>
     * 个人签到操作
     */
    class MemberSignPresenter extends BasePresenter<MemberSignView>{

        @InjectApi private IMemberApi api;

        public MemberSignPresenter(MemberSignView view) {
            super(view);
        }

        /**
         * 获取签到状态
         * @param loginName 登录的用户连接
         */
        public void getSignStatus(String loginName){
            api.getUserSignStatus(Param.of(KV.of("loginName", loginName)));
        }

        private void getUserSignStatus(NetResult result){
            final MemberSignView view = getView();
            // A null result ends here without any callback, so the view keeps its current sign
            // state.
            if(result == null){
                return;
            }
            ResultWrapper.wrapWith(result, view, code -> {
                // In this status call, code 0 means not yet signed and -1 means already signed.
                // Any other code shows the server message as a failure.
                if(code == 0){
                    // 没签到状态
                    view.onSignStatus(false);
                }else if(code == -1){
                    // 已经签到状态
                    view.onSignStatus(true);
                }else{
                    view.showFailed(result.getMsg());
                }
            });
        }

        /**
         * 签到
         * @param loginName
         */
        public void sign(String loginName){
            api.userSign(Param.of(KV.of("loginName", loginName)));
        }

        private void userSign(NetResult result){
            final MemberSignView view = getView();
            ResultWrapper.wrapWith(result, view, code -> {
                // For the sign action, 0 means signed just now and -1 means signed earlier. Both
                // codes set the signed state, but only 0 shows the points tip.
                if(code == 0){
                    view.onSignStatus(true);
                    // The points in the tip come from result.getData(), "0" when it is empty.
                    view.showTips(String.format("今天签到成功！获得%s积分哦",
                            NumberKit.nulThen(result.getData(), "0")));
                }else if(code == -1){
                    // 已经签到状态
                    view.onSignStatus(true);
                }else{
                    // Other codes show the server message as a toast directly, not through the
                    // view.
                    ToastUtilsWrap.showShort(result.getMsg());
                }
            });
        }

        public void getCount(String loginName){
            api.appointCount(Param.of(KV.of("loginName", loginName)));
        }

        private void appointCount(NetResult result){
            MemberSignView view = getView();
            ResultWrapper.wrap(result, view, ()->{
                // The count is passed on as the raw data string and is not parsed.
                view.onAppointCount(result.getData());
            });
        }

    }
}
