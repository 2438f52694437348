/*
 * Wraps each server call the app makes as a static method. Each public wrapper pairs one fixed
 * endpoint URL with the caller's JSON parameters and hands both to post2; some wrappers first open
 * an SFProgrssDialog. post2 stamps platform, app version, OS version, a seconds timestamp and an
 * MD5 sign of KEY plus that timestamp into the parameters, then posts them as form fields on a
 * background request. Every reply passes through parseResponse, which decrypts the body with KEY,
 * parses it and checks its code field before the listener hears anything. excuteUpload repeats the
 * same stamping and parsing for RequestParams the caller has built, and all endpoint URLs are
 * fixed when the class loads.
 */
package com.dranoto.utils;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dranoto.customviews.SFProgrssDialog;
import com.dranoto.intf.OnRequestDataListener;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Set;

/**
 * Has no instance state: every member is static, so the URL table, KEY and OS_VERSION are shared
 * by all callers for the life of the process. Only KEY and the three URL fields declared just
 * before it are non-final and could change after class initialisation.
 */
public class Api {
    /**
     * Read once from the dranoto.api.host system property while the class initialises. Every
     * HOST-based constant below is concatenated at that same moment, so setting the property after
     * Api has loaded changes none of them. The default ends in a slash and path suffixes are
     * appended directly; some suffixes below start with a slash of their own and some do not.
     */
    public static final String HOST = System.getProperty("dranoto.api.host", "http://www.api-server.example/");
    /**
     * Sent as the os field on every request by both post2 and excuteUpload, replacing any os value
     * the caller supplied.
     */
    private static final String PLATFORM = "android";
    /**
     * Sent as soft_ver on every request. It is public, so other code reads the same version string
     * the server receives.
     */
    public static final String APP_VERSION = "4.0.2";
    /**
     * Each constant from here on is HOST plus a fixed path, evaluated in declaration order during
     * class initialisation. HOST is declared first, so it is already set when these run. The
     * qualified form Api.HOST is not rejected as a forward reference, so if HOST were declared
     * below these lines they would read it while still null and build strings such as
     * nullApi/Dranoto/login.
     */
    private static final String LOGIN_URL = Api.HOST + "Api/Dranoto/login";
    private static final String REGISTER_URL = Api.HOST + "Api/Dranoto/register";
    private static final String GET_PHONE_VARCODE_URL = Api.HOST + "Api/Dranoto/get_phone_varcode";
    private static final String GET_PHONE_VARCODE_180613_URL = Api.HOST + "Api/Dranoto/get_phone_varcode_180613";
    private static final String GET_USER_INFO_URL = Api.HOST + "Api/Dranoto/getUserInfo";
    private static final String GET_USERINFO_URL = Api.HOST + "Api/Dranoto/get_userinfo";
    private static final String RETRIEVE_PASSWORD_URL = Api.HOST + "Api/Dranoto/retrievePassword";
    public static final String CHANGE_USERINFO_URL = Api.HOST + "Api/Dranoto/change_userinfo";
    public static final String UPLOAD_CLEAR_AVATAR_URL = Api.HOST + "Api/SchoolmateAss/uploadClearAvatar";
    public static final String EDIT_COLUMN_URL = Api.HOST + "Api/VideoColumn/editColumn";
    public static final String EDIT_VIDEO_URL = Api.HOST + "Api/VideoColumn/editVideo";
    public static final String UPLOAD_CLEAR_JOB_PIC_URL = Api.HOST + "Api/Job/uploadClearJobPic";
    public static final String UPDATE_MY_PERSONAL_INFO_20180730_URL = Api.HOST + "Api/SchoolmateAss/updateMyPersonalInfo_20180730";
    public static final String UPDATE_MY_PERSONAL_INFO_URL = Api.HOST + "Api/SchoolmateAss/updateMyPersonalInfo";
    private static final String EXIT_LIVE_ROOM_URL = Api.HOST + "Api/Dranoto/exitLiveRoom";
    private static final String CANCEL_ATTENTION_URL = Api.HOST + "Api/Dranoto/cancelAttention";
    private static final String STOP_LIVE_URL = Api.HOST + "Api/Dranoto/stopLive";
    private static final String STOP_LIVE_0719_URL = Api.HOST + "Api/Dranoto/stopLive_0719";
    private static final String GET_CHANNEL_TERM_LIST_URL = Api.HOST + "/Api/Dranoto/getChannelTermList";
    private static final String GET_SHARE_INFO_URL = Api.HOST + "Api/Dranoto/getShareInfo";
    private static final String SEND_OAUTH_USER_INFO_URL = Api.HOST + "Api/Dranoto/sendOauthUserInfo";
    private static final String SEND_OAUTH_USER_INFO_20180606_URL = Api.HOST + "Api/Dranoto/sendOauthUserInfo_20180606";
    private static final String BEGIN_WXPAY_URL = Api.HOST + "Api/Dranoto/begin_wxpay";
    private static final String BEGIN_ALIPAY_URL = Api.HOST + "Api/Dranoto/begin_alipay";
    private static final String GET_RECHARGE_PACKAGE_URL = Api.HOST + "Api/Dranoto/get_recharge_package";
    private static final String CHECK_ANDROID_VER_URL = Api.HOST + "Api/Dranoto/checkAndroidVer";
    private static final String SET_LIVE_GUARD_URL = Api.HOST + "Api/Dranoto/setLiveGuard";
    private static final String CANCEL_LIVE_GUARD_URL = Api.HOST + "Api/Dranoto/CancelLiveGuard";
    private static final String GET_LIVE_GUARD_LIST_URL = Api.HOST + "Api/Dranoto/getLiveGuardList";
    private static final String TOPIC_LIST_URL = Api.HOST + "Api/Dranoto/topic_list";
    private static final String CHANGE_SHOP_URL = Api.HOST + "Api/Dranoto/change_shopurl";
    private static final String GET_SHOP_URL = Api.HOST + "Api/Dranoto/get_shopurl";
    private static final String GET_MY_LIVE_RECORD_LIST_URL = Api.HOST + "/Api/Dranoto/getMyLiveRecordList";
    private static final String BINDING_MOBILE_URL = Api.HOST + "/Api/Dranoto/BindingMobile";
    private static final String GET_SYSTEM_RANKING_LIST_URL = Api.HOST + "/Api/Dranoto/getSystemRankingList";
    private static final String ADD_LIKE_URL = Api.HOST + "/Api/Dranoto/add_like";
    /**
     * A media file path under HOST rather than an API endpoint; no method in this class requests
     * it.
     */
    public static final String DEMO_VIDEO_URL = Api.HOST + "/data/upload/demo_video/105_clip.mp4";
    /**
     * Unlike the rest, this and the next constant are full URLs that are not built from HOST, so
     * the dranoto.api.host property has no effect on them; no method in this class posts to
     * either.
     */
    public static final String BAIDU_MUSIC_QUERY_URL = "http://apis.baidu.com/geekery/music/query";
    public static final String BAIDU_MUSIC_PLAYINFO_URL = "http://apis.baidu.com/geekery/music/playinfo";
    public static final String CHECK_ROOM_PASSWORD_URL = Api.HOST + "/Api/Dranoto/checkRoomPassword";
    public static final String UPDATE_PERSONAL_INFO_URL = Api.HOST + "Api/SchoolmateAss/updatePersonalInfo";
    private static final String CHANGE_PASSWORD_URL = Api.HOST + "Api/Dranoto/changePassword";
    private static final String SUBMIT_FEEDBACK_URL = Api.HOST + "Api/Dranoto/submitFeedback";
    private static final String GET_USER_ATTENTION_LIST_URL = Api.HOST + "Api/Dranoto/getUserAttentionList";
    private static final String GET_USER_FANS_LIST_URL = Api.HOST + "Api/Dranoto/getUserFansList";
    private static final String GET_USER_CONTRIBUTION_LIST_URL = Api.HOST + "Api/Dranoto/getUserContributionList";
    private static final String GET_LIVE_URL = Api.HOST + "Api/Dranoto/getLive";//普通频道列表
    private static final String GET_ATTENTION_LIVE_LIST_URL = Api.HOST + "Api/Dranoto/getAttentionLiveList";
    private static final String GET_LAUNCH_SCREEN_URL = Api.HOST + "Api/Dranoto/getLaunchScreen";
    private static final String GET_BANNER_URL = Api.HOST + "Api/Dranoto/getBanner";
    /**
     * Page paths under portal/ rather than Api/. No wrapper here posts to them, so they exist only
     * as URL strings for other code to use.
     */
    public static final String PORTAL_INDEX_URL = Api.HOST + "portal/Appweb/index";
    public static final String SEARCH_USERS_URL = Api.HOST + "Api/Dranoto/searchUsers";
    public static final String START_LIVE_URL = Api.HOST + "Api/Dranoto/startLive";
    public static final String START_LIVE_0720_URL = Api.HOST + "Api/Dranoto/startLive_0720";
    public static final String PORTAL_EARN_URL = Api.HOST + "portal/Appweb/earn";
    public static final String PORTAL_GRADE_URL = Api.HOST + "portal/Appweb/grade";
    private static final String ADD_ATTENTION_URL = Api.HOST + "Api/Dranoto/addAttention";
    private static final String SET_LOCATION_URL = Api.HOST + "Api/Dranoto/setLocation";
    private static final String ENTER_LIVE_ROOM_URL = Api.HOST + "Api/Dranoto/enterLiveRoom";
    private static final String GET_GIFT_LIST_URL = Api.HOST + "Api/Dranoto/getGiftList";
    private static final String SEND_GIFT_TO_ANCHOR_URL = Api.HOST + "Api/Dranoto/sendGiftToAnchor";
    private static final String SEND_DANMU_TO_ANCHOR_URL = Api.HOST + "Api/Dranoto/sendDanmuToAnchor";
    private static final String SEND_REPORT_URL = Api.HOST + "Api/Dranoto/sendReport";
    private static final String SET_DISABLE_SEND_MSG_URL = Api.HOST + "Api/Dranoto/setDisableSendMsg";
    private static final String GET_LIVE_ROOM_ONLINE_NUM_EARN_URL = Api.HOST + "Api/Dranoto/getLiveRoomOnlineNumEarn";
    private static final String GET_LIVE_ROOM_ONLINE_USER_LIST_URL = Api.HOST + "Api/Dranoto/getLiveRoomOnlineUserList";
    /**
     * Public upload paths like this one have no wrapper in the class. excuteUpload accepts any URL
     * together with caller-built RequestParams, so these strings can be passed to it directly.
     */
    public static final String UPLOAD_VIDEO_CLEAR_PIC_URL = Api.HOST + "Api/Work/uploadVideoClearPic";
    public static final String UPLOAD_CHANNEL_CLEAR_PIC_URL = Api.HOST + "Api/Dranoto/uploadChannelClearPic";
    private static final String GET_TEST_URL = Api.HOST + "Api/Dranoto/getTest";
    private final static String SCHOOLMATE_GET_TEACHER_LIST_URL = Api.HOST + "/Api/SchoolmateAss/getTeacherList";
    private final static String SCHOOLMATE_GET_STUDENT_LIST_URL = Api.HOST + "/Api/SchoolmateAss/getStudentList";
    private final static String SCHOOLMATE_GET_STUDENT_NUMBER_URL = Api.HOST + "/Api/SchoolmateAss/getStudentNumber";
    private final static String SCHOOLMATE_GET_TEACHER_NUMBER_URL = Api.HOST + "/Api/SchoolmateAss/getTeacherNumber";
    private final static String HOT_NEWS_LIST_ALL_URL = Api.HOST + "/Api/HotNews/getHotNewsListAll";
    private final static String HOT_NEWS_DETAIL_URL = Api.HOST + "/Api/HotNews/getHotNewsDetail";
    private final static String HOT_NEWS_DETAIL_180517_URL = Api.HOST + "/Api/HotNews/getHotNewsDetail_180517";
    private final static String HOT_NEWS_DETAIL_180521_URL = Api.HOST + "/Api/HotNews/getHotNewsDetail_180521";
    private final static String SCHOOLMATE_GET_BANNER_URL = Api.HOST + "/Api/SchoolmateAss/getBanner";
    private final static String SCHOOLMATE_GET_NOTICE_URL = Api.HOST + "/Api/SchoolmateAss/getNotice";
    private final static String SCHOOLMATE_GET_TEACHER_DETAIL_URL = Api.HOST + "/Api/SchoolmateAss/getTeacherDetail";
    private final static String SCHOOLMATE_GET_TEACHER_DETAIL_20180611_URL = Api.HOST + "/Api/SchoolmateAss/getTeacherDetail_20180611";
    private final static String SCHOOLMATE_GET_STUDENT_DETAIL_URL = Api.HOST + "/Api/SchoolmateAss/getStudentDetail";
    private final static String SCHOOLMATE_GET_TEACHER_PERSONAL_INFO_URL = Api.HOST + "/Api/SchoolmateAss/getTeacherPersonalInfo";
    private final static String SCHOOLMATE_GET_STUDENT_PERSONAL_INFO_URL = Api.HOST + "/Api/SchoolmateAss/getStudentPersonalInfo";
    private final static String SCHOOLMATE_ADD_ATTENTION_URL = Api.HOST + "/Api/SchoolmateAss/addAttention";
    private final static String SCHOOLMATE_CANCEL_ATTENTION_URL = Api.HOST + "/Api/SchoolmateAss/cancelAttention";
    private final static String SCHOOLMATE_GET_PERSONAL_INFO_URL = Api.HOST + "/Api/SchoolmateAss/getPersonalInfo";
    private final static String SCHOOLMATE_UPDATE_PERSONAL_INFO_URL = Api.HOST + "/Api/SchoolmateAss/updatePersonalInfo";
    public final static String SCHOOLMATE_UPDATE_MY_PERSONAL_INFO_URL = Api.HOST + "/Api/SchoolmateAss/updateMyPersonalInfo";
    private final static String GET_EDUCATION_EXP_LIST_URL = Api.HOST + "/Api/SchoolmateAss/getEducationExpList";
    private final static String UPDATE_EDUCATIONAL_EXPERIENCE_URL = Api.HOST + "/Api/SchoolmateAss/updateEducationalExperience";
    private final static String DELETE_EDUCATION_EXP_URL = Api.HOST + "/Api/SchoolmateAss/deleteEducationExp";
    public final static String SEARCH_SONG_URL = Api.HOST + "/Api/Dranoto/searchSong";
    public final static String ADVANCED_MANAGE_URL = Api.HOST + "/Api/Dranoto/advancedManage";
    public final static String GET_ACTIVITY_INFO_URL = Api.HOST + "/Api/Dranoto/getActivityinfo";
    public final static String PORTAL_FAMILY_INDEX_URL = Api.HOST + "portal/Family/index";
    public final static String START_LIVE_PUSH_CALLBACK_URL = Api.HOST + "/Api/Dranoto/startLivePushCallback";
    public final static String START_LIVE_PUSH_CALLBACK_0719_URL = Api.HOST + "/Api/Dranoto/startLivePushCallback_0719";
    public final static String PORTAL_PAGE_2_URL = Api.HOST + "portal/page/index/id/2";
    public final static String PORTAL_PAGE_3_URL = Api.HOST + "portal/page/index/id/3";
    public final static String FOURTH_PAY_URL = Api.HOST + " /Api/Pay/fourthPay";
    public final static String GET_APP_CONFIG_URL = Api.HOST + "/Api/Appconfig/getAPPConfig";
    public static final String GET_USER_WORKS_LIST_URL = Api.HOST + "/Api/Work/getUserWorksList";
    public static final String GET_USER_WORKS_LIST_180517_URL = Api.HOST + "/Api/Work/getUserWorksList_180517";
    public static final String GET_USER_WORKS_LIST_0719_URL = Api.HOST + "/Api/Work/getUserWorksList_0719";
    public static final String DO_LIKE_WORK_URL = Api.HOST + "/Api/MyInformation/doLikeWork";
    public static final String DEL_ONE_WORK_URL = Api.HOST + "/Api/Dranoto/delOneWork";
    public static final String CHANGE_WORK_INFO_URL = Api.HOST + "/Api/Dranoto/changeWorkInfo";
    public static final String USER_UPLOAD_WORKS_URL = Api.HOST + "/Api/Dranoto/userUploadWorks";
    public static final String PORTAL_LIST_1_URL = Api.HOST + "/portal/list/index/id/1";
    public final static String GET_GAME_LIST_URL = Api.HOST + "/Api/Dranoto/get_game_list";
    public final static String BEGIN_PAY_URL = Api.HOST + "/Api/Pay/begin_pay";
    public final static String WORK_GET_SHARE_INFO_URL = Api.HOST + "/Api/Work/getShareInfo";
    /**
     * Uses the Work controller, whereas USER_UPLOAD_WORKS_URL uses Dranoto with the same final
     * segment. Neither constant has a wrapper in this class.
     */
    public final static String WORK_USER_UPLOAD_WORKS_URL = Api.HOST + "Api/Work/userUploadWorks";
    public final static String WORK_USER_UPLOAD_WORKS_0719_URL = Api.HOST + "Api/Work/userUploadWorks_0719";
    public final static String SHIP_EDIT_SHIP_INFO_URL = Api.HOST + "/Api/Ship/editShipInfo";
    public final static String SHIP_ADD_SHIP_INFO_20180611_URL = Api.HOST + "/Api/Ship/addShipInfo_20180611";
    public final static String SHIP_EDIT_SHIP_INFO_20180611_URL = Api.HOST + "/Api/Ship/editShipInfo_20180611";
    public final static String STU_SEND_CLASS_DISCUSSION_URL = Api.HOST + "/Api/SchoolmateAssForStu/sendClassDiscussion";
    private final static String TECH_GET_CLASS_DISCUSSION_DETAIL_URL = Api.HOST + "/Api/SchoolmateAssForTech/getClassDiscussionDetail";
    private final static String TECH_GET_REPLY_LIST_URL = Api.HOST + "/Api/SchoolmateAssForTech/getReplyList";
    private final static String TECH_GET_REPLY_LIST_180516_URL = Api.HOST + "/Api/SchoolmateAssForTech/getReplyList_180516";
    private final static String TECH_CANCEL_LIKE_URL = Api.HOST + "/Api/SchoolmateAssForTech/cancelLike";
    private final static String TECH_SEND_REPLY_URL = Api.HOST + "/Api/SchoolmateAssForTech/sendReply";
    public final static String CREATE_CLASS_URL = Api.HOST + "Api/SchoolmateAssForTech/createClass";
    public final static String CREATE_CLASS_0724_URL = Api.HOST + "Api/SchoolmateAssForTech/createClass_0724";
    public final static String UPLOAD_CLASS_CLEAR_PIC_URL = Api.HOST + "Api/SchoolmateAssForTech/uploadClassClearPic";
    private final static String TECH_GET_ONLINE_CLASS_URL = Api.HOST + "Api/SchoolmateAssForTech/getOnlineClass";
    private final static String TECH_GET_ONLINE_CLASS_LIST_URL = Api.HOST + "Api/SchoolmateAssForTech/getOnlineClassList";
    private final static String GET_TECHER_REQUEST_LIST_URL = Api.HOST + "Api/SchoolmateAssForTech/getTecherRequestList";
    private final static String GET_ACCPECT_TECHER_REQUEST_LIST_URL = Api.HOST + "Api/SchoolmateAssForTech/getAccpectTecherRequestList";
    private final static String REFUSE_TEACHER_REQUEST_URL = Api.HOST + "Api/SchoolmateAssForTech/refuseTeacherRequest";
    private final static String ACCPECT_TEACHER_REQUEST_URL = Api.HOST + "Api/SchoolmateAssForTech/accpectTeacherRequest";
    private final static String DELETE_TEACHER_REQUEST_URL = Api.HOST + "Api/SchoolmateAssForTech/deleteTeacherRequest";
    private final static String STU_GET_MY_TEACHER_LIST_URL = Api.HOST + "Api/SchoolmateAssForStu/getMyTeacherList";
    private final static String STU_GET_HISTORY_NOTICE_URL = Api.HOST + "Api/SchoolmateAssForStu/getHistoryNotice";
    private final static String STU_GET_JOB_CHANCE_URL = Api.HOST + "Api/SchoolmateAssForStu/getJobChance";
    private final static String STU_GET_NOTICE_URL = Api.HOST + "Api/SchoolmateAssForStu/getNotice";
    private final static String STU_GET_NEW_ONLINE_CLASS_URL = Api.HOST + "Api/SchoolmateAssForStu/getNewOnlineClass";
    private final static String STU_GET_ONLINE_CLASS_LIST_URL = Api.HOST + "Api/SchoolmateAssForStu/getOnlineClassList";
    private final static String STU_GET_CLASS_DISCUSSION_URL = Api.HOST + "Api/SchoolmateAssForStu/getClassDiscussion";
    private final static String ADD_EDUCATIONAL_EXPERIENCE_URL = Api.HOST + "/Api/SchoolmateAss/addEducationalExperience";
    private final static String GET_JOB_INFO_LIST_URL = Api.HOST + "/Api/SchoolmateAss/getJobInfoList";
    private final static String DELETE_JOB_INFO_URL = Api.HOST + "/Api/SchoolmateAss/deleteJobInfo";
    private final static String UPDATE_JOB_INFO_URL = Api.HOST + "/Api/SchoolmateAss/updateJobInfo";
    private final static String ADD_JOB_INFO_URL = Api.HOST + "/Api/SchoolmateAss/addJobInfo";
    private final static String UPDATE_HELP_INTENTION_URL = Api.HOST + "/Api/SchoolmateAss/updateHelpIntention";
    private final static String GET_SCHOOL_LIST_URL = Api.HOST + "/Api/SchoolmateAss/getSchoolList";
    private final static String UPDATE_SCHOOL_URL = Api.HOST + "/Api/SchoolmateAss/updateSchool";
    private final static String ADD_SCHOOL_URL = Api.HOST + "/Api/SchoolmateAss/addSchool";
    private final static String DELETE_SCHOOL_URL = Api.HOST + "/Api/SchoolmateAss/deleteSchool";
    private final static String UPDATE_STUDENT_HELP_INTENTION_URL = Api.HOST + "/Api/SchoolmateAss/updateStudentHelpIntention";
    private final static String TECH_GET_BANNER_URL = Api.HOST + "/Api/SchoolmateAssForTech/getBanner";
    private final static String TECH_GET_NOTICE_URL = Api.HOST + "/Api/SchoolmateAssForTech/getNotice";
    private final static String TECH_GET_HISTORY_NOTICE_URL = Api.HOST + "/Api/SchoolmateAssForTech/getHistoryNotice";
    private final static String TECH_GET_JOB_CHANCE_URL = Api.HOST + "/Api/SchoolmateAssForTech/getJobChance";
    private final static String UPDATE_JOB_CHANCE_URL = Api.HOST + "/Api/SchoolmateAssForTech/updateJobChance";
    private final static String DELETE_JOB_CHANCE_URL = Api.HOST + "/Api/SchoolmateAssForTech/deleteJobChance";
    private final static String ADD_JOB_CHANCE_URL = Api.HOST + "/Api/SchoolmateAssForTech/addJobChance";
    private final static String SEND_NOTICE_URL = Api.HOST + "/Api/SchoolmateAssForTech/sendNotice";
    private final static String TECH_GET_CLASS_DISCUSSION_URL = Api.HOST + "/Api/SchoolmateAssForTech/getClassDiscussion";
    private final static String TECH_GET_CLASS_DISCUSSION_180516_URL = Api.HOST + "/Api/SchoolmateAssForTech/getClassDiscussion_180516";
    private final static String DELETE_NOTICE_URL = Api.HOST + "/Api/SchoolmateAssForTech/deleteNotice";
    private final static String DELETE_CLASS_DISCUSSION_URL = Api.HOST + "/Api/SchoolmateAssForTech/deleteClassDiscussion";
    public final static String TECH_SEND_CLASS_DISCUSSION_URL = Api.HOST + "/Api/SchoolmateAssForTech/sendClassDiscussion";
    public final static String UPLOAD_DISCUSSION_CLEAR_PIC_URL = Api.HOST + "/Api/SchoolmateAssForTech/uploadDiscussionClearPic";
    public final static String SHIP_ADD_SHIP_INFO_URL = Api.HOST + "/Api/Ship/addShipInfo";
    private final static String GET_SINGLE_SHIP_INFO_180516_URL = Api.HOST + "Api/Ship/getSingleShipInfo_180516";
    private final static String SHIP_ADD_TO_MY_COLLECTION_URL = Api.HOST + "Api/Ship/addToMyCollection";
    private final static String SHIP_DEL_COLLECTION_URL = Api.HOST + "Api/Ship/delCollection";
    private final static String SHIP_GET_MY_RELEASE_SINGLE_INFO_URL = Api.HOST + "Api/Ship/getMyReleaseSingleInfo";
    private final static String GET_MEDIA_NEWS_URL = Api.HOST + "/Api/MediaNews/getMediaNews";
    private final static String GET_MEDIA_NEWS_0725_URL = Api.HOST + "/Api/MediaNews/getMediaNews_0725";
    private final static String GET_MEDIA_NEWS_LIST_URL = Api.HOST + "/Api/MediaNews/getMediaNewsList";
    private final static String GET_MEDIA_NEWS_LIST_180521_URL = Api.HOST + "/Api/MediaNews/getMediaNewsList_180521";
    private final static String GET_MEDIA_NEWS_LIST_180522_URL = Api.HOST + "/Api/MediaNews/getMediaNewsList_180522";
    private final static String USER_TYPE_URL = Api.HOST + "/Api/SchoolmateAss/userType";
    private final static String STU_GET_LIFE_TEACHER_URL = Api.HOST + "/Api/SchoolmateAssForStu/getLifeTeacher";
    private final static String STU_GET_JOB_TEACHER_URL = Api.HOST + "/Api/SchoolmateAssForStu/getJobTeacher";
    private final static String STU_GET_LIFE_TEACHER_20180612_URL = Api.HOST + "/Api/SchoolmateAssForStu/getLifeTeacher_20180612";
    private final static String STU_GET_JOB_TEACHER_20180612_URL = Api.HOST + "/Api/SchoolmateAssForStu/getJobTeacher_20180612";
    private final static String STU_GET_STUDY_TEACHER_20180612_URL = Api.HOST + "/Api/SchoolmateAssForStu/getStudyTeacher_20180612";
    private final static String STU_GET_STUDY_TEACHER_URL = Api.HOST + "/Api/SchoolmateAssForStu/getStudyTeacher";
    private final static String STU_FIND_TEACHER_URL = Api.HOST + "/Api/SchoolmateAssForStu/findTeacher";
    private final static String TECH_GET_OLD_CLASS_LIST_URL = Api.HOST + "/Api/SchoolmateAssForTech/getOldClassList";
    private final static String STU_GET_OLD_CLASS_LIST_URL = Api.HOST + "/Api/SchoolmateAssForStu/getOldClassList";
    private final static String GET_ALL_SHIPQA_INFO_URL = Api.HOST + "/Api/Shipqa/getAllShipqaInfo";
    private final static String GET_MAIN_SHIPQA_INFO_URL = Api.HOST + "/Api/Shipqa/getMainShipqaInfo";
    private final static String GET_SINGLE_SHIPQA_INFO_URL = Api.HOST + "/Api/Shipqa/getSingleShipqaInfo";
    private final static String GET_SINGLE_SHIPQA_ANSWER_URL = Api.HOST + "/Api/Shipqa/getSingleShipqaAnswer";
    private final static String GET_SINGLE_SHIPQA_ANSWER_180516_URL = Api.HOST + "/Api/Shipqa/getSingleShipqaAnswer_180516";
    private final static String GET_SINGLE_SHIPQA_ANSWER_180613_URL = Api.HOST + "/Api/Shipqa/getSingleShipqaAnswer_180613";
    private final static String GET_SPECIAL_NEWS_URL = Api.HOST + "/Api/SpecialNews/getSpecailNews";
    private final static String STU_GET_CLASS_DISCUSSION_180516_URL = Api.HOST + "Api/SchoolmateAssForStu/getClassDiscussion_180516";
    private final static String GET_ALL_RECRUIT_INFO_URL = Api.HOST + "Api/Recruit/getAllRecruitInfo";
    private final static String ADD_RESUME_EXPERIENCE_URL = Api.HOST + "Api/Recruit/addResumeExperience";
    private final static String GET_SINGLE_RECRUIT_INFO_URL = Api.HOST + "Api/Recruit/getSingleRecruitInfo";
    private final static String GET_SINGLE_RECRUIT_INFO_180516_URL = Api.HOST + "Api/Recruit/getSingleRecruitInfo_180516";
    private final static String RECRUIT_GET_MY_RELEASE_URL = Api.HOST + "Api/Recruit/getMyRelease";
    private final static String RECRUIT_DEL_MY_RELEASE_URL = Api.HOST + "Api/Recruit/delMyRelease";
    private final static String RECRUIT_GET_MY_RELEASE_SINGLE_INFO_URL = Api.HOST + "Api/Recruit/getMyReleaseSingleInfo";
    private final static String EDIT_RESUME_EXPERIENCE_URL = Api.HOST + "Api/Recruit/editResumeExperience";
    private final static String RECRUIT_GET_ALL_COLLECTION_URL = Api.HOST + "Api/Recruit/getAllCollection";
    private final static String RECRUIT_ADD_TO_MY_COLLECTION_URL = Api.HOST + "Api/Recruit/addToMyCollection";
    private final static String RECRUIT_DEL_COLLECTION_URL = Api.HOST + "Api/Recruit/delCollection";
    private final static String GET_ALL_JOB_INFO_URL = Api.HOST + "Api/Job/getAllJobInfo";
    private final static String GET_SINGLE_JOB_INFO_URL = Api.HOST + "Api/Job/getSingleJobInfo";
    private final static String JOB_ADD_TO_MY_COLLECTION_URL = Api.HOST + "Api/Job/addToMyCollection";
    private final static String JOB_DEL_COLLECTION_URL = Api.HOST + "Api/Job/delCollection";
    private final static String JOB_GET_MY_RELEASE_URL = Api.HOST + "Api/Job/getMyRelease";
    private final static String JOB_GET_MY_RELEASE_SINGLE_INFO_URL = Api.HOST + "Api/Job/getMyReleaseSingleInfo";
    public final static String ADD_JOB_EXPERIENCE_URL = Api.HOST + "Api/Job/addJobExperience";
    public final static String EDIT_JOB_EXPERIENCE_URL = Api.HOST + "Api/Job/editJobExperience";
    private final static String JOB_DEL_MY_RELEASE_URL = Api.HOST + "Api/Job/delMyRelease";
    private final static String JOB_GET_ALL_COLLECTION_URL = Api.HOST + "Api/Job/getAllCollection";
    private final static String GET_ALL_SHIP_INFO_URL = Api.HOST + "Api/Ship/getAllShipInfo";
    private final static String SHIP_GET_MY_RELEASE_URL = Api.HOST + "Api/Ship/getMyRelease";
    private final static String SHIP_GET_ALL_COLLECTION_URL = Api.HOST + "Api/Ship/getAllCollection";
    private final static String GET_SINGLE_SHIP_INFO_URL = Api.HOST + "Api/Ship/getSingleShipInfo";
    private final static String GET_OTHER_INFO_180516_URL = Api.HOST + "/Api/SchoolmateAss/getOtherInfo_180516";
    private final static String GET_OTHER_INFO_0810_URL = Api.HOST + "/Api/SchoolmateAss/getOtherInfo_0810";
    private final static String HOME_PAGE_BANNER_URL = Api.HOST + "/Api/HomePage/getBanner";
    private final static String GET_WONDERFUL_ARTICLE_URL = Api.HOST + "/Api/WonderfulArticle/getWonderfulArticle";
    private final static String GET_WONDERFUL_ARTICLE_180516_URL = Api.HOST + "/Api/WonderfulArticle/getWonderfulArticle_180516";
    private final static String GET_WONDERFUL_ARTICLE_0726_URL = Api.HOST + "/Api/WonderfulArticle/getWonderfulArticle_0726";
    private final static String HOT_NEWS_DO_REPLY_URL = Api.HOST + "/Api/HotNews/doReply";
    private final static String SEARCH_NEWS_LIST_URL = Api.HOST + "/Api/HomePage/searchNewsList";
    private final static String SEARCH_SPECIAL_NEWS_LIST_URL = Api.HOST + "/Api/HomePage/searchSpecialNewsList";
    private final static String SEARCH_HOT_NEWS_LIST_URL = Api.HOST + "/Api/HomePage/searchHotNewsList";
    private final static String SEARCH_MEDIA_NEWS_LIST_0725_URL = Api.HOST + "/Api/HomePage/searchMediaNewsList_0725";
    private final static String NEED_HELP_URL = Api.HOST + "/Api/MyInformation/needHelp";
    private final static String FEEDBACK_LIST_URL = Api.HOST + "/Api/MyInformation/feedbklist";
    private final static String ABOUT_US_URL = Api.HOST + "/Api/MyInformation/aboutUs";
    private final static String GET_ONE_ARTICLE_AND_REVIEW_URL = Api.HOST + "/Api/WonderfulArticle/getOneArticleAndReview";
    private final static String GET_ONE_ARTICLE_AND_REVIEW_180516_URL = Api.HOST + "/Api/WonderfulArticle/getOneArticleAndReview_180516";
    private final static String GET_ONE_ARTICLE_AND_REVIEW_0808_URL = Api.HOST + "/Api/WonderfulArticle/getOneArticleAndReview_0808";
    public final static String PUBLISH_IMGTEXT_URL = Api.HOST + "/Api/DoPublish/publishImgtext";
    public final static String PUBLISH_IMGTEXT_0726_URL = Api.HOST + "/Api/DoPublish/publishImgtext_0726";
    public final static String UPLOAD_CLEAR_PIC_URL = Api.HOST + "/Api/DoPublish/uploadClearPic";
    public final static String UPLOAD_CLEAR_SHIP_PIC_URL = Api.HOST + "/Api/Ship/uploadClearShipPic";
    public final static String UPLOAD_SHIP_EDIT_PIC_URL = Api.HOST + "/Api/Ship/uploadShipEditPic";
    public final static String UPLOAD_SHIPQA_CLEAR_PIC_URL = Api.HOST + "/Api/Shipqa/uploadShipqaClearPic";
    public final static String UPLOAD_SHIPQA_ANSWER_CLEAR_PIC_URL = Api.HOST + "/Api/Shipqa/uploadShipqaAnswerClearPic";
    private final static String WONDERFUL_SEND_REPLY_URL = Api.HOST + "/Api/WonderfulArticle/sendReply";
    private final static String WONDERFUL_CANCEL_LIKE_URL = Api.HOST + "/Api/WonderfulArticle/cancelLike";
    private final static String GET_SPECIAL_NEWS_LIST_URL = Api.HOST + "/Api/SpecialNews/getSpecialNewsList";
    private final static String GET_SPECIAL_NEWS_LIST_IOS_0725_URL = Api.HOST + "/Api/SpecialNews/getSpecialNewsListIOS_0725";
    private final static String GET_NEWS_INDEX_URL = Api.HOST + "/Api/NewsInfoIndex/getNewsIndex";
    private final static String GET_NEWS_INDEX_0810_URL = Api.HOST + "/Api/NewsInfoIndex/getNewsIndex_0810";
    private final static String FANS_LIST_URL = Api.HOST + "/Api/MyInformation/fansList";
    private final static String ATTENTION_LIST_URL = Api.HOST + "/Api/MyInformation/attentionList";
    private final static String GET_USER_INFOR_URL = Api.HOST + "/Api/MyInformation/getUserInfor";
    private final static String SEARCH_URL = Api.HOST + "/Api/HomePage/search";
    private final static String GET_RECOMMEND_USER_URL = Api.HOST + "/Api/Shipqa/getRecommendUser";
    public final static String ADD_ANSWER_SHIPQA_URL = Api.HOST + "/Api/Shipqa/addAnswerShipqa";
    private final static String SHIPQA_DEL_COLLECTION_URL = Api.HOST + "/Api/Shipqa/delCollection";
    private final static String SHIPQA_ADD_TO_MY_COLLECTION_URL = Api.HOST + "/Api/Shipqa/addToMyCollection";
    private final static String SHIPQA_GET_MY_RELEASE_URL = Api.HOST + "/Api/Shipqa/getMyRelease";
    private final static String SHIPQA_GET_MY_RELEASE_SINGLE_INFO_URL = Api.HOST + "/Api/Shipqa/getMyReleaseSingleInfo";
    private final static String SHIPQA_GET_ALL_COLLECTION_URL = Api.HOST + "/Api/Shipqa/getAllCollection";
    public final static String ADD_SHIPQA_INFO_URL = Api.HOST + "/Api/Shipqa/addShipqaInfo";
    private final static String SHIPQA_DEL_MY_RELEASE_URL = Api.HOST + "/Api/Shipqa/delMyRelease";
    private final static String SEARCH_RECRUIT_LIST_URL = Api.HOST + "/Api/HomePage/searchRecruitList";
    private final static String SEARCH_JOB_LIST_URL = Api.HOST + "/Api/HomePage/searchJobList";
    private final static String SEARCH_SHIP_LIST_URL = Api.HOST + "/Api/HomePage/searchShipList";
    private final static String SEARCH_SHIPQA_LIST_URL = Api.HOST + "/Api/HomePage/searchShipqaList";
    private final static String SEARCH_ARTICLE_LIST_URL = Api.HOST + "/Api/HomePage/searchArticleList";
    private final static String SEARCH_ARTICLE_LIST_180517_URL = Api.HOST + "/Api/HomePage/searchArticleList_180517";
    private final static String SEARCH_USER_LIST_URL = Api.HOST + "/Api/HomePage/searchUserList";
    private final static String SEARCH_VIDEOS_LIST_URL = Api.HOST + "/Api/HomePage/searchVideosList";
    private final static String GET_OTHER_INFO_URL = Api.HOST + "/Api/SchoolmateAss/getOtherInfo";
    private final static String GET_ALL_ANSWER_COMMENT_180516_URL = Api.HOST + "/Api/Shipqa/getAllAnswerComment_180516";
    private final static String GET_ALL_ANSWER_COMMENT_180613_URL = Api.HOST + "/Api/Shipqa/getAllAnswerComment_180613";
    private final static String ADD_COMMENT_URL = Api.HOST + "/Api/Shipqa/addComment";
    private final static String IMGTEXT_DEL = Api.HOST + "/Api/MyInformation/imgtextdel";
    private final static String NEWS_COLIST = Api.HOST + "/Api/MyInformation/newsColist";
    private final static String REPLY_COMMENT = Api.HOST + "/Api/Shipqa/replyComment";
    private final static String WONDERFUL_COLLECT_DO_COLLECT = Api.HOST + "/Api/WonderfulCollect/doCollect";
    private final static String GET_ALL_COMMENT_REPLY = Api.HOST + "/Api/Shipqa/getAllCommentReply";
    private final static String COLLECTLIST_URL = Api.HOST + "/Api/WonderfulCollect/collectlist";
    private final static String COLLECTLIST_180517_URL = Api.HOST + "/Api/WonderfulCollect/collectlist_180517";
    private final static String WONDERFUL_COLLECT_DO_COLLECT_ALT_URL = Api.HOST + "/Api/WonderfulCollect/doCollect";
    private final static String WONDERFUL_CANCEL_LIKE_ALT_URL = Api.HOST + "/Api/WonderfulArticle/cancelLike";
    private final static String DEL_MY_RELEASE = Api.HOST + "/Api/Ship/delMyRelease";
    private final static String VIDEO_COLLECT_URL = Api.HOST + "/Api/VideosCollect/videCollect";
    private final static String VIDEO_DO_COMMENT_URL = Api.HOST + "/Api/VideosCollect/doComment";
    private final static String VIDEO_COMMENT_LIST_URL = Api.HOST + "/Api/VideosCollect/commentList";
    private final static String VIDEO_COMMENT_LIST_180517_URL = Api.HOST + "/Api/VideosCollect/commentList_180517";
    private final static String GET_COLL_VIDEOS_URL = Api.HOST + "/Api/VideosCollect/getCollVideos";
    private final static String GET_COLL_VIDEOS_180517_URL = Api.HOST + "/Api/VideosCollect/getCollVideos_180517";
    private final static String VIDEO_COMMENT_LIST_ALT_URL = Api.HOST + "/Api/VideosCollect/commentList";
    private final static String THUMB_UP_ANSWER_URL = Api.HOST + "/Api/Shipqa/thumbUpAnswer";
    private final static String THUMB_UP_COMMENT_URL = Api.HOST + "/Api/Shipqa/thumbUpComment";
    private final static String MEDIA_NS_CLIST_URL = Api.HOST + "/Api/MyInformation/mediaNsClist";
    private final static String SPECIAL_NS_CLIST_URL = Api.HOST + "/Api/MyInformation/specialNsClist";
    private final static String GET_LIVE_TEST_URL = Api.HOST + "/Api/GetLive/getLive";
    private final static String SEARCH_VIDEOS_LIST_NEW_URL = Api.HOST + "/Api/HomePage/searchVideosListnew";
    private final static String GET_MEDIA_NEWS_DETAIL_URL = Api.HOST + "/Api/MediaNews/getMediaNewsDetail";
    private final static String GET_MEDIA_NEWS_DETAIL_180517_URL = Api.HOST + "/Api/MediaNews/getMediaNewsDetail_180517";
    private final static String IMGTEXT_SUBMIT_FEEDBACK_URL = Api.HOST + "/Api/MyInformation/submitFeedback";
    private final static String IMGTEXT_LIST_URL = Api.HOST + "/Api/MyInformation/imgtextlist";
    private final static String MEDIA_DO_REPLY_URL = Api.HOST + "/Api/MediaNews/doReply";
    private final static String MEDIA_DO_LIKE_URL = Api.HOST + "/Api/MediaNews/doLike";
    private final static String GET_SPECIAL_DETAIL_180517_URL = Api.HOST + "/Api/SpecialNews/getSpecialDetail_180517";
    private final static String GET_SPECIAL_NEWS_LIST_IOS_180521_URL = Api.HOST + "/Api/SpecialNews/getSpecialNewsListIOS_180521";
    private final static String GET_SPECIAL_DETAIL_URL = Api.HOST + "/Api/SpecialNews/getSpecialDetail";
    private final static String SPECIAL_DO_REPLY_URL = Api.HOST + "/Api/SpecialNews/doReply";
    private final static String SPECIAL_DO_LIKE_URL = Api.HOST + "/Api/SpecialNews/doLike";
    private final static String HOT_NEWS_DO_COLLECT_URL = Api.HOST + "/Api/HotNews/doCollect";
    private final static String HOT_NEWS_DO_LIKE_URL = Api.HOST + "/Api/HotNews/doLike";
    private final static String SPECIAL_DO_COLLECT_URL = Api.HOST + "/Api/SpecialNews/doCollect";
    private final static String MEDIA_DO_COLLECT_URL = Api.HOST + "/Api/MediaNews/doCollect";
    private final static String GET_SOMETHING_URL = Api.HOST + "/Api/HomePage/getSomething";
    private final static String GET_SOMETHING_180517_URL = Api.HOST + "/Api/HomePage/getSomething_180517";
    private final static String GET_SOMETHING_0808_URL = Api.HOST + "/Api/HomePage/getSomething_0808";
    //历史直播
    private final static String GET_HISTORY_LIST_URL = Api.HOST + "/Api/HomePage/getHistoryList";
    //热门视频
    private final static String GET_VIDEOS_LIST_URL = Api.HOST + "/Api/HomePage/getVideosList";
    //热门专栏
    private final static String GET_VIDEO_COLUMN_LIST_URL = Api.HOST + "/Api/HomePage/getVideoColumnList";
    private final static String ALL_READ_URL = Api.HOST + "/Api/MyInformation/allRead";
    private final static String GET_ONE_QUESTION_URL = Api.HOST + "/Api/Shipqa/getOneQuestion";
    private final static String GET_ONE_QUESTION_180613_URL = Api.HOST + "/Api/Shipqa/getOneQuestion_180613";
    private final static String GET_ONE_QUESTION_180516_URL = Api.HOST + "/Api/Shipqa/getOneQuestion_180516";
    private final static String GET_ALL_ANSWER_COMMENT_URL = Api.HOST + "/Api/Shipqa/getAllAnswerComment";
    public final static String GET_STRANGER_ARTICLE_0809_URL = Api.HOST + "/Api/WonderfulArticle/getStrangerArticle_0809";
    public final static String GET_STUDENTS_URL = Api.HOST + "/Api/SchoolmateAss/getStudents";
    public final static String MOVE_OUT_URL = Api.HOST + "/Api/SchoolmateAss/moveOut";
    public final static String GET_LK_INFO_LIST_URL = Api.HOST + "/Api/MyInformation/getLkInfoList";
    public final static String GET_LK_INFO_LIST_180517_URL = Api.HOST + "/Api/MyInformation/getLkInfoList_180517";
    public final static String GET_LK_INFO_LIST_180522_URL = Api.HOST + "/Api/MyInformation/getLkInfoList_180522";
    public final static String GET_CMT_INFO_LIST_URL = Api.HOST + "/Api/MyInformation/getCmtInfoList";
    public final static String GET_CMT_INFO_LIST_180517_URL = Api.HOST + "/Api/MyInformation/getCmtInfoList_180517";
    public final static String GET_CURRENT_VIDEO_URL = Api.HOST + "/Api/MyInformation/getCurrentVideo";
    public final static String GET_CURRENT_O_CLASS_URL = Api.HOST + "/Api/SchoolmateAssForStu/getCurrentOClass";
    public final static String GET_APPLICATION_LIST_URL = Api.HOST + "/Api/MyInformation/getApplicationList";
    public final static String GET_APPLICATION_LIST_180517_URL = Api.HOST + "/Api/MyInformation/getApplicationList_180517";
    public final static String SHARE_HOT_NEWS_INFO_URL = Api.HOST + "/Api/Work/getShareInfo";
    public final static String GET_ALL_URL = Api.HOST + "/Api/SchoolmateAss/getAll";
    public final static String SYS_MSG_URL = Api.HOST + "/Api/MyInformation/sysMsg";
    public final static String REPORT_URL = Api.HOST + "/Api/WonderfulArticle/report";
    public final static String DO_REPORT_VDO_URL = Api.HOST + "/Api/VideosCollect/doReportVdo";
    public final static String DO_REPORT_LIVE_URL = Api.HOST + "/Api/VideosCollect/doReportLive";
    public final static String WHO_AT_ME_180517_URL = Api.HOST + "/Api/MyInformation/whoAtMe_180517";
    public final static String WHO_AT_ME_URL = Api.HOST + "/Api/MyInformation/whoAtMe";
    public final static String SEARCH_NEWS_URL = Api.HOST + "/Api/HomePage/searchNews";
    public final static String SEARCH_CHANNEL_LIST_URL = Api.HOST + "/Api/HomePage/searchChannelList";
    public final static String SEARCH_CHANNEL_LIST_180517_URL = Api.HOST + "/Api/HomePage/searchChannelList_180517";
    private final static String GET_NEW_CLASS_URL = Api.HOST + "Api/SchoolmateAssForTech/getNewClass";
    private final static String DEL_ONE_WORK_MY_INFO_URL = Api.HOST + "Api/MyInformation/delOneWork";
    private final static String DEL_ONE_WORK_MY_INFO_0808_URL = Api.HOST + "Api/MyInformation/delOneWork_0808";
    private final static String SEARCH_VIDEOS_LIST_NEW_180517_URL = Api.HOST + "/Api/HomePage/searchVideosListnew_180517";
    private final static String FRDS_LIST_URL = Api.HOST + "/Api/MyInformation/frdsList";
    private final static String GET_CURRENT_USER_CLASS = Api.HOST + "/Api/MyInformation/getCurrentUserClass";
    private final static String FRDS_LIST_CONTACT_URL = Api.HOST + "/Api/MyInformation/frdsList";
    private final static String GET_TEACHER_GROUP_CHAT_ID_URL = Api.HOST + "/Api/SchoolmateAssForTech/getTeacherGroupChatId";
    private final static String WELCOME_URL = Api.HOST + "/Api/MyInformation/welcome";
    private final static String STU_GET_LIVE_URL = Api.HOST + "Api/SchoolmateAssForStu/getLive";
    private final static String HOT_NEWS_GET_MAIN_BANNER_URL = Api.HOST + "Api/HotNews/getMainBanner";
    private final static String HOME_PAGE_BANNER_ALT_URL = Api.HOST + "Api/HomePage/getBanner";
    private final static String SHIPQA_GET_BANNER_URL = Api.HOST + "Api/Shipqa/getBanner";
    private final static String PREVIOUS_DO_COLLECT_URL = Api.HOST + "Api/Previous/doCollect";
    private final static String PREVIOUS_DO_LIKE_URL = Api.HOST + "Api/Previous/doLike";
    private final static String PREVIOUS_DO_COMMENT_URL = Api.HOST + "Api/Previous/doComment";
    private final static String GET_ALL_USER_TAG_URL = Api.HOST + "Api/MyInformation/getAllUserTag";
    private final static String PREVIOUS_GET_COMMENT_LIST_URL = Api.HOST + "Api/Previous/getCommentList";
    private final static String PREVIOUS_GET_COMMENT_LIST_180516_URL = Api.HOST + "Api/Previous/getCommentList_180516";
    private final static String GET_PREVIOUS_VIDEO_URL = Api.HOST + "Api/Previous/getPreviousVideo";
    public final static String GET_WONDERFUL_CIRCLE_URL = Api.HOST + "/Api/WonderfulArticle/getWonderfulCircle";
    public final static String GET_WONDERFUL_CIRCLE_0726_URL = Api.HOST + "/Api/WonderfulArticle/getWonderfulCircle_0726";
    public final static String PUBLISH_ARTS_URL = Api.HOST + "/Api/DoPublish/publishArts";
    public final static String GET_HOME_PAGE_LIVE_URL = Api.HOST + "/Api/HomePage/getHomePageLive";
    public final static String GET_HOME_PAGE_LIVE_180517_URL = Api.HOST + "/Api/HomePage/getHomePageLive_180517";
    public final static String GET_ALL_CHANNEL_LIST_URL = Api.HOST + "/Api/HomePage/getAllChannelList";
    public final static String GET_FOURPIC_URL = Api.HOST + "/Api/MyInformation/getFourpic";
    public final static String GET_FOURPIC_0808_URL = Api.HOST + "/Api/MyInformation/getFourpic_0808";
    public final static String GET_STRANGER_ARTICLE_URL = Api.HOST + "/Api/WonderfulArticle/getStrangerArticle";
    private final static String DELETE_CDREPLY_URL = Api.HOST + "/Api/SchoolmateAssForTech/delete_cdreply";
    private final static String DELETE_SHIPQA_URL = Api.HOST + "/Api/Shipqa/delete_shipqa";
    private final static String DELETE_SHIPQA_REVIEW_URL = Api.HOST + "/Api/Shipqa/delete_shipqareview";
    private final static String DELETE_REVIEW_URL = Api.HOST + "/Api/VideosCollect/delete_review";
    private final static String DELETE_PREPLY_URL = Api.HOST + "/Api/Previous/delete_preply";
    private final static String STU_GET_TEACHER_LIST_20180718_URL = Api.HOST + "/Api/SchoolmateAssForStu/getTeacherList_20180718";
    private final static String SEARCH_TEACHER_0718_URL = Api.HOST + "/Api/SchoolmateAss/searchTeacher_0718";
    private final static String FIND_NEXT_WORK_URL = Api.HOST + "/Api/Work/findNextWork";
    private final static String FIND_UP_WORK_URL = Api.HOST + "/Api/Work/findUpWork";
    private final static String GET_CHANNEL_CHOOSE_URL = Api.HOST + "/Api/Dranoto/getChannelChoose";
    private final static String GET_COLUMN_LIST_URL = Api.HOST + "/Api/Dranoto/getColumnList";
    private final static String GET_CHANNEL_CHOOSE_CR_URL = Api.HOST + "/Api/SchoolmateAssForTech/getChannelChooseCr";
    private final static String GET_ALL_VIDEO_COLUMN_LIST_URL = Api.HOST + "/Api/HomePage/getAllVideoColumnList";
    private final static String GET_COLUMN_VIDEOS_URL = Api.HOST + "/Api/Work/getColumnVideos";
    private final static String GET_VIDEO_DETAIL_URL = Api.HOST + "/Api/Work/getVideoDetail";
    /**
     * Same path as GET_COLUMN_LIST_URL but without the leading slash. getMyZhuanlanList posts to
     * this constant and getColumnList posts to the slashed one, so the two wrappers differ only in
     * that character of the URL.
     */
    private final static String GET_COLUMN_LIST_ALT_URL = Api.HOST + "Api/Dranoto/getColumnList";
    private final static String VIDEO_LIST_ORDER_URL = Api.HOST + "Api/VideoColumn/videoListOrder";
    private final static String GET_WORK_INFO_IOS_0719_URL = Api.HOST + "Api/Work/getWorkInfoIos_0719";
    private final static String GET_ALL_VIDEOS_LIST_URL = Api.HOST + "Api/HomePage/getAllVideosList";
    private final static String GET_SINGLE_COLUMN_URL = Api.HOST + "Api/VideoColumn/getSingleColumn";
    private final static String GET_SINGLE_VIDEO_URL = Api.HOST + "Api/VideoColumn/getSingleVideo";
    private final static String GET_UPTOKEN_URL = Api.HOST + "Api/Work/getUptoken";
    private final static String GET_ONE_ARTCILE_0809_URL = Api.HOST + "Api/WonderfulArticle/getOneArtcile_0809";
    private final static String SEARCH_IOS_URL = Api.HOST + "/Api/HomePage/searchIos";
    private final static String PAY_VIDEO_URL = Api.HOST + "/Api/Work/payVideo";
    private final static String PAY_VIDEO_COLUMN_URL = Api.HOST + "/Api/Work/payVideoColumn";
    private final static String SEARCH_STUDENT_URL = Api.HOST + "Api/SchoolmateAss/searchStudent";
    private final static String SEARCH_TEACHER_URL = Api.HOST + "Api/SchoolmateAss/searchTeacher";
    private final static String SEARCH_MY_TEACHER_URL = Api.HOST + "Api/SchoolmateAss/searchMyTeacher";
    private final static String SEARCH_TEACHER_LIST_URL = Api.HOST + "Api/SchoolmateAss/searchTeacherList";
    private final static String EXIST_UNREAD_URL = Api.HOST + "Api/MyInformation/existUnread";
    private final static String HAVE_READ_URL = Api.HOST + "Api/MyInformation/haveRead";
    private final static String IF_BIND_URL = Api.HOST + "Api/MyInformation/if_bind";
    private final static String GET_FOCUSED_LIST_URL = Api.HOST + "Api/MyInformation/getFocusedList";
    private final static String GET_FOCUSED_LIST_180517_URL = Api.HOST + "Api/MyInformation/getFocusedList_180517";
    private final static String BINDING_QQ_WECHAT_URL = Api.HOST + "Api/MyInformation/binding_QQ_WeChat";
    private final static String ADD_SUBSCRIBE_URL = Api.HOST + "Api/MediaNews/addSubscribe";
    private final static String CANCEL_SUBSCRIBE_URL = Api.HOST + "Api/MediaNews/cancelSubscribe";
    private final static String MY_SUBSCRIBE_URL = Api.HOST + "Api/MyInformation/mySubscribe";
    private final static String SUBSCRIBE_STATUS_URL = Api.HOST + "Api/MediaNews/subscribeStatus";
    private final static String IS_FRD_URL = Api.HOST + "Api/SchoolmateAss/isFrd";
    private final static String UPDATE_REMARK_URL = Api.HOST + "Api/MyInformation/updateRemark";
    private final static String GET_MY_ANSWER_LIST_URL = Api.HOST + "Api/Shipqa/getMyAnswerList";
    private final static String GET_PWD_VARCODE_URL = Api.HOST + "Api/Dranoto/get_pwd_varcode";
    private final static String BINDING_QQ_WECHAT_180515_URL = Api.HOST + "Api/MyInformation/binding_QQ_WeChat_180515";
    private final static String BINDING_QQ_WECHAT_180612_URL = Api.HOST + "Api/MyInformation/binding_QQ_WeChat_180612";
    private final static String UPD_PHONE_VARCODE_URL = Api.HOST + "Api/SchoolmateAss/upd_phone_varcode";
    private final static String UPD_PHONE_URL = Api.HOST + "Api/SchoolmateAss/upd_phone";
    private final static String DELETE_ARTICLE_URL = Api.HOST + "/Api/WonderfulArticle/delete_article";
    private final static String DELETE_HOTNEWS_URL = Api.HOST + "/Api/HotNews/delete_hotnews";
    private final static String DELETE_MEDIANEWS_URL = Api.HOST + "/Api/MediaNews/delete_medianews";
    private final static String DELETE_SPECIALNEWS_URL = Api.HOST + "/Api/SpecialNews/delete_specialnews";
    private final static String PAY_CHANNEL_URL = Api.HOST + "/Api/Dranoto/payChannel";
    private final static String GET_HOME_PAGE_LIVE_0725_URL = Api.HOST + "/Api/HomePage/getHomePageLive_0725";
    private final static String GET_MY_VIDEO_COLUMN_URL = Api.HOST + "/Api/MyInformation/getMyVideoColumn";

    /**
     * Captured once from the Android release string when the class loads and sent as os_ver. It is
     * never re-read per request, so it holds the value from process start.
     */
    private final static String OS_VERSION = Build.VERSION.RELEASE;

    /**
     * Unlike every other URL here, this field and the next two are not final. getLikePic,
     * getSongLrc and getPayType read them each time they are called, so reassigning one redirects
     * its wrapper from then on. HOST inside them stays the value read when the class loaded.
     */
    public static String FLOTAGE_IMAGE_URL = Api.HOST + "/Api/Dranoto/getFlotageImage";
    public static String SONG_LYRIC_URL = Api.HOST + "/Api/Dranoto/searchSongLyric";
    public static String PAY_TYPE_FOR_ANDROID_URL = Api.HOST + "/Api/Appconfig/getPayTypeForAndroid";

    // Shared key: decrypts responses and salts the request signature
    private static String KEY = new h().x();

    /**
     * Typical wrapper: it passes the caller's JSONObject straight to post2 without a dialog and
     * returns immediately, and the result arrives later on the listener. post2 writes os,
     * soft_ver, os_ver, timestamp and sign into that same object, so the object must be non-null
     * and mutable, and the caller will find those keys in it afterwards.
     */
    public static void getMyVideoColumn(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MY_VIDEO_COLUMN_URL, context, params, null, listener);
    }

    /**
     * One of three home-page live wrappers (getHomePageLive, getHomePageLive_180517 and this one).
     * Each posts to its own HomePage path, so the caller selects the server variant by choosing
     * which method to call.
     */
    public static void getHomePageLive_0725(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_HOME_PAGE_LIVE_0725_URL, context, params, null, listener);
    }

    /**
     * Posts to Dranoto/payChannel without a progress dialog. beginPay, pay, payAli and wapPay, by
     * contrast, each open one before posting.
     */
    public static void payChannel(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PAY_CHANNEL_URL, context, params, null, listener);
    }

    /**
     * Pairs with payVideo just below. Both go to the Work controller and differ only in the last
     * segment of the path.
     */
    public static void payVideoColumn(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PAY_VIDEO_COLUMN_URL, context, params, null, listener);
    }

    public static void payVideo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PAY_VIDEO_URL, context, params, null, listener);
    }

    /**
     * Despite the name, the request still goes out with os set to PLATFORM, because post2
     * overwrites os on every call whatever the caller put there.
     */
    public static void searchIos(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_IOS_URL, context, params, null, listener);
    }

    public static void getOneArtcile_0809(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ONE_ARTCILE_0809_URL, context, params, null, listener);
    }

    public static void getUptoken(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_UPTOKEN_URL, context, params, null, listener);
    }

    /**
     * getSingleVideo and getSingleColumn post to the VideoColumn controller, while getVideoDetail
     * and getColumnVideos further down post to Work. The two pairs are separate endpoints, not
     * aliases.
     */
    public static void getSingleVideo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_VIDEO_URL, context, params, null, listener);
    }

    public static void getSingleColumn(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_COLUMN_URL, context, params, null, listener);
    }

    public static void getAllVideosList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_VIDEOS_LIST_URL, context, params, null, listener);
    }

    public static void getWorkInfoIos_0719(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_WORK_INFO_IOS_0719_URL, context, params, null, listener);
    }

    public static void videoListOrder(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(VIDEO_LIST_ORDER_URL, context, params, null, listener);
    }

    public static void getMyZhuanlanList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_COLUMN_LIST_ALT_URL, context, params, null, listener);
    }

    public static void getColumnVideos(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_COLUMN_VIDEOS_URL, context, params, null, listener);
    }

    public static void getVideoDetail(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_VIDEO_DETAIL_URL, context, params, null, listener);
    }

    public static void getAllVideoColumnList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_VIDEO_COLUMN_LIST_URL, context, params, null, listener);
    }

    /**
     * Variant under SchoolmateAssForTech; getChannelChoose just below posts to the Dranoto path
     * with the shorter name.
     */
    public static void getChannelChooseCr(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_CHANNEL_CHOOSE_CR_URL, context, params, null, listener);
    }

    public static void getColumnList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_COLUMN_LIST_URL, context, params, null, listener);
    }

    public static void getChannelChoose(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_CHANNEL_CHOOSE_URL, context, params, null, listener);
    }

    /**
     * findNextWork and findUpWork differ only in the Work path they post to. Any position or
     * identifier the server needs has to be in params, because neither wrapper adds anything
     * beyond post2's five fixed fields.
     */
    public static void findNextWork(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(FIND_NEXT_WORK_URL, context, params, null, listener);
    }

    public static void findUpWork(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(FIND_UP_WORK_URL, context, params, null, listener);
    }

    /**
     * searchTeacher_0718 and the later searchTeacher, searchMyTeacher and searchTeacherList all
     * post to separate paths under SchoolmateAss.
     */
    public static void searchTeacher_0718(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_TEACHER_0718_URL, context, params, null, listener);
    }

    /**
     * Posts to the student-side SchoolmateAssForStu list. getTeacherList further down posts to
     * SchoolmateAss instead.
     */
    public static void getTeacherList_20180718(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_TEACHER_LIST_20180718_URL, context, params, null, listener);
    }

    /**
     * First of a run of delete wrappers. None of them shows a dialog or changes anything locally,
     * so the caller can treat a deletion as accepted only when requestSuccess fires, which happens
     * only for a reply whose code is 200.
     */
    public static void delete_preply(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_PREPLY_URL, context, params, null, listener);
    }

    public static void delete_review(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_REVIEW_URL, context, params, null, listener);
    }

    public static void delete_shipqareview(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_SHIPQA_REVIEW_URL, context, params, null, listener);
    }

    public static void delete_shipqa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_SHIPQA_URL, context, params, null, listener);
    }

    public static void delete_cdreply(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_CDREPLY_URL, context, params, null, listener);
    }

    public static void delete_specialnews(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_SPECIALNEWS_URL, context, params, null, listener);
    }

    public static void delete_medianews(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_MEDIANEWS_URL, context, params, null, listener);
    }

    public static void delete_hotnews(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_HOTNEWS_URL, context, params, null, listener);
    }

    public static void delete_article(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_ARTICLE_URL, context, params, null, listener);
    }

    /**
     * upd_phone and upd_phone_varcode post to SchoolmateAss paths without a dialog. changeMobile
     * and getVarCode, further down, post to Dranoto paths and show one.
     */
    public static void upd_phone(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPD_PHONE_URL, context, params, null, listener);
    }

    public static void upd_phone_varcode(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPD_PHONE_VARCODE_URL, context, params, null, listener);
    }

    /**
     * One of three binding variants (unsuffixed, _180515 and _180612). Each posts to its own
     * MyInformation path, and nothing here chooses between them.
     */
    public static void binding_QQ_WeChat_180515(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(BINDING_QQ_WECHAT_180515_URL, context, params, null, listener);
    }

    public static void binding_QQ_WeChat_180612(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(BINDING_QQ_WECHAT_180612_URL, context, params, null, listener);
    }

    public static void get_pwd_varcode(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_PWD_VARCODE_URL, context, params, null, listener);
    }

    public static void getMyAnswerList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MY_ANSWER_LIST_URL, context, params, null, listener);
    }

    public static void updateRemark(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPDATE_REMARK_URL, context, params, null, listener);
    }

    public static void isFrd(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(IS_FRD_URL, context, params, null, listener);
    }

    /**
     * subscribeStatus, addSubscribe and cancelSubscribe go to MediaNews, while mySubscribe lists
     * from MyInformation. The class keeps no subscription state between these calls.
     */
    public static void subscribeStatus(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SUBSCRIBE_STATUS_URL, context, params, null, listener);
    }

    public static void mySubscribe(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(MY_SUBSCRIBE_URL, context, params, null, listener);
    }

    public static void cancelSubscribe(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(CANCEL_SUBSCRIBE_URL, context, params, null, listener);
    }

    public static void addSubscribe(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_SUBSCRIBE_URL, context, params, null, listener);
    }

    public static void binding_QQ_WeChat(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(BINDING_QQ_WECHAT_URL, context, params, null, listener);
    }

    public static void getFocusedList_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_FOCUSED_LIST_180517_URL, context, params, null, listener);
    }

    public static void getFocusedList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_FOCUSED_LIST_URL, context, params, null, listener);
    }

    public static void if_bind(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(IF_BIND_URL, context, params, null, listener);
    }

    public static void haveRead(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HAVE_READ_URL, context, params, null, listener);
    }

    public static void existUnread(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(EXIST_UNREAD_URL, context, params, null, listener);
    }

    public static void searchTeacherList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_TEACHER_LIST_URL, context, params, null, listener);
    }

    public static void searchMyTeacher(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_MY_TEACHER_URL, context, params, null, listener);
    }

    public static void searchTeacher(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_TEACHER_URL, context, params, null, listener);
    }

    public static void searchStudent(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_STUDENT_URL, context, params, null, listener);
    }

    /**
     * Posts to MyInformation/delOneWork without a dialog. delWork further down posts to
     * Dranoto/delOneWork and shows a dialog, so the two wrappers reach different endpoints despite
     * the shared final segment.
     */
    public static void delOneWork(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DEL_ONE_WORK_MY_INFO_URL, context, params, null, listener);
    }

    public static void delOneWork_0808(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DEL_ONE_WORK_MY_INFO_0808_URL, context, params, null, listener);
    }

    /**
     * Posts to SchoolmateAssForTech/getNewClass. The student-side call for the newest class is
     * getOnlineClassStu, which uses a different path.
     */
    public static void getNewClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_NEW_CLASS_URL, context, params, null, listener);
    }

    public static void searchChannelList_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_CHANNEL_LIST_180517_URL, context, params, null, listener);
    }

    public static void searchChannelList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_CHANNEL_LIST_URL, context, params, null, listener);
    }

    public static void searchNews(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_NEWS_URL, context, params, null, listener);
    }

    public static void whoAtMe_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(WHO_AT_ME_180517_URL, context, params, null, listener);
    }

    public static void whoAtMe(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(WHO_AT_ME_URL, context, params, null, listener);
    }

    /**
     * Four report wrappers reach four paths: doReportLive and doReportVdo under VideosCollect,
     * report under WonderfulArticle, and sendReport under Dranoto. Only sendReport opens a
     * progress dialog.
     */
    public static void doReportLive(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DO_REPORT_LIVE_URL, context, params, null, listener);
    }

    public static void doReportVdo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DO_REPORT_VDO_URL, context, params, null, listener);
    }

    public static void report(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(REPORT_URL, context, params, null, listener);
    }

    public static void sysMsg(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SYS_MSG_URL, context, params, null, listener);
    }

    /**
     * Posts to SchoolmateAss/getAll. Nothing in the method narrows the request, so whatever
     * selects the data must come from params.
     */
    public static void getAll(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_URL, context, params, null, listener);
    }

    /**
     * Posts to the same Work/getShareInfo string as shareVideo, because SHARE_HOT_NEWS_INFO_URL
     * and WORK_GET_SHARE_INFO_URL hold identical text. This wrapper shows no dialog, while
     * shareVideo does. The separate getShareInfo wrapper uses a Dranoto path instead.
     */
    public static void getShareHotNewsInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHARE_HOT_NEWS_INFO_URL, context, params, null, listener);
    }

    public static void getApplicationList_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_APPLICATION_LIST_180517_URL, context, params, null, listener);
    }

    public static void getApplicationList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_APPLICATION_LIST_URL, context, params, null, listener);
    }

    public static void getCurrentOClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_CURRENT_O_CLASS_URL, context, params, null, listener);
    }

    public static void getCurrentVideo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_CURRENT_VIDEO_URL, context, params, null, listener);
    }

    public static void getCmtInfoList_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_CMT_INFO_LIST_180517_URL, context, params, null, listener);
    }

    public static void getCmtInfoList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_CMT_INFO_LIST_URL, context, params, null, listener);
    }

    public static void getLkInfoList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LK_INFO_LIST_URL, context, params, null, listener);
    }

    public static void getLkInfoList_180522(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LK_INFO_LIST_180522_URL, context, params, null, listener);
    }

    public static void getLkInfoList_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LK_INFO_LIST_180517_URL, context, params, null, listener);
    }

    public static void moveOut(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(MOVE_OUT_URL, context, params, null, listener);
    }

    public static void getStudents(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_STUDENTS_URL, context, params, null, listener);
    }

    public static void getStrangerArticle(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_STRANGER_ARTICLE_URL, context, params, null, listener);
    }

    public static void getStrangerArticle_0809(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_STRANGER_ARTICLE_0809_URL, context, params, null, listener);
    }

    public static void getFourpic(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_FOURPIC_URL, context, params, null, listener);
    }

    public static void getFourpic_0808(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_FOURPIC_0808_URL, context, params, null, listener);
    }

    public static void getHomePageLive_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_HOME_PAGE_LIVE_180517_URL, context, params, null, listener);
    }

    public static void getAllChannelList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_CHANNEL_LIST_URL, context, params, null, listener);
    }

    public static void getHomePageLive(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_HOME_PAGE_LIVE_URL, context, params, null, listener);
    }

    public static void getWonderfulCircle(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_WONDERFUL_CIRCLE_URL, context, params, null, listener);
    }

    public static void getWonderfulCircle_0726(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_WONDERFUL_CIRCLE_0726_URL, context, params, null, listener);
    }

    public static void getPreviousVideo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_PREVIOUS_VIDEO_URL, context, params, null, listener);
    }

    public static void getCommentListBeforeClass_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PREVIOUS_GET_COMMENT_LIST_180516_URL, context, params, null, listener);
    }

    public static void getCommentListBeforeClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PREVIOUS_GET_COMMENT_LIST_URL, context, params, null, listener);
    }

    public static void getAllUserTag(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_USER_TAG_URL, context, params, null, listener);
    }

    /**
     * doCollectBeforeClass, doLikeBeforeClass, doCommentBeforeClass, the two
     * getCommentListBeforeClass calls and getPreviousVideo all post to the Previous controller.
     * When tracing from a path to its caller, search for the BeforeClass names.
     */
    public static void doCollectBeforeClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PREVIOUS_DO_COLLECT_URL, context, params, null, listener);
    }

    public static void doLikeBeforeClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PREVIOUS_DO_LIKE_URL, context, params, null, listener);
    }

    public static void doCommentBeforeClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PREVIOUS_DO_COMMENT_URL, context, params, null, listener);
    }

    /**
     * Banner wrappers each reach a different controller. This one uses Shipqa, getTopBanner uses
     * HomePage, and getNewsBanner uses HotNews/getMainBanner. getBanner, getBannerNew,
     * getBannerTeacherHome and getBannerHomePage cover Dranoto, SchoolmateAss,
     * SchoolmateAssForTech and HomePage again.
     */
    public static void getSquareBanner(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIPQA_GET_BANNER_URL, context, params, null, listener);
    }

    /**
     * Posts to HOME_PAGE_BANNER_ALT_URL, which is the slash-less twin of the path
     * getBannerHomePage posts to.
     */
    public static void getTopBanner(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOME_PAGE_BANNER_ALT_URL, context, params, null, listener);
    }

    public static void getNewsBanner(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOT_NEWS_GET_MAIN_BANNER_URL, context, params, null, listener);
    }

    /**
     * The parameter is named requestParams here, but it is the same kind of JSONObject every
     * wrapper takes, and post2 adds its stamping fields to it in place.
     */
    public static void getLiveForStu(Context context, JSONObject requestParams, OnRequestDataListener listener) {
        post2(Api.STU_GET_LIVE_URL, context, requestParams, null, listener);
    }

    /**
     * The JSON object arrives as locationPars, but nothing here treats it differently from any
     * other wrapper's parameters; it is posted unchanged apart from post2's five fields.
     */
    public static void welcome(Context context, JSONObject locationPars, OnRequestDataListener onRequestDataListener) {
        post2(WELCOME_URL, context, locationPars, null, onRequestDataListener);
    }

    public static void getTeacherGroupChatId(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_TEACHER_GROUP_CHAT_ID_URL, context, params, null, listener);
    }

    /**
     * frdsListContact further down posts to FRDS_LIST_CONTACT_URL, which holds the same string as
     * FRDS_LIST_URL. The two wrappers therefore differ only in the params their callers pass.
     */
    public static void frdsList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(FRDS_LIST_URL, context, params, null, listener);
    }

    public static void getCurrentUserClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_CURRENT_USER_CLASS, context, params, null, listener);
    }

    public static void frdsListContact(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(FRDS_LIST_CONTACT_URL, context, params, null, listener);
    }

    public static void searchVideosListNew_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_VIDEOS_LIST_NEW_180517_URL, context, params, null, listener);
    }

    public static void searchVideosListNew(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_VIDEOS_LIST_NEW_URL, context, params, null, listener);
    }

    /**
     * Posts to GetLive/getLive, a different controller from the Dranoto/getLive path that
     * getChannelList uses and the SchoolmateAssForStu/getLive path that getLiveForStu uses.
     */
    public static void getLiveTest(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LIVE_TEST_URL, context, params, null, listener);
    }

    public static void specialNsClist(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SPECIAL_NS_CLIST_URL, context, params, null, listener);
    }

    public static void mediaNsClist(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(MEDIA_NS_CLIST_URL, context, params, null, listener);
    }

    /**
     * thumbUpComment and thumbUpAnswer post to Shipqa paths. A repeated tap is sent again as a new
     * request, because nothing here suppresses duplicates.
     */
    public static void thumbUpComment(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(THUMB_UP_COMMENT_URL, context, params, null, listener);
    }

    public static void thumbUpAnswer(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(THUMB_UP_ANSWER_URL, context, params, null, listener);
    }

    /**
     * Reaches the same endpoint as commentListVedio, because both constants hold one string.
     * commentListVedio_180517 is the only video comment-list variant with a distinct path.
     */
    public static void commentList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(VIDEO_COMMENT_LIST_ALT_URL, context, params, null, listener);
    }

    public static void getCollVideos_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_COLL_VIDEOS_180517_URL, context, params, null, listener);
    }

    public static void getCollVideos(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_COLL_VIDEOS_URL, context, params, null, listener);
    }

    public static void commentListVedio_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(VIDEO_COMMENT_LIST_180517_URL, context, params, null, listener);
    }

    public static void commentListVedio(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(VIDEO_COMMENT_LIST_URL, context, params, null, listener);
    }

    /**
     * Posts to VideosCollect/doComment. doCommentBeforeClass sends comments to the Previous
     * controller instead.
     */
    public static void doCommentVideo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(VIDEO_DO_COMMENT_URL, context, params, null, listener);
    }

    public static void videCollect(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(VIDEO_COLLECT_URL, context, params, null, listener);
    }

    /**
     * Deletes a release under Ship. delMyRelease, delMyReleaseJob and delMyReleaseQa do the same
     * for Recruit, Job and Shipqa, each through its own path.
     */
    public static void delMyReleaseSHIP(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DEL_MY_RELEASE, context, params, null, listener);
    }

    /**
     * Despite its name, it posts to WonderfulArticle/cancelLike, the same string cancelLikeFc
     * uses.
     */
    public static void collectLike(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(WONDERFUL_CANCEL_LIKE_ALT_URL, context, params, null, listener);
    }

    /**
     * Posts to the same WonderfulCollect/doCollect string as doCollectWonderful, so choosing
     * between the two changes nothing in the request.
     */
    public static void doWonCollect(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(WONDERFUL_COLLECT_DO_COLLECT_ALT_URL, context, params, null, listener);
    }

    public static void collectlist_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(COLLECTLIST_180517_URL, context, params, null, listener);
    }

    public static void collectlist(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(COLLECTLIST_URL, context, params, null, listener);
    }

    /**
     * getAllCommentReply, replyComment and addCommentQaComment all post to Shipqa paths and share
     * no local state.
     */
    public static void getAllCommentReply(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_COMMENT_REPLY, context, params, null, listener);
    }

    public static void doCollectWonderful(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(WONDERFUL_COLLECT_DO_COLLECT, context, params, null, listener);
    }

    public static void replyComment(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(REPLY_COMMENT, context, params, null, listener);
    }

    public static void newsColist(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(NEWS_COLIST, context, params, null, listener);
    }

    public static void imgtextdel(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(IMGTEXT_DEL, context, params, null, listener);
    }

    public static void addCommentQaComment(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_COMMENT_URL, context, params, null, listener);
    }

    /**
     * getAllAnswerComment has three variants. Each posts to its own Shipqa path, and nothing in
     * this class maps one onto another.
     */
    public static void getAllAnswerComment_180613(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_ANSWER_COMMENT_180613_URL, context, params, null, listener);
    }

    public static void getAllAnswerComment_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_ANSWER_COMMENT_180516_URL, context, params, null, listener);
    }

    public static void getAllAnswerComment(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_ANSWER_COMMENT_URL, context, params, null, listener);
    }

    public static void getOneQuestion_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ONE_QUESTION_180516_URL, context, params, null, listener);
    }

    public static void getOneQuestion(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ONE_QUESTION_URL, context, params, null, listener);
    }

    public static void getOneQuestion_180613(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ONE_QUESTION_180613_URL, context, params, null, listener);
    }

    public static void getSomething_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SOMETHING_180517_URL, context, params, null, listener);
    }

    public static void getSomething_0808(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SOMETHING_0808_URL, context, params, null, listener);
    }

    /**
     * Posts to HomePage/getHistoryList. The method name and the constant name differ, so trace
     * callers through this wrapper rather than the path.
     */
    public static void getPreviouLive(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_HISTORY_LIST_URL, context, params, null, listener);
    }

    /**
     * Posts to HomePage/getVideosList. getAllVideosList, higher up, posts to the separate
     * getAllVideosList path.
     */
    public static void getHotVideos(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_VIDEOS_LIST_URL, context, params, null, listener);
    }

    public static void getVideoColumnList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_VIDEO_COLUMN_LIST_URL, context, params, null, listener);
    }

    public static void allRead(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ALL_READ_URL, context, params, null, listener);
    }

    public static void getSomething(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SOMETHING_URL, context, params, null, listener);
    }

    /**
     * The suffixes map to controllers only through the constants: doCollectTn goes to SpecialNews,
     * doCollectMn to MediaNews, and doLikeHn and the unsuffixed doCollect go to HotNews.
     */
    public static void doCollectTn(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SPECIAL_DO_COLLECT_URL, context, params, null, listener);
    }

    public static void doCollectMn(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(MEDIA_DO_COLLECT_URL, context, params, null, listener);
    }

    public static void doLikeHn(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOT_NEWS_DO_LIKE_URL, context, params, null, listener);
    }

    public static void doCollect(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOT_NEWS_DO_COLLECT_URL, context, params, null, listener);
    }

    public static void doLikeSpe(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SPECIAL_DO_LIKE_URL, context, params, null, listener);
    }

    public static void doReplySpe(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SPECIAL_DO_REPLY_URL, context, params, null, listener);
    }

    public static void getSpecialDetail_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SPECIAL_DETAIL_180517_URL, context, params, null, listener);
    }

    public static void getSpecialNewsListIOS_180521(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SPECIAL_NEWS_LIST_IOS_180521_URL, context, params, null, listener);
    }

    public static void getSpecialDetail(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SPECIAL_DETAIL_URL, context, params, null, listener);
    }

    public static void doLikeMedia(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(MEDIA_DO_LIKE_URL, context, params, null, listener);
    }

    public static void doReplyMedia(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(MEDIA_DO_REPLY_URL, context, params, null, listener);
    }

    public static void imgtextlist(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(IMGTEXT_LIST_URL, context, params, null, listener);
    }

    /**
     * Posts to MyInformation/submitFeedback without a dialog. feedBack further down posts to
     * Dranoto/submitFeedback and shows one.
     */
    public static void submitFeedback(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(IMGTEXT_SUBMIT_FEEDBACK_URL, context, params, null, listener);
    }

    public static void getMediaNewsDetail_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MEDIA_NEWS_DETAIL_180517_URL, context, params, null, listener);
    }

    public static void getMediaNewsDetail(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MEDIA_NEWS_DETAIL_URL, context, params, null, listener);
    }

    public static void cancelLikeFc(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(WONDERFUL_CANCEL_LIKE_URL, context, params, null, listener);
    }

    /**
     * Posts to WonderfulArticle/sendReply. sendReply further down posts to the
     * SchoolmateAssForTech path of the same name.
     */
    public static void sendReplyFC(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(WONDERFUL_SEND_REPLY_URL, context, params, null, listener);
    }

    /**
     * Posts to PUBLISH_IMGTEXT_URL. The public PUBLISH_IMGTEXT_0726_URL and PUBLISH_ARTS_URL have
     * no wrapper in this class.
     */
    public static void sendArticle(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PUBLISH_IMGTEXT_URL, context, params, null, listener);
    }

    public static void getOneArticleAndReview_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ONE_ARTICLE_AND_REVIEW_180516_URL, context, params, null, listener);
    }

    public static void getOneArticleAndReview_0808(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ONE_ARTICLE_AND_REVIEW_0808_URL, context, params, null, listener);
    }

    public static void getOneArticleAndReview(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ONE_ARTICLE_AND_REVIEW_URL, context, params, null, listener);
    }

    public static void aboutUs(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ABOUT_US_URL, context, params, null, listener);
    }

    public static void feedbklist(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(FEEDBACK_LIST_URL, context, params, null, listener);
    }

    public static void needHelp(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(NEED_HELP_URL, context, params, null, listener);
    }

    /**
     * Each HomePage search wrapper (this one, searchSpecialNewsList, searchHotNewsList,
     * searchMediaNewsList_0725 and the later search* calls) posts to its own path. search itself
     * posts to HomePage/search.
     */
    public static void searchNewsList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_NEWS_LIST_URL, context, params, null, listener);
    }

    public static void searchSpecialNewsList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_SPECIAL_NEWS_LIST_URL, context, params, null, listener);
    }

    public static void searchMediaNewsList_0725(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_MEDIA_NEWS_LIST_0725_URL, context, params, null, listener);
    }

    public static void searchHotNewsList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_HOT_NEWS_LIST_URL, context, params, null, listener);
    }

    /**
     * Despite the unqualified name, it posts to the HotNews reply path. doReplySpe and
     * doReplyMedia are the SpecialNews and MediaNews counterparts.
     */
    public static void doReply(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOT_NEWS_DO_REPLY_URL, context, params, null, listener);
    }

    public static void getWonderfulArticle_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_WONDERFUL_ARTICLE_180516_URL, context, params, null, listener);
    }

    public static void getWonderfulArticle_0726(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_WONDERFUL_ARTICLE_0726_URL, context, params, null, listener);
    }

    public static void getWonderfulArticle(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_WONDERFUL_ARTICLE_URL, context, params, null, listener);
    }

    public static void getBannerHomePage(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOME_PAGE_BANNER_URL, context, params, null, listener);
    }

    public static void getOtherInfo_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_OTHER_INFO_180516_URL, context, params, null, listener);
    }

    public static void getOtherInfo_0810(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_OTHER_INFO_0810_URL, context, params, null, listener);
    }

    public static void getOtherInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_OTHER_INFO_URL, context, params, null, listener);
    }

    public static void searchVideosList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_VIDEOS_LIST_URL, context, params, null, listener);
    }

    public static void searchUserList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_USER_LIST_URL, context, params, null, listener);
    }

    public static void searchArticleList_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_ARTICLE_LIST_180517_URL, context, params, null, listener);
    }

    public static void searchArticleList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_ARTICLE_LIST_URL, context, params, null, listener);
    }

    public static void searchShipqaList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_SHIPQA_LIST_URL, context, params, null, listener);
    }

    public static void searchShipList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_SHIP_LIST_URL, context, params, null, listener);
    }

    public static void searchJobList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_JOB_LIST_URL, context, params, null, listener);
    }

    public static void searchRecruitList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_RECRUIT_LIST_URL, context, params, null, listener);
    }

    public static void delMyReleaseQa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIPQA_DEL_MY_RELEASE_URL, context, params, null, listener);
    }

    /**
     * ADD_SHIPQA_INFO_URL is public and can also be passed to excuteUpload. This wrapper sends
     * only the flattened JSON fields through post2.
     */
    public static void addShipqaInfoQa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_SHIPQA_INFO_URL, context, params, null, listener);
    }

    public static void getAllCollectionQa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIPQA_GET_ALL_COLLECTION_URL, context, params, null, listener);
    }

    public static void getMyReleaseSingleInfoQa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIPQA_GET_MY_RELEASE_SINGLE_INFO_URL, context, params, null, listener);
    }

    public static void getMyReleaseQa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIPQA_GET_MY_RELEASE_URL, context, params, null, listener);
    }

    public static void delCollectionQa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIPQA_DEL_COLLECTION_URL, context, params, null, listener);
    }

    public static void addToMyCollectionQa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIPQA_ADD_TO_MY_COLLECTION_URL, context, params, null, listener);
    }

    public static void addAnswerShipqa(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_ANSWER_SHIPQA_URL, context, params, null, listener);
    }

    public static void getRecommendUser(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_RECOMMEND_USER_URL, context, params, null, listener);
    }

    public static void getSpecailNews(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SPECIAL_NEWS_URL, context, params, null, listener);
    }

    public static void getSpecialNewsList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SPECIAL_NEWS_LIST_URL, context, params, null, listener);
    }

    /**
     * Posts to getSpecialNewsListIOS_0725; the method name leaves out the IOS part of the path.
     */
    public static void getSpecialNewsList_0725(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SPECIAL_NEWS_LIST_IOS_0725_URL, context, params, null, listener);
    }

    public static void getNewsIndex(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_NEWS_INDEX_URL, context, params, null, listener);
    }

    public static void getNewsIndex_0810(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_NEWS_INDEX_0810_URL, context, params, null, listener);
    }

    public static void fansList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(FANS_LIST_URL, context, params, null, listener);
    }

    public static void attentionList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ATTENTION_LIST_URL, context, params, null, listener);
    }

    public static void getUserInfor(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_USER_INFOR_URL, context, params, null, listener);
    }

    public static void search(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEARCH_URL, context, params, null, listener);
    }

    public static void getSingleShipqaAnswer_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_SHIPQA_ANSWER_180516_URL, context, params, null, listener);
    }

    public static void getSingleShipqaAnswer_180613(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_SHIPQA_ANSWER_180613_URL, context, params, null, listener);
    }

    public static void getSingleShipqaAnswer(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_SHIPQA_ANSWER_URL, context, params, null, listener);
    }

    public static void getSingleShipqaInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_SHIPQA_INFO_URL, context, params, null, listener);
    }

    public static void getMainShipqaInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MAIN_SHIPQA_INFO_URL, context, params, null, listener);
    }

    public static void getAllShipqaInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_SHIPQA_INFO_URL, context, params, null, listener);
    }

    /**
     * The Stu suffix selects SchoolmateAssForStu. The unsuffixed getOldClassList just below posts
     * to SchoolmateAssForTech.
     */
    public static void getOldClassListStu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_OLD_CLASS_LIST_URL, context, params, null, listener);
    }

    public static void getOldClassList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_OLD_CLASS_LIST_URL, context, params, null, listener);
    }

    public static void findTeacher(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_FIND_TEACHER_URL, context, params, null, listener);
    }

    /**
     * getStudyTeacher, getJobTeacher and getLifeTeacher each have an _20180612 variant, and all
     * six post to SchoolmateAssForStu paths.
     */
    public static void getStudyTeacher(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_STUDY_TEACHER_URL, context, params, null, listener);
    }

    public static void getStudyTeacher_20180612(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_STUDY_TEACHER_20180612_URL, context, params, null, listener);
    }

    public static void getJobTeacher(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_JOB_TEACHER_URL, context, params, null, listener);
    }

    public static void getLifeTeacher(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_LIFE_TEACHER_URL, context, params, null, listener);
    }

    public static void getJobTeacher_20180612(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_JOB_TEACHER_20180612_URL, context, params, null, listener);
    }

    public static void getLifeTeacher_20180612(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_LIFE_TEACHER_20180612_URL, context, params, null, listener);
    }

    public static void userType(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(USER_TYPE_URL, context, params, null, listener);
    }

    public static void getMediaNews(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MEDIA_NEWS_URL, context, params, null, listener);
    }

    public static void getMediaNews_0725(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MEDIA_NEWS_0725_URL, context, params, null, listener);
    }

    public static void getMediaNewsList_180522(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MEDIA_NEWS_LIST_180522_URL, context, params, null, listener);
    }

    public static void getMediaNewsList_180521(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MEDIA_NEWS_LIST_180521_URL, context, params, null, listener);
    }

    public static void getMediaNewsList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_MEDIA_NEWS_LIST_URL, context, params, null, listener);
    }

    public static void getMyReleaseSingleInfoShip(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_GET_MY_RELEASE_SINGLE_INFO_URL, context, params, null, listener);
    }

    public static void addToMyCollectionShip(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_ADD_TO_MY_COLLECTION_URL, context, params, null, listener);
    }

    public static void delCollectionShip(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_DEL_COLLECTION_URL, context, params, null, listener);
    }

    public static void getSingleShipInfo_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_SHIP_INFO_180516_URL, context, params, null, listener);
    }

    public static void getSingleShipInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_SHIP_INFO_URL, context, params, null, listener);
    }

    public static void getAllCollectionShip(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_GET_ALL_COLLECTION_URL, context, params, null, listener);
    }

    public static void getMyReleaseShip(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_GET_MY_RELEASE_URL, context, params, null, listener);
    }

    public static void getAllShipInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_SHIP_INFO_URL, context, params, null, listener);
    }

    public static void getAllCollectionJob(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(JOB_GET_ALL_COLLECTION_URL, context, params, null, listener);
    }

    public static void delMyReleaseJob(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(JOB_DEL_MY_RELEASE_URL, context, params, null, listener);
    }

    /**
     * Of the two public job-experience paths, only the add path has a wrapper here.
     * editResumeExperience is the Recruit-side edit call.
     */
    public static void addJobExperience(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_JOB_EXPERIENCE_URL, context, params, null, listener);
    }

    public static void getMyReleaseSingleInfoJob(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(JOB_GET_MY_RELEASE_SINGLE_INFO_URL, context, params, null, listener);
    }

    public static void getMyReleaseJob(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(JOB_GET_MY_RELEASE_URL, context, params, null, listener);
    }

    public static void addToMyCollectionJob(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(JOB_ADD_TO_MY_COLLECTION_URL, context, params, null, listener);
    }

    public static void delCollectionJob(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(JOB_DEL_COLLECTION_URL, context, params, null, listener);
    }

    public static void getSingleJobInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_JOB_INFO_URL, context, params, null, listener);
    }

    public static void getAllJobInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_JOB_INFO_URL, context, params, null, listener);
    }

    /**
     * The unsuffixed names delCollection, addToMyCollection and getAllCollection belong to
     * Recruit. The Job, Ship and Shipqa equivalents carry Job, Ship and Qa suffixes.
     */
    public static void delCollection(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(RECRUIT_DEL_COLLECTION_URL, context, params, null, listener);
    }

    public static void addToMyCollection(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(RECRUIT_ADD_TO_MY_COLLECTION_URL, context, params, null, listener);
    }

    public static void getAllCollection(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(RECRUIT_GET_ALL_COLLECTION_URL, context, params, null, listener);
    }

    public static void editResumeExperience(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(EDIT_RESUME_EXPERIENCE_URL, context, params, null, listener);
    }

    public static void getMyReleaseSingleInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(RECRUIT_GET_MY_RELEASE_SINGLE_INFO_URL, context, params, null, listener);
    }

    public static void delMyRelease(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(RECRUIT_DEL_MY_RELEASE_URL, context, params, null, listener);
    }

    public static void getMyRelease(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(RECRUIT_GET_MY_RELEASE_URL, context, params, null, listener);
    }

    public static void getSingleRecruitInfo_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_RECRUIT_INFO_180516_URL, context, params, null, listener);
    }

    public static void getSingleRecruitInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SINGLE_RECRUIT_INFO_URL, context, params, null, listener);
    }

    public static void addResumeExperience(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_RESUME_EXPERIENCE_URL, context, params, null, listener);
    }

    public static void getAllRecruitInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ALL_RECRUIT_INFO_URL, context, params, null, listener);
    }

    /**
     * Posts to SchoolmateAssForStu/getNewOnlineClass, not to a path called getOnlineClass.
     * getOnlineClassListStu is the student list variant.
     */
    public static void getOnlineClassStu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_NEW_ONLINE_CLASS_URL, context, params, null, listener);
    }

    /**
     * Student-side send. sendClassDiscussion posts to the SchoolmateAssForTech path of the same
     * name.
     */
    public static void sendClassDiscussionStu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_SEND_CLASS_DISCUSSION_URL, context, params, null, listener);
    }

    /**
     * editShipInfo and addShipInfo each have an _20180611 variant with its own path, and all four
     * post to the Ship controller.
     */
    public static void editShipInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_EDIT_SHIP_INFO_URL, context, params, null, listener);
    }

    public static void addShipInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_ADD_SHIP_INFO_URL, context, params, null, listener);
    }

    public static void editShipInfo_20180611(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_EDIT_SHIP_INFO_20180611_URL, context, params, null, listener);
    }

    public static void addShipInfo_20180611(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SHIP_ADD_SHIP_INFO_20180611_URL, context, params, null, listener);
    }

    public static void getClassDiscussionStu_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_CLASS_DISCUSSION_180516_URL, context, params, null, listener);
    }

    public static void getClassDiscussionStu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_CLASS_DISCUSSION_URL, context, params, null, listener);
    }

    public static void getNoticeStu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_NOTICE_URL, context, params, null, listener);
    }

    public static void getJobChanceStu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_JOB_CHANCE_URL, context, params, null, listener);
    }

    public static void getHistoryNoticeStu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_HISTORY_NOTICE_URL, context, params, null, listener);
    }

    public static void getMyTeacherList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_MY_TEACHER_LIST_URL, context, params, null, listener);
    }

    /**
     * deleteTeacherRequest, accpectTeacherRequest, refuseTeacherRequest and the two request-list
     * calls use SchoolmateAssForTech paths. Their method names keep the same accpect and Techer
     * spellings as the paths.
     */
    public static void deleteTeacherRequest(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_TEACHER_REQUEST_URL, context, params, null, listener);
    }

    public static void accpectTeacherRequest(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ACCPECT_TEACHER_REQUEST_URL, context, params, null, listener);
    }

    public static void refuseTeacherRequest(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(REFUSE_TEACHER_REQUEST_URL, context, params, null, listener);
    }

    public static void getAccpectTecherRequestList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ACCPECT_TECHER_REQUEST_LIST_URL, context, params, null, listener);
    }

    public static void getTecherRequestList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_TECHER_REQUEST_LIST_URL, context, params, null, listener);
    }

    public static void getOnlineClassList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_ONLINE_CLASS_LIST_URL, context, params, null, listener);
    }

    public static void getOnlineClassListStu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STU_GET_ONLINE_CLASS_LIST_URL, context, params, null, listener);
    }

    public static void getOnlineClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_ONLINE_CLASS_URL, context, params, null, listener);
    }

    /**
     * Posts to CREATE_CLASS_URL. The public CREATE_CLASS_0724_URL and UPLOAD_CLASS_CLEAR_PIC_URL
     * have no wrapper in this class.
     */
    public static void createClass(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(CREATE_CLASS_URL, context, params, null, listener);
    }

    public static void sendReply(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_SEND_REPLY_URL, context, params, null, listener);
    }

    /**
     * Posts to SchoolmateAssForTech/cancelLike. The WonderfulArticle cancel-like path is reached
     * through cancelLikeFc and collectLike instead.
     */
    public static void cancelLike(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_CANCEL_LIKE_URL, context, params, null, listener);
    }

    public static void getReplyList_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_REPLY_LIST_180516_URL, context, params, null, listener);
    }

    public static void getReplyList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_REPLY_LIST_URL, context, params, null, listener);
    }

    public static void getClassDiscussionDetail(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_CLASS_DISCUSSION_DETAIL_URL, context, params, null, listener);
    }

    public static void sendClassDiscussion(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_SEND_CLASS_DISCUSSION_URL, context, params, null, listener);
    }

    public static void deleteClassDiscussion(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_CLASS_DISCUSSION_URL, context, params, null, listener);
    }

    public static void getClassDiscussion_180516(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_CLASS_DISCUSSION_180516_URL, context, params, null, listener);
    }

    public static void getClassDiscussion(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_CLASS_DISCUSSION_URL, context, params, null, listener);
    }

    public static void deleteNotice(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_NOTICE_URL, context, params, null, listener);
    }

    public static void sendNotice(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEND_NOTICE_URL, context, params, null, listener);
    }

    /**
     * addJobChance, deleteJobChance, updateJobChance and getJobChance post to
     * SchoolmateAssForTech. getJobChanceStu reads the SchoolmateAssForStu path.
     */
    public static void addJobChance(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_JOB_CHANCE_URL, context, params, null, listener);
    }

    public static void deleteJobChance(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_JOB_CHANCE_URL, context, params, null, listener);
    }

    public static void updateJobChance(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPDATE_JOB_CHANCE_URL, context, params, null, listener);
    }

    public static void getJobChance(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_JOB_CHANCE_URL, context, params, null, listener);
    }

    public static void getHistoryNotice(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_HISTORY_NOTICE_URL, context, params, null, listener);
    }

    /**
     * Three notice wrappers reach three controllers: getNotice uses SchoolmateAss, getNoticeStu
     * uses SchoolmateAssForStu, and this one uses SchoolmateAssForTech.
     */
    public static void getNoticeTeacher(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_NOTICE_URL, context, params, null, listener);
    }

    public static void getBannerTeacherHome(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TECH_GET_BANNER_URL, context, params, null, listener);
    }

    /**
     * updateStudentHelpIntention and updateHelpIntention post to separate SchoolmateAss paths and
     * share no local state.
     */
    public static void updateStudentHelpIntention(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPDATE_STUDENT_HELP_INTENTION_URL, context, params, null, listener);
    }

    public static void deleteSchool(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_SCHOOL_URL, context, params, null, listener);
    }

    public static void addSchool(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_SCHOOL_URL, context, params, null, listener);
    }

    public static void updateSchool(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPDATE_SCHOOL_URL, context, params, null, listener);
    }

    public static void getSchoolList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SCHOOL_LIST_URL, context, params, null, listener);
    }

    public static void updateHelpIntention(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPDATE_HELP_INTENTION_URL, context, params, null, listener);
    }

    /**
     * addJobInfo, updateJobInfo, deleteJobInfo and getJobInfoList post to SchoolmateAss paths.
     * These are separate from the Job controller used by getAllJobInfo and its relatives.
     */
    public static void addJobInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_JOB_INFO_URL, context, params, null, listener);
    }

    public static void updateJobInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPDATE_JOB_INFO_URL, context, params, null, listener);
    }

    public static void deleteJobInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_JOB_INFO_URL, context, params, null, listener);
    }

    public static void getJobInfoList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_JOB_INFO_LIST_URL, context, params, null, listener);
    }

    public static void addEducationalExperience(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_EDUCATIONAL_EXPERIENCE_URL, context, params, null, listener);
    }

    public static void deleteEducationExp(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DELETE_EDUCATION_EXP_URL, context, params, null, listener);
    }

    public static void updateEducationalExperience(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(UPDATE_EDUCATIONAL_EXPERIENCE_URL, context, params, null, listener);
    }

    public static void getEducationExpList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_EDUCATION_EXP_LIST_URL, context, params, null, listener);
    }

    /**
     * Posts to the slash-prefixed SCHOOLMATE_UPDATE_PERSONAL_INFO_URL. The public
     * UPDATE_PERSONAL_INFO_URL names the same path without that slash, and updateMyPersonalInfo
     * pairs with UPDATE_MY_PERSONAL_INFO_URL in the same way.
     */
    public static void updatePersonalInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_UPDATE_PERSONAL_INFO_URL, context, params, null, listener);
    }

    public static void updateMyPersonalInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_UPDATE_MY_PERSONAL_INFO_URL, context, params, null, listener);
    }

    public static void getPersonalInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_PERSONAL_INFO_URL, context, params, null, listener);
    }

    /**
     * The New pair posts to SchoolmateAss without a dialog. cancelAttention and addAttention
     * further down post to Dranoto, and of those only cancelAttention opens a dialog.
     */
    public static void cancelAttentionNew(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_CANCEL_ATTENTION_URL, context, params, null, listener);
    }

    public static void addAttentionNew(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_ADD_ATTENTION_URL, context, params, null, listener);
    }

    /**
     * The three hot-news detail wrappers each post to their own HotNews path.
     */
    public static void getHotNewsDetail_180521(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOT_NEWS_DETAIL_180521_URL, context, params, null, listener);
    }

    public static void getHotNewsDetail_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOT_NEWS_DETAIL_180517_URL, context, params, null, listener);
    }

    public static void getHotNewsDetail(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOT_NEWS_DETAIL_URL, context, params, null, listener);
    }

    public static void getStudentPersonalInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_STUDENT_PERSONAL_INFO_URL, context, params, null, listener);
    }

    public static void getTeacherPersonalInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_TEACHER_PERSONAL_INFO_URL, context, params, null, listener);
    }

    public static void getHotNewsListAll(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(HOT_NEWS_LIST_ALL_URL, context, params, null, listener);
    }

    public static void getStudentDetail(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_STUDENT_DETAIL_URL, context, params, null, listener);
    }

    public static void getTeacherDetail(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_TEACHER_DETAIL_URL, context, params, null, listener);
    }

    public static void getTeacherDetail_20180611(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_TEACHER_DETAIL_20180611_URL, context, params, null, listener);
    }

    public static void getBannerNew(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_BANNER_URL, context, params, null, listener);
    }

    public static void getNotice(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_NOTICE_URL, context, params, null, listener);
    }

    /**
     * getTeacherList, getStudentList and the two count calls below post to SchoolmateAss paths.
     */
    public static void getTeacherList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_TEACHER_LIST_URL, context, params, null, listener);
    }

    public static void getStudentList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_STUDENT_LIST_URL, context, params, null, listener);
    }

    public static void getStudentNumber(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_STUDENT_NUMBER_URL, context, params, null, listener);
    }

    public static void getTeacherNumber(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SCHOOLMATE_GET_TEACHER_NUMBER_URL, context, params, null, listener);
    }

    /**
     * Dialog pattern: SFProgrssDialog.show opens with the caller's context before the request is
     * queued, and the reference is handed to post2. post2's callbacks are the only place that
     * dismisses the dialog, on both success and failure, so any wrapper that shows one must pass
     * it on.
     */
    public static void doRegister(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(REGISTER_URL, context, params, progressDialog, listener);
    }

    public static void shareVideo(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(WORK_GET_SHARE_INFO_URL, context, params, progressDialog, listener);
    }

    /**
     * Opens a dialog for BEGIN_PAY_URL. wapPay, pay and payAli follow the same pattern with their
     * own payment paths.
     */
    public static void beginPay(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(BEGIN_PAY_URL, context, params, progressDialog, listener);
    }

    public static void getGameList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_GAME_LIST_URL, context, params, null, listener);
    }

    public static void changeWorkInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(CHANGE_WORK_INFO_URL, context, params, progressDialog, listener);
    }

    public static void delWork(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(DEL_ONE_WORK_URL, context, params, progressDialog, listener);
    }

    /**
     * Posts to MyInformation/doLikeWork; the Live in the method name has no counterpart in the
     * path.
     */
    public static void dolikeWorkLive(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(DO_LIKE_WORK_URL, context, params, null, listener);
    }

    /**
     * getVideoList and its two suffixed variants post to Work/getUserWorksList paths, not to paths
     * named after videos.
     */
    public static void getVideoList_180517(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_USER_WORKS_LIST_180517_URL, context, params, null, listener);
    }

    public static void getVideoList_0719(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_USER_WORKS_LIST_0719_URL, context, params, null, listener);
    }

    public static void getVideoList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_USER_WORKS_LIST_URL, context, params, null, listener);
    }

    public static void getAppConfig(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_APP_CONFIG_URL, context, params, null, listener);
    }

    /**
     * pushCallback and pushCallback_0719 reach the two START_LIVE_PUSH_CALLBACK constants. Like
     * every wrapper, they return before the server answers.
     */
    public static void pushCallback(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(START_LIVE_PUSH_CALLBACK_URL, context, params, null, listener);
    }

    public static void pushCallback_0719(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(START_LIVE_PUSH_CALLBACK_0719_URL, context, params, null, listener);
    }

    public static void wapPay(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(FOURTH_PAY_URL, context, params, progressDialog, listener);

    }

    /**
     * Reads the non-final PAY_TYPE_FOR_ANDROID_URL at call time, so reassigning that field changes
     * where this wrapper posts.
     */
    public static void getPayType(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(PAY_TYPE_FOR_ANDROID_URL, context, params, null, listener);
    }

    /**
     * Posts to ADVANCED_MANAGE_URL. The method name and the path have nothing in common, so trace
     * callers by this wrapper name.
     */
    public static void duanLiu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADVANCED_MANAGE_URL, context, params, null, listener);
    }

    /**
     * Posts to Dranoto/getActivityinfo, not to a shop path. getShopLink and setShopLink handle
     * get_shopurl and change_shopurl, both with a dialog.
     */
    public static void getShop(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ACTIVITY_INFO_URL, context, params, null, listener);

    }

    /**
     * Reads the non-final SONG_LYRIC_URL when called, so a reassignment of that field takes effect
     * on the next call.
     */
    public static void getSongLrc(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SONG_LYRIC_URL, context, params, null, listener);
    }

    /**
     * Posts to SEARCH_SONG_URL on HOST with a dialog. The two music constants that are not built
     * on HOST are not used by any method here.
     */
    public static void searchMusic(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(SEARCH_SONG_URL, context, params, progressDialog, listener);

    }

    /**
     * Reads FLOTAGE_IMAGE_URL at call time; that field is non-final.
     */
    public static void getLikePic(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(FLOTAGE_IMAGE_URL, context, params, null, listener);
    }

    /**
     * Opens a dialog and posts to checkRoomPassword. Whatever the server checks must already be in
     * params, since nothing here adds it.
     */
    public static void checkPass(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(CHECK_ROOM_PASSWORD_URL, context, params, progressDialog, listener);
    }

    public static void addLike(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_LIKE_URL, context, params, null, listener);

    }

    public static void getSystemRankList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SYSTEM_RANKING_LIST_URL, context, params, null, listener);
    }

    /**
     * Posts to Dranoto/BindingMobile with a dialog. upd_phone is the SchoolmateAss alternative and
     * has no dialog.
     */
    public static void changeMobile(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(BINDING_MOBILE_URL, context, params, progressDialog, listener);
    }

    public static void setShopLink(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(CHANGE_SHOP_URL, context, params, progressDialog, listener);
    }

    public static void getShopLink(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(GET_SHOP_URL, context, params, progressDialog, listener);
    }

    /**
     * getVarCode_180613 and getVarCode both show a dialog. get_pwd_varcode and upd_phone_varcode,
     * higher up, request codes from other paths without one.
     */
    public static void getVarCode_180613(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(GET_PHONE_VARCODE_180613_URL, context, params, progressDialog, listener);
    }

    public static void getVarCode(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(GET_PHONE_VARCODE_URL, context, params, progressDialog, listener);
    }

    /**
     * Login uses the same signed request and encrypted reply as every other call. A rejected login
     * reaches the listener as requestFailure carrying the server's code and descrp, never as
     * requestSuccess.
     */
    public static void doLogin(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(LOGIN_URL, context, params, progressDialog, listener);
    }

    /**
     * getUserData1 posts to this same GET_USER_INFO_URL. getUserData instead posts to
     * GET_USERINFO_URL (get_userinfo) and shows a dialog.
     */
    public static void getUserInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_USER_INFO_URL, context, params, null, listener);
    }

    public static void getTerm(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_CHANNEL_TERM_LIST_URL, context, params, null, listener);

    }

    public static void getUserData(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(GET_USERINFO_URL, context, params, progressDialog, listener);
    }

    public static void getUserData1(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_USER_INFO_URL, context, params, null, listener);
    }

    public static void setUserData(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(CHANGE_USERINFO_URL, context, params, progressDialog, listener);
    }

    /**
     * Posts to retrievePassword. changePassword just below uses its own changePassword path, and
     * both open a dialog.
     */
    public static void forgetPassword(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(RETRIEVE_PASSWORD_URL, context, params, progressDialog, listener);
    }

    public static void changePassword(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(CHANGE_PASSWORD_URL, context, params, progressDialog, listener);
    }

    public static void feedBack(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(SUBMIT_FEEDBACK_URL, context, params, progressDialog, listener);
    }

    /**
     * These Dranoto attention and fan lists are separate from attentionList and fansList higher
     * up, which reach MyInformation paths.
     */
    public static void getUserAttentionList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_USER_ATTENTION_LIST_URL, context, params, null, listener);
    }

    public static void getUserFansList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_USER_FANS_LIST_URL, context, params, null, listener);
    }

    /**
     * One of the few list calls that opens a dialog; the attention and fan lists just above do
     * not.
     */
    public static void getUserContributionList(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(GET_USER_CONTRIBUTION_LIST_URL, context, params, progressDialog, listener);
    }

    /**
     * Posts to GET_LIVE_URL. getAttentionChannelList just below posts to getAttentionLiveList.
     */
    public static void getChannelList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LIVE_URL, context, params, null, listener);
    }

    public static void getAttentionChannelList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_ATTENTION_LIVE_LIST_URL, context, params, null, listener);
    }

    public static void getLaunchScreen(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LAUNCH_SCREEN_URL, context, params, null, listener);
    }

    public static void getBanner(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_BANNER_URL, context, params, null, listener);
    }

    /**
     * Posts to Dranoto/searchUsers with a dialog. searchUserList higher up posts to
     * HomePage/searchUserList without one.
     */
    public static void doSearch(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(SEARCH_USERS_URL, context, params, progressDialog, listener);
    }

    /**
     * startLive and startLive_0720 post to separate Dranoto paths. stopPublish and
     * stopPublish_0719 further down post to the two stopLive paths.
     */
    public static void startLive(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(START_LIVE_URL, context, params, null, listener);
    }

    public static void startLive_0720(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(START_LIVE_0720_URL, context, params, null, listener);
    }

    public static void addAttention(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ADD_ATTENTION_URL, context, params, null, listener);
    }

    public static void setLocation(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SET_LOCATION_URL, context, params, null, listener);
    }

    /**
     * Posts to ENTER_LIVE_ROOM_URL, so this wrapper is what reaches Dranoto/enterLiveRoom.
     * exitLiveRoom further down posts to the exit path.
     */
    public static void getChannleInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(ENTER_LIVE_ROOM_URL, context, params, null, listener);
    }

    /**
     * Live-room wrappers such as getGifts, sendGift and sendDanmu post without a dialog. Every
     * send is its own request, with its own timestamp and sign.
     */
    public static void getGifts(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_GIFT_LIST_URL, context, params, null, listener);
    }

    public static void sendGift(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEND_GIFT_TO_ANCHOR_URL, context, params, null, listener);
    }

    public static void sendDanmu(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SEND_DANMU_TO_ANCHOR_URL, context, params, null, listener);
    }

    public static void sendReport(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(SEND_REPORT_URL, context, params, progressDialog, listener);
    }

    /**
     * Posts to setDisableSendMsg. The method name and the path differ, so search by either when
     * tracing.
     */
    public static void addJinyan(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SET_DISABLE_SEND_MSG_URL, context, params, null, listener);
    }

    /**
     * Posts to getLiveRoomOnlineNumEarn. post2 builds a new AsyncHttpClient each time, so repeated
     * polling creates one client per call.
     */
    public static void getLiveRealTimeNum(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LIVE_ROOM_ONLINE_NUM_EARN_URL, context, params, null, listener);
    }

    public static void getOnlineUsers(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LIVE_ROOM_ONLINE_USER_LIST_URL, context, params, null, listener);
    }

    public static void exitLiveRoom(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(EXIT_LIVE_ROOM_URL, context, params, null, listener);
    }

    /**
     * Shows a dialog, unlike addAttention above. The SchoolmateAss pair is cancelAttentionNew and
     * addAttentionNew.
     */
    public static void cancelAttention(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(CANCEL_ATTENTION_URL, context, params, progressDialog, listener);
    }

    public static void stopPublish(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STOP_LIVE_URL, context, params, null, listener);
    }

    public static void stopPublish_0719(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(STOP_LIVE_0719_URL, context, params, null, listener);
    }

    public static void getPublishRecord(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(GET_MY_LIVE_RECORD_LIST_URL, context, params, progressDialog, listener);
    }

    public static void getShareInfo(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_SHARE_INFO_URL, context, params, null, listener);
    }

    /**
     * Posts to sendOauthUserInfo with a dialog. thirdLogin_20180606 differs only in its path.
     */
    public static void thirdLogin(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(SEND_OAUTH_USER_INFO_URL, context, params, progressDialog, listener);
    }

    public static void thirdLogin_20180606(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(SEND_OAUTH_USER_INFO_20180606_URL, context, params, progressDialog, listener);
    }


    /**
     * pay posts to BEGIN_WXPAY_URL and payAli to BEGIN_ALIPAY_URL, both with a dialog.
     * getChargePack between them does not open one.
     */
    public static void pay(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(BEGIN_WXPAY_URL, context, params, progressDialog, listener);
    }

    public static void getChargePack(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_RECHARGE_PACKAGE_URL, context, params, null, listener);
    }

    public static void payAli(Context context, JSONObject params, OnRequestDataListener listener) {
        SFProgrssDialog progressDialog = SFProgrssDialog.show(context, "请稍后...");
        post2(BEGIN_ALIPAY_URL, context, params, progressDialog, listener);
    }

    /**
     * Adds no version data itself, because post2 already stamps soft_ver from APP_VERSION and
     * os_ver from OS_VERSION into every request, this one included.
     */
    public static void checkUpdate(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(CHECK_ANDROID_VER_URL, context, params, null, listener);
    }

    /**
     * setManager, cancelManager and getManagerList map to the setLiveGuard, CancelLiveGuard and
     * getLiveGuardList paths.
     */
    public static void setManager(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(SET_LIVE_GUARD_URL, context, params, null, listener);
    }

    public static void cancelManager(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(CANCEL_LIVE_GUARD_URL, context, params, null, listener);
    }

    public static void getManagerList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_LIVE_GUARD_LIST_URL, context, params, null, listener);
    }

    public static void getTopic(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(TOPIC_LIST_URL, context, params, null, listener);
    }

    public static void getTestList(Context context, JSONObject params, OnRequestDataListener listener) {
        post2(GET_TEST_URL, context, params, null, listener);
    }


    // Decrypts the body; a non-200 "code" is reported to the listener and yields null
    protected static JSONObject parseResponse(int statusCode, byte[] responseBody,
                                              OnRequestDataListener listener) {
        // Returns the parsed reply only when the HTTP status is 200, the body decrypts to non-null
        // text, that text parses as a JSON object, and its code is 200. Every other route returns
        // null. Most failures are reported to the listener exactly once, either with the server's
        // code and descrp or with -1 and a fixed message, so callers treat null as already
        // handled.
        JSONObject response = null;

        // Any other status skips decoding entirely. For example, a 201 routed to onSuccess is
        // reported as -1, just like a transport failure.
        if (statusCode == 200) {
            try {
                // The raw bytes are read as UTF-8 text before decryption. A null body throws here
                // and ends up in the catch below as a -1 failure.
                String content = new String(responseBody, "UTF-8");
                // Logs the still-encrypted text; the second log after decryption shows the plain
                // reply.
                LogUtils.i("response=" + content);
                // If decryption returns null, the block below is skipped, no listener method runs,
                // and null is returned, so such a request ends without any callback.
                content = CryptAES.AES_Decrypt(KEY, content);

                LogUtils.i("response=" + content);
                if (content != null) {
                    JSONObject parsed = JSON.parseObject(content);
                    // getIntValue returns 0 when code is absent, so a reply without a code field
                    // is reported as a failure with code 0.
                    int code = parsed.getIntValue("code");
                    // Only exactly 200 counts as success. For example, a reply with code 401 and
                    // descrp x calls requestFailure(401, x) and returns null.
                    if (code != 200) {
                        String message = parsed.getString("descrp");

                        // With a null listener, an error-coded reply is not reported. It falls
                        // through and is returned like a success object, so a caller that passes
                        // no listener has to check code itself.
                        if (listener != null) {
                            listener.requestFailure(code, message);
                            return response;
                        }
                    }
                    response = parsed;
                }
            } catch (Exception e) {
                // Malformed JSON, a null body and any exception from decryption all land here and
                // produce the same -1 failure, so the listener cannot tell them apart.
                if (listener != null)
                    listener.requestFailure(-1, "JsonObject网络请求失败!");
            }
        } else {
            // Reached only for non-200 statuses that the HTTP library delivered to onSuccess;
            // post2's onFailure never calls this method.
            if (listener != null) {
                listener.requestFailure(-1, "JsonObject网络请求失败!");
            }
        }

        return response;
    }


    /**
     * Flattens the JSONObject into form fields by calling getString on each top-level key. Numbers
     * and booleans become their text, and a nested object or array becomes its JSON text in a
     * single field. post2 adds five fields before calling this, so the result is never empty on
     * that path.
     */
    protected static RequestParams toRequestParams(JSONObject params) {
        RequestParams rquestParams = new RequestParams();

        Set<String> keys = params.keySet();

        for (String key : keys) {
            rquestParams.put(key, params.getString(key));
        }

        return rquestParams;
    }

    /**
     * Common path for every wrapper. It mutates params in place, signs them, posts them as form
     * fields on a fresh client and returns at once, and results arrive on the callbacks below.
     * params must be non-null, and the listener is what receives both data and failures.
     */
    protected static void post2(String url, final Context context, JSONObject params,
                                final SFProgrssDialog dialog,
                                final OnRequestDataListener listener) {
        // These puts overwrite any same-named keys the caller set, so os, soft_ver and os_ver
        // always describe this build and device.
        params.put("os", PLATFORM);
        params.put("soft_ver", APP_VERSION);
        params.put("os_ver", OS_VERSION);

        // Read once so the timestamp field and the sign use the same value. Two separate reads
        // could straddle a second boundary, for example 999 ms and 1000 ms giving 0 and 1, and
        // then the field and the sign would disagree.
        String timestamp = getTime();

        // Overwrites any earlier timestamp, so a params object reused for a second call gets a
        // fresh timestamp and sign each time.
        params.put("timestamp", timestamp);
        // Signature is the MD5 of the shared key followed by the timestamp
        params.put("sign", md5(KEY + timestamp));

        // A new client per request, with nothing pooled and no timeout set, so the library
        // defaults apply, unlike excuteUpload's long timeout.
        AsyncHttpClient client = new AsyncHttpClient();
        // params is converted only after all five stamping fields are in place, so the form fields
        // include the sign and timestamp.
        client.post(context, url, toRequestParams(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The catch around each callback swallows every exception, including one thrown
                // inside requestSuccess or requestFailure, so such an exception is lost rather
                // than raised.
                try {
                    // A null context ends handling before anything else, including dismissing the
                    // dialog, and no listener method is called.
                    if (context == null)
                        return;
                    // The dialog is dismissed before parsing, so it is gone before the listener
                    // reacts. Dismissal is skipped when the dialog no longer reports a context or
                    // a window.
                    if (dialog != null) {
                        if (dialog.getContext() != null && dialog.getWindow() != null) {
                            dialog.dismiss();
                        }
                    }
                    // parseResponse has already reported any failure, so only a non-null result
                    // needs handling here.
                    JSONObject response = parseResponse(statusCode, responseBody, listener);

                    if (response != null) {
                        // The status passed along is always 200 at this point, because
                        // parseResponse returns non-null only for that status.
                        listener.requestSuccess(statusCode, response);
                    }
                } catch (Exception e) {

                }

            }

            // Runs for transport errors and for error statuses. The body is only logged here,
            // never decrypted or parsed.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                try {
                    if (context == null)
                        return;

                    if (dialog != null) {
                        if (dialog.getContext() != null && dialog.getWindow() != null) {
                            dialog.dismiss();
                        }
                    }

                    // Starts empty so that an absent body still logs as an empty string.
                    String response = "";
                    if (responseBody != null) {
                        try {
                            response = new String(responseBody, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is always supported on Java platforms, so in practice this
                            // branch is not taken and response stays empty.
                            e.printStackTrace();
                        }
                    }

                    LogUtils.i("response=" + response);

                    // The HTTP status and the error are not passed on. The listener always
                    // receives -1 and a fixed message, the same code parseResponse uses for its
                    // own failures.
                    if (listener != null)
                        listener.requestFailure(-1, "Post网络请求失败!");
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Upload counterpart of post2. It takes RequestParams the caller has already built, which can
     * also hold files and streams that toRequestParams never produces, adds the same five fields
     * and posts with a long timeout. Unlike post2, it has no null-context guard and no catch
     * around its callbacks, so exceptions there propagate to the HTTP library.
     */
    public static void excuteUpload(String url, final Context context,
                                    RequestParams rquestparams, final SFProgrssDialog dialog,
                                    final OnRequestDataListener listener) {
        // Same three fields as post2, written into the caller's RequestParams object, which is
        // therefore modified as well.
        rquestparams.put("os", PLATFORM);
        rquestparams.put("soft_ver", APP_VERSION);
        rquestparams.put("os_ver", OS_VERSION);

        String timestamp = getTime();

        rquestparams.put("timestamp", timestamp);
        // The same MD5 of KEY plus timestamp that post2 sends. The timestamp is the only
        // per-request input, so two calls in the same second carry identical sign values.
        rquestparams.put("sign", md5(KEY + timestamp));
        AsyncHttpClient client = new AsyncHttpClient();
        // 1000000 ms is 1000 seconds, about 16.7 minutes, against the library default that post2
        // keeps.
        client.setTimeout(1000000);

        client.post(context, url, rquestparams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Dismissed without post2's context and window checks and without a null-context
                // early return.
                if (dialog != null)
                    dialog.dismiss();

                // Parsing and failure reporting go through parseResponse, as in post2, so upload
                // replies must use the same encryption and code field as ordinary posts.
                JSONObject response = parseResponse(statusCode, responseBody, listener);

                if (response != null) {
                    listener.requestSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (dialog != null)
                    dialog.dismiss();

                // Always reports -1. Only the message text distinguishes an upload failure from
                // post2's failures.
                if (listener != null)
                    listener.requestFailure(-1, "Upload网络请求失败!");
            }
        });
    }

    /**
     * Returns the lowercase hex MD5 of str's UTF-8 bytes: always 32 characters, two per digest
     * byte. It is used only to build the sign field.
     */
    private static String md5(String str) {
        MessageDigest algorithm = null;
        try {
            // MD5 is one of the MessageDigest algorithms every Java platform must provide, so
            // getInstance is expected to return an instance.
            algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            // Encoding is fixed to UTF-8 so the digest does not depend on the device's default
            // charset.
            algorithm.update(str.getBytes("UTF-8"));
        } catch (Exception e) {

        }

        // digest returns 16 bytes for MD5, so the loop below emits 32 hex characters.
        byte[] messageDigest = algorithm.digest();
        StringBuffer t = new StringBuffer();
        for (int i = 0; i < messageDigest.length; i++) {
            // Java bytes are signed, so a byte of 0xFF arrives as -1. Adding 256 maps it to 255,
            // which prints as ff.
            int j = messageDigest[i];
            if (j < 0)
                j += 256;
            // Values 0 to 15 print as a single hex digit, so a 0 is prepended. For example, 10
            // becomes 0a, keeping two characters per byte.
            if (j < 16)
                t.append("0");
            t.append(Integer.toHexString(j));
        }
        return t.toString();
    }

    /**
     * Seconds since the Unix epoch as a decimal string. The integer division truncates, so 1999 ms
     * gives 1, and every call within the same second returns the same value.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

}
