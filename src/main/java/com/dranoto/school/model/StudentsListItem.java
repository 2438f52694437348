/*
 * Serializable bean of three String values (id, image and name), set and read with plain accessors
 * and never validated.
 */
package com.dranoto.school.model;

import java.io.Serializable;

public class StudentsListItem implements Serializable {
    private String id;
    /**
     * Image reference kept as unchecked text, possibly null.
     */
    private String students_img;
    private String students_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
