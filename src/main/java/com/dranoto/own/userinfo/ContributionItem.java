/*
 * Serializable holder for one row of the contribution or benefit ranking.
 * ContibutionFragment.getData fills it field by field from the response's data array, and every
 * value is kept as the server's string.
 */
package com.dranoto.own.userinfo;

import java.io.Serializable;

/**
 * 贡献榜条目
 */
public class ContributionItem implements Serializable {

    private String id;
    private String user_nicename;
    private String avatar;
    private String sex;
    private String signature;
    private String user_level;
    private String is_truename;
    /**
     * Copied from the response's send_num key as a string and never parsed into a number here.
     */
    private String send_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getIs_truename() {
        return is_truename;
    }

    public void setIs_truename(String is_truename) {
        this.is_truename = is_truename;
    }

    public String getSend_num() {
        return send_num;
    }

    public void setSend_num(String send_num) {
        this.send_num = send_num;
    }
}
