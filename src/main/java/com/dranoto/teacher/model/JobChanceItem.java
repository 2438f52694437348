/*
 * Holds one job offer as strings, each filled from the JSON key matching its setter's name, and
 * Serializable so the whole offer can be passed in an Intent or Bundle.
 */
package com.dranoto.teacher.model;

import java.io.Serializable;

/**
 * One job offer posted in a class; fields named after the JSON keys.
 */
public class JobChanceItem implements Serializable {
    private String company_name;
    private String company_nature;
    /**
     * contact and contact_tel are separate strings; the phone number is text, so leading zeros or
     * a plus sign survive.
     */
    private String contact;
    private String contact_tel;
    /**
     * email is stored as sent; nothing here checks its form.
     */
    private String email;
    private String id;
    /**
     * own_introduce holds free text; nothing here limits its length.
     */
    private String own_introduce;
    private String position;
    private String release_date;
    /**
     * salary and sex_need are text as sent, shown without parsing, so the server's wording is
     * kept.
     */
    private String salary;
    private String sex_need;
    /**
     * work_address is one string; it is not split into parts here.
     */
    private String work_address;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_nature() {
        return company_nature;
    }

    public void setCompany_nature(String company_nature) {
        this.company_nature = company_nature;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwn_introduce() {
        return own_introduce;
    }

    public void setOwn_introduce(String own_introduce) {
        this.own_introduce = own_introduce;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSex_need() {
        return sex_need;
    }

    public void setSex_need(String sex_need) {
        this.sex_need = sex_need;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }
}
