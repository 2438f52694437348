package com.dranoto.own.Hh0002_Own_SystemSetting.model;

import java.io.Serializable;

/**
 * 帮助条目
 */
public class Hh0002_Help_FeedbackItem implements Serializable {

    private String id;
    private String title;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
