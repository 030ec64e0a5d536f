package cn.edu.dalsano.repository.course;

import cn.garvovio.pastry.annotations.GlobalParam;
import cn.garvovio.pastry.annotations.POST;
import cn.garvovio.pastry.annotations.Param;
import cn.edu.dalsano.repository.common.NetResult;

/**
 * 描述：   课程的相关 api
 */

@GlobalParam
public interface ICourseApi {

    /**
     * 获取所有课程
     */
    @POST("course/list.html")
    NetResult courseList(@Param("data") String data);

    /**
     * 获取所有老师
     */
    @POST("teacher/list.html")
    NetResult listTeacher();

    /**
     * 获取课程分类
     */
    @POST("coursetype/list.html")
    NetResult listCourseType();


    /**
     * 获取课程详情
     */
    @POST("course/details.html")
    NetResult getCourseDetails(@Param("data") String data);

    /**
     * 添加课程到收藏夹
     */
    @POST("coursecollection/add.html")
    NetResult collectCourse(@Param("data") String data);

    /**
     * 将课程添加到购物车
     */
    @POST("cart/add.html")
    NetResult cartAdd(@Param("data") String data);

    /**
     * 添加课程评价
     */
    @POST("coursecomment/add.html")
    NetResult commentAdd(@Param("data") String data);

    /**
     * 获取课程评价列表
     */
    @POST("coursecomment/list.html")
    NetResult courseCommentList(@Param("data") String data);

    /**
     * 获取我的课程列表
     */
    @POST("usercourse/list.html")
    NetResult courseLearnList(@Param("data") String data);

    /**
     * 添加观看记录
     */
    @POST("userwatch/add.html")
    NetResult courseWatchAdd(@Param("data") String data);

    /**
     * 获取购物车
     */
    @POST("cart/list.html")
    NetResult listCart(@Param("data") String data);

    /**
     * 从购物车删除商品
     */
    @POST("cart/del.html")
    NetResult delCart(@Param("data") String data);
}
