/*
 * Serializable bean with four nullable String values (id, type, image and name) accessed through
 * getter and setter pairs.
 */
package com.dranoto.school.model;

import java.io.Serializable;

/**
 * It repeats StudentsListItem's three fields and adds help_type, but it does not extend that
 * class, so neither type converts to the other.
 */
public class StudentsListDetailItem implements Serializable {
    private String id;
    private String help_type;
    private String students_img;
    private String students_name;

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

    public String getStudents_img() {
        return students_img;
    }

    public void setStudents_img(String students_img) {
        this.students_img = students_img;
    }

    public String getStudents_name() {
        return students_name;
    }

    public void setStudents_name(String students_name) {
        this.students_name = students_name;
    }
}
