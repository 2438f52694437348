/*
 * Holds a news article's display data and one comment's data (commenter nickname, avatar, text,
 * time and ids) in a single mutable object, alongside a like flag, a source tag and a detail
 * address. All fields are Strings except the int type, which starts at 0; nothing is parsed or
 * validated, so counts, dates and flags pass through exactly as they were set. Because the class
 * is Serializable with no declared serialVersionUID, any change to its fields changes the computed
 * ID and prevents earlier serialized copies from being read.
 */
package com.dranoto.news.model;

import java.io.Serializable;

/**
 * 每日精分详情-新闻-点击机构Item
 */

public class IndustryMediaItem implements Serializable{

    private int type;

    /**
     * id is kept apart from comment_id and comment_uid, so one item can identify both the article
     * and a comment at once; setting one of them never changes another.
     */
    private String id;//新闻id

    private String industry_nickimg;//头像
    private String industry_nickname;//机构昵称
    private String industry_date;//更新时间
    private String industry_title;//文章标题
    /**
     * Both counts are strings: a value such as "35" must be parsed by the caller, and null comes
     * back for an item whose setter was never called.
     */
    private String artcle_browsing_num;//文章浏览量
    private String artcle_comment_num;//文章评论数
    private String comment_nickname;//评论人昵称
    private String comment_img;//评论人头像
    private String comment_content;//评论内容
    private String comment_date;//评论时间
    private String artcle_detail_url;//详情地址

    /**
     * flg_like is a String, not a boolean; the class never interprets it, so any comparison with
     * expected values happens in calling code, and it is null when unset.
     */
    private String flg_like;

    /**
     * come_from and comment_uid are stored verbatim with no checking or derivation.
     */
    private String come_from;
    private String comment_uid;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    /**
     * comment_id is declared after its accessors; field placement has no effect on access in Java.
     */
    private String comment_id;

    public String getFlg_like() {
        return flg_like;
    }

    public void setFlg_like(String flg_like) {
        this.flg_like = flg_like;
    }

    public String getCome_from() {
        return come_from;
    }

    public void setCome_from(String come_from) {
        this.come_from = come_from;
    }

    public String getComment_uid() {
        return comment_uid;
    }

    public void setComment_uid(String comment_uid) {
        this.comment_uid = comment_uid;
    }



    /**
     * type is an int that reads 0 until set; no constants for it are defined in this class.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArtcle_detail_url() {
        return artcle_detail_url;
    }

    public void setArtcle_detail_url(String artcle_detail_url) {
        this.artcle_detail_url = artcle_detail_url;
    }

    public String getArtcle_comment_num() {
        return artcle_comment_num;
    }

    public void setArtcle_comment_num(String artcle_comment_num) {
        this.artcle_comment_num = artcle_comment_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArtcle_browsing_num() {
        return artcle_browsing_num;
    }

    public void setArtcle_browsing_num(String artcle_browsing_num) {
        this.artcle_browsing_num = artcle_browsing_num;
    }

    public String getIndustry_nickimg() {
        return industry_nickimg;
    }

    public void setIndustry_nickimg(String industry_nickimg) {
        this.industry_nickimg = industry_nickimg;
    }

    public String getIndustry_nickname() {
        return industry_nickname;
    }

    public void setIndustry_nickname(String industry_nickname) {
        this.industry_nickname = industry_nickname;
    }

    public String getIndustry_date() {
        return industry_date;
    }

    public void setIndustry_date(String industry_date) {
        this.industry_date = industry_date;
    }

    public String getIndustry_title() {
        return industry_title;
    }

    public void setIndustry_title(String industry_title) {
        this.industry_title = industry_title;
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
}
