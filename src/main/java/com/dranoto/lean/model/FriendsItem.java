/*
 * Serializable value object for one friend entry, holding two ids, a nickname and an avatar image
 * reference; the adapter reads the nickname and avatar for display.
 */
package com.dranoto.lean.model;

import java.io.Serializable;

public class FriendsItem implements Serializable {
    private String userId,tuid;
    private String userNickname,headImg;

    public String getTuid() {
        return tuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    /**
     * The accessors use underscored names while the fields are camelCase, so callers must use
     * these names.
     */
    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public String getUser_nickname() {
        return userNickname;
    }

    public void setUser_nickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getHead_img() {
        return headImg;
    }

    public void setHead_img(String headImg) {
        this.headImg = headImg;
    }
}
