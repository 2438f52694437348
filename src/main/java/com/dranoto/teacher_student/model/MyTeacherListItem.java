/*
 * Serializable holder for one teacher's image and name as strings, with a plain getter and setter
 * for each and no other behaviour; both stay null until set.
 */
package com.dranoto.teacher_student.model;

import java.io.Serializable;

public class MyTeacherListItem implements Serializable{

    private String teacher_img;
    private String teacher_name;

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
