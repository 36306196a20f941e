/*
 * Represents one cell of the hall room lists and plugs into a visitor scheme: type() passes the
 * object to a ListTypeFactory, which returns the int view type. model_type marks the cell as a
 * plain room, a section header, a recommended room or a wide cell. defaultSize and recommendSize
 * are two counts carried with the item. The remaining fields are room display data, including a
 * RoomHonor from the shared HTTP bean package, and every accessor stores or returns its value as
 * is.
 */
package com.beltetix.quyouchat.bean;

import com.beltetix.quyouchat.bean.recyclerview.ListTypeFactory;
import com.beltetix.quyouchat.bean.recyclerview.Visitable;
import com.cts.ihttp.bean.honor.RoomHonor;
import java.io.Serializable;

/**
 * A live room of the hall lists. model_type: 0 room, 1 header of a section, 2 recommended room, 5 wide cell.
 */
public class HallMasterData implements Serializable, Visitable {
    /**
     * An int room id, while numid, chatRoomid and rocketRoomid are Strings; keep the types apart
     * when passing ids on.
     */
    private int roomid;
    private String numid;
    private String nickname;
    private String appface;
    private String chatRoomid;
    private String roombg;
    private String roombg_cover;
    private String region;
    /**
     * An int count, so it cannot hold values beyond the int range.
     */
    private int view_num;
    private int charmLevel;
    /**
     * redbag, follow, isonline and isFromRadio are ints that read as 0 when unset; nothing here
     * limits them to 0 or 1.
     */
    private int redbag;
    private int follow;
    private int isonline;
    private int isFromRadio;
    /**
     * A stream address held as a String and not checked here.
     */
    private String pull_stream;
    private String rocketRoomid;
    private RoomHonor honor;
    /**
     * The default 0 is the plain room value, so an item whose type is never set reads as a room.
     */
    private int model_type;
    private int defaultSize;
    private int recommendSize;

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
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

    public String getRoombg() {
        return roombg;
    }

    public void setRoombg(String roombg) {
        this.roombg = roombg;
    }

    public String getRoombg_cover() {
        return roombg_cover;
    }

    public void setRoombg_cover(String roombg_cover) {
        this.roombg_cover = roombg_cover;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getRedbag() {
        return redbag;
    }

    public void setRedbag(int redbag) {
        this.redbag = redbag;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getIsonline() {
        return isonline;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    public int getIsFromRadio() {
        return isFromRadio;
    }

    public void setIsFromRadio(int isFromRadio) {
        this.isFromRadio = isFromRadio;
    }

    public String getPull_stream() {
        return pull_stream;
    }

    public void setPull_stream(String pull_stream) {
        this.pull_stream = pull_stream;
    }

    public String getRocketRoomid() {
        return rocketRoomid;
    }

    public void setRocketRoomid(String rocketRoomid) {
        this.rocketRoomid = rocketRoomid;
    }

    public RoomHonor getHonor() {
        return honor;
    }

    public void setHonor(RoomHonor honor) {
        this.honor = honor;
    }

    public int getModel_type() {
        return model_type;
    }

    public void setModel_type(int model_type) {
        this.model_type = model_type;
    }

    public int getDefaultSize() {
        return defaultSize;
    }

    public void setDefaultSize(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getRecommendSize() {
        return recommendSize;
    }

    public void setRecommendSize(int recommendSize) {
        this.recommendSize = recommendSize;
    }
    /**
     * Hands this item to the factory's type method, which chooses the view-type int, so this class
     * holds no view-type constant of its own.
     */
    @Override
    public int type(ListTypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
