/*
 * Serializable bean of five String values (two ids, a type, an image and a name), each with a
 * getter and setter and no validation.
 */
package com.dranoto.school.model;

import java.io.Serializable;

public class TeacherListDetailItem implements Serializable{
    private String id;
    private String help_type;
    private String teacher_img;
    private String teacher_name;
    /**
     * A second identifier kept apart from id; the class never relates the two, so callers must
     * pick the right one.
     */
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHelp_type() {
        return help_type;
    }

    public void setHelp_type(String help_type) {
        this.help_type = help_type;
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
