/*
 * Holds one entry of an information feed in a single wide mutable object: news fields, hot-topic
 * fields, linked-column fields, counters, flags and an int type. Nothing in the class ties a field
 * to a type value, so which fields are filled for a given instance depends entirely on the code
 * that builds it, and all others stay null. Every value other than type is a String passed through
 * without parsing, and type reads 0 until it is set. The class is Serializable without a declared
 * serialVersionUID, so the JVM derives the ID from the field set, and any field change breaks
 * reading earlier serialized copies.
 */
package com.dranoto.news.model;

import java.io.Serializable;

/**
 * 资讯信息实体类
 */

public class NewsInformationItem implements Serializable{

    /**
     * id, sid and mid are three independent identifiers; no setter touches another, so keeping
     * them consistent with one another is the caller's job.
     */
    private String id;//id
    private String sid;//子id
    private String mid;//媒体id
    private String header_title;//title
    private String img;//图片
    /**
     * There are two count pairs, news_browsing_num/news_comment_num and browse_num/comment_num,
     * stored separately; setting one pair leaves the other unchanged, and all four are text that
     * callers must parse.
     */
    private String news_browsing_num;//浏览量
    private String news_comment_num;//评论量
    private String news_content;//新闻内容
    /**
     * news_date, update_date and create_date are three separate date strings; none is derived from
     * another, and none is parsed or compared here.
     */
    private String news_date;//更新时间
    private String news_type;//每日新闻-标签

    /**
     * flg_like is a String, not a boolean: the class never reads its value, so any check against
     * expected markers lives in calling code, and null means it was never set.
     */
    private String flg_like;//是否喜欢
    private String come_from;

    /**
     * Reads 0 until setType runs, and this class defines no constants for it, so every value used
     * must be agreed between the code that writes and the code that reads it.
     */
    private int type;//根据type区分item

    /**
     * thematic_news_id is a separate identifier from id; setting one never updates the other.
     */
    private String thematic_news_id;//热点新闻id
    private String column_img;//关联专栏图
    private String thematic_img;//热点新闻图
    private String column_name;//关联专栏名称
    private String thematic_name;//热点新闻名称

    private String thematic_content;//热点新闻内容
    private String column_content;//关联专栏内容

    /**
     * follow_num is a count kept as text, like the other counters, so an unset value is null
     * rather than "0".
     */
    private String follow_num;//关注量
    private String thematic_type;
    private String update_date;//更新时间

    /**
     * These later fields have no source comments and receive no processing: each is stored and
     * returned exactly as set.
     */
    private String create_date;
    private String comment_num;
    private String imid;
    /**
     * sub_flag is an uninterpreted String; any meaning given to its values is decided outside this
     * class.
     */
    private String sub_flag;
    private String browse_num;
    /**
     * The three *_isnull fields are Strings, not booleans; the class never evaluates them, so
     * whatever marker the producer writes is exactly what readers get, and null means the field
     * was never set.
     */
    private String newsspecial_data_isnull;
    private String newsmedia_count_isnull;
    private String hotnews_data_isnull;


    /**
     * Each accessor pair reads or writes one field with no validation, conversion or side effect
     * on any other field.
     */
    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getImid() {
        return imid;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public String getSub_flag() {
        return sub_flag;
    }

    public void setSub_flag(String sub_flag) {
        this.sub_flag = sub_flag;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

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

    public String getNewsspecial_data_isnull() {
        return newsspecial_data_isnull;
    }

    public void setNewsspecial_data_isnull(String newsspecial_data_isnull) {
        this.newsspecial_data_isnull = newsspecial_data_isnull;
    }

    public String getNewsmedia_count_isnull() {
        return newsmedia_count_isnull;
    }

    public void setNewsmedia_count_isnull(String newsmedia_count_isnull) {
        this.newsmedia_count_isnull = newsmedia_count_isnull;
    }

    public String getHotnews_data_isnull() {
        return hotnews_data_isnull;
    }

    public void setHotnews_data_isnull(String hotnews_data_isnull) {
        this.hotnews_data_isnull = hotnews_data_isnull;
    }

    public String getThematic_news_id() {
        return thematic_news_id;
    }

    public void setThematic_news_id(String thematic_news_id) {
        this.thematic_news_id = thematic_news_id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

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

    /**
     * type is an int, so unlike every other getter here it never returns null; an item that never
     * had setType called yields 0.
     */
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
