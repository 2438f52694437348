/*
 * Mutable serializable holder of seven String values describing a job entry: id, company, company
 * address and phone, department, job and a name. Each value is read and written through a plain
 * accessor pair. Nothing is validated, so unset values stay null.
 */
package com.dranoto.school.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the computed one and breaks
 * reading previously serialized instances.
 */
public class JobItem implements Serializable {
    private String id;
    private String company_address;
    /**
     * Kept as a String, so any formatting passed in is stored unchanged.
     */
    private String company_tel;
    private String job;
    private String department;
    private String company;
    private String occupation_information_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_tel() {
        return company_tel;
    }

    public void setCompany_tel(String company_tel) {
        this.company_tel = company_tel;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOccupation_information_name() {
        return occupation_information_name;
    }

    public void setOccupation_information_name(String occupation_information_name) {
        this.occupation_information_name = occupation_information_name;
    }
}
