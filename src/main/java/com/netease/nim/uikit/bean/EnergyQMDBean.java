/*
 * A Serializable data holder for a private chat's state, filled from the server's JSON and holding
 * no logic, only one getter and setter per field. Field names match the JSON keys, so renaming one
 * changes which key fills it under name-based mapping such as Gson's. An absent key leaves a
 * number at 0 and a string or object at null. Because both this class and Tips are Serializable, a
 * whole bean with its tips can go into a Bundle or Intent.
 */
package com.netease.nim.uikit.bean;

import java.io.Serializable;

/**
 * State of a private chat: balances, sweet level, the peer's flags, top tip and chat background.
 */
public class EnergyQMDBean implements Serializable {
    private int coin;
    private int bean;
    private int gold;
    private int t_sex;
    private int hideTopIcon;
    private int sweetLevel;
    private int privateMsg;
    private int msg_badge;
    private int nobility_level;
    private int fadePull_status;
    /**
     * need_verify is kept as a String, so reading it means comparing strings.
     */
    private String need_verify;
    private String user_bg;
    /**
     * bleft and bright are typed Object, so a parser such as Gson fills them with whatever shape
     * arrives, such as a map, list, string or number. Callers must check the type before use.
     */
    private Object bleft;
    private Object bright;
    /**
     * Null when the answer has no tips object.
     */
    private Tips tips;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getT_sex() {
        return t_sex;
    }

    public void setT_sex(int t_sex) {
        this.t_sex = t_sex;
    }

    public int getHideTopIcon() {
        return hideTopIcon;
    }

    public void setHideTopIcon(int hideTopIcon) {
        this.hideTopIcon = hideTopIcon;
    }

    public int getSweetLevel() {
        return sweetLevel;
    }

    public void setSweetLevel(int sweetLevel) {
        this.sweetLevel = sweetLevel;
    }

    public int getPrivateMsg() {
        return privateMsg;
    }

    public void setPrivateMsg(int privateMsg) {
        this.privateMsg = privateMsg;
    }

    public int getMsg_badge() {
        return msg_badge;
    }

    public void setMsg_badge(int msg_badge) {
        this.msg_badge = msg_badge;
    }

    public int getNobility_level() {
        return nobility_level;
    }

    public void setNobility_level(int nobility_level) {
        this.nobility_level = nobility_level;
    }

    public int getFadePull_status() {
        return fadePull_status;
    }

    public void setFadePull_status(int fadePull_status) {
        this.fadePull_status = fadePull_status;
    }

    public String getNeed_verify() {
        return need_verify;
    }

    public void setNeed_verify(String need_verify) {
        this.need_verify = need_verify;
    }

    public String getUser_bg() {
        return user_bg;
    }

    public void setUser_bg(String user_bg) {
        this.user_bg = user_bg;
    }

    public Object getBleft() {
        return bleft;
    }

    public void setBleft(Object bleft) {
        this.bleft = bleft;
    }

    public Object getBright() {
        return bright;
    }

    public void setBright(Object bright) {
        this.bright = bright;
    }

    public Tips getTips() {
        return tips;
    }

    public void setTips(Tips tips) {
        this.tips = tips;
    }

    /**
     * One tip line: its text, an icon and a uri_type / uri_value pair, all kept as plain strings
     * with no checks.
     */
    public static class Tips implements Serializable {
        private String content;
        private String icon;
        private String uri_type;
        private String uri_value;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUri_type() {
            return uri_type;
        }

        public void setUri_type(String uri_type) {
            this.uri_type = uri_type;
        }

        public String getUri_value() {
            return uri_value;
        }

        public void setUri_value(String uri_value) {
            this.uri_value = uri_value;
        }
    }
}
