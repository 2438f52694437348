/*
 * A plain data holder for one song row. The local and network music lists fill it and
 * MusicListAdapter reads it. Every field is an unchecked string. type and path are set together
 * when a song is found on disk or finishes downloading.
 */
package com.dranoto.music;

/**
 * 音乐列表的一首歌：type 为 "1" 时是本地已有的歌（可直接使用，path 为文件路径），否则是网络上的歌（url 供下载）；
 * progress 为下载进度（百分比）
 */
public class MusicItem {
    private String name;
    private String singer;
    private String url;
    private String path;
    private String type;
    private String progress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
