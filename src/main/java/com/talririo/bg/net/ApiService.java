/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps to one server route,
 * and Retrofit builds the implementation, so the interface keeps no state of its own. Callers fill
 * the URL template through @Path arguments, add query parameters through @Query or @QueryMap, and
 * send form bodies through @FormUrlEncoded methods with @Field or @FieldMap. Each method returns
 * an RxJava Observable of a model bean, or a raw ResponseBody for downloads, which the configured
 * converter fills from the response. Several routes are declared twice as overloads, one with an
 * extra query parameter; Retrofit parses each Java method separately, so both forms can be used
 * side by side.
 */
package com.talririo.bg.net;

import com.talririo.bg.model.AboutBean;
import com.talririo.bg.model.AgencyBean;
import com.talririo.bg.model.AgencyLableBean;
import com.talririo.bg.model.AgencyTypeBean;
import com.talririo.bg.model.AppUpgradeBean;
import com.talririo.bg.model.BannerBean;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CatiPartBean;
import com.talririo.bg.model.CourseChapterBean;
import com.talririo.bg.model.CourseChapterListBean;
import com.talririo.bg.model.CourseDataListBean;
import com.talririo.bg.model.CourseDetailBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.CoursePowerBean;
import com.talririo.bg.model.FaceRecognitionBean;
import com.talririo.bg.model.FavoritesVideoBean;
import com.talririo.bg.model.FeedBackBean;
import com.talririo.bg.model.FootMenuDateBean;
import com.talririo.bg.model.GetCacheBean;
import com.talririo.bg.model.HomeDragSortBean;
import com.talririo.bg.model.HomePageDataBean;
import com.talririo.bg.model.IntegrationBean;
import com.talririo.bg.model.LiveListBean;
import com.talririo.bg.model.LoginBean;
import com.talririo.bg.model.MineBean;
import com.talririo.bg.model.MineHeadBean;
import com.talririo.bg.model.MockTestHistoryBean;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.model.MoreNewsBean;
import com.talririo.bg.model.MoreProductBean;
import com.talririo.bg.model.MoreTeacherBean;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.NoticeListBean;
import com.talririo.bg.model.NotifyShowBean;
import com.talririo.bg.model.OSSMessage;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.PracprogressbyBean;
import com.talririo.bg.model.PracprogressbyNewBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QrCodeBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.SigningStatusBean;
import com.talririo.bg.model.StringLiveListBean;
import com.talririo.bg.model.StringPptListBean;
import com.talririo.bg.model.StringYaTiListBean;
import com.talririo.bg.model.TeacherCommentListBean;
import com.talririo.bg.model.TeacherInfoBean;
import com.talririo.bg.model.TitleDetailsBean;
import com.talririo.bg.model.UserCourseBean;
import com.talririo.bg.model.UserCourseInfoBean;
import com.talririo.bg.model.UserCourseListBean;
import com.talririo.bg.model.UserInfoBean;
import com.talririo.bg.model.UserLiveListBean;
import com.talririo.bg.model.UserLiveNewListBean;
import com.talririo.bg.model.UserNameByMobileBean;
import com.talririo.bg.model.UserliveinfoSearchBean;
import com.talririo.bg.model.WaterMarkNewBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.model.base.BaseListBean;
import com.talririo.bg.model.base.NewBaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * API接口
 */
public interface ApiService {

    /**==================== 登录、注册 ====================*/

    //发送验证码
    @GET("sendverifycode/{userId}/{mobile}")
    Observable<SendVerifyCodeBean> sendverifycode(@Path("userId") String userId, @Path("mobile") String mobile,@Query("ImgCode") String ImgCode,@Query("randdomCode") String randdomCode,@Query("agencyId") String agencyId);

    //检测用户状态
    @GET("isuserexpired/{userName}/{password}/1/{platForm}")
    Observable<AppUpgradeBean> isuserexpired(@Path("userName") String userName, @Path("password") String password,@Path("platForm") String platForm,@Query("type") String type, @Query("mobileAgencyId") String mobileAgencyId, @Query("agencyId") String agencyId);

    //登录
    @GET("login/{username}/{password}/{deviceid}/{platForm}")
    Observable<LoginBean> login(@Path("username") String username, @Path("password") String password,@Path("deviceid") String deviceid,@Path("platForm") String platForm,
                                @Query("agencyid") String agencyid,@Query("type") String type,@Query("loginInfo") String loginInfo);

    //登录（带手机用户名和手机机构id）
    @GET("login/{username}/{password}/{deviceid}/{platForm}")
    Observable<LoginBean> login(@Path("username") String username, @Path("password") String password,@Path("deviceid") String deviceid,@Path("platForm") String platForm,
                                @Query("agencyid") String agencyid,@Query("mobileusername") String mobileusername,@Query("mobileagencyid") String mobileagencyid
            ,@Query("type") String type,@Query("loginInfo") String loginInfo);

    //修改密码
    @GET("modifypassword/{userId}/{oldPassWord}/{newPassWord}/{verifyCode}")
    Observable<BaseBean> modifypassword(@Path("userId") String userId, @Path("oldPassWord") String oldPassWord, @Path("newPassWord") String newPassWord, @Path("verifyCode") String verifyCode);

    //用户注册
    @GET("userregister/{username}/{nickname}/{mobile}/{sex}/{password}/{agencyid}/{verifycode}")
    Observable<BaseBean> userregister(@Path("username") String username, @Path("nickname") String nickname, @Path("mobile") String mobile, @Path("sex") String sex,
                                      @Path("password") String password,@Path("agencyid") String agencyid, @Path("verifycode") String verifycode,@Query("RegFromTypeId") String RegFromTypeId,
                                      @Query("ProductID") String ProductID,@Query("userId") String userId,@Query("adminId") String adminId);

    //重置密码
    @GET("resetpassword/{phone}/{password}/{verifycode}")
    Observable<BaseBean> resetpassword(@Path("phone") String phone, @Path("password") String password, @Path("verifycode") String verifycode,@Query("mobileusername") String mobileusername,@Query("mobileagencyid") String mobileagencyid);

    /**==================== 首页、我的、消息 ====================*/
    //获取OSS信息
    @GET("getOSSMessage/{userId}")
    Observable<OSSMessage> getOSSMessage(@Path("userId") String userId);

    //获取首页数据
    @GET("getHomePageData/{agencyId}/{userId}")
    Observable<HomePageDataBean> getHomePageData(@Path("agencyId") String agencyId, @Path("userId") String userId);

    //获取更多产品
    @GET("getMoreProduct/{agencyId}/{pageSize}/{pageNow}")
    Observable<MoreProductBean> getMoreProduct(@Path("agencyId") String agencyId, @Path("pageSize") String pageSize, @Path("pageNow") String pageNow);

    //获取更多老师
    @GET("getMoreTeacher/{agencyId}/{pageSize}/{pageNow}")
    Observable<MoreTeacherBean> getMoreTeacher(@Path("agencyId") String agencyId, @Path("pageSize") String pageSize, @Path("pageNow") String pageNow);

    //获取更多资讯
    @GET("getMoreNews/{agencyId}/{pageSize}/{pageNow}")
    Observable<MoreNewsBean> getMoreNews(@Path("agencyId")String agencyId, @Path("pageSize")String pageSize, @Path("pageNow")String pageNow);

    //获取我的模块
    @GET("mine/{agencyId}")
    Observable<MineBean> getMine(@Path("agencyId")String agencyId);

    //获取我的头部模块
    @GET("mine/head/{agencyId}")
    Observable<MineHeadBean> getMineHead(@Path("agencyId")String agencyId);

    //获取机构基本信息
    @GET("getAgency/{agencyId}")
    Observable<AgencyBean> getAgency(@Path("agencyId")String agencyId);

    //获取机构类型
    @GET("getAgencyType/{agencyId}")
    Observable<AgencyTypeBean> getAgencyType(@Path("agencyId") String agencyId);

    //获取机构标签
    @GET("getAgencyLable/{agencyId}/{dmType}")
    Observable<AgencyLableBean> getAgencyLable(@Path("agencyId") String agencyId,@Path("dmType") String dmType);

    //获取首页推荐课程
    @GET("getactivemajorcoursenew/{userId}")
    Observable<CourseListBean> getactivemajorcoursenew(@Path("userId") String userId);

    //获取查询课程
    @GET("getactivemajorcoursenewofsearch/{userId}")
    Observable<CourseListBean> getactivemajorcourseofsearch(@Path("userId")String userId, @Query("keyword")String keyword);

    //获取广告接口
    @GET("getadvertise/1")
    Observable<BannerBean> getadvertisenew(@Query("AgencyId")String AgencyId, @Query("IsAdvert") String IsAdvert);

    //获取我的课程
    @GET("getcostommajor/{userId}")
    Observable<CourseListBean> getcostommajor(@Path("userId") String userId,@Query("keywords") String keywords);

    //获取最新标记
    @GET("getlatestsign/{userId}")
    Observable<BaseBean> getLatestSign(@Path("userId") String userId);

    //获取直播列表
    @GET("getlivelist/{courseId}")
    Observable<LiveListBean> getLiveList(@Path("courseId") String courseId,@Query("userid") String userid);

    //获取课程介绍
    @GET("getcoursedetail/{courseId}")
    Observable<CourseDetailBean> getcoursedetail(@Path("courseId") String courseId);

    //获取用户直播列表
    @POST("getUserlivelist/{userId}")
    Observable<UserLiveListBean> getUserlivelist(@Path("userId") String userId,@Query("startTime") String startTime,@Query("endTime") String endTime);


    //获取新版本直播列表
    @POST("getUserlivenewlist/{userid}/{page}")
    Observable<UserLiveNewListBean> getUserlivenewlist(@Path("userid") String userid, @Path("page") String page,@Query("isOpen") String isOpen,
                                                       @Query("isTry") String isTry,@Query("keywords") String keywords,@Query("liveStatus") String liveStatus,
                                                       @Query("chargeStatus") String chargeStatus,@Query("startTime") String startTime,@Query("endTime") String endTime);

    //获取消息列表
    @GET("getnotifylistnew/{userId}")
    Observable<NoticeListBean> getnotifylist(@Path("userId") String userId);

    //获取消息页面内容
    @GET("getnotifyshow/{noticeId}")
    Observable<NotifyShowBean> getnotifyshow(@Path("noticeId") String noticeId, @Query("UNID") String UNID, @Query("userId") String userId);

    /**==================== 购买课程 ====================*/

    //获取用户的课程积分
    @GET("GetUsersIntegrationInfo.do")
    Observable<IntegrationBean> getUsersIntegrationInfo(@Query("Userid") String Userid);

    //获取签约状态
    @GET("mall/check/order/agreement")
    Observable<SigningStatusBean> getSigningStatus(@Query("umcId") String umcId);
    /**========================== 题库 ==============================*/

    //我的-个人资料
    @GET("userinfo/{userId}")
    Observable<UserInfoBean> userinfo(@Path("userId") String userId);

    //修改个人信息
    @GET("modifyuserinfo")
    Observable<BaseBean> modifyuserinfo(@QueryMap Map<String, String> map);

    //获取用户课程资料
    @GET("getusercoursedata/{userid}/{courseid}")
    Observable<CourseDataListBean> getusercoursedata(@Path("userid") String userid, @Path("courseid") String courseid);

    //获取章节列表
    @GET("getcoursechapter/{umcId}")
    Observable<CourseChapterBean> getcoursechapter(@Path("umcId") String umcId, @Query("flag") String flag);

    //获取章节练习列表
    @GET("getcoursepraclist/{userid}/{courseid}")
    Observable<CourseChapterListBean> getcoursepraclist(@Path("userid") String userid, @Path("courseid") String courseid);

    //获取练习
    @GET("getPractise")
    Observable<PractiseBean> getPractise(@Query("umcId") String umcId, @Query("type") String type);

    //获取历史模考记录
    @GET("getsimexamhistorylist/{umcId}/{page}")
    Observable<MockTestHistoryBean> getsimexamhistorylist(@Path("umcId") String umcId,@Path("page") String page,@Query("type") String type);

    //获取模考试卷列表
    @GET("getsimexamlist/{umcId}/{courseId}/{page}")
    Observable<MockTestListBean> getsimexamlist(@Path("umcId") String umcId, @Path("courseId") String courseId, @Path("page") String page);

    //保存我的课程顺序
    @GET("savecourseorderno/{userId}/{position}")
    Observable<HomeDragSortBean> savecourseorderno(@Path("userId") String userId, @Path("position") String position);

    //获取讲义后的章节练习题
    @GET("getpracallbycatidafterppt/{umcId}/{catId}/0")
    Observable<BasePracticeBean> getpracallbycatidafterppt(@Path("umcId") String umcId, @Path("catId") String catId);

    //获取练习进度
    @GET("getpracprogressbyumcidnew/{umcId}")
    Observable<PracprogressbyBean> getpracprogressbyumcidnew(@Path("umcId") String umcId);

    //获取ppt文件路径
    @GET("getpptfilepath/{pptId}")
    Observable<PPTFilePathBean> getpptfilepath(@Path("pptId") String pptId);

    @GET("setpptIsDown/{IsDown}/{umcid}/{catid}")
    Observable<BaseBean> setpptIsDown(@Path("IsDown") String IsDown, @Path("umcid") String umcid,@Path("catid") String catid);

    //设置ppt结束状态
    @GET("setpptfinishflag/{crId}/{umcId}/{catId}")
    Observable<BaseBean> setpptfinishflag(@Path("crId") String crId, @Path("umcId") String umcId, @Path("catId") String catId);

    //设置ppt结束状态（带IsStart）
    @GET("setpptfinishflag/{crId}/{umcId}/{catId}")
    Observable<BaseBean> setpptfinishflag(@Path("crId") String crId, @Path("umcId") String umcId, @Path("catId") String catId,@Query("IsStart") String IsStart);

    //获取章节练习列表详情
    @GET("getcatipart/{umcId}/{catId}/{courseId}")
    Observable<CatiPartBean> getcatipart(@Path("umcId") String umcId, @Path("catId") String catId, @Path("courseId") String courseId);

    //获取章节练习题目
    @GET("genpracallbycatidbychapter/{umcId}/{catId}/{random}/-2")
    Observable<BasePracticeBean> genpracallbycatidbychapter(@Path("umcId") String umcId, @Path("catId") String catId, @Path("random") String random);

    //发布章节练习成绩记录
    @FormUrlEncoded
    @POST("newpostexerrecbychapter")
    Observable<QuestionResultBean> newpostexerrecbychapter(@FieldMap Map<String, String> map);

    //保存章节练习成绩记录
    @FormUrlEncoded
    @POST("newsavechapterpracrec")
    Observable<BaseBean> newsavechapterpracrec(@FieldMap Map<String, String> map);

    //获取模考题目
    @GET("gensimexamrecallnew/{umcId}/{srId}/{page}")
    Observable<BasePracticeBean> gensimexamrecall(@Path("umcId") String umcId, @Path("srId") String srId, @Path("page") String page);
    //获取模考试卷id
    @GET("gensimexamrecid/{umcId}/{simid}")
    Observable<BaseBean> gensimexamrecid(@Path("umcId") String umcId, @Path("simid") String simid);
    //保存模考
    @FormUrlEncoded
    @POST("newsavesimexamrec2")
    Observable<BaseBean> newsavesimexamrec(@FieldMap Map<String, String> map);
    //提交模考成绩记录
    @FormUrlEncoded
    @POST("newpostexerrecbysimexam3")
    Observable<QuestionResultBean> newpostexerrecbysimexam(@FieldMap Map<String, String> map);

    /**==================== 阶段考 ===================*/

    //根据复习id 获取关联直播列表
    @GET("getreviewLivelist/{umcrid}")
    Observable<StringLiveListBean> getreviewLivelist(@Path("umcrid") String umcrid);
    //根据复习id 获取关联讲义列表
    @GET("getreviewpptlist/{umcrId}")
    Observable<StringPptListBean> getreviewpptlist(@Path("umcrId") String umcrId);
    //获取关联练习组列表
    @GET("getreviewexergrouplist/{umcId}")
    Observable<StringYaTiListBean> getreviewexergrouplist(@Path("umcId") String umcId);

    //获取补充练习题
    @GET("genreviewprac/{umcrId}/{courseId}/{page}")
    Observable<BasePracticeBean> genreviewprac(@Path("umcrId") String umcrId, @Path("courseId") String courseId, @Path("page") String page);

    //收藏试题
    @GET("editmycollectionexernew/{courseId}/{exerId}/{userId}")
    Observable<BaseBean> editmycollectionexernew(@Path("courseId") String courseId, @Path("exerId") String exerId, @Path("userId") String userId);
    //获取阶段考状态
    @GET("getreviewstatus/{umcId}/{courseId}")
    Observable<BaseListBean> getreviewstatus(@Path("umcId") String umcId, @Path("courseId") String courseId,@Query("cstId") String cstId);
    //设置阶段考ppt结束状态
    @GET("setreviewpptfinishflag/{umcrId}/{pptid}")
    Observable<BaseBean> setreviewpptfinishflag(@Path("umcrId") String umcrId, @Path("pptid") String pptid);
    //设置阶段考ppt结束状态（带IsStart）
    @GET("setreviewpptfinishflag/{umcrId}/{pptid}")
    Observable<BaseBean> setreviewpptfinishflag(@Path("umcrId") String umcrId, @Path("pptid") String pptid,@Query("IsStart") String IsStart);
    //更新阶段考状态
    @GET("updatereviewstatus.do")
    Observable<BaseBean> updatereviewstatus(@QueryMap Map<String, String> map);
    //提交阶段考成绩记录
    @FormUrlEncoded
    @POST("newpostexerrecbyreview")
    Observable<QuestionResultBean> newpostexerrecbyreview(@FieldMap Map<String, String> map);
    //保存阶段考成绩记录
    @FormUrlEncoded
    @POST("newsavereviewpracrec")
    Observable<BaseBean> newsavereviewpracrec(@FieldMap Map<String, String> map);

    /**================================= 反馈、建议 ======================================*/
    @GET("postfeedback/{userId}/{content}")
    Observable<FeedBackBean> postfeedback(@Path("userId") String userId, @Path("content") String content, @QueryMap Map<String, String> map);

    //提交反馈
    @GET("postMyErrReport/{userId}/{reporttype}/{umcId}")
    Observable<BaseBean> postMyErrReport(@Path("userId") String userId, @Path("reporttype") String reporttype, @Path("umcId") String umcId, @QueryMap Map<String, String> map);

    /**==================== 用户答题、作答 ====================*/
    //收藏模考试题
    @GET("editmycollectionexer/{umcId}/{exerId}")
    Observable<BaseBean> editmycollectionexer(@Path("umcId") String umcId, @Path("exerId") String exerId);
    //新增个人收藏
    @GET("addordelmycollectionppt/{umcId}/{pptId}")
    Observable<BaseBean> addordelmycollectionppt(@Path("umcId") String umcId, @Path("pptId") String pptId);
    //人脸识别
    @FormUrlEncoded
    @POST("faceRecognition")
    Observable<FaceRecognitionBean> faceRecognition(@Field("imageUrl") String imageUrl, @Field("imageUrlUpload")String imageUrlUpload);

    //生成二维码图片
    @GET("createQrCodeBufferedImage")
    Observable<QrCodeBean> createQrCodeBufferedImage(@Query("userId")String userId, @Query("agencyId") String agencyId,@Query("widths")String widths,@Query("heights")String heights);

    //用于获取用户在某一节中的所有试题的题目顺序和做题的状态
    @GET("getpptquestions/{userId}/{pptId}/{rowNum}")
    Observable<MyQuestionBean> getpptquestions(@Path("userId") String userId, @Path("pptId") String pptId,@Path("rowNum") String rowNum);
    //用于获取用户的所有题目
    @GET("getmyquestion/{userId}/{page}")
    Observable<MyQuestionBean> getmyquestion(@Path("userId") String userId, @Path("page") String page);
    //获取课程提问列表
    @GET("getcoursequestions/{userId}/{pptId}/{rowNum}")
    Observable<MyQuestionBean> getcoursequestions(@Path("userId") String userId, @Path("pptId") String pptId,@Path("rowNum") String rowNum);
    //获取当前试题所对应的ppt的题目顺序和做题的状态
    @GET("getexerpptinfo/{userId}/{exerId}/{pptId}")
    Observable<TitleDetailsBean> getexerpptinfo(@Path("userId") String userId, @Path("exerId") String exerId,@Path("pptId") String pptId,@Query("qid") String qid);
    //用于获取用户在某当前试题或者补充范围练习中的所有试题的题目顺序和做题的状态
    @GET("getexerquestions/{userId}/{exerId}/{rowNum}")
    Observable<MyQuestionBean> getexerquestions(@Path("userId") String userId, @Path("exerId") String exerId,@Path("rowNum") String rowNum);
    //获取问题的详情页
    @GET("getquestiondetail/{userId}/{qid}/{page}")
    Observable<QuestionDetailBean> getquestiondetail(@Path("userId") String userId, @Path("qid") String qid,@Path("page") String page,@Query("isTeacher") String isTeacher);
    @GET("getquestiondetail/{userId}/{qid}/{page}")
    Observable<QuestionDetailBean> getquestiondetail(@Path("userId") String userId, @Path("qid") String qid,@Path("page") String page);
    //删除我的提问
    @GET("delmyquestion/{qId}")
    Observable<BaseBean> delmyquestion(@Path("qId") String qId);
    //删除我的练习回答
    @GET("delmycomment/{commentId}/{userId}")
    Observable<BaseBean> delmycomment(@Path("commentId") String commentId, @Path("userId") String userId);
    //向后台提问
    @FormUrlEncoded
    @POST("saveUserQuestion")
    Observable<BaseBean> saveUserQuestion(@FieldMap Map<String,String> map);
    //提交问题评分
    @FormUrlEncoded
    @POST("scoringMethod")
    Observable<BaseBean> scoringMethod(@FieldMap Map<String,String> map);
    //点赞老师评语
    @GET("savecommentgoodnum/{commentId}/{userId}")
    Observable<BaseBean> savecommentgoodnum(@Path("commentId") String commentId, @Path("userId") String userId);
    //点赞提问
    @GET("saveusergoodnum/{qId}/{userId}")
    Observable<BaseBean> saveusergoodnum(@Path("qId") String qId, @Path("userId") String userId);
    //提问后，保存提问的信息
    @GET("saveusercomment/{qId}/{userId}/{umcId}/{pId}/{pName}/{fromPosition}/{qPic1Url}/{qPic1Ur2}/{qPic1Ur3}/{content}/{type}")
    Observable<BaseBean> saveusercomment(@Path("qId") String qId, @Path("userId") String userId, @Path("umcId") String umcId, @Path("pId") String pId,
                                         @Path("pName") String pName, @Path("fromPosition") String fromPosition, @Path("qPic1Url") String qPic1Url,
                                         @Path("qPic1Ur2") String qPic1Ur2, @Path("qPic1Ur3") String qPic1Ur3,@Path("content") String content, @Path("type") String type);
    //保存用户头像
    @GET("saveuserheaderpic/{filename}/{userId}")
    Observable<BaseBean> saveuserheaderpic(@Path("filename") String fileName, @Path("userId") String userId);

    //获取系统信息
    @GET("getsysteminfo")
    Observable<AboutBean> getsysteminfo(@Query("agencyId") String agencyId);

    //通过手机号获取用户姓名
    @GET("getUserNameByMobile")
    Observable<UserNameByMobileBean> getUserNameByMobile(@Query("mobile") String mobile, @Query("agencyId") String agencyId);

    //验证手机号和验证码是否正确
    @GET("verifyMobile")
    Observable<BaseBean> verifyMobile(@Query("mobile") String mobile, @Query("verifyCode") String verifyCode);
    //保存手机号
    @FormUrlEncoded
    @POST("saveMobile")
    Observable<BaseBean> saveMobile(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode, @Field("userId") String userId);
    //退出登录
    @FormUrlEncoded
    @POST("logout")
    Observable<BaseBean> logout(@FieldMap Map<String, String> map);

    //获取用户直播查询列表
    @GET("getUserliveinfoSearch/{userId}/{type}")
    Observable<UserliveinfoSearchBean> getUserliveinfoSearch(@Path("userId") String userId, @Path("type") String type,@Query("keywords")String keywords);

    //加看课时
    @GET("AddUserLiveRecord")
    Observable<BaseBean> AddUserLiveRecord(@Query("chanelid") String chanelid, @Query("umcid") String umcid, @Query("liveId") String liveId);
    //加看课时-回看
    @GET("AddUserBackLiveRecord")
    Observable<BaseBean> AddUserBackLiveRecord(@Query("userId") String userId, @Query("channelId") String channelId, @Query("platForm") String platForm, @Query("liveId") String liveId);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> retrofitDownloadFile(@Url String url);

    //板块顺序显示
    @GET("getFootMenuDate/{agencyId}")
    Observable<FootMenuDateBean> getFootMenuDate(@Path("agencyId") String agencyId);

    //获取启动页图片
    @GET("getStartoverPic/{agencyId}")
    Observable<NewBaseBean> getStartoverPic(@Path("agencyId") String agencyId);

    //获取水印
    @GET("getwatermarknew/{agencyId}")
    Observable<WaterMarkNewBean> getwatermarknew(@Path("agencyId") String agencyId);

    //获取用户课程信息
    @GET("getusercourseinfo/{umcId}")
    Observable<UserCourseInfoBean> getusercourseinfo(@Path("umcId") String umcId);

    //检查用户是否有权限观看视频课程
    @GET("getCoursePower/{umcId}")
    Observable<CoursePowerBean> getCoursePower(@Path("umcId") String umcId);

    /**
     * Fetches the course data for one user by putting userId into the single path segment; for
     * example, "42" gives getusercourse/42. The result is parsed into UserCourseBean. The list
     * form of this route, getusercourseList, has a separate path and bean type, so the two are not
     * interchangeable. A null userId makes Retrofit throw while building the request, because path
     * values may not be null.
     */
    @GET("getusercourse/{userId}")
    Observable<UserCourseBean> getusercourse(@Path("userId") String userId);

    /**
     * Differs from getusercourse only in the path word "getusercourseList", which keeps a capital
     * L that the server path must match, and in parsing the response into UserCourseListBean. The
     * id goes into the path as a percent-encoded segment. Like the other Observable methods here,
     * no request goes out until the returned Observable is subscribed, and each subscription sends
     * its own request.
     */
    @GET("getusercourseList/{userId}")
    Observable<UserCourseListBean> getusercourseList(@Path("userId") String userId);

    //把用户课程的观课状态重置
    @GET("updateusercourse/{ucId}")
    Observable<BaseBean> updateusercourse(@Path("ucId") String ucId);

    //把用户课程的观课状态重置（带用户id）
    @GET("updateusercourse/{ucId}")
    Observable<BaseBean> updateusercourseAll(@Path("ucId") String ucId,@Query("UserId") String UserId);

    /**
     * Looks up one teacher by id placed in the path, for example getteacherinfo/7, and parses the
     * reply into TeacherInfoBean. The id is a String, so the caller's formatting reaches the
     * server unchanged apart from URL encoding.
     */
    @GET("getteacherinfo/{teacherId}")
    Observable<TeacherInfoBean> getteacherinfo(@Path("teacherId") String teacherId);

    /**
     * Two-segment form of getusercoursepresentation that sends only the path id and no userid
     * query parameter. It shares CourseDetailBean with getcoursedetail, although the two go to
     * different routes. Calling the overload below with a null userId produces the same URL as
     * this method, since Retrofit drops null query values.
     */
    @GET("getusercoursepresentation/{courseId}")
    Observable<CourseDetailBean> getusercoursepresentation(@Path("courseId") String courseId);

    /**
     * Overload that adds the userid query parameter; for example, ("12", "7") requests
     * getusercoursepresentation/12?userid=7. The Java parameter is named userCourseId, but
     * Retrofit binds it by the annotation value, so it still fills the {courseId} segment. The
     * query key is the all-lowercase "userid", unlike the camel-case keys that some other methods
     * in this interface use, and the server sees exactly that spelling.
     */
    @GET("getusercoursepresentation/{courseId}")
    Observable<CourseDetailBean> getusercoursepresentation(@Path("courseId") String userCourseId,@Query("userid") String userId);

    //我的收藏
    @GET("getmycollectionpracnewlist/{userid}/{courseid}")
    Observable<BasePracticeBean> getmycollectionpraclist(@Path("userid")String userId,@Path("courseid")String courseId);

    /**
     * The request path is getmycollectionpptnewlist even though the method name omits "new";
     * Retrofit builds the URL only from the annotation, so renaming the method never changes the
     * route. The user id and course id fill the two path segments in that order, for example
     * getmycollectionpptnewlist/u/c. The response is parsed into FavoritesVideoBean, while the
     * practice form of the same collection uses BasePracticeBean.
     */
    @GET("getmycollectionpptnewlist/{userid}/{courseid}")
    Observable<FavoritesVideoBean> getmycollectionpptlist(@Path("userid")String userId,@Path("courseid")String courseId);

    //我的消息
    @GET("getteacherzwdcomment/{userId}/{rowNum}")
    Observable<TeacherCommentListBean> getteacherzwdcomment(@Path("userId") String userId, @Path("rowNum") String rowNum);

    /**
     * Same argument shape as getteacherzwdcomment and getteacherdjdcomment; only the path word
     * differs, so the three calls return different server-side sets in the same
     * TeacherCommentListBean type. rowNum is a String path segment, so rowNum "20" for user "u"
     * requests getteacheryjdcomment/u/20. Swapping the two arguments still builds a valid URL,
     * because both are plain strings, and only the server reply shows the mistake.
     */
    @GET("getteacheryjdcomment/{userId}/{rowNum}")
    Observable<TeacherCommentListBean> getteacheryjdcomment(@Path("userId") String userId, @Path("rowNum") String rowNum);

    /**
     * Third of the teacher-comment routes, built the same way as getteacheryjdcomment:
     * getteacherdjdcomment/{userId}/{rowNum}. Because the three routes share the bean type, the
     * caller has to know from which method a TeacherCommentListBean came.
     */
    @GET("getteacherdjdcomment/{userId}/{rowNum}")
    Observable<TeacherCommentListBean> getteacherdjdcomment(@Path("userId") String userId, @Path("rowNum") String rowNum);

    //错题集
    @GET("gennewwrongrecall/{userid}/{courseid}")
    Observable<BasePracticeBean> genwrongrecall(@Path("userid") String userid,@Path("courseid") String courseid);

    //删除错题集
    @GET("delnewwrongexer/{wrongId}")
    Observable<BaseBean> delwrongexer(@Path("wrongId") String wrongId);

    /**
     * Requests learning progress keyed by the user id and course id, for example
     * learningprogress/5/9, and parses the reply into PracprogressbyNewBean. The older
     * getpracprogressbyumcidnew is keyed by a single umcId and returns PracprogressbyBean, so
     * switching between them changes both the key the caller must supply and the bean shape it
     * must read. Both path values must be non-null, or Retrofit throws before sending.
     */
    @GET("learningprogress/{userId}/{courseId}")
    Observable<PracprogressbyNewBean> learningprogress(@Path("userId") String userId, @Path("courseId") String courseId);

    // 获取缓存
    @GET("getCache")
    Observable<GetCacheBean> getCache(@Query("umcid") String umcid,
                                      @Query("umcrid") String umcrid);

    // 保存缓存
    @GET("postCache")
    Observable<BaseBean> postCache(@QueryMap Map<String, String> map);

    /**
     * Sends a GET to addumcr/{umcId}/{reviewId} with umcId first and reviewId second, for example
     * addumcr/3/8, and reads the reply as a BaseBean. Although the route changes server data, it
     * is declared as a GET with everything in the path, so no request body or form encoding is
     * involved. If the server answers with a non-2xx status, the RxJava adapter delivers an
     * HttpException to onError, not a BaseBean.
     */
    @GET("addumcr/{umcId}/{reviewId}")
    Observable<BaseBean> addumcr(@Path("umcId") String umcId, @Path("reviewId") String reviewId);
}
