package com.dranoto.living;

import com.alibaba.fastjson.JSONObject;

/**
 * 直播间的一条消息（聊天、礼物、进出房间、点亮、系统消息等），由 type 区分；
 * 以 JSON 在聊天室中收发，键名即属性名：type, userName, userLevel, content, userId, avatar, other
 */
public class DanmuModel {
    private String type;
    private String userName;
    private String userLevel;
    private String content;
    private String userId;
    private String avatar;
    private JSONObject other;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public JSONObject getOther() {
        return other;
    }

    public void setOther(JSONObject other) {
        this.other = other;
    }
}
