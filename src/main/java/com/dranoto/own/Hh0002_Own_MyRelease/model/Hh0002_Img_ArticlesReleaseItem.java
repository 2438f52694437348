/*
 * Carries one record as a serializable bean of String fields and two String arrays, imgs and
 * imgs_high. Every setter stores its argument unchanged and every getter returns it, so unset
 * fields read null and nothing is validated or converted.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one shifts whenever fields change, which breaks
 * deserialization of instances written before the change.
 */
@SuppressWarnings("serial")
public class Hh0002_Img_ArticlesReleaseItem implements Serializable {

    private String headImg;
    private String friendsName;
    private String friendsDate;
    private String friendsContent;
    private String[] imgs;
    /**
     * imgs_high and imgs are set separately, and nothing keeps their lengths or order aligned, so
     * check both before indexing one by the other's position.
     */
    private String[] imgs_high;
    private String imgTitle;
    private String praiseNum;
    private String id;

    public String[] getImgs_high() {
        return imgs_high;
    }

    public void setImgs_high(String[] imgs_high) {
        this.imgs_high = imgs_high;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * Returns the stored array reference itself, not a copy.
     */
    public String[] getImgs() {
        return imgs;
    }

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
