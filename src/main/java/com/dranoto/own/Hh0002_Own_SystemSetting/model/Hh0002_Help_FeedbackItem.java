/*
 * Adds an id string, set through setId, beside the inherited title and content.
 */
package com.dranoto.own.Hh0002_Own_SystemSetting.model;

/**
 * 帮助条目：与意见反馈条目相同，另有 id
 */
public class Hh0002_Help_FeedbackItem extends Hh0002_FeedbackItem {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
