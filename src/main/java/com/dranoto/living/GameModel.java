/*
 * Plain holder of a game's id, name, icon address and page address, all strings that stay null
 * until set. GameRecyclerListAdapter compares check with "1".equals, so null or any other value
 * counts as not chosen.
 */
package com.dranoto.living;

/**
 * 直播间可开的网页游戏；check 为 "1" 表示主播选中了它
 */
public class GameModel {
    private String id;
    private String name;
    private String imageUrl;
    private String gameUrl;
    private String check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
