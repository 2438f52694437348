/*
 * Stores one list entry as raw server values with no parsing, checking or defaults: every String,
 * array and List field is null until its setter runs, and type is 0 until setType is called.
 * Readers therefore check for null and convert counts, prices and flags themselves. The object is
 * passed whole by Java serialization, which writes every field, so whatever List is stored in
 * imgs_avatar must itself be serializable at run time.
 */
package com.dranoto.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * One video, live room, before-class recording or friends-circle post of the home, look and search
 * lists; the lists build it with setters from the server's JSON, so each field carries the name of
 * its JSON key (wonder_tyoe and vedio_url included). type is the row type the list adapters switch
 * on. Serializable because the screens hand it on under the "videoItem" key.
 */
public class VideoItem implements Serializable {
    /**
     * avatar and head_img are separate fields with no link between them; setting one leaves the
     * other as it was.
     */
    private String avatar;
    private String bcid;
    private String before_class_url;
    private String before_img;
    /**
     * begin_time, btime, end_time, friends_date, news_date and upload_date are stored exactly as
     * received; no format is checked and no order between begin_time and end_time is enforced.
     */
    private String begin_time;
    private String btime;
    /**
     * channel_creater, coll_status, crid, game_addr and is_record have setters but no getters, so
     * no method of this class returns them; they still travel with the item when it is serialized.
     */
    private String channel_creater;
    private String channel_location;
    private String channel_status;
    private String channel_title;
    /**
     * channel_title, class_title, header_title and video_title are independent titles; a reader
     * that shows one gets no fallback from the others.
     */
    private String class_title;
    private String coll_status;
    private String crid;
    private String des;
    private String description;
    /**
     * distance is kept as the text the server sent; this class adds no unit and does no rounding.
     */
    private String distance;
    private String end_time;
    /**
     * flg, flg_coll and flg_like are strings, so compare them with equals, putting the constant
     * first so that a null flag also works; == compares references and can fail for equal text.
     */
    private String flg;
    private String flg_coll;
    private String flg_like;
    private String friends_content;
    private String friends_date;
    private String friends_id;
    /**
     * friends_id_arr is kept by reference: setFriends_id_arr stores the caller's array and
     * getFriends_id_arr returns that same array.
     */
    private String[] friends_id_arr;
    private String friends_name;
    private String game_addr;
    private String game_big_icon;
    private String head_img;
    private String header_title;
    /**
     * id, bcid, crid, friends_id, news_id, room_id, video_id, video_id_living and work_id are
     * separate identifier strings; the class never derives one from another, so each must be set
     * on its own.
     */
    private String id;
    /**
     * img, img_url and before_img are separate image addresses, each null until its own setter
     * runs.
     */
    private String img;
    private String img_url;
    /**
     * imgs and imgs_high are two independent arrays; nothing checks that they have the same
     * length, so code that uses a position from one to index the other must check both lengths.
     */
    private String[] imgs;
    private List<String> imgs_avatar;
    private String[] imgs_high;
    /**
     * is_pay, is_pay_living, is_start, need_password, user_pay and user_pay_living are string
     * flags like flg: compare them with equals and treat null as a separate case.
     */
    private String is_pay;
    private String is_pay_living;
    private String is_record;
    private String is_start;
    /**
     * like_num, likes, praise_num and video_praise_num are counts kept as text; Integer.parseInt
     * throws NumberFormatException on null or non-numeric values, so guard it before adding to a
     * count.
     */
    private String like_num;
    private String likes;
    /**
     * location has a getter but no setter, so an item built through the setters always returns
     * null from getLocation.
     */
    private String location;
    /**
     * minute_charge, pay_price, pay_price_living and price are amounts kept as text; this class
     * does no arithmetic or rounding on them.
     */
    private String minute_charge;
    /**
     * name_friends and friends_name are two distinct fields; setFriends_name never changes
     * name_friends, nor the reverse.
     */
    private String name_friends;
    private String need_password;
    private String news_browsing_num;
    private String news_comment_num;
    private String news_content;
    private String news_date;
    private String news_id;
    /**
     * online_num, news_browsing_num, news_comment_num, reply_count and sum_work are further counts
     * kept as text, with the same parsing rule as like_num.
     */
    private String online_num;
    private String pay_price;
    private String pay_price_living;
    /**
     * play_url, vedio_url and before_class_url are separate address fields; setting one never
     * fills another, so a reader must read the field that was actually set.
     */
    private String play_url;
    private String praise_num;
    private String price;
    private String reply_count;
    private String room_id;
    /**
     * smeta is held as the raw string; nothing here splits or decodes it.
     */
    private String smeta;
    private String sum_work;
    /**
     * type is the only primitive field: an item never given setType has type 0, so an adapter
     * switching on it treats the item as whatever row type 0 is.
     */
    private int type;
    private String uid;
    private String upload_date;
    /**
     * user_level is text; a reader that needs the level as a number has to parse it, with the same
     * null and NumberFormatException care as the counts.
     */
    private String user_level;
    private String user_nicename;
    private String user_pay;
    private String user_pay_living;
    private String vedio_url;
    private String video_id;
    private String video_id_living;
    private String video_praise_num;
    private String video_title;
    /**
     * wonder_tyoe is a String separate from the int type; setting one never changes the other.
     */
    private String wonder_tyoe;
    private String work_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBcid() {
        return bcid;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public String getBefore_class_url() {
        return before_class_url;
    }

    public void setBefore_class_url(String before_class_url) {
        this.before_class_url = before_class_url;
    }

    public String getBefore_img() {
        return before_img;
    }

    public void setBefore_img(String before_img) {
        this.before_img = before_img;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getBtime() {
        return btime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    public void setChannel_creater(String channel_creater) {
        this.channel_creater = channel_creater;
    }

    public String getChannel_location() {
        return channel_location;
    }

    public void setChannel_location(String channel_location) {
        this.channel_location = channel_location;
    }

    public String getChannel_status() {
        return channel_status;
    }

    public void setChannel_status(String channel_status) {
        this.channel_status = channel_status;
    }

    public String getChannel_title() {
        return channel_title;
    }

    public void setChannel_title(String channel_title) {
        this.channel_title = channel_title;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public void setColl_status(String coll_status) {
        this.coll_status = coll_status;
    }

    public void setCrid(String crid) {
        this.crid = crid;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFlg() {
        return flg;
    }

    public void setFlg(String flg) {
        this.flg = flg;
    }

    public String getFlg_coll() {
        return flg_coll;
    }

    public void setFlg_coll(String flg_coll) {
        this.flg_coll = flg_coll;
    }

    public String getFlg_like() {
        return flg_like;
    }

    public void setFlg_like(String flg_like) {
        this.flg_like = flg_like;
    }

    public String getFriends_content() {
        return friends_content;
    }

    public void setFriends_content(String friends_content) {
        this.friends_content = friends_content;
    }

    public String getFriends_date() {
        return friends_date;
    }

    public void setFriends_date(String friends_date) {
        this.friends_date = friends_date;
    }

    public String getFriends_id() {
        return friends_id;
    }

    public void setFriends_id(String friends_id) {
        this.friends_id = friends_id;
    }

    /**
     * Returns the stored array itself, not a copy; writing into it changes this item.
     */
    public String[] getFriends_id_arr() {
        return friends_id_arr;
    }

    public void setFriends_id_arr(String[] friends_id_arr) {
        this.friends_id_arr = friends_id_arr;
    }

    public String getFriends_name() {
        return friends_name;
    }

    public void setFriends_name(String friends_name) {
        this.friends_name = friends_name;
    }

    public void setGame_addr(String game_addr) {
        this.game_addr = game_addr;
    }

    public String getGame_big_icon() {
        return game_big_icon;
    }

    public void setGame_big_icon(String game_big_icon) {
        this.game_big_icon = game_big_icon;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Same array as stored by setImgs, so an element a caller changes is changed here too.
     */
    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    /**
     * Returns the list given to setImgs_avatar, not a copy; adding or removing through either
     * reference changes this item's list.
     */
    public List<String> getImgs_avatar() {
        return imgs_avatar;
    }

    public void setImgs_avatar(List<String> imgs_avatar) {
        this.imgs_avatar = imgs_avatar;
    }

    public String[] getImgs_high() {
        return imgs_high;
    }

    /**
     * Stores the caller's array without copying it or checking it against imgs.
     */
    public void setImgs_high(String[] imgs_high) {
        this.imgs_high = imgs_high;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getIs_pay_living() {
        return is_pay_living;
    }

    public void setIs_pay_living(String is_pay_living) {
        this.is_pay_living = is_pay_living;
    }

    public void setIs_record(String is_record) {
        this.is_record = is_record;
    }

    public String getIs_start() {
        return is_start;
    }

    public void setIs_start(String is_start) {
        this.is_start = is_start;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getLocation() {
        return location;
    }

    public String getMinute_charge() {
        return minute_charge;
    }

    public void setMinute_charge(String minute_charge) {
        this.minute_charge = minute_charge;
    }

    public String getName_friends() {
        return name_friends;
    }

    public void setName_friends(String name_friends) {
        this.name_friends = name_friends;
    }

    public String getNeed_password() {
        return need_password;
    }

    public void setNeed_password(String need_password) {
        this.need_password = need_password;
    }

    public String getNews_browsing_num() {
        return news_browsing_num;
    }

    public void setNews_browsing_num(String news_browsing_num) {
        this.news_browsing_num = news_browsing_num;
    }

    public String getNews_comment_num() {
        return news_comment_num;
    }

    public void setNews_comment_num(String news_comment_num) {
        this.news_comment_num = news_comment_num;
    }

    public String getNews_content() {
        return news_content;
    }

    public void setNews_content(String news_content) {
        this.news_content = news_content;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getOnline_num() {
        return online_num;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPay_price_living() {
        return pay_price_living;
    }

    public void setPay_price_living(String pay_price_living) {
        this.pay_price_living = pay_price_living;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }

    public String getSum_work() {
        return sum_work;
    }

    public void setSum_work(String sum_work) {
        this.sum_work = sum_work;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; nothing ties the value to a row type the adapters know.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpload_date() {
        return upload_date;
    }

    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getUser_pay() {
        return user_pay;
    }

    public void setUser_pay(String user_pay) {
        this.user_pay = user_pay;
    }

    public String getUser_pay_living() {
        return user_pay_living;
    }

    public void setUser_pay_living(String user_pay_living) {
        this.user_pay_living = user_pay_living;
    }

    public String getVedio_url() {
        return vedio_url;
    }

    public void setVedio_url(String vedio_url) {
        this.vedio_url = vedio_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_id_living() {
        return video_id_living;
    }

    public void setVideo_id_living(String video_id_living) {
        this.video_id_living = video_id_living;
    }

    public String getVideo_praise_num() {
        return video_praise_num;
    }

    public void setVideo_praise_num(String video_praise_num) {
        this.video_praise_num = video_praise_num;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getWonder_tyoe() {
        return wonder_tyoe;
    }

    public void setWonder_tyoe(String wonder_tyoe) {
        this.wonder_tyoe = wonder_tyoe;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }
}
