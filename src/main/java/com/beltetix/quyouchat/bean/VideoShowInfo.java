/*
 * Describes one entry of a video list: the user's uid and dynamic_id, name and face images, intro,
 * skills, video, cover and img, location and distance, online and is_tj values, and honor tags,
 * plus type, uri_type and uri_url. It is a plain serializable bean with no logic, and whatever
 * tells entries apart from type is done by the code that reads it.
 */
package com.beltetix.quyouchat.bean;

import com.cts.ihttp.bean.honor.HonorTag;
import java.io.Serializable;
import java.util.List;

/**
 * A video show of the video lists; type "live" (or another non-empty type) marks an inserted link card.
 */
public class VideoShowInfo implements Serializable {
    private String uid;
    /**
     * Dynamic_id is a String, kept apart from uid, and reads null until set.
     */
    private String dynamic_id;
    private String nickname;
    private String appface;
    /**
     * Appface and appface_webp are separate strings; setting one leaves the other null unless it
     * is set too.
     */
    private String appface_webp;
    private String screenshot;
    private String intro;
    /**
     * Serializing an entry writes this list with its Skill elements, which are Serializable, so
     * the list object itself must also be serializable for that to succeed.
     */
    private List<Skill> skills;
    private String verfy_video;
    private String cover;
    private String img;
    /**
     * Reads null until set, so a call such as type.equals(...) on an unset bean throws
     * NullPointerException, while "live".equals(type) just returns false.
     */
    private String type;
    private String uri_type;
    /**
     * Uri_type and uri_url are separate strings; nothing here checks that one is set when the
     * other is.
     */
    private String uri_url;
    private String location;
    /**
     * A float, so a value such as 1.5 keeps its fraction; any rounding for display happens outside
     * this class.
     */
    private float distance;
    /**
     * Online and is_tj are plain ints that read 0 until set.
     */
    private int online;
    private int is_tj;
    /**
     * HonorTag elements are written along with the entry, so serializing a whole entry also
     * depends on HonorTag being serializable.
     */
    private List<HonorTag> tag;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAppface() {
        return appface;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public String getAppface_webp() {
        return appface_webp;
    }

    public void setAppface_webp(String appface_webp) {
        this.appface_webp = appface_webp;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<Skill> getSkills() {
        return skills;
    }

    public void setSkills(List<Skill> skills) {
        this.skills = skills;
    }

    public String getVerfy_video() {
        return verfy_video;
    }

    public void setVerfy_video(String verfy_video) {
        this.verfy_video = verfy_video;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUri_type() {
        return uri_type;
    }

    public void setUri_type(String uri_type) {
        this.uri_type = uri_type;
    }

    public String getUri_url() {
        return uri_url;
    }

    public void setUri_url(String uri_url) {
        this.uri_url = uri_url;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getIs_tj() {
        return is_tj;
    }

    public void setIs_tj(int is_tj) {
        this.is_tj = is_tj;
    }

    public List<HonorTag> getTag() {
        return tag;
    }

    public void setTag(List<HonorTag> tag) {
        this.tag = tag;
    }
}
