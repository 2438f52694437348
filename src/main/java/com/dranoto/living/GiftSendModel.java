/*
 * Holds the display data for one gift send: a count plus string fields for gift id, sender id,
 * nickname, sig, avatar resource and gift resource. Only the count is set by the constructor, and
 * every other field stays null until its setter runs, so callers must handle null.
 */
package com.dranoto.living;

/**
 * 一次送礼（礼物连击）的展示数据：谁送的、送的什么、送了几个
 */
public class GiftSendModel {
    /**
     * Number of gifts in this send, stored exactly as given. Neither the constructor nor the
     * setter checks the range, so zero or negative values pass through.
     */
    private int giftCount;
    private String gift_id;
    private String userId;
    private String nickname;
    private String sig;
    private String userAvatarRes;
    private String giftRes;

    public GiftSendModel(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getUserAvatarRes() {
        return userAvatarRes;
    }

    public void setUserAvatarRes(String userAvatarRes) {
        this.userAvatarRes = userAvatarRes;
    }

    public String getGiftRes() {
        return giftRes;
    }

    public void setGiftRes(String giftRes) {
        this.giftRes = giftRes;
    }
}
