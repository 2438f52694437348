/*
 * Holds forty-seven String properties and one int, type, with no logic beyond one getter and one
 * setter per field. Because every value but type is text, prices, counts, flags and times arrive
 * unparsed, and callers must convert and compare them themselves. The accessors use snake_case
 * names over camelCase fields, so code that finds properties by accessor name sees names like
 * pay_price rather than the field names.
 */
package com.dranoto.teacher_student.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives the stream id from the class shape; adding,
 * removing or retyping a field makes instances serialized before the change unreadable.
 */
public class TeacherStudentHomeItem implements Serializable {

    /**
     * Though named like a boolean, isPay is a String, so tests against it must compare text, and
     * it is null rather than false when unset.
     */
    private String isPay;
    /**
     * Amounts stay as unparsed text; any arithmetic needs parsing first, and a missing amount is
     * null, not zero.
     */
    private String payPrice;
    private String userPay;
    private String isPrivate;
    /**
     * The fields ending in Class form a second group with their own price, pay flag, column id and
     * avatar, kept apart from price, isPay and avatar below.
     */
    private String priceClass;
    private String isPayClass;
    private String columnIdClass;
    private String avatarClass;
    private String isStart;
    /**
     * Counts such as likeNum, likes, commentCount, onlineNum and videoPraiseNum are strings, so
     * sorting them as text puts "10" before "9"; compare parsed numbers instead.
     */
    private String likeNum;
    private String flgColl;
    private String bcid;
    private String videoTitle;
    private String btime;
    private String crid;
    private String classTitle;
    private String isRecord;
    /**
     * btime, beginTime, endTime and uploadDate keep whatever text the setter received; no parsing,
     * format check or time zone handling happens here.
     */
    private String endTime;
    private String beginTime;
    private String beforeClassUrl;
    private String beforeImg;
    private String img;
    private String commentCount;
    private String description;
    private String location;
    private String likes;
    private String uploadDate;
    /**
     * uid and id are two independent values; the class keeps both without relating them.
     */
    private String uid;
    private String gameBigIcon;
    private String id;
    private String minuteCharge;
    private String playUrl;
    private String price;
    /**
     * distance is text like the other numeric-looking fields, so its unit and format depend
     * entirely on whoever calls setDistance.
     */
    private String distance;
    private String gameAddr;
    private String needPassword;
    private String userLevel;
    private String onlineNum;
    private String channelStatus;
    private String avatar;
    private String roomId;
    private String userNicename;
    private String channelLocation;
    private String videoPraiseNum;
    private String smeta;
    private String channelTitle;
    private String channelCreater;
    /**
     * The only primitive field: type defaults to 0 when setType is never called, while every
     * String field defaults to null.
     */
    private int type;

    /**
     * Each accessor maps a snake_case name onto a camelCase field, for example getPay_price
     * returns payPrice; renaming an accessor changes the property name for any mapper that goes by
     * accessor names, even if the field keeps its name.
     */
    public String getPay_price() {
        return payPrice;
    }

    public void setPay_price(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getIs_pay() {
        return isPay;
    }

    public void setIs_pay(String isPay) {
        this.isPay = isPay;
    }

    public String getUser_pay() {
        return userPay;
    }

    public void setUser_pay(String userPay) {
        this.userPay = userPay;
    }

    public String getIs_private() {
        return isPrivate;
    }

    public void setIs_private(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getPrice_class() {
        return priceClass;
    }

    public void setPrice_class(String priceClass) {
        this.priceClass = priceClass;
    }

    public String getIs_pay_class() {
        return isPayClass;
    }

    public void setIs_pay_class(String isPayClass) {
        this.isPayClass = isPayClass;
    }

    public String getColumn_id_class() {
        return columnIdClass;
    }

    public void setColumn_id_class(String columnIdClass) {
        this.columnIdClass = columnIdClass;
    }

    public String getAvatar_class() {
        return avatarClass;
    }

    public void setAvatar_class(String avatarClass) {
        this.avatarClass = avatarClass;
    }

    public String getIs_start() {
        return isStart;
    }

    public void setIs_start(String isStart) {
        this.isStart = isStart;
    }

    public String getLike_num() {
        return likeNum;
    }

    public void setLike_num(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getFlg_coll() {
        return flgColl;
    }

    public void setFlg_coll(String flgColl) {
        this.flgColl = flgColl;
    }

    public String getBcid() {
        return bcid;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public String getVideo_title() {
        return videoTitle;
    }

    public void setVideo_title(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getBtime() {
        return btime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    public String getCrid() {
        return crid;
    }

    public void setCrid(String crid) {
        this.crid = crid;
    }

    public String getClass_title() {
        return classTitle;
    }

    public void setClass_title(String classTitle) {
        this.classTitle = classTitle;
    }

    public String getIs_record() {
        return isRecord;
    }

    public void setIs_record(String isRecord) {
        this.isRecord = isRecord;
    }

    public String getEnd_time() {
        return endTime;
    }

    public void setEnd_time(String endTime) {
        this.endTime = endTime;
    }

    public String getBegin_time() {
        return beginTime;
    }

    public void setBegin_time(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBefore_class_url() {
        return beforeClassUrl;
    }

    public void setBefore_class_url(String beforeClassUrl) {
        this.beforeClassUrl = beforeClassUrl;
    }

    public String getBefore_img() {
        return beforeImg;
    }

    public void setBefore_img(String beforeImg) {
        this.beforeImg = beforeImg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getComment_count() {
        return commentCount;
    }

    public void setComment_count(String commentCount) {
        this.commentCount = commentCount;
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
     * type carries a plain int with no range check, so any value, negative ones included, is
     * stored and returned unchanged.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getMinute_charge() {
        return minuteCharge;
    }

    public void setMinute_charge(String minuteCharge) {
        this.minuteCharge = minuteCharge;
    }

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

    /**
     * The accessor and field names differ only in case style, like the other pairs; keep them in
     * step when renaming.
     */
    public String getChannel_creater() {
        return channelCreater;
    }

    public void setChannel_creater(String channelCreater) {
        this.channelCreater = channelCreater;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nicename() {
        return userNicename;
    }

    public void setUser_nicename(String userNicename) {
        this.userNicename = userNicename;
    }

    public String getChannel_location() {
        return channelLocation;
    }

    public void setChannel_location(String channelLocation) {
        this.channelLocation = channelLocation;
    }

    public String getVideo_praise_num() {
        return videoPraiseNum;
    }

    public void setVideo_praise_num(String videoPraiseNum) {
        this.videoPraiseNum = videoPraiseNum;
    }

    public String getOnline_num() {
        return onlineNum;
    }

    public void setOnline_num(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getChannel_status() {
        return channelStatus;
    }

    public void setChannel_status(String channelStatus) {
        this.channelStatus = channelStatus;
    }

    public String getChannel_title() {
        return channelTitle;
    }

    public void setChannel_title(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    /**
     * smeta is stored as one opaque string; any structure inside it is left to callers to parse.
     */
    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }
}
