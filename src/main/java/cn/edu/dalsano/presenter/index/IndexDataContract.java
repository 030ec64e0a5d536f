/*
 * Loads the four home-page sections: banners, hot courses, video courses and audio courses. Each
 * public get method fires one IndexApi request and keeps no state. The private method with that
 * request's name takes the NetResult, reads it as a list, and hands the list to the matching
 * IndexDataView callback through ResultWrapper.wrap. The four requests are independent and can be
 * made in any order.
 */
package cn.edu.dalsano.presenter.index;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.index.IndexApi;
import cn.edu.dalsano.repository.index.bean.IndexBanner;
import cn.edu.dalsano.repository.index.bean.IndexCourse;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

/**
 * 首页数据
 */
public interface IndexDataContract {

    interface IndexDataView extends IBaseView{

        void onBannerLoaded(List<IndexBanner> bannerList);

        void onHotLoaded(List<IndexCourse> hotCourseList);

        void onVideoLoaded(List<IndexCourse> videoCourseList);

        void onAudioLoaded(List<IndexCourse> audioCourseList);
    }

    class IndexDataPresenter extends BasePresenter<IndexDataView>{

        @InjectApi private IndexApi api;

        public IndexDataPresenter(IndexDataView view) {
            super(view);
        }

        /**
         * No loading indicator and no input check come before this request.
         */
        public void getBanner(){
            api.indexBanner();
        }

        /**
         * Takes the NetResult for the banner request. The TypeToken names the element type
         * IndexBanner, not List<IndexBanner>, and the list from getList goes to onBannerLoaded
         * unchanged.
         */
        private void indexBanner(NetResult result){
            IndexDataView view = getView();
            ResultWrapper.wrap(result, view, ()->
                   view.onBannerLoaded(result.getList(new TypeToken<IndexBanner>(){}.getType()))
            );
        }

        public void getHot(){
            api.indexHot();
        }

        /**
         * The hot, video and audio handlers differ only in the callback they reach; all three read
         * IndexCourse elements from their result.
         */
        private void indexHot(NetResult result){
            IndexDataView view = getView();
            ResultWrapper.wrap(result, view, ()->
                    view.onHotLoaded(result.getList(new TypeToken<IndexCourse>(){}.getType()))
            );
        }

        public void getVideo(){
            api.indexVideo();
        }

        private void indexVideo(NetResult result){
            IndexDataView view = getView();
            ResultWrapper.wrap(result, view, ()->
                    view.onVideoLoaded(result.getList(new TypeToken<IndexCourse>(){}.getType()))
            );
        }

        public void getAudio(){
            api.indexAudio();
        }

        private void indexAudio(NetResult result){
            IndexDataView view = getView();
            ResultWrapper.wrap(result, view, ()->
                    view.onAudioLoaded(result.getList(new TypeToken<IndexCourse>(){}.getType()))
            );
        }
    }

}
