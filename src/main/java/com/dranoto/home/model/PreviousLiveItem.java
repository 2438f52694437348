/*
 * Plain Serializable holder of string fields. Each field is read and written through its own
 * getter and setter, with no checks or conversion.
 */
package com.dranoto.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes it, and copies serialized under the old shape will then fail to read
 * back.
 */
public class PreviousLiveItem implements Serializable{
    /**
     * All fields are Strings, even those named for prices, sums, flags or dates. Any parsing into
     * numbers, booleans or dates is left to the caller, and each field stays null until its setter
     * is called.
     */
    private String id;
    private String work_id;
    private String des;
    private String user_pay;
    private String  is_pay;
    private String  sum_work;
    private String  pay_price;
    private String  uid;
    /**
     * The zone_ fields form a second set beside the unprefixed ones, such as zone_user_pay beside
     * user_pay, zone_is_pay beside is_pay and zone_pay_price beside pay_price. Each of these is
     * stored separately, so setting one leaves its partner unchanged.
     */
    private String zone_title;
    private String zone_thumb;
    private String zone_id;
    private String zone_create_date;
    private String zone_avatar;
    private String zone_author_uid;
    private String zone_user_nicename;
    private String zone_user_pay;
    private String zone_is_pay;
    private String zone_pay_price;
    /**
     * The living_ fields are likewise independent strings, with no link kept to the other fields
     * of this class.
     */
    private String living_time;
    private String living_room_name;
    private String living_img;

    /**
     * Getters return the stored reference as it is, null included. Setters accept null or empty
     * values without complaint.
     */
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getSum_work() {
        return sum_work;
    }

    public void setSum_work(String sum_work) {
        this.sum_work = sum_work;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getUser_pay() {
        return user_pay;
    }

    public void setUser_pay(String user_pay) {
        this.user_pay = user_pay;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    /**
     * No relation is kept between id, work_id, zone_id and uid; each one is set on its own.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZone_user_pay() {
        return zone_user_pay;
    }

    public void setZone_user_pay(String zone_user_pay) {
        this.zone_user_pay = zone_user_pay;
    }

    public String getZone_pay_price() {
        return zone_pay_price;
    }

    public void setZone_pay_price(String zone_pay_price) {
        this.zone_pay_price = zone_pay_price;
    }

    public String getZone_is_pay() {
        return zone_is_pay;
    }

    public void setZone_is_pay(String zone_is_pay) {
        this.zone_is_pay = zone_is_pay;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getZone_create_date() {
        return zone_create_date;
    }

    public void setZone_create_date(String zone_create_date) {
        this.zone_create_date = zone_create_date;
    }

    public String getZone_avatar() {
        return zone_avatar;
    }

    public void setZone_avatar(String zone_avatar) {
        this.zone_avatar = zone_avatar;
    }

    public String getZone_author_uid() {
        return zone_author_uid;
    }

    public void setZone_author_uid(String zone_author_uid) {
        this.zone_author_uid = zone_author_uid;
    }

    public String getZone_user_nicename() {
        return zone_user_nicename;
    }

    public void setZone_user_nicename(String zone_user_nicename) {
        this.zone_user_nicename = zone_user_nicename;
    }

    public String getZone_title() {
        return zone_title;
    }

    public void setZone_title(String zone_title) {
        this.zone_title = zone_title;
    }

    public String getZone_thumb() {
        return zone_thumb;
    }

    public void setZone_thumb(String zone_thumb) {
        this.zone_thumb = zone_thumb;
    }

    /**
     * The last accessor pair. A new field needs its own getter and setter to be readable, since no
     * other method exposes the fields.
     */
    public String getLiving_time() {
        return living_time;
    }

    public void setLiving_time(String living_time) {
        this.living_time = living_time;
    }

    public String getLiving_room_name() {
        return living_room_name;
    }

    public void setLiving_room_name(String living_room_name) {
        this.living_room_name = living_room_name;
    }

    public String getLiving_img() {
        return living_img;
    }

    public void setLiving_img(String living_img) {
        this.living_img = living_img;
    }
}
