/*
 * Mutable serializable holder of nine String values, each read and written through a plain getter
 * and setter pair: an id, a name, an email, two dates and four university details. No field is
 * validated, parsed or defaulted, so every value stays null until its setter runs. The date fields
 * keep whatever text they were given. Instances can go wherever java.io.Serializable is required,
 * for example as an Android Intent or Bundle extra.
 */
package com.dranoto.school.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape.
 * Adding, removing or renaming a field therefore breaks reading instances serialized before the
 * change.
 */
public class EducationExperienceListItem implements Serializable {
    /**
     * The id is held as a String, not a number, so ids must be compared with equals rather than
     * ==.
     */
    private String id;
    private String education_experience_name;
    private String email_text;
    private String graduate_date_text;
    private String gotoschool_date_text;
    private String universities_education_text;
    private String universities_major_text;
    private String universities_department_text;
    private String graduation_universities_text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEducation_experience_name() {
        return education_experience_name;
    }

    public void setEducation_experience_name(String education_experience_name) {
        this.education_experience_name = education_experience_name;
    }

    public String getEmail_text() {
        return email_text;
    }

    public void setEmail_text(String email_text) {
        this.email_text = email_text;
    }

    public String getGraduate_date_text() {
        return graduate_date_text;
    }

    public void setGraduate_date_text(String graduate_date_text) {
        this.graduate_date_text = graduate_date_text;
    }

    public String getGotoschool_date_text() {
        return gotoschool_date_text;
    }

    public void setGotoschool_date_text(String gotoschool_date_text) {
        this.gotoschool_date_text = gotoschool_date_text;
    }

    public String getUniversities_education_text() {
        return universities_education_text;
    }

    public void setUniversities_education_text(String universities_education_text) {
        this.universities_education_text = universities_education_text;
    }

    public String getUniversities_major_text() {
        return universities_major_text;
    }

    public void setUniversities_major_text(String universities_major_text) {
        this.universities_major_text = universities_major_text;
    }

    public String getUniversities_department_text() {
        return universities_department_text;
    }

    public void setUniversities_department_text(String universities_department_text) {
        this.universities_department_text = universities_department_text;
    }

    public String getGraduation_universities_text() {
        return graduation_universities_text;
    }

    public void setGraduation_universities_text(String graduation_universities_text) {
        this.graduation_universities_text = graduation_universities_text;
    }
}
