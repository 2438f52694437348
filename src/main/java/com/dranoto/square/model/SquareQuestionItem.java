/*
 * Uses one flat class for three kinds of row in the Q&A lists: question, answer and comment fields
 * sit side by side, and fields a row never gets set stay null. The int type tells an adapter which
 * layout to bind, so one list can hold mixed rows. Every other value is a string from JSON, set
 * through the setters, and Serializable lets a row go into an Intent or Bundle.
 */
package com.dranoto.square.model;

import java.io.Serializable;

/**
 * One row of the shipping Q&A screens: a question (name, date, favourite and answer counts, first
 * photo), an answer below a question (answer_*) or a comment below an answer (comment_*). type is the
 * adapters' view type.
 */
public class SquareQuestionItem implements Serializable {
    private String id;
    private String uid;
    /**
     * type is an int, not a string, so it is 0 when never set, and that row then gets whichever
     * layout the adapter maps to 0.
     */
    private int type;
    /**
     * img is the question's first photo and head_img the poster's avatar; each is an address
     * string or null.
     */
    private String img;
    private String head_img;
    private String usernick_name;
    private String question_name;
    /**
     * question_date, answer_date and comment_date are display strings; nothing here parses them.
     */
    private String question_date;
    /**
     * The counts are strings as sent; code that adds to them after a like or answer must parse
     * them and cope with null or non-numeric text.
     */
    private String question_good_num;
    private String question_answer_num;
    /**
     * answer_id is kept apart from id, so a row can carry both without one overwriting the other.
     */
    private String answer_id;
    private String answer_name;
    private String answer_date;
    private String answer_good_num;
    private String answer_comment_num;
    /**
     * like_flg is a like flag kept as text; compare it as a string, not a boolean.
     */
    private String like_flg;
    /**
     * The comment_* fields have their own avatar and nickname, so a comment row shows its writer
     * rather than the poster held in head_img and usernick_name.
     */
    private String comment_id;
    private String comment_content;
    private String comment_date;
    private String comment_good_num;
    private String comment_head_img;
    private String comment_user_nickname;
    /**
     * replynum is a count kept as text, like the other counts.
     */
    private String replynum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUsernick_name() {
        return usernick_name;
    }

    public void setUsernick_name(String usernick_name) {
        this.usernick_name = usernick_name;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }

    public String getQuestion_date() {
        return question_date;
    }

    public void setQuestion_date(String question_date) {
        this.question_date = question_date;
    }

    public String getQuestion_good_num() {
        return question_good_num;
    }

    public void setQuestion_good_num(String question_good_num) {
        this.question_good_num = question_good_num;
    }

    public String getQuestion_answer_num() {
        return question_answer_num;
    }

    public void setQuestion_answer_num(String question_answer_num) {
        this.question_answer_num = question_answer_num;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getAnswer_name() {
        return answer_name;
    }

    public void setAnswer_name(String answer_name) {
        this.answer_name = answer_name;
    }

    public String getAnswer_date() {
        return answer_date;
    }

    public void setAnswer_date(String answer_date) {
        this.answer_date = answer_date;
    }

    public String getAnswer_good_num() {
        return answer_good_num;
    }

    public void setAnswer_good_num(String answer_good_num) {
        this.answer_good_num = answer_good_num;
    }

    public String getAnswer_comment_num() {
        return answer_comment_num;
    }

    public void setAnswer_comment_num(String answer_comment_num) {
        this.answer_comment_num = answer_comment_num;
    }

    public String getLike_flg() {
        return like_flg;
    }

    public void setLike_flg(String like_flg) {
        this.like_flg = like_flg;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_date() {
        return comment_date;
    }

    public void setComment_date(String comment_date) {
        this.comment_date = comment_date;
    }

    public String getComment_good_num() {
        return comment_good_num;
    }

    public void setComment_good_num(String comment_good_num) {
        this.comment_good_num = comment_good_num;
    }

    public String getComment_head_img() {
        return comment_head_img;
    }

    public void setComment_head_img(String comment_head_img) {
        this.comment_head_img = comment_head_img;
    }

    public String getComment_user_nickname() {
        return comment_user_nickname;
    }

    public void setComment_user_nickname(String comment_user_nickname) {
        this.comment_user_nickname = comment_user_nickname;
    }

    public String getReplynum() {
        return replynum;
    }
}
