/*
 * Serializable holder for one teacher row. The list fragment fills the record id, user id, display
 * name and avatar; the group chat id and cid are not set there.
 */
package com.dranoto.student.model;

import java.io.Serializable;

public class MyTeacherListItem implements Serializable {

    /**
     * tid is the teacher record id sent with a master request. tuid is the user id used to open
     * the teacher's profile.
     */
    private String tid;
    private String tuid;
    private String groupChatId;
    private String cid;
    private String teacherName;
    private String teacherImg;

    /**
     * Accessor names use underscored forms such as group_chat_id and teacher_img, while the
     * backing fields are camelCase, so callers must use the accessor spelling.
     */
    public String getGroup_chat_id() {
        return groupChatId;
    }

    public void setGroup_chat_id(String groupChatId) {
        this.groupChatId = groupChatId;
    }

    public String getTuid() {
        return tuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTeacher_img() {
        return teacherImg;
    }

    public void setTeacher_img(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getTeacher_name() {
        return teacherName;
    }

    public void setTeacher_name(String teacherName) {
        this.teacherName = teacherName;
    }
}
