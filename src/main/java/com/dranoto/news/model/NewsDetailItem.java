/*
 * Holds one news row together with one comment on it: title, date, counts, like flag, source tag,
 * commenter fields and a detail address. Each field is an independent String except type, an int
 * that reads 0 until it is set, and no method parses, validates or links the fields. The class is
 * Serializable without a declared serialVersionUID, so adding or removing a field changes the
 * computed ID and prevents earlier serialized copies from being read.
 */
package com.dranoto.news.model;

import java.io.Serializable;

/**
 * 热点新闻列表实体类
 */

public class NewsDetailItem implements Serializable {

    /**
     * id and comment_id are separate fields; setting one never changes the other, so the row's id
     * and its comment's id must each be set on their own.
     */
    private String id;
    private String news_title;//资讯标题
    private String news_date;//更新时间
    /**
     * Counts are kept as text: nothing converts "12" to a number here, and an unset count is null
     * rather than zero.
     */
    private String news_browsing_num;//浏览次数
    private String news_comment_num;//评论次数
    /**
     * flg_like is a String that the class never evaluates, so whatever marker was set is returned
     * unchanged and null means it was never set.
     */
    private String flg_like;//是否已喜欢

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

    private String come_from;

    public String getComment_uid() {
        return comment_uid;
    }

    public void setComment_uid(String comment_uid) {
        this.comment_uid = comment_uid;
    }

    private String comment_uid;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    /**
     * comment_id, like come_from and comment_uid above, is declared after its accessors, which in
     * Java has no effect on how the field is accessed.
     */
    private String comment_id;


    private String comment_nickname;//评论人昵称
    private String comment_img;//评论人头像
    private String comment_content;//评论内容
    private String comment_date;//评论时间
    /**
     * news_detail_url is stored exactly as given; it is neither validated nor built from id.
     */
    private String news_detail_url;//资讯详情地址

    public String getNews_detail_url() {
        return news_detail_url;
    }

    public void setNews_detail_url(String news_detail_url) {
        this.news_detail_url = news_detail_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type is an int that reads 0 until setType runs; no values for it are defined in this class.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
