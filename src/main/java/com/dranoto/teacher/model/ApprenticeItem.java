/*
 * Holds one apprentice row as strings, filled from JSON through setters whose names match the
 * keys, and Serializable for passing in an Intent or Bundle.
 */
package com.dranoto.teacher.model;

import java.io.Serializable;

/**
 * One apprentice of a teacher (listed or waiting for approval); fields named after the JSON keys.
 */
public class ApprenticeItem implements Serializable {
    private String avatar;
    private String id;
    /**
     * suid is stored beside id; neither is derived from the other here.
     */
    private String suid;
    /**
     * type_apprentice is text, so compare it as a string, not a number.
     */
    private String type_apprentice;
    private String user_nicename;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getType_apprentice() {
        return type_apprentice;
    }

    public void setType_apprentice(String type_apprentice) {
        this.type_apprentice = type_apprentice;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
}
