/*
 * Holds one post of the sweet circle with its author's details, media, counters, flags, comments
 * and an optional link. It extends SweetCircleItem, as SweetCircleCover does, so posts and the
 * cover row can share one list. Every member is a plain field with a getter and setter and no
 * checks or derived values. A field the answer lacks stays null for objects, 0 for numbers and
 * false for expand, and setting one field never updates another.
 */
package com.beltetix.quyouchat.bean.sweetcircle;

import com.beltetix.quyouchat.bean.Skill;
import com.beltetix.quyouchat.util3.SweetCircleItem;
import com.cts.ihttp.bean.honor.HonorTag;
import com.cts.ihttp.bean.honor.RoomHonor;
import java.util.List;

/**
 * A post (dynamic) of the sweet circle; type "pic" / "video" / "text", or a link card of the hall (uri_type / uri_url).
 */
public class SweetCircleDynamic extends SweetCircleItem {
    /**
     * A String id, kept as sent and never parsed here.
     */
    private String dynamic_id;
    private String type;
    /**
     * A String here, while RecommendUser keeps uid as an int, so comparisons across the two types
     * need a conversion.
     */
    private String uid;
    /**
     * uname and nickname are two separate fields; nothing here falls back from one to the other
     * when one is null.
     */
    private String uname;
    private String nickname;
    /**
     * appface and screenshot are separate strings; either may be null.
     */
    private String appface;
    private String screenshot;
    /**
     * sex and level are ints stored as received.
     */
    private int sex;
    private int level;
    private String content;
    /**
     * Kept as the text sent; no date is parsed here.
     */
    private String time;
    private String title;
    private String attend;
    /**
     * img, imgs and video are separate; which ones are filled depends on the answer, and any of
     * them may be null.
     */
    private String img;
    private List<SweetCircleImg> imgs;
    /**
     * Reuses SweetCircleImg, the type of the imgs entries, for the single video.
     */
    private SweetCircleImg video;
    /**
     * topicId and topicName are null when the answer omits them.
     */
    private String topicId;
    private String topicName;
    /**
     * The int fields from tjflg to commentsflg are stored as received with no range check.
     */
    private int tjflg;
    private int visible;
    private int viewnum;
    /**
     * zannum and zanflg are set apart, so a screen that changes one must change the other itself.
     */
    private int zannum;
    private int zanflg;
    /**
     * An int here, while SweetCircleComment keeps its giftnum as a String.
     */
    private int giftnum;
    private int liveflg;
    private int online;
    private int onlineflg;
    private int noticeflg;
    private int stateStealth;
    private int commentsflg;
    /**
     * Null when the answer has no comments; commentsflg is a separate int, not derived from this
     * list.
     */
    private List<SweetCircleComment> comments;
    /**
     * Starts false unless set; setExpand is the only code here that changes it.
     */
    private boolean expand;
    /**
     * honor and tag use types of the com.cts.ihttp library; either may be null.
     */
    private RoomHonor honor;
    private List<HonorTag> tag;
    /**
     * intro and skills may be null; skills uses the same Skill type as RecommendUser and
     * RecommendItem.
     */
    private String intro;
    private List<Skill> skills;
    /**
     * Kept as sent; may be null.
     */
    private String verfy_video;
    /**
     * fast_chat_video and fast_chat_voice are two separate ints; setting one leaves the other.
     */
    private int fast_chat_video;
    private int fast_chat_voice;
    private int isFollow;
    /**
     * A float, 0.0 when missing, while RecommendItem keeps distance as a String; no unit or
     * rounding is applied here.
     */
    private float distance;
    /**
     * Text as sent, separate from distance; either may be set without the other.
     */
    private String location;
    /**
     * uri_type and uri_url stay null unless the answer sets them; nothing here checks that both
     * are set together.
     */
    private String uri_type;
    private String uri_url;

    public String getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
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

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<SweetCircleImg> getImgs() {
        return imgs;
    }

    public void setImgs(List<SweetCircleImg> imgs) {
        this.imgs = imgs;
    }

    public SweetCircleImg getVideo() {
        return video;
    }

    public void setVideo(SweetCircleImg video) {
        this.video = video;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTjflg() {
        return tjflg;
    }

    public void setTjflg(int tjflg) {
        this.tjflg = tjflg;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getViewnum() {
        return viewnum;
    }

    public void setViewnum(int viewnum) {
        this.viewnum = viewnum;
    }

    public int getZannum() {
        return zannum;
    }

    public void setZannum(int zannum) {
        this.zannum = zannum;
    }

    public int getZanflg() {
        return zanflg;
    }

    public void setZanflg(int zanflg) {
        this.zanflg = zanflg;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public int getLiveflg() {
        return liveflg;
    }

    public void setLiveflg(int liveflg) {
        this.liveflg = liveflg;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOnlineflg() {
        return onlineflg;
    }

    public void setOnlineflg(int onlineflg) {
        this.onlineflg = onlineflg;
    }

    public int getNoticeflg() {
        return noticeflg;
    }

    public void setNoticeflg(int noticeflg) {
        this.noticeflg = noticeflg;
    }

    public int getStateStealth() {
        return stateStealth;
    }

    public void setStateStealth(int stateStealth) {
        this.stateStealth = stateStealth;
    }

    public int getCommentsflg() {
        return commentsflg;
    }

    public void setCommentsflg(int commentsflg) {
        this.commentsflg = commentsflg;
    }

    public List<SweetCircleComment> getComments() {
        return comments;
    }

    public void setComments(List<SweetCircleComment> comments) {
        this.comments = comments;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        // Only sets the field; nothing else in the post changes.
        this.expand = expand;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }

    public List<HonorTag> getTag() {
        return tag;
    }

    public void setTag(List<HonorTag> tag) {
        this.tag = tag;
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

    public int getFast_chat_video() {
        return fast_chat_video;
    }

    public void setFast_chat_video(int fast_chat_video) {
        this.fast_chat_video = fast_chat_video;
    }

    public int getFast_chat_voice() {
        return fast_chat_voice;
    }

    public void setFast_chat_voice(int fast_chat_voice) {
        this.fast_chat_voice = fast_chat_voice;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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
}
