/*
 * Plain data holder for one user entry: id, name, level, avatar, a type and content string, and a
 * fastjson JSONObject in other. It has no logic; every field is a String except other, and each
 * can be set and read on its own.
 */
package com.dranoto.living;

import com.alibaba.fastjson.JSONObject;

public class ManagerModel {
    private String userId;
    private String userName;
    private String userLevel;
    private String avatar;
    private String type;
    private String content;
    /**
     * Held as an untyped JSONObject, so reading it needs key lookups instead of getters.
     */
    private JSONObject other;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public JSONObject getOther() {
        return other;
    }

    public void setOther(JSONObject other) {
        this.other = other;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
