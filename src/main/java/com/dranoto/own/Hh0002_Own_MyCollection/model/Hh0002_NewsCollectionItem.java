/*
 * Serializable holder for one collected news entry that only stores and returns values; no field
 * is derived from another and nothing is validated. The fields form a common block, a news block
 * and a column/thematic block, and one instance can carry all of them at once, so whoever reads it
 * chooses which block applies. Counts and dates are kept as strings exactly as set, every String
 * starts null and type starts at 0. Hh0002_NewsMediaCollectionItem and
 * Hh0002_NewsSpecialCollectionItem declare the same fields and accessors, so values can be moved
 * between the three one field at a time.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.model;

import java.io.Serializable;

// 新闻页数据

public class Hh0002_NewsCollectionItem implements Serializable {
    // 通用字段
    private String id;      //ID
    private String img;     //封面图
    private String header_title;

    // 与媒体号共用
    private String news_date;           //时间
    private String news_comment_num;    //评论数
    /**
     * Held as a string like news_comment_num, so any number formatting or checks fall to the code
     * that reads it.
     */
    private String news_browsing_num;
    private String news_content;        //标题
    /**
     * A primitive int, so an unset item reads 0; no constants here give its values a meaning.
     */
    private int type;

    // 与专栏共用
    private String column_name;
    private String thematic_name;
    private String follow_num;
    private String thematic_type;


    private String column_content;
    private String column_img;
    private String update_date;
    private String thematic_img;
    private String thematic_content;


    /**
     * Accessor names repeat the underscored field names, so bean-style property names such as
     * news_date match the fields exactly.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThematic_content() {
        return thematic_content;
    }

    public void setThematic_content(String thematic_content) {
        this.thematic_content = thematic_content;
    }

    public String getThematic_img() {
        return thematic_img;
    }

    public void setThematic_img(String thematic_img) {
        this.thematic_img = thematic_img;
    }

    public String getColumn_content() {
        return column_content;
    }

    public void setColumn_content(String column_content) {
        this.column_content = column_content;
    }

    public String getColumn_img() {
        return column_img;
    }

    public void setColumn_img(String column_img) {
        this.column_img = column_img;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getThematic_type() {
        return thematic_type;
    }

    public void setThematic_type(String thematic_type) {
        this.thematic_type = thematic_type;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getThematic_name() {
        return thematic_name;
    }

    public void setThematic_name(String thematic_name) {
        this.thematic_name = thematic_name;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }



    public String getNews_comment_num() {
        return news_comment_num;
    }

    public void setNews_comment_num(String news_comment_num) {
        this.news_comment_num = news_comment_num;
    }

    public String getNews_browsing_num() {
        return news_browsing_num;
    }

    public void setNews_browsing_num(String news_browsing_num) {
        this.news_browsing_num = news_browsing_num;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getNews_content() {
        return news_content;
    }

    public void setNews_content(String news_content) {
        this.news_content = news_content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }
}
