/*
 * Serializable bean of three nullable String values (id, image and name) read and written through
 * plain accessors.
 */
package com.dranoto.school.model;

import java.io.Serializable;

/**
 * Shares its three fields with TeacherListDetailItem without being its parent or child, so
 * converting between them means copying values.
 */
public class TeacherListItem implements Serializable{
    private String id;
    private String teacher_img;
    private String teacher_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
