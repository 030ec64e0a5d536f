/*
 * Declares four home-page POST calls, banner, hot, video and audio, each with no parameters and
 * returning a NetResult.
 */
package cn.edu.dalsano.repository.index;

import cn.garvovio.pastry.annotations.GlobalParam;
import cn.garvovio.pastry.annotations.POST;
import cn.edu.dalsano.repository.common.NetResult;

@GlobalParam
public interface IndexApi {

    @POST("home/advertising.html")
    NetResult indexBanner();

    @POST("home/hot.html")
    NetResult indexHot();

    @POST("home/video.html")
    NetResult indexVideo();

    @POST("home/audio.html")
    NetResult indexAudio();
}
