/*
 * Holds one notice as three strings set from JSON through the setters; Serializable lets it travel
 * in an Intent or Bundle.
 */
package com.dranoto.teacher.model;

import java.io.Serializable;

/**
 * One notice a teacher sent to the class.
 */
public class HistoryNoticeItem implements Serializable {
    private String history_notice_content;
    /**
     * history_notice_date is text as sent; nothing here parses or sorts it.
     */
    private String history_notice_date;
    private String id;

    public String getHistory_notice_content() {
        return history_notice_content;
    }

    public void setHistory_notice_content(String history_notice_content) {
        this.history_notice_content = history_notice_content;
    }

    public String getHistory_notice_date() {
        return history_notice_date;
    }

    public void setHistory_notice_date(String history_notice_date) {
        this.history_notice_date = history_notice_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
