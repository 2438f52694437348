/*
 * Serializable data holder for one list entry, with no logic beyond paired getters and setters. It
 * holds plain strings, string arrays and one string list. Any field left unset stays null, apart
 * from type, which defaults to 0. Counts, flags and dates are kept as raw strings, so any parsing
 * falls to callers.
 */
package com.dranoto.excellent_articles.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping fields makes previously serialized copies unreadable.
 */
public class ExcellentArticlesListItem implements Serializable {
    /**
     * Returns the stored array itself, not a copy, so element changes made by the caller show in
     * this object.
     */
    public String[] getImgs_avatar_likes() {
        return imgs_avatar_likes;
    }

    /**
     * Stores the caller's array reference; later changes to that array also change this object.
     */
    public void setImgs_avatar_likes(String[] imgs_avatar_likes) {
        this.imgs_avatar_likes = imgs_avatar_likes;
    }

    /**
     * Null until set; callers reading it should expect that.
     */
    private String[] imgs_avatar_likes;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    private String img_url;
    public String getWonder_tyoe() {
        return wonder_tyoe;
    }

    public void setWonder_tyoe(String wonder_tyoe) {
        this.wonder_tyoe = wonder_tyoe;
    }

    private String wonder_tyoe;

    public String getVedio_url() {
        return vedio_url;
    }

    public void setVedio_url(String vedio_url) {
        this.vedio_url = vedio_url;
    }

    private String vedio_url;

    /**
     * Returns the live list; adding or removing through it changes this object.
     */
    public List<String> getImgs_avatar() {
        return imgs_avatar;
    }

    /**
     * Java serialization of this object succeeds only if the list given here is itself
     * serializable, as ArrayList is.
     */
    public void setImgs_avatar(List<String> imgs_avatar) {
        this.imgs_avatar = imgs_avatar;
    }

    private List<String> imgs_avatar;

    /**
     * Same shared-reference behavior as the other array getters.
     */
    public String[] getImgs_high() {
        return imgs_high;
    }

    public void setImgs_high(String[] imgs_high) {
        this.imgs_high = imgs_high;
    }

    private String[] imgs_high;
    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    private String comment_id;
    /**
     * The only primitive field; an object built without setType reports 0.
     */
    private int type;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    private String userid;
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    private String sign;
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String avatar ;
    private String nickname;
    private String attention_status;

    public String getAttention_status() {
        return attention_status;
    }

    public void setAttention_status(String attention_status) {
        this.attention_status = attention_status;
    }

    public String getName_friends() {
        return name_friends;
    }

    public void setName_friends(String name_friends) {
        this.name_friends = name_friends;
    }

    /**
     * Returns the array as stored, or null if never set.
     */
    public String[] getFriends_id() {
        return friends_id;
    }

    public void setFriends_id(String[] friends_id) {
        this.friends_id = friends_id;
    }

    private String name_friends;
    private String [] friends_id;
    /**
     * Flag kept as a string; no parsing or validation happens here, so any value the setter gets
     * is returned as-is.
     */
    public String getFlg_like() {
        return flg_like;
    }

    public void setFlg_like(String flg_like) {
        this.flg_like = flg_like;
    }

    public String getFlg_coll() {
        return flg_coll;
    }

    public void setFlg_coll(String flg_coll) {
        this.flg_coll = flg_coll;
    }

    private  String  flg_like;
    private String flg_coll;
    private String rid; //博文id

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;
    public String getColl_status() {
        return coll_status;
    }

    public void setColl_status(String coll_status) {
        this.coll_status = coll_status;
    }

    private String coll_status;//收藏状态
    /**
     * Count kept as a string; callers must parse it and handle null or non-numeric text
     * themselves.
     */
    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    private String reply_count;
    /**
     * Separate from rid, uid, userid and comment_id; the class does not link these identifiers.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;
    /**
     * Date kept as text in whatever format the setter received; no parsing here.
     */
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

    public String getComment_nickname() {
        return comment_nickname;
    }

    public void setComment_nickname(String comment_nickname) {
        this.comment_nickname = comment_nickname;
    }

    public String getComment_img() {
        return comment_img;
    }

    public void setComment_img(String comment_img) {
        this.comment_img = comment_img;
    }

    /**
     * Like reply_count, a count held as a string.
     */
    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    private  String comment_date;
    private  String comment_content;
    private  String comment_nickname;
    private  String comment_img;
    private  String praise_num;

    public String getFriends_name() {
        return friends_name;
    }

    public void setFriends_name(String friends_name) {
        this.friends_name = friends_name;
    }

    private  String friends_name;

    public String getFriends_date() {
        return friends_date;
    }

    public void setFriends_date(String friends_date) {
        this.friends_date = friends_date;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    private  String friends_date;
    private String head_img;

    /**
     * Shared array reference, as with the other String[] accessors; null until set.
     */
    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    private String[] imgs;
    public String getFriends_content() {
        return friends_content;
    }

    public void setFriends_content(String friends_content) {
        this.friends_content = friends_content;
    }

    /**
     * A new field here also changes the derived serialization identity noted on the class.
     */
    private String friends_content;
}
