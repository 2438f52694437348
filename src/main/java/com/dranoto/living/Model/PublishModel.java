package com.dranoto.living.Model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.GameModel;
import com.dranoto.living.UserModel;

import java.util.ArrayList;

/**
 * Mutable state for a room being published: share info, settings, category, cover and games
 * alongside room, user and message fields.
 */
public class PublishModel {
    /**
     * Unlike LivingModel, userLevel has no default and starts null.
     */
    public String userLevel;
    public String roomId;                                                   //房间号
    public String userId;                                                   //用户id
    public String userNicename;                                             //用户昵称
    public String avatar;                                                   //用户头像
    public String token;                                                    //token
    public JSONObject shopInfo;
    public JSONObject shareInfo;
    public JSONArray sysMessages;
    public int shanguangLevel=0;                                            //金光一闪的最低等级
    public int status=0;
    public AVIMConversation conversation;
    public String nickname;
    public String title;
    public String myId;
    public String category="";                                          //分区
    public String cover;
    public JSONObject settings;                                             //开播设置
    public String channelCreater;                                           //主播id
    public String targetUserId;                                             //正在查看、操作的用户id
    /**
     * game stays null until one is set, while gameList and the other lists start empty.
     */
    public GameModel game=null;

    public ArrayList<DanmuModel> danmuList=new ArrayList<>();
    public ArrayList<DanmuModel> historyDanmu=new ArrayList<>();
    public ArrayList<UserModel> userList=new ArrayList<>();
    public ArrayList<GameModel> gameList=new ArrayList<>();
}
