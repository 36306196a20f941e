/*
 * Holds one system tip, whose type code goes both to CustomAttachment and to tipsType, which picks
 * the JSON keys buildPayload writes and parsePayload reads. Both methods are if-else chains over
 * tipsType, and each branch maps its own keys onto fields, several of which, such as msg, tuid,
 * level, url and uid, are shared by many types. Most parse reads sit in try blocks that log
 * through Logger and carry on, so a read that throws leaves its field, and any later in the same
 * try, as it was. Some types are only parsed, never built, and some getters return the same field
 * under a second name.
 */
package com.beltetix.quyouchat.attachment;

import com.google.gson.Gson;
import com.beltetix.quyouchat.bean.ClientParams;
import com.beltetix.quyouchat.bean.RoomLevelUpTips;
import com.beltetix.quyouchat.bean.UpgradeGirlFunction;
import com.beltetix.quyouchat.bean.WeekStar;
import com.beltetix.quyouchat.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class SystemTipsAttachment extends CustomAttachment {

    /**
     * Fixed at construction, and every branch in buildPayload and parsePayload keys on it, so one
     * instance only reads and writes the keys of its own type.
     */
    private int tipsType;
    private int myCoin;
    private int myBean;
    private int mySex;
    private int myGold;
    private int tuid;
    private String rtId;
    private List<String> rateTags;
    private String msg;
    private int timeout;
    private String title;
    private String mask;
    private String succ;
    private String url;
    private WeekStar weekStar;
    private RoomLevelUpTips levelUpTips;
    private String content;
    private int id;
    private int count;
    private String roomId;
    private String roomToken;
    private String uid;
    private int avChatType;
    private String appface;
    private String nickname;
    private int sex;
    private int level;
    private int age;
    private String rtmp;
    private String fromType;
    private String tappface;
    private ClientParams clientParams;
    private int status;
    private String taskTips;
    private int taskId;
    private String giftUrl;
    private String giftName;
    private int giftNum;
    private String coinExplain;
    private String touid;
    private String notifyMsg;
    private String uriType;
    private String uriParam;
    /**
     * Set only by type 419 from key data; type 422 stores the same key in dataExtra instead.
     */
    private String data;
    private String dataExtra;
    private int boyUid;
    /**
     * Built from _function with Gson on parse, but put into the JSON as the object itself on
     * build.
     */
    private UpgradeGirlFunction function;

    public SystemTipsAttachment(int type) {
        super(type);
        this.tipsType = type;
    }

    @Override
    protected JSONObject buildPayload() {
        // Starts empty, so a type with no branch here, or an empty one in 212 to 215 or 220 to
        // 229, yields an empty object rather than null.
        JSONObject data = new JSONObject();
        if (tipsType == 201) {
            data.put("_mycoin", myCoin);
            data.put("_mybean", myBean);
            data.put("_mysex", mySex);
            data.put("_mygold", myGold);
        } else if (tipsType == 202) {
            // Types 202, 206 and 207 write only tuid, the one key their parse branches read.
            data.put("tuid", tuid);
        } else if (tipsType == 203) {
            // The type 203 parse branch also reads rt_id, but this branch writes only tuid and
            // msg.
            data.put("tuid", tuid);
            data.put("msg", msg);
        } else if (tipsType == 205) {
            data.put("tuid", tuid);
            data.put("msg", msg);
        } else if (tipsType == 206) {
            data.put("tuid", tuid);
        } else if (tipsType == 207) {
            data.put("tuid", tuid);
        } else if (tipsType == 208) {
            // Type 208 writes the same four keys its parse branch reads, where each read has its
            // own try.
            data.put("level", level);
            data.put("mask", mask);
            data.put("succ", succ);
            data.put("url", url);
        } else if (tipsType == 209) {
            data.put("level", level);
            // The UpgradeGirlFunction object goes in as is, while parsePayload expects a JSON
            // object under _function and converts it with Gson.
            data.put("_function", function);
            data.put("url", url);
        } else if (tipsType == 210) {
            data.put("msg", msg);
        } else if (tipsType == 213) {//  周星
        } else if (tipsType == 212 || tipsType == 214 || tipsType == 215) {
        } else if (tipsType == 216) {
            data.put("msg", msg);
            data.put("tuid", tuid);
        } else if (tipsType == 217) {
            data.put("title", title);
            data.put("content", content);
            data.put("url", url);
        } else if (tipsType == 218) {
            // Types 218 and 219 both carry only id, built and parsed in the same way.
            data.put("id", id);
        } else if (tipsType == 219) {
            data.put("id", id);
        } else if (tipsType == 220) {
        } else if (tipsType == 221) {
        } else if (tipsType == 227) {
        } else if (tipsType == 228) {
        } else if (tipsType == 229) {
        } else if (tipsType == 417) {
            data.put("msg", msg);
            data.put("boy_uid", boyUid);
        } else if (tipsType == 415) {
            // Key taskid has no underscore, unlike task_tips; both match the keys parsePayload
            // reads for type 415.
            data.put("taskid", taskId);
            data.put("task_tips", taskTips);
            data.put("status", status);
        } else if (tipsType == 416) {
            // touid here is a String, unlike the int tuid of the 20x types.
            data.put("gift_url", giftUrl);
            data.put("gift_name", giftName);
            data.put("gift_num", giftNum);
            data.put("coin_explain", coinExplain);
            data.put("touid", touid);
        } else if (tipsType == 418) {
            // Type 418 keeps its text in notifyMsg, not msg, yet writes it under the msg key, and
            // it shares uriType and uriParam with type 232.
            data.put("msg", notifyMsg);
            data.put("uri_type", uriType);
            data.put("uri_param", uriParam);
        } else if (tipsType == 419) {
            data.put("touid", touid);
            // this.data is the String field; the bare name data here is the JSONObject being
            // built.
            data.put("data", this.data);
        } else if (tipsType == 422) {
            // Type 422 writes dataExtra under the data key, the same key that type 419 fills from
            // the data field.
            data.put("data", dataExtra);
        }
        return data;
    }

    @Override
    protected void parsePayload(JSONObject data) {
        // Each branch reads only its own keys, and every other field keeps what it held, which on
        // a fresh instance is 0 or null.
        if (tipsType == 201) {
            try {
                // Each of the four reads has its own try, so one bad value does not stop the rest;
                // getIntValue gives 0 for a missing key.
                this.myCoin = data.getIntValue("_mycoin");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                this.myBean = data.getIntValue("_mybean");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                this.mySex = data.getIntValue("_mysex");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                this.myGold = data.getIntValue("_mygold");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 202) {
            try {
                this.tuid = data.getIntValue("tuid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 203) {
            try {
                // tuid and rt_id share one try, so if the tuid read throws, rt_id is not read; msg
                // is still read in its own try.
                this.tuid = data.getIntValue("tuid");
                rtId = data.getString("rt_id");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                this.msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 205) {
            try {
                this.tuid = data.getIntValue("tuid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                this.msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 206) {
            try {
                this.tuid = data.getIntValue("tuid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 207) {
            try {
                this.tuid = data.getIntValue("tuid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 208) {
            try {
                level = data.getIntValue("level");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                mask = data.getString("mask");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                succ = data.getString("succ");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                url = data.getString("url");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 209) {// 升级女神
            try {
                level = data.getIntValue("level");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                // If _function is absent, f is null and toJSONString throws; the catch leaves
                // function unchanged, while level and url are still read in their own tries.
                JSONObject f = data.getJSONObject("_function");
                function = new Gson().fromJson(f.toJSONString(), UpgradeGirlFunction.class);
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                url = data.getString("url");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 210) {
            try {
                this.msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 212) {
            try {
                // Types 212 and 213 convert the whole payload, not one key, into their bean with
                // Gson.
                levelUpTips = new Gson().fromJson(data.toJSONString(), RoomLevelUpTips.class);
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 213) {
            try {
                weekStar = new Gson().fromJson(data.toJSONString(), WeekStar.class);
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 214) {
            try {
                this.msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 215) {
        } else if (tipsType == 216) {
            try {
                this.msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                this.tuid = data.getIntValue("tuid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 217) {
            try {
                // Each of type 217's three reads has its own try; url is the same field that
                // getEffectUrl returns.
                this.title = data.getString("title");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                this.content = data.getString("content");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
            try {
                this.url = data.getString("url");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 218) {
            try {
                // getInteger returns an Integer that is unboxed into the int field, so a missing
                // id throws NullPointerException here; the catch logs it and id keeps its previous
                // value.
                this.id = data.getInteger("id");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 219) {
            try {
                this.id = data.getInteger("id");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 220) {
            try {
                // count is only parsed, and buildPayload writes nothing for type 220.
                this.count = data.getInteger("count");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 221) {
            try {
                this.msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 223) {
            try {
                // All nine fields share one try, so a failed read leaves every field after it
                // unset. Types 223 to 226 are only parsed, never built.
                this.roomId = data.getString("roomid");
                this.uid = data.getString("uid");
                this.appface = data.getString("appface");
                this.nickname = data.getString("nickname");
                this.sex = data.getIntValue("sex");
                this.age = data.getIntValue("age");
                this.msg = data.getString("msg");
                this.rtmp = data.getString("rtmp");
                this.level = data.getIntValue("level");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 224) {
            try {
                this.roomId = data.getString("roomid");
                // Type 224 reads roomid under the same key as type 223 and into the same field.
                this.msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 225) {
            try {
                // roomToken is set before client_params is read, so a missing client_params still
                // leaves roomToken set while clientParams stays unchanged.
                this.roomToken = data.getString("roomtoken");
                JSONObject f = data.getJSONObject("client_params");
                clientParams = new Gson().fromJson(f.toJSONString(), ClientParams.class);
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 226) {
            try {
                // Same order as type 225, with msg set before the client_params conversion.
                this.msg = data.getString("msg");
                JSONObject f = data.getJSONObject("client_params");
                clientParams = new Gson().fromJson(f.toJSONString(), ClientParams.class);
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 227) {
            try {
                // A failure before the reset below (tuid, rt_id or the rate_tag read) leaves
                // rateTags at its previous value, which is null on a fresh instance.
                this.tuid = data.getIntValue("tuid");
                rtId = data.getString("rt_id");
                JSONArray arr = data.getJSONArray("rate_tag");
                rateTags = new ArrayList<>();
                if (arr != null && arr.size() > 0) {
                    Object obj = null;
                    for (int i = 0; i < arr.size(); i++) {
                        obj = arr.get(i);
                        // An element that is not a String throws ClassCastException, caught below,
                        // leaving rateTags with the elements before it; an empty or absent array
                        // leaves an empty list.
                        rateTags.add((String) obj);
                    }
                }
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 228) {
            try {
                this.msg = data.getString("msg");
                // msg is read first, so it is kept even if the tuid read throws.
                this.tuid = data.getIntValue("tuid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 229) {
            try {
                this.tuid = data.getIntValue("tuid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 231) {
            try {
                this.msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 232) {
            try {
                // Type 232 fills uriType and uriParam, the same fields type 418 fills, so
                // getUriType and getUriParam serve both types.
                this.tuid = data.getIntValue("tuid");
                this.msg = data.getString("msg");
                this.uriType = data.getString("uri_type");
                this.uriParam = data.getString("uri_param");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 234) {
            try {
                // The type key goes into avChatType, not tipsType, so the type code chosen at
                // construction is kept.
                avChatType = data.getIntValue("type");
                uid = data.getString("uid");
                rtId = data.getString("rt_id");
                fromType = data.getString("from_type");
                tappface = data.getString("tappface");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 32) {
            try {
                uid = data.getString("uid");
                // Type 32 reads the nickname from key nick, while type 223 uses key nickname for
                // the same field.
                nickname = data.getString("nick");
                level = data.getIntValue("level");
                msg = data.getString("msg");
                timeout = data.getIntValue("timeout");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 33) {
            try {
                msg = data.getString("msg");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 417) {
            try {
                this.msg = data.getString("msg");
                // boy_uid is unboxed from getInteger; msg is read first, so it is kept if boy_uid
                // is missing.
                this.boyUid = data.getInteger("boy_uid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 415) {
            try {
                // taskid and status are unboxed from getInteger, so a missing taskid ends the
                // branch before task_tips is read.
                this.taskId = data.getInteger("taskid");
                this.taskTips = data.getString("task_tips");
                this.status = data.getInteger("status");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 416) {
            try {
                this.giftUrl = data.getString("gift_url");
                this.giftName = data.getString("gift_name");
                // gift_num is unboxed from getInteger, so if it is missing, coin_explain and touid
                // are not read.
                this.giftNum = data.getInteger("gift_num");
                this.coinExplain = data.getString("coin_explain");
                this.touid = data.getString("touid");
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        } else if (tipsType == 418) {
            // Types 418, 419 and 422 read without a try, unlike the branches above, so anything
            // these reads throw reaches the caller.
            this.notifyMsg = data.getString("msg");
            this.uriType = data.getString("uri_type");
            this.uriParam = data.getString("uri_param");
        } else if (tipsType == 419) {
            this.touid = data.getString("touid");
            // The data field gets the string under key data of the parameter, which shadows the
            // field's name.
            this.data = data.getString("data");
        } else if (tipsType == 422) {
            this.dataExtra = data.getString("data");
        }
    }

    public int getAvChatType() {
        return avChatType;
    }

    public String getAppface() {
        return appface;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public String getContent() {
        return content;
    }

    public int getBoyUid() {
        return boyUid;
    }

    /**
     * Set by types 225 and 226 through Gson; null otherwise.
     */
    public ClientParams getClientParams() {
        return clientParams;
    }

    public String getCoinExplain() {
        return coinExplain;
    }

    public String getFromType() {
        return fromType;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    /**
     * Set by types 218 and 219; it stays 0 on a fresh instance when id is missing.
     */
    public int getId() {
        return id;
    }

    /**
     * Set by types 208, 209, 223 and 32; getUpgradeLevel and getApplyLevel return the same field.
     */
    public int getLevel() {
        return level;
    }

    public RoomLevelUpTips getLevelUpTips() {
        return levelUpTips;
    }

    /**
     * The type 419 string; type 422's value is in getDataExtra.
     */
    public String getData() {
        return data;
    }

    /**
     * Filled by most types that carry text; type 418's text is in getNotifyMsg instead.
     */
    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public String toString() {
        // Lists fields under their JSON key names where they have one; the task, gift, notify,
        // uri, data, boy_uid and clientParams fields are not included.
        return "SystemTipsAttachment{" +
                "tipsType=" + tipsType +
                ", _mycoin=" + myCoin +
                ", _mybean=" + myBean +
                ", _mysex=" + mySex +
                ", _mygold=" + myGold +
                ", tuid=" + tuid +
                ", rt_id='" + rtId + '\'' +
                ", rate_tag=" + rateTags +
                ", msg='" + msg + '\'' +
                ", timeout=" + timeout +
                ", title='" + title + '\'' +
                ", mask='" + mask + '\'' +
                ", succ='" + succ + '\'' +
                ", url='" + url + '\'' +
                ", weekStar=" + weekStar +
                ", levelUp=" + levelUpTips +
                ", content='" + content + '\'' +
                ", _function=" + function +
                ", id=" + id +
                ", count=" + count +
                ", roomid='" + roomId + '\'' +
                ", roomtoken='" + roomToken + '\'' +
                ", uid='" + uid + '\'' +
                ", avChatType=" + avChatType +
                ", appface='" + appface + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", level=" + level +
                ", age=" + age +
                ", rtmp='" + rtmp + '\'' +
                ", from_type='" + fromType +'\'' +
                ", tappface='" + tappface + '\'' +
                '}';
    }

    public List<String> getRateTagsList() {
        return rateTags;
    }

    public String getDataExtra() {
        return dataExtra;
    }

    /**
     * Set by types 203, 227 and 234, each from key rt_id.
     */
    public String getRtId() {
        return rtId;
    }

    /**
     * Set only by type 223; getApplySex returns the same field, and mySex is a separate type 201
     * value.
     */
    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskTips() {
        return taskTips;
    }

    public int getAge() {
        return age;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getTipsType() {
        return tipsType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A String set by types 416 and 419.
     */
    public String getTouid() {
        return touid;
    }

    /**
     * 0 unless a branch that reads tuid has set it.
     */
    public int getTuid() {
        return tuid;
    }

    /**
     * Filled by types 223, 234 and 32; getApplyUid returns the same field.
     */
    public String getUid() {
        return uid;
    }

    public String getUriParam() {
        return uriParam;
    }

    public String getUriType() {
        return uriType;
    }

    /**
     * Set by types 208, 209 and 217; getEffectUrl returns the same field.
     */
    public String getUrl() {
        return url;
    }

    public WeekStar getWeekStar() {
        return weekStar;
    }

    public UpgradeGirlFunction getFunction() {
        return function;
    }

    public int getMyBean() {
        return myBean;
    }

    public int getMyCoin() {
        return myCoin;
    }

    public int getMyGold() {
        return myGold;
    }

    public int getMySex() {
        return mySex;
    }

    // ---- the names the room screens read the same values by ----

    /** Type 201: the balance in coins (_mycoin). */
    public int getCoin() {
        return myCoin;
    }

    /** Type 201: the gold balance (_mygold). */
    public int getGold() {
        return myGold;
    }

    /** Type 217: the win effect's address (url). */
    public String getEffectUrl() {
        return url;
    }

    /** Types 208 / 209: the new wealth / charm level. */
    public int getUpgradeLevel() {
        return level;
    }

    /** Type 209: what the upgrade unlocks (_function). */
    public UpgradeGirlFunction getRedBagInfo() {
        return function;
    }

    /** Type 223: who applies to join the mic. */
    public String getApplyUid() {
        return uid;
    }

    /**
     * Returns the field only type 223 fills, like the other apply getters.
     */
    public String getApplyAppface() {
        return appface;
    }

    public String getApplyNickname() {
        return nickname;
    }

    public int getApplySex() {
        return sex;
    }

    public int getApplyLevel() {
        return level;
    }

    /** Types 226 / 32 / 33: the text shown as a toast or in the invite. */
    public String getToastMsg() {
        return msg;
    }

    /** Type 32: seconds the PK invite stays open (timeout). */
    public int getCountdown() {
        // Same field as getTimeout, set only by type 32.
        return timeout;
    }
}
