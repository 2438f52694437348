/*
 * Serializable holder for one short video, drawn in a grid cell and passed to VideoPlayer. All of
 * its fields are Strings with plain accessors.
 */
package com.dranoto.home.model;

import java.io.Serializable;

/**
 * Sent whole through a Bundle by putSerializable, so every field must stay serializable. With no
 * serialVersionUID declared, changing the fields changes the derived one.
 */
public class ShortVideoItem implements Serializable{
    private String uid;
    private String id;
    private String upload_date;
    private String likes;
    private String avatar;
    private String user_nicename;
    private String location;
    private String description;
    private String comment_count;
    /**
     * VideoFragment fills smeta from an entry's "thumb" and play_url from its "r_url", and takes
     * the other values it sets from the enclosing record. Items from one record therefore share
     * everything except these two fields.
     */
    private String smeta;
    private String user_level  ;// 用户等级
    private String play_url ;//	视频的真实地址
    /**
     * upload_date, user_level and distance are not set by VideoFragment's parsing, so they stay
     * null on the items it builds.
     */
    private String distance;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    /**
     * Each getter returns null for a field whose setter was never called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpload_date() {
        return upload_date;
    }

    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
