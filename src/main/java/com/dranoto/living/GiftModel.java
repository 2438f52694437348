/*
 * Data holder for one gift entry in the gift grid. All fields are Strings except checked, which
 * holds selection state in the UI. GiftGridViewAdapter reads the string flags by comparing them
 * with "1".
 */
package com.dranoto.living;

public class GiftModel {

    /**
     * The adapter uses the game label style only when this is "1".
     */
    private String isGame;
    private String fileName;
    private String giftid;
    private String giftname;
    private String needcoin;
    private String gifticon;
    /**
     * "1" marks a gift as sendable continuously, which makes the adapter show its check box.
     */
    private String continuous;
    private String animName;
    private String isBig;
    private String globalNotify;
    private boolean checked;// is for select status , allow continue send

    public String getIsGame() {
        return isGame;
    }

    public void setIsGame(String isGame) {
        this.isGame = isGame;
    }

    public String getGlobalNotify() {
        return globalNotify;
    }

    public void setGlobalNotify(String globalNotify) {
        this.globalNotify = globalNotify;
    }

    public String getIsBig() {
        return isBig;
    }

    public void setIsBig(String isBig) {
        this.isBig = isBig;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAnimName() {
        return animName;
    }

    public void setAnimName(String animName) {
        this.animName = animName;
    }

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(String needcoin) {
        this.needcoin = needcoin;
    }

    public String getGifticon() {
        return gifticon;
    }

    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    public String getContinuous() {
        return continuous;
    }

    public void setContinuous(String continuous) {
        this.continuous = continuous;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Set through GiftGridViewAdapter.updateStatus or resetAll, which clear every other item
     * before or instead of setting this one.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
