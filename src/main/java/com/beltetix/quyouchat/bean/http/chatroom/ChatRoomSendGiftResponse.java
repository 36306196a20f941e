/*
 * Carries the outcome of one gift send in a nested ChatRoomSendGiftData held as data of an
 * HttpBaseResponse: gift identity and counts, several int amounts, the sender profile shared with
 * the barrage and like beans, a file_url and file_md5 pair, and two lists, blindBox_arr of
 * GiftInfo and richText of RichMessage. Every member is a plain field with a get and set pair and
 * no logic, so the bean keeps no invariant among its values. Ints read 0 and Strings, lists and
 * honor read null until their setters run, so readers must null-check the object fields.
 */
package com.beltetix.quyouchat.bean.http.chatroom;

import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.room.bean.RichMessage;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class ChatRoomSendGiftResponse extends HttpBaseResponse {
    private ChatRoomSendGiftData data;

    public ChatRoomSendGiftData getData() {
        return data;
    }

    public void setData(ChatRoomSendGiftData data) {
        this.data = data;
    }

    public static class ChatRoomSendGiftData {
        /**
         * id and giftId are two separate ints; nothing here ties one to the other, so read the one
         * the caller needs.
         */
        private int id;
        private int giftId;
        private String giftName;
        /**
         * _num keeps its leading underscore in its accessor names, get_num and set_num; it and
         * repeatNum are stored apart, and nothing here combines them.
         */
        private int _num;
        private int repeatNum;
        private int show;
        /**
         * coin and gold are separate int amounts; neither is derived from the other or from _num
         * here.
         */
        private int coin;
        private int gold;
        private int giftTime;
        /**
         * winCoin is a plain int, so a value of 0 looks the same as one never set.
         */
        private int winCoin;
        private int score;
        private int sort;
        /**
         * historyBeanNum is the only long in this bean, so it holds totals beyond
         * Integer.MAX_VALUE (2,147,483,647); copying it into an int would cut such a value short.
         * ChatRoomUserInfo carries a long field of the same name.
         */
        private long historyBeanNum;
        /**
         * rocketExpire has no unit given here; ChatRoomUserInfo carries a field of the same name
         * and type.
         */
        private int rocketExpire;
        /**
         * room_score and room2_score are independent ints; both read 0 when unset.
         */
        private int room_score;
        private int room2_score;
        /**
         * luckgift_limit_msg stays null unless set, so check it before showing it.
         */
        private String luckgift_limit_msg;
        /**
         * From nickname down to noblelevel the fields match, by name and type, those of
         * ChatRoomSendLikeData and the barrage data bean.
         */
        private String nickname;
        private String appface;
        private int level;
        private int costlevel;
        private int rcostlevel;
        private int sex;
        private RoomHonor honor;
        private int mystery;
        private int noblelevel;
        /**
         * live_invisible is an int that neither the barrage nor the like data bean carries.
         */
        private int live_invisible;
        /**
         * file_url and file_md5 are two Strings set separately; nothing here checks that both are
         * present or that one matches the other.
         */
        private String file_url;
        private String file_md5;
        /**
         * effect_type is stored as given with no check of its range.
         */
        private int effect_type;
        /**
         * blindBox_arr holds GiftInfo items; it is null when unset, and getBlindBox_arr returns
         * the stored list itself, not a copy.
         */
        private List<GiftInfo> blindBox_arr;
        /**
         * richText holds RichMessage items from the room package and is kept and returned by
         * reference like blindBox_arr.
         */
        private List<RichMessage> richText;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int get_num() {
            return _num;
        }

        public void set_num(int _num) {
            this._num = _num;
        }

        public int getRepeatNum() {
            return repeatNum;
        }

        public void setRepeatNum(int repeatNum) {
            this.repeatNum = repeatNum;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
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

        public int getGiftTime() {
            return giftTime;
        }

        public void setGiftTime(int giftTime) {
            this.giftTime = giftTime;
        }

        public int getWinCoin() {
            return winCoin;
        }

        public void setWinCoin(int winCoin) {
            this.winCoin = winCoin;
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

        public int getRoom_score() {
            return room_score;
        }

        public void setRoom_score(int room_score) {
            this.room_score = room_score;
        }

        public int getRoom2_score() {
            return room2_score;
        }

        public void setRoom2_score(int room2_score) {
            this.room2_score = room2_score;
        }

        public String getLuckgift_limit_msg() {
            return luckgift_limit_msg;
        }

        public void setLuckgift_limit_msg(String luckgift_limit_msg) {
            this.luckgift_limit_msg = luckgift_limit_msg;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCostlevel() {
            return costlevel;
        }

        public void setCostlevel(int costlevel) {
            this.costlevel = costlevel;
        }

        public int getRcostlevel() {
            return rcostlevel;
        }

        public void setRcostlevel(int rcostlevel) {
            this.rcostlevel = rcostlevel;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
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

        public int getLive_invisible() {
            return live_invisible;
        }

        public void setLive_invisible(int live_invisible) {
            this.live_invisible = live_invisible;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getFile_md5() {
            return file_md5;
        }

        public void setFile_md5(String file_md5) {
            this.file_md5 = file_md5;
        }

        public int getEffect_type() {
            return effect_type;
        }

        public void setEffect_type(int effect_type) {
            this.effect_type = effect_type;
        }

        public List<GiftInfo> getBlindBox_arr() {
            return blindBox_arr;
        }

        public void setBlindBox_arr(List<GiftInfo> blindBox_arr) {
            this.blindBox_arr = blindBox_arr;
        }

        public List<RichMessage> getRichText() {
            return richText;
        }

        public void setRichText(List<RichMessage> richText) {
            this.richText = richText;
        }
    }
}
