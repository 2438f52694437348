/*
 * Serializable holder for a title string and a content string. Hh0002_Help_FeedbackItem extends
 * it, so a list of this type can hold either kind.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.model;

import java.io.Serializable;

/**
 * 意见反馈条目
 */
public class Hh0002_FeedbackItem implements Serializable {

    private String title;
    private String content;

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
