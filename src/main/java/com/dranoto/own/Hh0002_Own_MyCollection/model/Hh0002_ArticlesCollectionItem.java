/*
 * Serializable value holder for one collected post. Each setter stores its argument unchanged and
 * each getter returns it, with no checks, parsing or derived fields. Counts and dates stay strings
 * exactly as given, and all fields start null. Multi-word accessor names are underscored
 * (getPraise_num) while the fields are camelCase (praiseNum), so bean-style property names differ
 * from the field names.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.model;

import java.io.Serializable;

public class Hh0002_ArticlesCollectionItem implements Serializable{

    private String praiseNum;	        //点赞数
    private String headImg;              // 好友封面图
    private String friendsDate;          // 每条说说时间
    private String friendsName;          // 好友昵称
    private String friendsContent;       // 好友说说内容
    private String[] imgs;               //  每条说说的图片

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

    public void setHead_img(String head_img) {
        this.headImg = head_img;
    }


    /**
     * Returns the stored array itself, not a copy, so a caller that edits its elements changes
     * this item too; setImgs likewise keeps the caller's array.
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

    public void setFriends_content(String friends_content) {
        this.friendsContent = friends_content;
    }
}
