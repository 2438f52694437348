/*
 * Serializable bean that holds one notification as plain strings, with no checks or conversions.
 * Every field starts null and is set through its setter. Being Serializable lets an item be put in
 * an Intent or Bundle. Adapters such as Hh0002_AttListAdapter and Hh0002_AttentionListAdapter take
 * lists of these items.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.model;

import java.io.Serializable;

/**
 * 消息通知条目（@我、点赞、新关注、拜师申请、系统消息）
 */
public class Hh0002_InformItem implements Serializable {

    private String msg_id;
    private String flag;
    private String fuid;
    private String tuid;
    private String object_id;
    private String user_nickname;
    private String head_img;
    private String notice_date;
    private String type;
    private String f_id;
    private String ans_id;
    private String ans_uid;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getTuid() {
        return tuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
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

    public String getNotice_date() {
        return notice_date;
    }

    public void setNotice_date(String notice_date) {
        this.notice_date = notice_date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getAns_id() {
        return ans_id;
    }

    public void setAns_id(String ans_id) {
        this.ans_id = ans_id;
    }

    public String getAns_uid() {
        return ans_uid;
    }

    public void setAns_uid(String ans_uid) {
        this.ans_uid = ans_uid;
    }
}
