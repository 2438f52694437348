/*
 * Serializable bean holding four String fields of one comment; accessor names match the field
 * names exactly, and values pass through unchanged.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.model;

import java.io.Serializable;

public class Hh0002_Video_Release_CommentItem implements Serializable {

    private String comment_content;
    private String comment_user_nickname;
    private String comment_head_img;
    private String comment_date;

    public String getComment_date() {
        return comment_date;
    }

    public void setComment_date(String comment_date) {
        this.comment_date = comment_date;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_user_nickname() {
        return comment_user_nickname;
    }

    public void setComment_user_nickname(String comment_user_nickname) {
        this.comment_user_nickname = comment_user_nickname;
    }

    public String getComment_head_img() {
        return comment_head_img;
    }

    public void setComment_head_img(String comment_head_img) {
        this.comment_head_img = comment_head_img;
    }


}
