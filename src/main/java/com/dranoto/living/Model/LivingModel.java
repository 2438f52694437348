package com.dranoto.living.Model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.dranoto.home.model.VideoItem;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.UserModel;

import java.util.ArrayList;

/**
 * Mutable state for one live room: room and user ids, counts, the chat conversation and message
 * lists. Fields are public and set directly by callers.
 */
public class LivingModel {
    public String liveType = "1";                                           //直播类型
    public String roomId;                                                   //房间号
    public String userId;                                                   //用户id
    public String userNicename;                                             //用户昵称
    public String avatar;                                                   //用户头像
    public String liveTitle;
    public String token;                                                    //token
    public JSONObject roomInfo;                                             //房间信息
    public JSONObject liveInfo;
    public JSONArray giftList;
    public int onlineCount=0;                                               //在线人数
    public int likeCount=0;                                                 //点赞数
    public AVIMConversation conversation;
    public String nickname;
    public String selectedUserId;                                           //正在查看的用户id
    /**
     * Amounts are kept as strings and start at "0" rather than null.
     */
    public String price="0";                                                //金额
    public String score="0";                                               //钱包
    public String notice="";
    public String pushUrl="";
    public String playUrl="";
    public String mDataSource;
    public JSONArray liveList;
    /**
     * The video and the lists below start non-null and empty, so callers can add to them before
     * any data arrives.
     */
    public VideoItem video=new VideoItem();

    public ArrayList<DanmuModel> danmuList=new ArrayList<>();
    public ArrayList<DanmuModel> historyDanmu=new ArrayList<>();
    public ArrayList<UserModel> userList=new ArrayList<>();
}
