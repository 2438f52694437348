/*
 * Carries one comment row of a discussion detail; the strings are filled from JSON by the setters,
 * and type is an int the adapter uses to pick a layout.
 */
package com.dranoto.teacher.model;

import java.io.Serializable;

/**
 * One row of a class discussion's detail: the comments under it; type is the adapter's row type.
 * Fields named after the JSON keys.
 */
public class ClassDiscussDetailItem implements Serializable {
    private String comment_content;
    private String comment_id;
    private String comment_img;
    private String comment_nickname;
    /**
     * Unset, type is 0, so a row built without setType gets the layout mapped to 0.
     */
    private int type;
    /**
     * uid is kept beside comment_id as a separate id string; neither is derived from the other
     * here.
     */
    private String uid;

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_img() {
        return comment_img;
    }

    public void setComment_img(String comment_img) {
        this.comment_img = comment_img;
    }

    public String getComment_nickname() {
        return comment_nickname;
    }

    public void setComment_nickname(String comment_nickname) {
        this.comment_nickname = comment_nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
