/*
 * Holds the signed-in user's profile, session token, live-tab list and recharge options in one
 * lazily created object shared by the whole process, which callers read and write through plain
 * getters and setters. get and getInstance return the same instance, built on first use, and the
 * constructor opens the "file_settings" preference store that both getPrefs and getPreferences
 * return. The fields live only in memory, and nothing in this class writes them to the store.
 * Several readers use a field kept under another name: getUid reads gender, getSex and getUserType
 * read age, getAppface reads userId, getUserName reads mobile and getRankUrl reads birthday. The
 * matching setter must therefore be given the value those readers expect. reset sets a chosen
 * subset of fields back to zero, empty text or false.
 */
package com.beltetix.quyouchat.app2;

import com.beltetix.quyouchat.bean.http.pay.InitCfgResponse;
import com.beltetix.quyouchat.bean.pay.PayMode;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.app.AppContext;

import java.util.List;

/**
 * 存储全局的用户和app相关数据
 */

public class AppConfig {
    /**
     * Volatile so that a thread which sees a non-null instance outside the lock also sees the
     * object fully constructed.
     */
    private static volatile AppConfig instance = null;
    private PrefsStore prefs;
    private String userId; //用户id
    private int gender;  //性别
    private String nickname;  //昵称
    private String token;
    private boolean enabled;
    private boolean inited = false;
    private int vipLevel; //vip等级
    private int tabVersion;
    private List<InitCfgResponse.LiveTab> liveTabs; //直播tab列表
    private String city; //现居地
    private String location; //用户的地理位置
    private int age; //年龄
    private boolean showAd; //是否显示广告
    private String signature; //个性签名
    private List<String> keywords; //标签
    private String birthday; //生日
    private String mobile; //手机号
    private boolean notifyEnabled; //是否开启新消息推送
    private boolean autoLogin; //是否自动登录
    private boolean muted = false; //是否静音
    private int payChannel; //充值使用的通道
    private List<PayMode> payModes; //充值的方式

    /**
     * Private, so instances come only from getInstance. It runs on the first getInstance call, so
     * the app context must be available by then for the preference store to open.
     */
    private AppConfig(){
        prefs = PrefsStore.getInstance(AppContext.getContext(), "file_settings");
    }

    /* 获取单例的appConfig */
    public static AppConfig get() {
        return getInstance();
    }

    public static AppConfig getInstance() {
        // Double-checked locking: the test outside the lock keeps later calls lock-free. The
        // second test inside the lock stops two threads that both saw null from building two
        // instances.
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 性别是否匹配
     * @param gender
     * @return
     */
    public boolean isGenderMatch(int gender) {
        // 0 counts as no gender, so it never matches, even when the stored gender is also 0. For
        // example, with stored gender 2, an argument of 2 gives true and an argument of 0 gives
        // false.
        if (gender == 0 || gender != this.gender) {
            return false;
        }
        return true;
    }

    /**
     * 性别是否匹配
     * @param gender
     * @return
     */
    public boolean isGenderString(String gender) {
        // Compares the argument with the stored int turned into text. "2" matches gender 2, but
        // "02" or " 2" does not, and null gives false.
        return gender != null && gender.equals(this.gender + "");
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isInited() {
        return inited;
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getTabVersion() {
        return tabVersion;
    }

    public void setTabVersion(int tabVersion) {
        this.tabVersion = tabVersion;
    }

    public List<InitCfgResponse.LiveTab> getLiveTabs() {
        return liveTabs;
    }

    public void setLiveTabs(List<InitCfgResponse.LiveTab> liveTabs) {
        this.liveTabs = liveTabs;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setReservedText(String s) {
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setReservedCount(int time) {
    }

    public void setReservedFlag(boolean isShow) {
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public String getSignature() {
        return signature;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setReservedFlag2(boolean isShow) {
    }

    public void setReservedNumber(int time) {
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setReservedNumber2(int time) {
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getPayChannel() {
        return payChannel;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up in
     * getPayModes and getFirstPayMode.
     */
    public void setPayModes(List<PayMode> payModes) {
        this.payModes = payModes;
    }

    public List<PayMode> getPayModes() {
        return payModes;
    }

    public PayMode getFirstPayMode() {
        // Reads the list through the singleton, which is the same object as this because the
        // constructor is private. Returns the first mode, or null when the list is null or empty.
        List<PayMode> payModes = AppConfig.getInstance().getPayModes();
        if (payModes != null && payModes.size() > 0) {
            return payModes.get(0);
        }
        return null;
    }

    public void setReservedFlag3(boolean isShow) {
    }

    public void setReservedNumber3(int time) {
    }

    public void setReservedFlag4(boolean isShow) {
    }

    /**
     * The uid is kept in the gender slot (see LoginManager.buildUserSession).
     */
    public int getUid() {
        return gender;
    }

    /** The user's sex, kept in the age slot (see LoginManager.buildUserSession). */
    public int getSex() {
        return age;
    }

    /** The user's face, kept in the userId slot (see LoginManager.buildUserSession). */
    public String getAppface() {
        return userId;
    }

    /** The user's nickname, kept in the mobile slot (see LoginManager.buildUserSession). */
    public String getUserName() {
        return mobile;
    }

    /** The user's sex (1 male, 2 female), kept in the age slot. */
    public int getUserType() {
        return getAge();
    }

    /** Whether uid (as text) is the signed-in user. */
    public boolean isSelf(String uid) {
        // The uid from the gender slot is turned into text before comparing, so "123" matches uid
        // 123 and null gives false.
        return uid != null && uid.equals(String.valueOf(getUid()));
    }

    public PrefsStore getPrefs() {
        return prefs;
    }

    /** The same store as getPrefs (LinkRouter's name for it). */
    public PrefsStore getPreferences() {
        return prefs;
    }

    /** The rank page's URL: LoginManager keeps initCfg's newrank_url in the birthday slot. */
    public String getRankUrl() {
        return birthday;
    }

    /**
     * Empty strings, not null, replace nickname, token, city and signature. userId, age, mobile,
     * birthday, location, keywords, liveTabs, payChannel, showAd and inited are left as they were,
     * so getAppface, getSex, getUserName and getRankUrl still return the previous user's values.
     */
    public void reset() {
        AppConfig.getInstance().setGender(0);
        AppConfig.getInstance().setNickname("");
        AppConfig.getInstance().setToken("");
        AppConfig.getInstance().setReservedNumber(0);
        AppConfig.getInstance().setCity("");
        AppConfig.getInstance().setSignature("");
        AppConfig.getInstance().setEnabled(false);
        AppConfig.getInstance().setVipLevel(0);
        AppConfig.getInstance().setPayModes(null);
        AppConfig.getInstance().setAutoLogin(false);
        AppConfig.getInstance().setReservedFlag(false);
        AppConfig.getInstance().setNotifyEnabled(false);
        AppConfig.getInstance().setReservedCount(0);
        AppConfig.getInstance().setReservedFlag2(false);
        AppConfig.getInstance().setReservedFlag3(false);
        AppConfig.getInstance().setTabVersion(0);
        AppConfig.getInstance().setReservedNumber2(0);
        AppConfig.getInstance().setMuted(false);
        AppConfig.getInstance().setMuted(false);
    }
}
