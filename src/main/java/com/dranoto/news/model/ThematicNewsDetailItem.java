/*
 * Holds one hot-news row together with one comment on it: title, date, counts, commenter fields, a
 * like flag, a source tag and a detail address. Every field is an independent String except type,
 * an int that reads 0 until it is set, and no method parses or validates anything. Its like flag
 * is named like_flg with accessors getLike_flg and setLike_flg, so code that copies data from a
 * class using flg_like must map the names by hand. The class is Serializable without a declared
 * serialVersionUID, so field changes alter the computed ID and stop earlier serialized copies from
 * being read.
 */
package com.dranoto.news.model;

import java.io.Serializable;

/**
 * 热点资讯列表实体类
 */

public class ThematicNewsDetailItem implements Serializable{

    /**
     * id is separate from comment_id and comment_uid; setting one never changes another, so each
     * must be filled on its own.
     */
    private String id;
    private String news_title;//资讯标题
    private String news_date;//更新时间
    /**
     * Counts are strings, so a caller must parse a value such as "8", and an unset count is null
     * rather than zero.
     */
    private String news_browsing_num;//浏览次数
    private String news_comment_num;//评论次数
    private String comment_nickname;//评论人昵称
    private String comment_img;//评论人头像
    private String comment_content;//评论内容
    private String comment_date;//评论时间
    /**
     * news_detail_url is stored as given, neither validated nor derived from id.
     */
    private String news_detail_url;//资讯详情地址
    /**
     * Reads 0 until setType runs; this class defines no named values for it.
     */
    private int type;
    /**
     * like_flg is a String that the class never interprets, so null means it was never set and any
     * other value passes through unchanged.
     */
    private String like_flg;

    public String getCome_from() {
        return come_from;
    }

    public void setCome_from(String come_from) {
        this.come_from = come_from;
    }

    /**
     * come_from is declared after its accessors; field order has no effect on access in Java, and
     * the value is stored verbatim.
     */
    private String come_from;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    private String comment_id;

    public String getLike_flg() {
        return like_flg;
    }

    public void setLike_flg(String like_flg) {
        this.like_flg = like_flg;
    }

    public String getComment_uid() {
        return comment_uid;
    }

    public void setComment_uid(String comment_uid) {
        this.comment_uid = comment_uid;
    }

    /**
     * comment_uid is stored verbatim; nothing links it to comment_id or to the commenter's
     * nickname and avatar fields.
     */
    private String comment_uid;

    public String getNews_detail_url() {
        return news_detail_url;
    }

    public void setNews_detail_url(String news_detail_url) {
        this.news_detail_url = news_detail_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getNews_browsing_num() {
        return news_browsing_num;
    }

    public void setNews_browsing_num(String news_browsing_num) {
        this.news_browsing_num = news_browsing_num;
    }

    public String getNews_comment_num() {
        return news_comment_num;
    }

    public void setNews_comment_num(String news_comment_num) {
        this.news_comment_num = news_comment_num;
    }
}
