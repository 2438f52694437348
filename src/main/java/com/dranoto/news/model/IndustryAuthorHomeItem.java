/*
 * Holds article-level fields (title, counts, thumbnail, article author) and author-level fields
 * (nicknames, avatars, banner, dates, totals) together in one mutable object with one getter and
 * setter per field. Every value except type is a String, so counts and dates enter and leave
 * unparsed and callers must convert them; unset fields are null, and type is 0 until it is set.
 * The class implements Serializable without declaring serialVersionUID, so the JVM computes the ID
 * from the class shape, and adding, removing or retyping a field stops earlier serialized
 * instances from being read back.
 */
package com.dranoto.news.model;

import java.io.Serializable;

/**
 * 行业首页-作者点击-个人中心实体类
 */

public class IndustryAuthorHomeItem implements Serializable{

    /**
     * An int that reads 0 until setType runs; the class defines no constants for it, so the
     * meaning of each value rests with the code that sets and reads it.
     */
    private int type;
    private String industry_artcle_authorimg;//作者头像
    private String industry_artcle_title;// 文章标题
    /**
     * Comment and browse counts are text, not numbers: nothing here parses or range-checks them,
     * so a value such as "12" must be converted by the caller, and a null or non-numeric value
     * reaches it unchanged.
     */
    private String industry_artcle_comment;//评论数量
    private String industry_artcle_browse;//浏览数量
    private String industry_artcle_author_newsimg;//文章缩略图
    private String industry_artcle_anthor_nickname;//文章作者昵称
    /**
     * The fields ending in 1 form a second nickname and avatar pair, separate from the
     * article-level author fields above; each setter writes only its own field, so the two pairs
     * can hold different values.
     */
    private String industry_anthor_nickname1;//作者昵称
    private String industry_anthorimg1;//作者头像
    private String industry_anthor_banner;//用户背景
    /**
     * Every date here is stored as a string in whatever format it was given; the class never
     * parses, compares or orders these dates.
     */
    private String industry_anthor_setupdate;//创建日期
    /**
     * These author totals are separate from the per-article counts above; setting one never
     * updates the other, and no sum is computed here.
     */
    private String industry_anthor_browsenum;//浏览总数
    private String industry_anthor_commentnum;//评论总数
    private String industry_anthor_register_date;//注册时间
    private String industry_anthor_artclesum;//总文章数
    private String industry_anthor_myfanssum;//总粉丝数
    private String industry_anthor_update_date;//更新时间
    /**
     * signature has no special handling: it is a plain String stored and returned as given.
     */
    private String signature;

    /**
     * articles_id is declared after its accessors; in Java the order of declarations does not
     * affect access, so the getter and setter work wherever the field sits.
     */
    public String getArticles_id() {
        return articles_id;
    }

    public void setArticles_id(String articles_id) {
        this.articles_id = articles_id;
    }

    private String articles_id;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Each accessor pair reads or writes exactly one field with no validation or null handling;
     * because String is immutable, a caller holding the returned reference cannot change the
     * stored value through it.
     */
    public String getIndustry_artcle_authorimg() {
        return industry_artcle_authorimg;
    }

    public void setIndustry_artcle_authorimg(String industry_artcle_authorimg) {
        this.industry_artcle_authorimg = industry_artcle_authorimg;
    }

    public String getIndustry_artcle_title() {
        return industry_artcle_title;
    }

    public void setIndustry_artcle_title(String industry_artcle_title) {
        this.industry_artcle_title = industry_artcle_title;
    }

    public String getIndustry_artcle_comment() {
        return industry_artcle_comment;
    }

    public void setIndustry_artcle_comment(String industry_artcle_comment) {
        this.industry_artcle_comment = industry_artcle_comment;
    }

    public String getIndustry_artcle_browse() {
        return industry_artcle_browse;
    }

    public void setIndustry_artcle_browse(String industry_artcle_browse) {
        this.industry_artcle_browse = industry_artcle_browse;
    }

    public String getIndustry_artcle_author_newsimg() {
        return industry_artcle_author_newsimg;
    }

    public void setIndustry_artcle_author_newsimg(String industry_artcle_author_newsimg) {
        this.industry_artcle_author_newsimg = industry_artcle_author_newsimg;
    }

    public String getIndustry_artcle_anthor_nickname() {
        return industry_artcle_anthor_nickname;
    }

    public void setIndustry_artcle_anthor_nickname(String industry_artcle_anthor_nickname) {
        this.industry_artcle_anthor_nickname = industry_artcle_anthor_nickname;
    }

    public String getIndustry_anthor_nickname1() {
        return industry_anthor_nickname1;
    }

    public void setIndustry_anthor_nickname1(String industry_anthor_nickname1) {
        this.industry_anthor_nickname1 = industry_anthor_nickname1;
    }

    public String getIndustry_anthorimg1() {
        return industry_anthorimg1;
    }

    public void setIndustry_anthorimg1(String industry_anthorimg1) {
        this.industry_anthorimg1 = industry_anthorimg1;
    }

    /**
     * Returns 0 for an item that never had setType called.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIndustry_anthor_update_date() {
        return industry_anthor_update_date;
    }

    public void setIndustry_anthor_update_date(String industry_anthor_update_date) {
        this.industry_anthor_update_date = industry_anthor_update_date;
    }

    public String getIndustry_anthor_myfanssum() {
        return industry_anthor_myfanssum;
    }

    public void setIndustry_anthor_myfanssum(String industry_anthor_myfanssum) {
        this.industry_anthor_myfanssum = industry_anthor_myfanssum;
    }

    public String getIndustry_anthor_artclesum() {
        return industry_anthor_artclesum;
    }

    public void setIndustry_anthor_artclesum(String industry_anthor_artclesum) {
        this.industry_anthor_artclesum = industry_anthor_artclesum;
    }

    public String getIndustry_anthor_register_date() {
        return industry_anthor_register_date;
    }

    public void setIndustry_anthor_register_date(String industry_anthor_register_date) {
        this.industry_anthor_register_date = industry_anthor_register_date;
    }

    public String getIndustry_anthor_commentnum() {
        return industry_anthor_commentnum;
    }

    public void setIndustry_anthor_commentnum(String industry_anthor_commentnum) {
        this.industry_anthor_commentnum = industry_anthor_commentnum;
    }

    public String getIndustry_anthor_browsenum() {
        return industry_anthor_browsenum;
    }

    public void setIndustry_anthor_browsenum(String industry_anthor_browsenum) {
        this.industry_anthor_browsenum = industry_anthor_browsenum;
    }

    public String getIndustry_anthor_setupdate() {
        return industry_anthor_setupdate;
    }

    public void setIndustry_anthor_setupdate(String industry_anthor_setupdate) {
        this.industry_anthor_setupdate = industry_anthor_setupdate;
    }

    public String getIndustry_anthor_banner() {
        return industry_anthor_banner;
    }

    public void setIndustry_anthor_banner(String industry_anthor_banner) {
        this.industry_anthor_banner = industry_anthor_banner;
    }
}
