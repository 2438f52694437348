/*
 * Holds one video comment as seven string fields, with a getter and setter for each and no other
 * logic. It is Serializable, so a whole instance can be written into a serialized stream or bundle
 * and read back.
 */
package com.dranoto.look.model;

import java.io.Serializable;

/**
 * 视频评论
 */
public class VideoCommentItem implements Serializable {

    private String uid;
    private String commentId;
    private String id;
    private String commentDate;
    private String commentContent;
    private String commentUserNickname;
    private String commentHeadImg;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Accessor names use underscore forms while the fields are camelCase, so bean-style property
     * names seen through these methods are comment_id, comment_date and so on, not the field
     * names.
     */
    public String getComment_id() {
        return commentId;
    }

    public void setComment_id(String comment_id) {
        this.commentId = comment_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment_date() {
        return commentDate;
    }

    public void setComment_date(String comment_date) {
        this.commentDate = comment_date;
    }

    public String getComment_content() {
        return commentContent;
    }

    public void setComment_content(String comment_content) {
        this.commentContent = comment_content;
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
