/*
 * Holds one discussion post from JSON: text, author, counts and two photo arrays. The arrays are
 * filled through the setters like the strings, and Serializable lets the whole post go into an
 * Intent or Bundle.
 */
package com.dranoto.teacher.model;

import java.io.Serializable;

/**
 * One class discussion post: text, author, counts and its photos (imgs: thumbnails, imgs_high: the
 * clear pictures). Fields named after the JSON keys.
 */
public class ClassDiscussItem implements Serializable {
    private String avatar_img;
    private String class_discuss_content;
    private String create_date;
    private String create_uid;
    /**
     * The comment and praise counts are strings; code that bumps them locally must parse them and
     * cope with null.
     */
    private String discuss_comment_num;
    private String discuss_praise_num;
    private String id;
    /**
     * Pairing a thumbnail with its clear picture assumes the same index in both arrays; nothing
     * here checks that their lengths match.
     */
    private String[] imgs;
    private String[] imgs_high;
    private String nickname;

    public String getAvatar_img() {
        return avatar_img;
    }

    public void setAvatar_img(String avatar_img) {
        this.avatar_img = avatar_img;
    }

    public String getClass_discuss_content() {
        return class_discuss_content;
    }

    public void setClass_discuss_content(String class_discuss_content) {
        this.class_discuss_content = class_discuss_content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }

    public String getDiscuss_comment_num() {
        return discuss_comment_num;
    }

    public void setDiscuss_comment_num(String discuss_comment_num) {
        this.discuss_comment_num = discuss_comment_num;
    }

    public String getDiscuss_praise_num() {
        return discuss_praise_num;
    }

    public void setDiscuss_praise_num(String discuss_praise_num) {
        this.discuss_praise_num = discuss_praise_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes an element changes
     * this post.
     */
    public String[] getImgs() {
        return imgs;
    }

    /**
     * Stores the given array as is; left unset, imgs stays null, so callers must check before
     * reading its length.
     */
    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public String[] getImgs_high() {
        return imgs_high;
    }

    public void setImgs_high(String[] imgs_high) {
        this.imgs_high = imgs_high;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
