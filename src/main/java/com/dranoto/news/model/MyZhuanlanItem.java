/*
 * Holds one column entry's name, thumbnail and id as three independent Strings with plain
 * accessors. Every field stays null until its setter runs, and because the class is Serializable
 * without a declared serialVersionUID, its serialized form is tied to this exact field set.
 */
package com.dranoto.news.model;

import java.io.Serializable;

/**
 * 个人中心-我的专栏页面Item
 */

public class MyZhuanlanItem implements Serializable{

    private String zl_title;//专栏名称
    private String zl_thumb;//专栏缩略图
    private String zl_id;//专栏的id

    public String getZl_title() {
        return zl_title;
    }

    public void setZl_title(String zl_title) {
        this.zl_title = zl_title;
    }

    public String getZl_thumb() {
        return zl_thumb;
    }

    public void setZl_thumb(String zl_thumb) {
        this.zl_thumb = zl_thumb;
    }

    public String getZl_id() {
        return zl_id;
    }

    public void setZl_id(String zl_id) {
        this.zl_id = zl_id;
    }
}
