/*
 * Serializable record for one collected video-area entry that packs several kinds of item into one
 * flat class, grouped by the block comments: a post, a live or on-demand stream, a live room and a
 * news flash. Nothing is computed, validated or shared between fields. Each setter stores the
 * given value and each getter returns it, so any subset may be filled while the rest stay null,
 * and type starts at 0. Multi-word accessors use underscores (getRoom_id) while the fields are
 * camelCase (roomId), so bean-style property names differ from field names. The accessors are not
 * always laid out in the same block as their fields.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.model;

import java.io.Serializable;

public class Hh0002_VideosCollectionItem implements Serializable{




    /*
    -------------- 投资人-----------start
    */
    // 封面图片
    private String headImg;
    // 投资人名字
    private String friendsName;
    // 投资人日期
    private String friendsDate;
    // 点赞数
    private String praiseNum;
    // 内容
    private String friendsContent;
     // 图片
    private String[] imgs;
    // 内容
    private String description;
  /*
    -------------- 投资人-----------end
 */


    /*
        -------------- 直播 || 直最点播-----------start
    */
    private String minuteCharge;
    // 距离
    private String distance;
    /**
     * Stored as given, along with gameBigIcon and playUrl; no format check is made on these
     * strings when they are set.
     */
    private String gameAddr;
    private String gameBigIcon;
    private String playUrl;
    // 价格
    private String price;
    // 密码
    private String needPassword;
    // 直播等级
    private String userLevel;
    // 房间iD
    private String roomId;
       /*
        -------------- 直播 || 直最点播-----------end
    */






        /*
        -------------- 直播间|| 选中的直播 -----------start
    */

    // ID
    private String id;
    /**
     * uid and channelCreater are separate fields alongside id; nothing here links them or keeps
     * them equal.
     */
    private String uid;
    private String channelCreater;
    // 头像
    private String avatar;
    private String channelLocation;
    // 名称
    private String userNicename;
    /**
     * A second praise count next to praiseNum and likes; the three are set separately and never
     * combined.
     */
    private String videoPraiseNum;
    // 在线人数
    private String onlineNum;
    //title
    private String channelTitle;
    //状态
    private String channelStatus;
    /**
     * Stored and returned as is through getSmeta and setSmeta; this class gives it no structure.
     */
    private String smeta;
    private String uploadDate;//发布时间
    private String likes; // 点赞个数
    private String location; // 地址
    private String commentCount;//评论数
    /**
     * Primitive int, so it reads 0 until setType runs; its accessors sit with the live-play
     * accessors further down.
     */
    private int type;             //类型
  /*
        -------------- 直播间|| 选中的直播 -----------End
    */

  /*
      -------------- 快讯-----------start
    */
    private String newsDate;
    /**
     * The accessors for these fields use underscored names (getNews_date, getHeader_title) that
     * match the news item classes, even though the fields here are camelCase.
     */
    private String newsContent;
    private String img;
    private String headerTitle;
    private String newsCommentNum;
    private String newsBrowsingNum;
   /*
      -------------- 快讯-----------end
    */




    public String getComment_count() {
        return commentCount;
    }

    public void setComment_count(String comment_count) {
        this.commentCount = comment_count;
    }

    /**
     * description and friendsContent are distinct fields even though both are labelled as content;
     * each has its own accessors.
     */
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

    //----------------投资人--------------------

    public String getPraise_num() {
        return praiseNum;
    }

    public void setPraise_num(String praise_num) {
        this.praiseNum = praise_num;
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

    public void setHead_img(String head_img) {
        this.headImg = head_img;
    }



    public String getFriends_content() {
        return friendsContent;
    }

    public void setFriends_content(String friends_content) {
        this.friendsContent = friends_content;
    }


    /**
     * getImg and the news accessors below read the news-flash fields, even though they sit under
     * the investor marker.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }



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


    /*
                -------------- 直播 || 直最点播-----------start
            */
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
     * Price is text, so a value such as "9.90" keeps its exact formatting and is never rounded
     * here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }



    /**
     * Returns a string, not a boolean, so callers decide what text counts as needing a password;
     * null means it was never set.
     */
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


    /**
     * Room id as a string; it is independent of id and uid, which are set through their own
     * setters.
     */
    public String getRoom_id() {
        return roomId;
    }

    public void setRoom_id(String room_id) {
        this.roomId = room_id;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    /*
                -------------- 直播 || 直最点播-----------end
            */



    /*
                   -------------- 直播间 || 选中的直播 -----------start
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



    /**
     * Online count as text; a caller that needs arithmetic must parse it and handle null or
     * non-numeric values.
     */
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


    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }
  /*
       -------------- 直播间 || 选中的直播 -----------End
   */




    public String getHeader_title() {
        // Reads headerTitle, a news-flash field, even though it is placed after the live-room
        // accessors.
        return headerTitle;
    }

    public void setHeader_title(String header_title) {
        this.headerTitle = header_title;
    }

    /**
     * Hands back the stored array itself; setImgs keeps the caller's array, so later edits on
     * either side are shared.
     */
    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }
}
