/*
 * Serializable holder for one user's profile values, all kept as strings and exposed through plain
 * getters and setters. The accessors add no validation, formatting or defaults, so each field is
 * null until set and holds exactly what the caller stored. Any parsing, such as turning a status
 * or birthday into a typed value, has to happen in the code that reads these fields.
 */
package com.dranoto.search.model;

import java.io.Serializable;

public class UserItem implements Serializable {
    /**
     * Stored as text, so any numeric id must be converted by the caller; nothing here enforces
     * uniqueness or presence.
     */
    private String id; //id
    private String text_user_name; //展示用户名
    private String text_user_sex; //展示性别
    private String text_user_sign; //展示签名
    private String text_user_tag; //展示标签
    private String image_user_avatar; //展示用户头像
    private String text_user_city; //展示所定居城市
    private String text_user_email; //邮箱
    /**
     * Kept as an unparsed string; the set of allowed values is decided entirely by whoever fills
     * this object.
     */
    private String mobile_status;
    /**
     * Also an unparsed string with no allowed values enforced here.
     */
    private String attention_status;
    /**
     * Text rather than a date type, so no format is checked and two birthdays compare only as
     * strings.
     */
    private String text_user_birthday;

    public String getAttention_status() {
        return attention_status;
    }

    public void setAttention_status(String attention_status) {
        this.attention_status = attention_status;
    }

    public String getText_user_tag() {
        return text_user_tag;
    }

    public void setText_user_tag(String text_user_tag) {
        this.text_user_tag = text_user_tag;
    }

    public String getText_user_email() {
        return text_user_email;
    }

    public void setText_user_email(String text_user_email) {
        this.text_user_email = text_user_email;
    }

    public String getMobile_status() {
        return mobile_status;
    }

    public void setMobile_status(String mobile_status) {
        this.mobile_status = mobile_status;
    }

    public String getText_user_city() {
        return text_user_city;
    }

    public void setText_user_city(String text_user_city) {
        this.text_user_city = text_user_city;
    }

    public String getText_user_birthday() {
        return text_user_birthday;
    }

    public void setText_user_birthday(String text_user_birthday) {
        this.text_user_birthday = text_user_birthday;
    }

    public String getText_user_sex() {
        return text_user_sex;
    }

    public void setText_user_sex(String text_user_sex) {
        this.text_user_sex = text_user_sex;
    }

    public String getText_user_name() {
        return text_user_name;
    }

    public void setText_user_name(String text_user_name) {
        this.text_user_name = text_user_name;
    }

    public String getText_user_sign() {
        return text_user_sign;
    }

    public void setText_user_sign(String text_user_sign) {
        this.text_user_sign = text_user_sign;
    }

    public String getImage_user_avatar() {
        return image_user_avatar;
    }

    public void setImage_user_avatar(String image_user_avatar) {
        this.image_user_avatar = image_user_avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
