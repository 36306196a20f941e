/*
 * Holds the start configuration in data as one InitCfg, whose fields are Strings, int switches,
 * int arrays, lists of LiveTab and BigSvgaFile, and objects from other packages (MyAds, MyIcons,
 * SenseMEEntity). Every member is a plain getter and setter, so no defaults are applied: an unset
 * String, array, list or object reads null and an unset int reads 0. None of the nested types
 * implements Serializable.
 */
package com.beltetix.quyouchat.bean.http.pay;

import com.beltetix.quyouchat.bean.MyAds;
import com.beltetix.quyouchat.bean.MyIcons;
import com.beltetix.quyouchat.beauty.bean.SenseMEEntity;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * The app's start configuration: links, switches (1 = off for the no* flags), pay channels, live tabs, files to preload.
 */
public class InitCfgResponse extends HttpBaseResponse {
    /**
     * Null until setData runs; a caller must check it before reading any switch.
     */
    private InitCfg data;

    public InitCfg getData() {
        return data;
    }

    public void setData(InitCfg data) {
        this.data = data;
    }

    public static class InitCfg {
        /**
         * The String fields from imtoken to global_bg are taken as sent; none is checked for null,
         * empty text or link format.
         */
        private String imtoken;
        private String xiaona;
        private String invite_url;
        private String invite_tips;
        private String make_url;
        private String week_top1_url;
        private String boy_make_url;
        private String newrank_url;
        /**
         * global_bg and greet_button also appear in InitCfgSyncResponse.InitCfgSync; the copies
         * are separate fields, so a caller holding both responses must choose which value to use.
         */
        private String global_bg;
        /**
         * tixian_rate is a String, so using it as a number needs a parse that handles null and
         * non-numeric text, for example Double.parseDouble throws NumberFormatException on text
         * such as abc.
         */
        private String tixian_rate;
        /**
         * rtc_live_agora_appid and rtc_video_agora_appid are two separate fields; one being set
         * says nothing about the other.
         */
        private String rtc_live_agora_appid;
        private String rtc_video_agora_appid;
        private MyAds ads;
        private MyIcons myicon;
        /**
         * is_live_soft_device is an int switch; 0 is both its unset value and the value of a sent
         * 0.
         */
        private int is_live_soft_device;
        /**
         * notabs is an int array returned by reference; a caller that writes into it changes the
         * stored config, and a null array must be checked before looping or reading length.
         */
        private int[] notabs;
        /**
         * focus_tabs is a single int, separate from the notabs array and from live_tabs.
         */
        private int focus_tabs;
        /**
         * Unset, each of novideo through noyueliao reads 0, so a missing value and a sent 0 behave
         * the same under the no* flag rule.
         */
        private int novideo;
        private int nobar;
        private int noimvideo;
        private int nofollowlive;
        private int noyueliao;
        /**
         * im_text_filter_limit is an int with no range check; 0 or a negative value passes through
         * unchanged.
         */
        private int im_text_filter_limit;
        /**
         * new_icon is a list of Strings, returned as the same list object and null until set.
         */
        private List<String> new_icon;
        /**
         * group_switch, can_create_group and talkroom_switch are independent ints; setting one
         * does not change the others.
         */
        private int group_switch;
        private int can_create_group;
        private int talkroom_switch;
        /** Pay channels offered: 1 = WeChat, 2 = Alipay. */
        private int[] czpt;
        private int greet_button;
        private int openCustom;
        /**
         * live_tabs is a list of LiveTab whose id is a String, not an int, so tab ids are compared
         * with equals.
         */
        private List<LiveTab> live_tabs;
        /**
         * bigcar lists BigSvgaFile entries, each pairing a giftid String with a url; repeated
         * giftid values are not filtered here.
         */
        private List<BigSvgaFile> bigcar;
        /**
         * face_authentication holds a SenseMEEntity object and stays null when never set.
         */
        private SenseMEEntity face_authentication;

        public String getImtoken() {
            return imtoken;
        }

        public void setImtoken(String imtoken) {
            this.imtoken = imtoken;
        }

        public String getXiaona() {
            return xiaona;
        }

        public void setXiaona(String xiaona) {
            this.xiaona = xiaona;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

        public String getInvite_tips() {
            return invite_tips;
        }

        public void setInvite_tips(String invite_tips) {
            this.invite_tips = invite_tips;
        }

        public String getMake_url() {
            return make_url;
        }

        public void setMake_url(String make_url) {
            this.make_url = make_url;
        }

        public String getWeek_top1_url() {
            return week_top1_url;
        }

        public void setWeek_top1_url(String week_top1_url) {
            this.week_top1_url = week_top1_url;
        }

        public String getBoy_make_url() {
            return boy_make_url;
        }

        public void setBoy_make_url(String boy_make_url) {
            this.boy_make_url = boy_make_url;
        }

        public String getNewrank_url() {
            return newrank_url;
        }

        public void setNewrank_url(String newrank_url) {
            this.newrank_url = newrank_url;
        }

        public String getGlobal_bg() {
            return global_bg;
        }

        public void setGlobal_bg(String global_bg) {
            this.global_bg = global_bg;
        }

        public String getTixian_rate() {
            return tixian_rate;
        }

        public void setTixian_rate(String tixian_rate) {
            this.tixian_rate = tixian_rate;
        }

        public String getRtc_live_agora_appid() {
            return rtc_live_agora_appid;
        }

        public void setRtc_live_agora_appid(String rtc_live_agora_appid) {
            this.rtc_live_agora_appid = rtc_live_agora_appid;
        }

        public String getRtc_video_agora_appid() {
            return rtc_video_agora_appid;
        }

        public void setRtc_video_agora_appid(String rtc_video_agora_appid) {
            this.rtc_video_agora_appid = rtc_video_agora_appid;
        }

        public MyAds getAds() {
            return ads;
        }

        public void setAds(MyAds ads) {
            this.ads = ads;
        }

        public MyIcons getMyicon() {
            return myicon;
        }

        public void setMyicon(MyIcons myicon) {
            this.myicon = myicon;
        }

        public int getIs_live_soft_device() {
            return is_live_soft_device;
        }

        public void setIs_live_soft_device(int is_live_soft_device) {
            this.is_live_soft_device = is_live_soft_device;
        }

        public int[] getNotabs() {
            return notabs;
        }

        public void setNotabs(int[] notabs) {
            this.notabs = notabs;
        }

        public int getFocus_tabs() {
            return focus_tabs;
        }

        public void setFocus_tabs(int focus_tabs) {
            this.focus_tabs = focus_tabs;
        }

        public int getNovideo() {
            return novideo;
        }

        public void setNovideo(int novideo) {
            this.novideo = novideo;
        }

        public int getNobar() {
            return nobar;
        }

        public void setNobar(int nobar) {
            this.nobar = nobar;
        }

        public int getNoimvideo() {
            return noimvideo;
        }

        public void setNoimvideo(int noimvideo) {
            this.noimvideo = noimvideo;
        }

        public int getNofollowlive() {
            return nofollowlive;
        }

        public void setNofollowlive(int nofollowlive) {
            this.nofollowlive = nofollowlive;
        }

        public int getNoyueliao() {
            return noyueliao;
        }

        public void setNoyueliao(int noyueliao) {
            this.noyueliao = noyueliao;
        }

        public int getIm_text_filter_limit() {
            return im_text_filter_limit;
        }

        public void setIm_text_filter_limit(int im_text_filter_limit) {
            this.im_text_filter_limit = im_text_filter_limit;
        }

        public List<String> getNew_icon() {
            return new_icon;
        }

        public void setNew_icon(List<String> new_icon) {
            this.new_icon = new_icon;
        }

        public int getGroup_switch() {
            return group_switch;
        }

        public void setGroup_switch(int group_switch) {
            this.group_switch = group_switch;
        }

        public int getCan_create_group() {
            return can_create_group;
        }

        public void setCan_create_group(int can_create_group) {
            this.can_create_group = can_create_group;
        }

        public int getTalkroom_switch() {
            return talkroom_switch;
        }

        public void setTalkroom_switch(int talkroom_switch) {
            this.talkroom_switch = talkroom_switch;
        }

        /**
         * Returns the stored array itself; check for null and zero length before indexing czpt[0],
         * which otherwise throws NullPointerException or ArrayIndexOutOfBoundsException.
         */
        public int[] getCzpt() {
            return czpt;
        }

        public void setCzpt(int[] czpt) {
            this.czpt = czpt;
        }

        public int getGreet_button() {
            return greet_button;
        }

        public void setGreet_button(int greet_button) {
            this.greet_button = greet_button;
        }

        public int getOpenCustom() {
            return openCustom;
        }

        public void setOpenCustom(int openCustom) {
            this.openCustom = openCustom;
        }

        public List<LiveTab> getLive_tabs() {
            return live_tabs;
        }

        public void setLive_tabs(List<LiveTab> live_tabs) {
            this.live_tabs = live_tabs;
        }

        public List<BigSvgaFile> getBigcar() {
            return bigcar;
        }

        public void setBigcar(List<BigSvgaFile> bigcar) {
            this.bigcar = bigcar;
        }

        public SenseMEEntity getFace_authentication() {
            return face_authentication;
        }

        public void setFace_authentication(SenseMEEntity face_authentication) {
            this.face_authentication = face_authentication;
        }
    }

    /**
     * Has only a String id and a name and no equals or hashCode, so two tabs with equal ids are
     * still different objects in a Set or as map keys.
     */
    public static class LiveTab {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Keeps giftid as a String, so matching it against a numeric id needs a conversion.
     */
    public static class BigSvgaFile {
        private String giftid;
        private String url;

        public String getGiftid() {
            return giftid;
        }

        public void setGiftid(String giftid) {
            this.giftid = giftid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
