/*
 * Carries one user's profile in data as a ToUserRoom. ToUserRoom gathers identity, body and status
 * numbers, social counts, balances and nested objects: Trade, LiveLocation, Photos and types from
 * other packages such as RoomHonor, Family and TagResponse.Tags. Every member is a plain getter
 * and setter with no checks, so callers must handle null objects and lists themselves. ToUserRoom
 * and its three nested helpers implement Serializable, so the whole profile can be written with
 * Java serialization as long as each non-null object it reaches is also Serializable.
 */
package com.beltetix.quyouchat.bean.http.like;

import com.beltetix.quyouchat.bean.Family;
import com.beltetix.quyouchat.bean.Skill;
import com.beltetix.quyouchat.bean.VoiceShowInfo;
import com.beltetix.quyouchat.bean.http.UserChoiceResponse;
import com.beltetix.quyouchat.bean.http.my.TagResponse;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * A user's space / profile, as the user page, the "my" page and the user card show it.
 */
public class ToUserRoomInfoResponse extends HttpBaseResponse {
    /**
     * Null until setData runs, so a caller reading getData().getNickname() must check it first.
     */
    private ToUserRoom data;

    public ToUserRoom getData() {
        return data;
    }

    public void setData(ToUserRoom data) {
        this.data = data;
    }

    /**
     * No field is formatted, range-checked or derived here; each getter returns the value exactly
     * as it was set.
     */
    public static class ToUserRoom implements Serializable {
        /**
         * uid is an int while numid is a String here; LoginResponse.LoginData keeps numid as an
         * int, so moving it between the two needs String.valueOf or a parse.
         */
        private int uid;
        private String numid;
        private String nickname;
        private String appface;
        private String chatRoomid;
        /**
         * sex, age, height, weight, revenue and emotion are raw ints; a value that was never set
         * reads as 0, which cannot be told apart from a sent 0.
         */
        private int sex;
        private int age;
        /**
         * birthday is a String, not a date type, so any date math must parse it and cope with
         * null.
         */
        private String birthday;
        private String starname;
        private int height;
        private int weight;
        private int revenue;
        private int emotion;
        private String intro;
        private String defaultIntro;
        /**
         * headerScore is kept as a String; any numeric use must parse it and handle null or
         * non-numeric text.
         */
        private String headerScore;
        private String location;
        /**
         * distance is a float and reads 0.0f when unset, the same value a user at zero distance
         * would have.
         */
        private float distance;
        private int beforeSecond;
        private int stateStealth;
        private int realtime_status;
        /**
         * isLive, isMaster, isFollow, isfriend and isfeed are ints rather than booleans, so a
         * check written as value == 1 and one written as value != 0 give different answers if the
         * server sends, say, 2.
         */
        private int isLive;
        private int isMaster;
        private int isFollow;
        private int isfriend;
        private int isfeed;
        /**
         * feedNum is set independently of the isfeed flag; nothing here keeps the two consistent.
         */
        private int feedNum;
        private int greet_flg;
        /**
         * sweetLevel, noble, wealthLevel and charmLevel are ints with no range check, so negative
         * or very large values pass through to whatever displays them.
         */
        private int sweetLevel;
        private int noble;
        private int wealthLevel;
        private int charmLevel;
        private int bindphone;
        /**
         * appuser is a String while bindphone beside it is an int; neither is validated.
         */
        private String appuser;
        /**
         * realpersonverify and realpersoncomplete are separate ints and verfy_video a String; the
         * setters accept any combination of them.
         */
        private int realpersonverify;
        private int realpersoncomplete;
        private String verfy_video;
        /**
         * friendCount, followCount and fansCount are set independently of isFollow and isfriend,
         * so changing a follow state locally leaves these counts unchanged unless the caller
         * adjusts them as well.
         */
        private int friendCount;
        private int followCount;
        private int fansCount;
        /**
         * coin, gold and bean are ints, so any amount above Integer.MAX_VALUE (2147483647) cannot
         * be held in them.
         */
        private int coin;
        private int gold;
        private int bean;
        private int open_type;
        /**
         * honor, voiceintro, trade, live_location and group stay null until set; serializing a
         * ToUserRoom throws NotSerializableException if one of them refers to an object whose
         * class is not Serializable.
         */
        private RoomHonor honor;
        private VoiceShowInfo voiceintro;
        private Trade trade;
        private LiveLocation live_location;
        private Family group;
        /**
         * The four lists are stored and returned by reference, so editing the list a getter
         * returns changes this profile too; each is null until set.
         */
        private List<Photos> photo;
        private List<Skill> user_tag;
        /**
         * tag reuses TagResponse.Tags, the same group type TagResponse carries in its data list,
         * so each entry nests its own list of ChildTag.
         */
        private List<TagResponse.Tags> tag;
        /**
         * speak_lang holds UserChoiceResponse.ChoiceItem entries, the same item type LiveLocation
         * uses for country and city.
         */
        private List<UserChoiceResponse.ChoiceItem> speak_lang;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNumid() {
            return numid;
        }

        public void setNumid(String numid) {
            this.numid = numid;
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

        public String getChatRoomid() {
            return chatRoomid;
        }

        public void setChatRoomid(String chatRoomid) {
            this.chatRoomid = chatRoomid;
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getStarname() {
            return starname;
        }

        public void setStarname(String starname) {
            this.starname = starname;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getDefaultIntro() {
            return defaultIntro;
        }

        public void setDefaultIntro(String defaultIntro) {
            this.defaultIntro = defaultIntro;
        }

        public String getHeaderScore() {
            return headerScore;
        }

        public void setHeaderScore(String headerScore) {
            this.headerScore = headerScore;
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

        public int getRealtime_status() {
            return realtime_status;
        }

        public void setRealtime_status(int realtime_status) {
            this.realtime_status = realtime_status;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(int isfriend) {
            this.isfriend = isfriend;
        }

        public int getIsfeed() {
            return isfeed;
        }

        public void setIsfeed(int isfeed) {
            this.isfeed = isfeed;
        }

        public int getFeedNum() {
            return feedNum;
        }

        public void setFeedNum(int feedNum) {
            this.feedNum = feedNum;
        }

        public int getGreet_flg() {
            return greet_flg;
        }

        public void setGreet_flg(int greet_flg) {
            this.greet_flg = greet_flg;
        }

        public int getSweetLevel() {
            return sweetLevel;
        }

        public void setSweetLevel(int sweetLevel) {
            this.sweetLevel = sweetLevel;
        }

        public int getNoble() {
            return noble;
        }

        public void setNoble(int noble) {
            this.noble = noble;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public void setWealthLevel(int wealthLevel) {
            this.wealthLevel = wealthLevel;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public int getBindphone() {
            return bindphone;
        }

        public void setBindphone(int bindphone) {
            this.bindphone = bindphone;
        }

        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        public int getRealpersonverify() {
            return realpersonverify;
        }

        public void setRealpersonverify(int realpersonverify) {
            this.realpersonverify = realpersonverify;
        }

        public int getRealpersoncomplete() {
            return realpersoncomplete;
        }

        public void setRealpersoncomplete(int realpersoncomplete) {
            this.realpersoncomplete = realpersoncomplete;
        }

        public String getVerfy_video() {
            return verfy_video;
        }

        public void setVerfy_video(String verfy_video) {
            this.verfy_video = verfy_video;
        }

        public int getFriendCount() {
            return friendCount;
        }

        public void setFriendCount(int friendCount) {
            this.friendCount = friendCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getBean() {
            return bean;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }

        public VoiceShowInfo getVoiceintro() {
            return voiceintro;
        }

        public void setVoiceintro(VoiceShowInfo voiceintro) {
            this.voiceintro = voiceintro;
        }

        public Trade getTrade() {
            return trade;
        }

        public void setTrade(Trade trade) {
            this.trade = trade;
        }

        public LiveLocation getLive_location() {
            return live_location;
        }

        public void setLive_location(LiveLocation live_location) {
            this.live_location = live_location;
        }

        public Family getGroup() {
            return group;
        }

        public void setGroup(Family group) {
            this.group = group;
        }

        public List<Photos> getPhoto() {
            return photo;
        }

        public void setPhoto(List<Photos> photo) {
            this.photo = photo;
        }

        public List<Skill> getUser_tag() {
            return user_tag;
        }

        public void setUser_tag(List<Skill> user_tag) {
            this.user_tag = user_tag;
        }

        public List<TagResponse.Tags> getTag() {
            return tag;
        }

        public void setTag(List<TagResponse.Tags> tag) {
            this.tag = tag;
        }

        public List<UserChoiceResponse.ChoiceItem> getSpeak_lang() {
            return speak_lang;
        }

        public void setSpeak_lang(List<UserChoiceResponse.ChoiceItem> speak_lang) {
            this.speak_lang = speak_lang;
        }
    }

    /**
     * Pairs an int trade_id with a name String; both can be replaced through the setters after
     * loading.
     */
    public static class Trade implements Serializable {
        private int trade_id;
        private String name;

        public int getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(int trade_id) {
            this.trade_id = trade_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * country and city are public fields with no getters or setters, so code reads and writes them
     * directly; either may be null.
     */
    public static class LiveLocation implements Serializable {
        public UserChoiceResponse.ChoiceItem country;
        public UserChoiceResponse.ChoiceItem city;
    }

    /**
     * Wraps only img_url; UserPhotoResponse.UserPhoto carries the same img_url plus a key, so the
     * two types are not interchangeable without copying fields.
     */
    public static class Photos implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
