/*
 * Serializable bean that gathers many String fields, an int type and a String array into one
 * record. Each getter returns its field and each setter overwrites it with no checking or
 * conversion. No field is derived from another, so related-looking values such as praiseNum, likes
 * and video_praise_num must each be set on their own. Unset String fields read null and type reads
 * 0.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.model;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java computes one from this class's shape, so any field
 * added, removed or retyped here breaks deserializing previously stored instances.
 */
@SuppressWarnings("serial")
public class Hh0002_VideosReleaseItem implements Serializable {

    /**
     * Fields named with underscores keep those exact names in their accessors, whereas the
     * camelCase fields further down are exposed through underscore-style accessor names.
     */
    private String avatar;
    private String user_nicename;
    private String channel_location;
    private String video_praise_num;
    private String online_num;
    private String channel_status;
    private String channel_title;

    /**
     * uid, id, roomId and channel_creater are separate fields; setting one does not fill any
     * other.
     */
    private String uid;
    private String img;
    private String description;
    private String praiseNum;
    private String friendsDate;
    private String friendsName;
    private String friendsContent;
    private String likes;
    private String location;
    private String comment_count;
    /**
     * Held by reference: setImgs keeps the caller's array and getImgs hands that same array back.
     */
    private String[] imgs;


    /**
     * Exposed as getUpload_date/setUpload_date, so the JavaBeans property name is upload_date.
     */
    private String uploadDate;

    private String newsCommentNum;
    private String newsBrowsingNum;
    private String newsDate;
    private String newsContent;
    private String gameAddr;
    private String gameBigIcon;
    private String distance;
    private String minuteCharge;
    private String playUrl;
    private String price;
    private String needPassword;
    private String userLevel;
    /**
     * The only primitive field: it defaults to 0 rather than null, so an object never given a type
     * is indistinguishable from one explicitly set to 0.
     */
    private int type;
    private String roomId;
    private String headerTitle;
    private String smeta;
    private String id;
    private String channel_creater;
    /**
     * Declared apart from avatar; getHead_img and getAvatar read different fields, so filling one
     * leaves the other null.
     */
    private String headImg;

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    /**
     * Returns the text exactly as set; no date parsing or formatting happens here.
     */
    public String getUpload_date() {
        return uploadDate;
    }

    public void setUpload_date(String uploadDate) {
        this.uploadDate = uploadDate;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * praiseNum, likes and video_praise_num are independent; this returns only what setPraise_num
     * stored.
     */
    public String getPraise_num() {
        return praiseNum;
    }

    public void setPraise_num(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getFriends_date() {
        return friendsDate;
    }

    public void setFriends_date(String friendsDate) {
        this.friendsDate = friendsDate;
    }

    public String getFriends_name() {
        return friendsName;
    }

    public void setFriends_name(String friendsName) {
        this.friendsName = friendsName;
    }

    public String getHead_img() {
        return headImg;
    }

    public void setHead_img(String headImg) {
        this.headImg = headImg;
    }

    public String getFriends_content() {
        return friendsContent;
    }

    public void setFriends_content(String friendsContent) {
        this.friendsContent = friendsContent;
    }


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    /**
     * All the news_* accessors keep their values as String, so numeric use needs parsing by the
     * caller and can fail on non-numeric text.
     */
    public String getNews_comment_num() {
        return newsCommentNum;
    }

    public void setNews_comment_num(String newsCommentNum) {
        this.newsCommentNum = newsCommentNum;
    }

    public String getNews_browsing_num() {
        return newsBrowsingNum;
    }

    public void setNews_browsing_num(String newsBrowsingNum) {
        this.newsBrowsingNum = newsBrowsingNum;
    }

    public String getNews_date() {
        return newsDate;
    }

    public void setNews_date(String newsDate) {
        this.newsDate = newsDate;
    }

    public String getNews_content() {
        return newsContent;
    }

    public void setNews_content(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getGame_addr() {
        return gameAddr;
    }

    public void setGame_addr(String gameAddr) {
        this.gameAddr = gameAddr;
    }

    public String getGame_big_icon() {
        return gameBigIcon;
    }

    public void setGame_big_icon(String gameBigIcon) {
        this.gameBigIcon = gameBigIcon;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * minuteCharge and price are Strings; any arithmetic on them requires parsing by the caller.
     */
    public String getMinute_charge() {
        return minuteCharge;
    }

    public void setMinute_charge(String minuteCharge) {
        this.minuteCharge = minuteCharge;
    }

    /**
     * Returns the stored text unchanged; nothing here validates its format.
     */
    public String getPlay_url() {
        return playUrl;
    }

    public void setPlay_url(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Kept as a String, not a boolean, so callers must compare its text rather than test it
     * directly.
     */
    public String getNeed_password() {
        return needPassword;
    }

    public void setNeed_password(String needPassword) {
        this.needPassword = needPassword;
    }

    public String getUser_level() {
        return userLevel;
    }

    public void setUser_level(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getRoom_id() {
        return roomId;
    }

    public void setRoom_id(String roomId) {
        this.roomId = roomId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel_creater() {
        return channel_creater;
    }

    public void setChannel_creater(String channel_creater) {
        this.channel_creater = channel_creater;
    }

    /**
     * avatar and user_nicename sit beside headImg and friendsName without being linked to them.
     */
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

    public String getChannel_location() {
        return channel_location;
    }

    public void setChannel_location(String channel_location) {
        this.channel_location = channel_location;
    }

    public String getVideo_praise_num() {
        return video_praise_num;
    }

    public void setVideo_praise_num(String video_praise_num) {
        this.video_praise_num = video_praise_num;
    }

    public String getOnline_num() {
        return online_num;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public String getChannel_status() {
        return channel_status;
    }

    public void setChannel_status(String channel_status) {
        this.channel_status = channel_status;
    }

    public String getChannel_title() {
        return channel_title;
    }

    public void setChannel_title(String channel_title) {
        this.channel_title = channel_title;
    }

    /**
     * smeta is returned as stored; no parsing of its content happens in this class.
     */
    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }

    /**
     * Returns 0 when setType was never called, because int fields default to zero.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeader_title() {
        return headerTitle;
    }

    public void setHeader_title(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Returns the stored array itself, so edits to its elements change this object's state.
     */
    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

}
