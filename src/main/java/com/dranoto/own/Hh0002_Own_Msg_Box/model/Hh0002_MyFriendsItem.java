/*
 * Adds a nicename string to the inherited fields. It is separate from user_nickname, and nothing
 * here copies one into the other.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.model;

/**
 * 我的好友条目：好友是互相关注的用户，条目与我的关注条目相同
 */
public class Hh0002_MyFriendsItem extends Hh0002_MyAttentionItem {
    private String nicename;

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }
}
