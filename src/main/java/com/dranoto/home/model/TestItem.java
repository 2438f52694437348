/*
 * Serializable holder of a test list entry's id and user_nicename, both plain strings that stay
 * null until their setters run.
 */
package com.dranoto.home.model;

import java.io.Serializable;

/**
 * 测试列表的一项：id 和 user_nicename
 */
public class TestItem implements Serializable {
    private String id;
    private String user_nicename;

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
}
