/*
 * Declares the exam-related server calls as annotated interface methods. Each method maps to one
 * relative POST path, sends its whole request as one string under the parameter name data, and
 * returns a NetResult. The calls cover open and automatic exam lists, manual marking checks and
 * lists, a user's past exams and their review, answer submission, and collecting a question.
 */
package cn.edu.dalsano.repository.exam;

import cn.garvovio.pastry.annotations.GlobalParam;
import cn.garvovio.pastry.annotations.POST;
import cn.garvovio.pastry.annotations.Param;
import cn.edu.dalsano.repository.common.NetResult;

/**
 * The interface holds no logic of its own; calls become requests only through whatever reads these
 * cn.garvovio.pastry annotations.
 */
@GlobalParam
public interface IExamApi {

    /**
     * @return 开放考试列表
     */
    @POST("toevaluation/list.html")
    NetResult backendExamList(@Param("data") String data);

    /**
     * @return 判断是否有手动阅卷
     */
    @POST("evaluation/list.html")
    NetResult hasManualExam(@Param("data") String data);

    /**
     * @return 手动阅卷列表
     */
    @POST("evaluation/details.html")
    NetResult listManualExam(@Param("data") String data);

    /**
     * @return 自动考试列表
     */
    @POST("evaluation/random.html")
    NetResult listAutoExam(@Param("data") String data);

    /**
     * @return 用户考试列表
     */
    @POST("userevaluation/list.html")
    NetResult userExamTitleList(@Param("data") String data);

    /**
     * @return 用户考试标题
     */
    @POST("userevaluation/title.html")
    NetResult userExamTitle(@Param("data") String data);

    /**
     * @return 用户考试复习
     */
    @POST("userevaluation/details.html")
    NetResult userExamDetails(@Param("data") String data);

    /**
     * @return 提交答卷
     */
    @POST("userevaluation/add.html")
    NetResult userExamSubmit(@Param("data") String data);

    /**
     * @return 收藏考题
     */
    @POST("subjectcollection/add.html")
    NetResult examCollect(@Param("data") String data);
}
