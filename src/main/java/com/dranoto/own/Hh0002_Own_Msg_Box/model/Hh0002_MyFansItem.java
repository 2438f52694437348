/*
 * Adds a uid string beside the inherited id. The two fields are separate, and nothing keeps them
 * equal.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.model;

/**
 * 我的粉丝条目：与我的关注条目相同，以 uid 标识用户
 */
public class Hh0002_MyFansItem extends Hh0002_MyAttentionItem {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
