/*
 * Holds one list row as plain strings that a JSON parser fills through the setters; Serializable
 * lets a row travel in an Intent or Bundle.
 */
package com.dranoto.square.model;

import java.io.Serializable;

/**
 * One job-seeker's résumé or recruitment ad in the list rows: name or company, duty (position), pay
 * (salary) and create_date.
 */
public class GetJobItem implements Serializable {
    private String id;
    /**
     * Any field absent from the JSON stays null, so views reading these getters must allow null.
     */
    private String company_name;
    private String usernick_name;
    private String position;
    /**
     * salary is kept as text so it is shown exactly as sent; nothing here parses or checks it.
     */
    private String salary;
    /**
     * release_date is the row's date string; nothing here parses or reorders it.
     */
    private String release_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUsernick_name() {
        return usernick_name;
    }

    public void setUsernick_name(String usernick_name) {
        this.usernick_name = usernick_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }
}
