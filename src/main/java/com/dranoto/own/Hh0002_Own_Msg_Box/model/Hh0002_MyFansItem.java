package com.dranoto.own.Hh0002_Own_Msg_Box.model;

import java.io.Serializable;

/**
 * 我的粉丝条目
 */
public class Hh0002_MyFansItem implements Serializable {

    private String uid;
    private String user_nickname;
    private String head_img;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
