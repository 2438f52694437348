/*
 * Holds one room session's state as public mutable fields for other code to read and assign: the
 * current user's identity and token, room and shop info as JSON, speaking thresholds, ad settings,
 * a video item and lists of danmu and users. The lists and the video start as empty objects, so
 * callers can add to them without null checks, while the JSON fields and the conversation start
 * null until assigned.
 */
package com.dranoto.living.Model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.dranoto.home.model.VideoItem;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.UserModel;

import java.util.ArrayList;

public class LivingModel {
    /**
     * Starts at "1", not null, unlike the other user fields.
     */
    public String userLevel = "1";                                          //用户等级
    public String attentionUserId;                                          //关注、取消关注的用户id
    public String userId;                                                   //用户id
    public String userNicename;                                             //用户昵称
    public String avatar;                                                   //用户头像
    public String roomPassword;
    public String token;                                                    //token
    public JSONObject roomInfo;                                             //房间信息
    public JSONObject shopInfo;
    public JSONArray sysMessages;
    public int speakLevel=0;                                                //发言等级
    public int shanguangLevel=0;                                            //金光一闪的最低等级
    public AVIMConversation conversation;
    public String channelCreater;
    public String selectedUserId;                                           //正在查看的用户id
    /**
     * Kept as strings that start at "0" rather than null.
     */
    public String guardStatus="0";
    public String advancedAdministrator="0";
    /**
     * The three ad fields start as empty strings rather than null.
     */
    public String adUrl="";
    public String adDuration="";
    public String adFirstShowTime="";
    public String mDataSource;
    public JSONArray sensitiveWords;
    public VideoItem video=new VideoItem();

    public ArrayList<DanmuModel> danmuList=new ArrayList<>();
    public ArrayList<DanmuModel> historyDanmu=new ArrayList<>();
    public ArrayList<UserModel> userList=new ArrayList<>();
}
