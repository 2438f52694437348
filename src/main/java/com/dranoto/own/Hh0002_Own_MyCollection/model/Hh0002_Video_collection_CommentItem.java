/*
 * Serializable holder for one comment on a collected video: the date, text, commenter nickname and
 * avatar, each a String stored and returned unchanged and null until set.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.model;

import java.io.Serializable;

public class Hh0002_Video_collection_CommentItem implements Serializable {

    private String commentDate;
    /**
     * The only field named with an underscore; the other three pair camelCase fields with
     * underscored accessors such as getComment_date.
     */
    private String comment_content;
    private String commentUserNickname;
    private String commentHeadImg;

    public String getComment_date() {
        return commentDate;
    }

    public void setComment_date(String comment_date) {
        this.commentDate = comment_date;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_user_nickname() {
        return commentUserNickname;
    }

    public void setComment_user_nickname(String comment_user_nickname) {
        this.commentUserNickname = comment_user_nickname;
    }

    public String getComment_head_img() {
        return commentHeadImg;
    }

    public void setComment_head_img(String comment_head_img) {
        this.commentHeadImg = comment_head_img;
    }
}
