/*
 * Serializable holder for one banner entry, with a getter and a setter for each field, so it can
 * be passed in a Bundle or Intent. Every field stays null until it is set.
 */
package com.dranoto.school.model;

import java.io.Serializable;

/**
 * One banner picture: pic (img), jump (href), title and type as the server sends them.
 */
public class BannerItem implements Serializable {
    private String pic;
    private String jump;
    private String title;
    private String type;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
