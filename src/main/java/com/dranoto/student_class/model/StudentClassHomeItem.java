/*
 * Plain serializable record of one entry on the student class home list: a flat bag of string
 * properties plus an int type, with a getter and setter for each field and no other logic. Because
 * it implements Serializable, it can be passed whole between screens as an Intent or Bundle extra.
 * Nothing is validated or converted, so every value comes back exactly as it was set, null
 * included.
 */
package com.dranoto.student_class.model;

import java.io.Serializable;

public class StudentClassHomeItem implements Serializable{

    /**
     * Every property except type is a String, counts and prices included, so callers must parse
     * numbers themselves and cope with null or non-numeric text.
     */
    private String channelStatus;
    private String videoPraiseNum;
    /**
     * channelLocation and location are separate fields with separate accessors; setting one never
     * changes the other.
     */
    private String channelLocation;
    private String distance;
    private String avatar;
    private String channelCreater;
    private String beforeClassUrl;
    private String playUrl;
    private String channelTitle;
    /**
     * Kept as text rather than boolean; the class does not interpret it, so comparing it against a
     * flag value is left to callers.
     */
    private String needPassword;
    private String uploadDate;
    private String id;
    private String beforeImg;
    private String price;
    private String likes;
    private String gameBigIcon;
    private String userLevel;
    private String description;
    private String onlineNum;
    private String img;
    private String commentCount;
    private String roomId;
    private String uid;
	private String userNicename;
    private String smeta;

    private String minuteCharge;
    private String location;
    private String gameAddr;

    /**
     * The only primitive field: it defaults to 0 until setType is called, while the String fields
     * default to null.
     */
    private int type;

    /**
     * Accessor names use snake_case (getBefore_class_url) while the fields are camelCase, so a
     * mapper binding through getters and setters sees the property before_class_url, whereas one
     * reading fields directly sees beforeClassUrl; renaming either side changes which keys bind.
     */
    public String getBefore_class_url() {
        return beforeClassUrl;
    }

    public void setBefore_class_url(String before_class_url) {
        this.beforeClassUrl = before_class_url;
    }

    public String getBefore_img() {
        return beforeImg;
    }

    public void setBefore_img(String before_img) {
        this.beforeImg = before_img;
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

    public void setComment_count(String comment_count) {
        this.commentCount = comment_count;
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

    public void setUpload_date(String upload_date) {
        this.uploadDate = upload_date;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGame_addr() {
        return gameAddr;
    }

    public void setGame_addr(String game_addr) {
        this.gameAddr = game_addr;
    }

    public String getGame_big_icon() {
        return gameBigIcon;
    }

    public void setGame_big_icon(String game_big_icon) {
        this.gameBigIcon = game_big_icon;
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

    public void setMinute_charge(String minute_charge) {
        this.minuteCharge = minute_charge;
    }

    public String getPlay_url() {
        return playUrl;
    }

    public void setPlay_url(String play_url) {
        this.playUrl = play_url;
    }

    /**
     * Price stays a string; any number formatting or currency handling belongs to the caller.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNeed_password() {
        return needPassword;
    }

    public void setNeed_password(String need_password) {
        this.needPassword = need_password;
    }

    public String getUser_level() {
        return userLevel;
    }

    public void setUser_level(String user_level) {
        this.userLevel = user_level;
    }

    public String getRoom_id() {
        return roomId;
    }

    public void setRoom_id(String room_id) {
        this.roomId = room_id;
    }

    /**
     * id, uid and roomId are independent strings; nothing here keeps them in step.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel_creater() {
        return channelCreater;
    }

    public void setChannel_creater(String channel_creater) {
        this.channelCreater = channel_creater;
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

    public void setUser_nicename(String user_nicename) {
        this.userNicename = user_nicename;
    }

    public String getChannel_location() {
        return channelLocation;
    }

    public void setChannel_location(String channel_location) {
        this.channelLocation = channel_location;
    }

    public String getVideo_praise_num() {
        return videoPraiseNum;
    }

    public void setVideo_praise_num(String video_praise_num) {
        this.videoPraiseNum = video_praise_num;
    }

    public String getOnline_num() {
        return onlineNum;
    }

    public void setOnline_num(String online_num) {
        this.onlineNum = online_num;
    }

	   public String getChannel_status() {
			return channelStatus;
		}

		public void setChannel_status(String channel_status) {
			this.channelStatus = channel_status;
		}
    
    public String getChannel_title() {
		return channelTitle;
	}

	public void setChannel_title(String channel_title) {
		this.channelTitle = channel_title;
	}

	/**
	 * Returned exactly as set; no parsing happens here.
	 */
	public String getSmeta() {
		return smeta;
	}

	public void setSmeta(String smeta) {
		this.smeta = smeta;
	}

}
