/*
 * Carries one member row as strings filled from JSON through the setters; Serializable lets it be
 * passed in an Intent or Bundle.
 */
package com.dranoto.square.model;

import java.io.Serializable;

/**
 * One recommended member of the square: id, nickname, avatar, follow flag (flg_att) and api_token.
 */
public class RecommendMembersItem implements Serializable {
    private String id;
    /**
     * member_name and member_img are the nickname and avatar address shown in the row.
     */
    private String member_name;
    private String member_img;
    /**
     * flg_att is the follow flag kept as a string, so code checking it must compare text, not
     * numbers.
     */
    private String flg_att;
    private String api_token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_img() {
        return member_img;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public String getFlg_att() {
        return flg_att;
    }

    public void setFlg_att(String flg_att) {
        this.flg_att = flg_att;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }
}
