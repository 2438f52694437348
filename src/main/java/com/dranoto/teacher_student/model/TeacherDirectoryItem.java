/*
 * Serializable holder for one teacher entry: two separate identifiers, uid and tid, plus an image
 * and a name, all strings with a plain getter and setter each. Nothing links or checks the two
 * ids, and every field stays null until set.
 */
package com.dranoto.teacher_student.model;

import java.io.Serializable;

public class TeacherDirectoryItem implements Serializable {

    private String uid;
    private String tid;

    private String teacher_img;
    private String teacher_name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
