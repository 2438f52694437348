/*
 * Serializable holder for one user row in a follow list, with every value kept as the raw string
 * it arrived as. Only id has a setter here, and the other fields have getters alone, so code that
 * builds an entry by hand can set nothing but id.
 */
package com.dranoto.own.follow;

import java.io.Serializable;

/**
 * 关注条目
 */
public class FollowItem implements Serializable {

    private String id;
    private String user_nicename;
    private String avatar;
    private String signature;
    private String user_level;
    private String sex;
    private String is_truename;
    private String channel_status;
    private String attention;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getSex() {
        return sex;
    }

    public String getIs_truename() {
        return is_truename;
    }

    public String getChannel_status() {
        return channel_status;
    }

    public String getAttention() {
        return attention;
    }
}
