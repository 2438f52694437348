/*
 * Read-only topic data: only getters exist, so on a new TopicItem the name, content and icon all
 * return null.
 */
package com.dranoto.home.model;

import java.io.Serializable;

/**
 * 话题：名称 name（请求房间列表时作 term_id）、内容 content 和图标 icon
 */
public class TopicItem implements Serializable {
    private String name;
    private String content;
    private String icon;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
