/*
 * Holds one row of a recommend list, either a user or a banner row, and takes part in the
 * Visitable scheme of RecyclerViewMainAdapter. The adapter asks each item for its view type, and
 * this class answers by passing itself to the list's ListTypeFactory. Everything else is plain
 * fields with getters and setters and no checks; a field the answer lacks stays null or 0. It is
 * Serializable, which holds at run time only if VoiceShowInfo, Skill, Photos, Banner and the lists
 * holding them are serializable too.
 */
package com.beltetix.quyouchat.bean.recommend;

import com.beltetix.quyouchat.bean.Banner;
import com.beltetix.quyouchat.bean.Skill;
import com.beltetix.quyouchat.bean.VoiceShowInfo;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.bean.recyclerview.ListTypeFactory;
import com.beltetix.quyouchat.bean.recyclerview.Visitable;
import java.io.Serializable;
import java.util.List;

/**
 * A user of the recommend lists; type ending in "banner" marks a banner row (tabs).
 */
public class RecommendUser implements Serializable, Visitable {
    /**
     * An int here, while SweetCircleDynamic keeps uid as a String, so comparing the two needs a
     * conversion such as String.valueOf.
     */
    private int uid;
    /**
     * Only this field tells a banner row from a user row; the view type from type() below does not
     * look at it.
     */
    private String type;
    private String nickname;
    /**
     * Kept as the text sent; may be null.
     */
    private String appface_webp;
    private int sex;
    private int age;
    private int height;
    private int revenue;
    private int emotion;
    private int level;
    private String location;
    private String user_trade;
    private String intro;
    /**
     * The int fields from here to likeflag are stored as received, with no range check.
     */
    private int nobility_level;
    private int is_newcomer;
    private int isVerfy;
    private int isLive;
    private int beforeSecond;
    private int stateStealth;
    private int likeflag;
    /**
     * Null when the answer has none.
     */
    private VoiceShowInfo voiceintro;
    private List<Skill> skills;
    /**
     * Reuses the Photos type nested in ToUserRoomInfoResponse, so a change there changes the shape
     * of this field too.
     */
    private List<ToUserRoomInfoResponse.Photos> photo;
    /**
     * Read for banner rows; null when the answer has none.
     */
    private List<Banner> tabs;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAppface_webp() {
        return appface_webp;
    }

    public void setAppface_webp(String appface_webp) {
        this.appface_webp = appface_webp;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRevenue() {
        return revenue;
    }

    public void setRevenue(int revenue) {
        this.revenue = revenue;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUser_trade() {
        return user_trade;
    }

    public void setUser_trade(String user_trade) {
        this.user_trade = user_trade;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getNobility_level() {
        return nobility_level;
    }

    public void setNobility_level(int nobility_level) {
        this.nobility_level = nobility_level;
    }

    public int getIs_newcomer() {
        return is_newcomer;
    }

    public void setIs_newcomer(int is_newcomer) {
        this.is_newcomer = is_newcomer;
    }

    public int getIsVerfy() {
        return isVerfy;
    }

    public void setIsVerfy(int isVerfy) {
        this.isVerfy = isVerfy;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getBeforeSecond() {
        return beforeSecond;
    }

    public void setBeforeSecond(int beforeSecond) {
        this.beforeSecond = beforeSecond;
    }

    public int getStateStealth() {
        return stateStealth;
    }

    public void setStateStealth(int stateStealth) {
        this.stateStealth = stateStealth;
    }

    public int getLikeflag() {
        return likeflag;
    }

    public void setLikeflag(int likeflag) {
        this.likeflag = likeflag;
    }

    public VoiceShowInfo getVoiceintro() {
        return voiceintro;
    }

    public void setVoiceintro(VoiceShowInfo voiceintro) {
        this.voiceintro = voiceintro;
    }

    public List<Skill> getSkills() {
        return skills;
    }

    public void setSkills(List<Skill> skills) {
        this.skills = skills;
    }

    public List<ToUserRoomInfoResponse.Photos> getPhoto() {
        return photo;
    }

    public void setPhoto(List<ToUserRoomInfoResponse.Photos> photo) {
        this.photo = photo;
    }

    public List<Banner> getTabs() {
        return tabs;
    }

    public void setTabs(List<Banner> tabs) {
        this.tabs = tabs;
    }

    /**
     * The call typeFactory.type(this) binds at compile time to the type(RecommendUser) overload. A
     * factory that keeps the default therefore gets TYPE_RECOMMEND_USER, that is 1, and the
     * adapter builds a RecommendUserViewHolder. Banner and user rows both go this way, since the
     * field type is not read.
     */
    @Override
    public int type(ListTypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
