/*
 * Holds one publish record as five strings (id, title, add time, hits, earn) that the list adapter
 * copies into one row; each value is stored and returned as given, with no parsing or checks.
 */
package com.dranoto.own.publishrecord;

public class PublishRecordItem {

    private String id;
    private String videoTitle;
    private String addTime;
    private String hits;
    private String earn;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    /**
     * Accessor names use underscores while the field is camelCase, so callers such as the adapter
     * must use these underscore names.
     */
    public String getVideo_title() {
        return videoTitle;
    }
    public void setVideo_title(String video_title) {
        this.videoTitle = video_title;
    }
    public String getAdd_time() {
        return addTime;
    }
    public void setAdd_time(String add_time) {
        this.addTime = add_time;
    }
    public String getHits() {
        return hits;
    }
    public void setHits(String hits) {
        this.hits = hits;
    }
    public String getEarn() {
        return earn;
    }
    public void setEarn(String earn) {
        this.earn = earn;
    }
}
