/*
 * Carries one record as a serializable bean of String fields plus a String array. Getters return
 * fields and setters assign them unchanged, so unset fields read null and praiseNum stays text for
 * callers to parse.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the class structure, so adding or
 * removing a field breaks reading previously serialized instances.
 */
@SuppressWarnings("serial")
public class Hh0002_ArticlesReleaseItem implements Serializable {

    private String friendsName;
    private String friendsContent;
    private String friendsDate;
    private String imgTitle;
    private String praiseNum;
    private String headImg;
    private String id;
    private String[] imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessors use underscore names over camelCase fields, so JavaBeans tooling sees the property
     * img_title here, not imgTitle.
     */
    public String getImg_title() {
        return imgTitle;
    }

    public void setImg_title(String imgTitle) {
        this.imgTitle = imgTitle;
    }

    public String getPraise_num() {
        return praiseNum;
    }

    public void setPraise_num(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getFriends_name() {
        return friendsName;
    }

    public void setFriends_name(String friendsName) {
        this.friendsName = friendsName;
    }

    public String getFriends_date() {
        return friendsDate;
    }

    public void setFriends_date(String friendsDate) {
        this.friendsDate = friendsDate;
    }

    public String getHead_img() {
        return headImg;
    }

    public void setHead_img(String headImg) {
        this.headImg = headImg;
    }

    public String[] getImgs() {
        return imgs;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show up through this
     * object.
     */
    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public String getFriends_content() {
        return friendsContent;
    }

    public void setFriends_content(String friendsContent) {
        this.friendsContent = friendsContent;
    }

}
