/*
 * Holds, in a nested ChatRoomUserInfo held as data of an HttpBaseResponse, two groups of values:
 * the entering user (uid, nickname, appface, levels, honor, car and effect strings) and the room
 * (roomid, names, backgrounds, stream, live state, admins, history messages and nested room states
 * that reuse RedBagMsg.RedBagInfo, RoomPKInfo and ClientParams). Four static nested classes sit in
 * the outer class: EffectRank and StreamInfo with their own fields, and DayGirlGod and
 * WheelSurfBao, which declare no members. Nested objects, lists and Strings are null until set and
 * ints read 0, so readers must null-check each nested object before reaching into it.
 */
package com.beltetix.quyouchat.bean.http.chatroom;

import com.beltetix.quyouchat.bean.ClientParams;
import com.beltetix.quyouchat.bean.RedBagMsg;
import com.beltetix.quyouchat.bean.RoomHistoryTextMsg;
import com.beltetix.quyouchat.bean.RoomPKInfo;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

/**
 * The room and the user in it, as answered on entering a live room (also pushed when a user enters).
 */
public class ChatRoomUserInfoResponse extends HttpBaseResponse {
    private ChatRoomUserInfo data;

    public ChatRoomUserInfo getData() {
        return data;
    }

    public void setData(ChatRoomUserInfo data) {
        this.data = data;
    }

    public static class ChatRoomUserInfo {
        /**
         * uid is a String while roomid is an int and room_numid a String, so the ids are not
         * interchangeable without conversion.
         */
        private String uid;
        private String nickname;
        private String appface;
        private int sex;
        private int level;
        /**
         * levelBgColor is kept as a String exactly as set; nothing here parses or checks it as a
         * color.
         */
        private String levelBgColor;
        private int score;
        private int sort;
        /**
         * mystery and noblelevel match the same-named ints in the send data beans of the chatroom
         * package.
         */
        private int mystery;
        private int noblelevel;
        /**
         * member (String) and isMember (int) are stored apart; setting one does not update the
         * other, so the two can disagree.
         */
        private String member;
        private int isMember;
        private int intoRoomStealth;
        /**
         * honor belongs to the user; room_honor further down is a separate RoomHonor field with
         * its own setter, and the two never share a value unless set alike.
         */
        private RoomHonor honor;
        /**
         * car, car_svg and effect are independent Strings; any may be null while the others are
         * set.
         */
        private String car;
        private String car_svg;
        private String effect;
        /**
         * royal_msg and from_msg stay null unless set.
         */
        private String royal_msg;
        private String from_msg;
        /**
         * effectRank points to the nested EffectRank class below and is null until setEffectRank
         * runs.
         */
        private EffectRank effectRank;
        /**
         * roomid is an int, unlike the String chatRoomid and room_numid, so code matching rooms
         * must compare like with like.
         */
        private int roomid;
        private String room_numid;
        private String roomname;
        private String roombg;
        private String radiobg;
        /**
         * masterIcon and masterName are separate from the user's appface and nickname above.
         */
        private String masterIcon;
        private String masterName;
        /**
         * chatRoomid is a String kept apart from roomid; nothing here keeps them consistent.
         */
        private String chatRoomid;
        private String pushStream;
        /**
         * live_type and islive are separate ints; islive is not derived from live_type or from
         * streamInfo.status.
         */
        private int live_type;
        private int islive;
        /**
         * follow and likeFlag are plain ints that read 0 until set, so 0 and unset look the same.
         */
        private int follow;
        private int likeFlag;
        /**
         * historyBeanNum is a long, so it holds totals past Integer.MAX_VALUE (2,147,483,647); the
         * gift data bean carries a long of the same name.
         */
        private long historyBeanNum;
        private int rocketExpire;
        private int royal_version;
        private RoomHonor room_honor;
        /**
         * getAdmins returns the stored list itself, so a contains check sees later changes made
         * through any holder of that list.
         */
        private List<String> admins;
        /**
         * broad_msg holds RoomHistoryTextMsg items and is null, not empty, when never set.
         */
        private List<RoomHistoryTextMsg> broad_msg;
        private StreamInfo streamInfo;
        /**
         * dayGirlGod and wheel_bao are typed as the two member-less nested classes below, so they
         * expose no fields to read.
         */
        private DayGirlGod dayGirlGod;
        /**
         * redbag reuses the RedBagInfo type nested in RedBagMsg instead of a type of its own.
         */
        private RedBagMsg.RedBagInfo redbag;
        private WheelSurfBao wheel_bao;
        /**
         * pkinfo and client_params use RoomPKInfo and ClientParams from the bean package and are
         * null until set.
         */
        private RoomPKInfo pkinfo;
        private ClientParams client_params;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getLevelBgColor() {
            return levelBgColor;
        }

        public void setLevelBgColor(String levelBgColor) {
            this.levelBgColor = levelBgColor;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getMystery() {
            return mystery;
        }

        public void setMystery(int mystery) {
            this.mystery = mystery;
        }

        public int getNoblelevel() {
            return noblelevel;
        }

        public void setNoblelevel(int noblelevel) {
            this.noblelevel = noblelevel;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public int getIntoRoomStealth() {
            return intoRoomStealth;
        }

        public void setIntoRoomStealth(int intoRoomStealth) {
            this.intoRoomStealth = intoRoomStealth;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getCar_svg() {
            return car_svg;
        }

        public void setCar_svg(String car_svg) {
            this.car_svg = car_svg;
        }

        public String getEffect() {
            return effect;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public String getRoyal_msg() {
            return royal_msg;
        }

        public void setRoyal_msg(String royal_msg) {
            this.royal_msg = royal_msg;
        }

        public String getFrom_msg() {
            return from_msg;
        }

        public void setFrom_msg(String from_msg) {
            this.from_msg = from_msg;
        }

        public EffectRank getEffectRank() {
            return effectRank;
        }

        public void setEffectRank(EffectRank effectRank) {
            this.effectRank = effectRank;
        }

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public String getRoom_numid() {
            return room_numid;
        }

        public void setRoom_numid(String room_numid) {
            this.room_numid = room_numid;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getRoombg() {
            return roombg;
        }

        public void setRoombg(String roombg) {
            this.roombg = roombg;
        }

        public String getRadiobg() {
            return radiobg;
        }

        public void setRadiobg(String radiobg) {
            this.radiobg = radiobg;
        }

        public String getMasterIcon() {
            return masterIcon;
        }

        public void setMasterIcon(String masterIcon) {
            this.masterIcon = masterIcon;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getChatRoomid() {
            return chatRoomid;
        }

        public void setChatRoomid(String chatRoomid) {
            this.chatRoomid = chatRoomid;
        }

        public String getPushStream() {
            return pushStream;
        }

        public void setPushStream(String pushStream) {
            this.pushStream = pushStream;
        }

        public int getLive_type() {
            return live_type;
        }

        public void setLive_type(int live_type) {
            this.live_type = live_type;
        }

        public int getIslive() {
            return islive;
        }

        public void setIslive(int islive) {
            this.islive = islive;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(int likeFlag) {
            this.likeFlag = likeFlag;
        }

        public long getHistoryBeanNum() {
            return historyBeanNum;
        }

        public void setHistoryBeanNum(long historyBeanNum) {
            this.historyBeanNum = historyBeanNum;
        }

        public int getRocketExpire() {
            return rocketExpire;
        }

        public void setRocketExpire(int rocketExpire) {
            this.rocketExpire = rocketExpire;
        }

        public int getRoyal_version() {
            return royal_version;
        }

        public void setRoyal_version(int royal_version) {
            this.royal_version = royal_version;
        }

        public RoomHonor getRoom_honor() {
            return room_honor;
        }

        public void setRoom_honor(RoomHonor room_honor) {
            this.room_honor = room_honor;
        }

        public List<String> getAdmins() {
            return admins;
        }

        public void setAdmins(List<String> admins) {
            this.admins = admins;
        }

        public List<RoomHistoryTextMsg> getBroad_msg() {
            return broad_msg;
        }

        public void setBroad_msg(List<RoomHistoryTextMsg> broad_msg) {
            this.broad_msg = broad_msg;
        }

        public StreamInfo getStreamInfo() {
            return streamInfo;
        }

        public void setStreamInfo(StreamInfo streamInfo) {
            this.streamInfo = streamInfo;
        }

        public DayGirlGod getDayGirlGod() {
            return dayGirlGod;
        }

        public void setDayGirlGod(DayGirlGod dayGirlGod) {
            this.dayGirlGod = dayGirlGod;
        }

        public RedBagMsg.RedBagInfo getRedbag() {
            return redbag;
        }

        public void setRedbag(RedBagMsg.RedBagInfo redbag) {
            this.redbag = redbag;
        }

        public WheelSurfBao getWheel_bao() {
            return wheel_bao;
        }

        public void setWheel_bao(WheelSurfBao wheel_bao) {
            this.wheel_bao = wheel_bao;
        }

        public RoomPKInfo getPkinfo() {
            return pkinfo;
        }

        public void setPkinfo(RoomPKInfo pkinfo) {
            this.pkinfo = pkinfo;
        }

        public ClientParams getClient_params() {
            return client_params;
        }

        public void setClient_params(ClientParams client_params) {
            this.client_params = client_params;
        }
    }

    /**
     * Holds rank, tips and bgType together, reached through ChatRoomUserInfo.getEffectRank; rank
     * and bgType read 0 and tips null until set.
     */
    public static class EffectRank {
        private int rank;
        private String tips;
        private int bgType;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getBgType() {
            return bgType;
        }

        public void setBgType(int bgType) {
            this.bgType = bgType;
        }
    }

    /**
     * Pairs an int status with a String content, reached through ChatRoomUserInfo.getStreamInfo;
     * status reads 0 until set, which is the stopped value noted below, so a StreamInfo built but
     * never filled looks stopped.
     */
    public static class StreamInfo {
        /** 0 = the stream is stopped (content says why). */
        private int status;
        /**
         * content is null unless set, so check it before showing it.
         */
        private String content;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The day's goddess of the room, handed on to the room view as it came.
     */
    public static class DayGirlGod {
    }

    /**
     * The lucky-wheel state of the room, handed on to the room view as it came.
     */
    public static class WheelSurfBao {
    }
}
