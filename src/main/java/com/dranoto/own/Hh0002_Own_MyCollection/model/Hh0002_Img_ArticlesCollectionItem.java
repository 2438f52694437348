/*
 * Serializable holder for one collected post with images. Compared with
 * Hh0002_ArticlesCollectionItem it adds an id and a comment count (repNum), and like that class it
 * only stores and returns values, with no validation or conversion. Every field is null until set
 * and counts stay as strings. Multi-word accessor names use underscores (getRep_num) while the
 * fields are camelCase (repNum), which changes bean property names but not field names.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.model;

import java.io.Serializable;

public class Hh0002_Img_ArticlesCollectionItem implements Serializable {


    private String id;

    private String praiseNum;	        //点赞数
    private String repNum;	            //评论数
    private String headImg;             // 好友封面图
    private String friendsDate;         // 每条说说时间
    private String friendsName;         // 好友昵称
    private String friendsContent;      // 好友说说内容
    private String[] imgs;              //  每条说说的图片

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getRep_num() {
        return repNum;
    }

    public void setRep_num(String rep_num) {
        this.repNum = rep_num;
    }

    public String getPraise_num() {
        return praiseNum;
    }

    public void setPraise_num(String praise_num) {
        this.praiseNum = praise_num;
    }

    public String getFriends_name() {
        return friendsName;
    }

    public void setFriends_name(String friends_name) {
        this.friendsName = friends_name;
    }

    public String getFriends_date() {
        return friendsDate;
    }

    public void setFriends_date(String friends_date) {
        this.friendsDate = friends_date;
    }


    public String getHead_img() {
        return headImg;
    }

    public void setHead_img(String head_img) {
        this.headImg = head_img;
    }


    /**
     * The array reference is stored and returned as is, so edits made through either side show up
     * in both.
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
