/*
 * Defines view interfaces and presenters that load a member's fans list and their points (积分) list
 * and total. Each public method packs its arguments into key-value pairs and passes them to the
 * injected IMemberApi. Each private method carries the name of the api call it pairs with. It
 * reads the view once through getView, then passes the NetResult, the view and a lambda that
 * reports the parsed beans to ResultWrapper.wrap. The presenters do not store the view; the api
 * field is their only state.
 */
package cn.edu.dalsano.presenter.member;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.member.IMemberApi;
import cn.edu.dalsano.repository.member.bean.Fans;
import cn.edu.dalsano.repository.member.bean.Integral;
import cn.edu.dalsano.repository.member.bean.IntegralPoint;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

/**
 * 会员关系契约类
 */
public interface IMemberRefContract {

    //我的粉丝
    interface IFansView extends IBaseView {
        void onFansListLoaded(List<Fans> fansList);
    }

    class FansPresenter extends BasePresenter<IFansView> {
        @InjectApi
        private IMemberApi api;

        public FansPresenter(IFansView iFansView) {
            super(iFansView);
        }

        /**
         * 我的粉丝列表
         */
        public void list(String loginName, String pageNo, String pageSize) {
            // Page number and size go out as strings under the keys pageNoStr and pageSizeStr, so
            // callers convert them first; for example, page 1 of 20 is passed as "1" and "20".
            api.fansList(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("pageNoStr", pageNo),
                    KV.of("pageSizeStr", pageSize)
            ));
        }

        private void fansList(NetResult netResult) {
            IFansView v = getView();
            // The TypeToken yields the element type Fans, not List<Fans>, and getList takes that
            // element type. Holding the view in v means the lambda uses the same reference that
            // was passed to wrap.
            ResultWrapper.wrap(netResult, v, () -> v.onFansListLoaded(netResult.getList(new TypeToken<Fans>() {
            }.getType())));
        }
    }

    //我的积分
    interface IIntegralView extends IBaseView {
        void onIntegralListLoaded(List<Integral> integralList);

        void onIntegralPointLoaded(IntegralPoint point);
    }

    class IntegralPresenter extends BasePresenter<IIntegralView> {
        @InjectApi
        private IMemberApi api;

        public IntegralPresenter(IIntegralView iIntegralView) {
            super(iIntegralView);
        }

        /**
         * 我的积分列表
         */
        public void list(String loginName, String type, String pageNo, String pageSize) {
            // Same paging keys as the fans list, plus a type filter, which is sent unchanged.
            api.integralList(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("type", type),
                    KV.of("pageNoStr", pageNo),
                    KV.of("pageSizeStr", pageSize)
            ));
        }

        private void integralList(NetResult netResult) {
            IIntegralView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onIntegralListLoaded(netResult.getList(new TypeToken<Integral>() {
            }.getType())));
        }

        /**
         * 查询个人总的积分
         */
        public void get(String loginName) {
            // Only one key is sent, so this uses Param.of, while the multi-key list requests use
            // Param.obj.
            api.integralTotal(Param.of(KV.of("loginName", loginName)));
        }

        private void integralTotal(NetResult netResult) {
            IIntegralView v = getView();
            // The total arrives as a single object, so it is parsed with getObj and the
            // IntegralPoint class rather than getList.
            ResultWrapper.wrap(netResult, v, () -> v.onIntegralPointLoaded(netResult.getObj(IntegralPoint.class)));
        }
    }
}
