/*
 * Stand-in for the app's own backend (see LocalServer), one-to-one messaging part: the
 * /social/friend/* paths the message list calls. Per user (the "uid" auth param):
 * pinned contacts ("im_pins": uid -> set of tuids), close friends ("im_close": uid -> set),
 * levels ("im_levels": "uid:tuid" -> level) and who is online ("im_online": set of uids).
 * Pinning through /social/friend/up is what /social/friend/friendUids answers in "up".
 * Paid chat and calls (/v1-1/im/*): prices per kind ("im_prices": "msg" / "audio" / "video" ->
 * coins a message / a call minute costs, 0 unless a test sets one) are checked against the wallet
 * of WalletRoutes (no coins unless paid: a priced check answers -5; each reported call minute takes
 * its price from the wallet, a minute it does not cover answers -5); every sent message, call and
 * refusal is kept in the lists "im_sent_msgs", "im_calls", "im_refused". Settings the screens write
 * (push switches "im_push": "uid:type" -> status, greetings "im_greets": uid -> list, auto greet
 * "im_auto_greet") are read back by the same screens. Users asked for a voice captcha before chatting:
 * "im_need_verify" ("" -> set of uids). Video-date missions: partners waiting on the match wheat
 * ("mission_waiting": list of uids), asks ("mission_asks") and leaves ("mission_left").
 */
package localserver;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ImRoutes {

    private static volatile boolean installed;

    private ImRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Set<String> setOf(String key, String uid) {
        Map<String, Set<String>> all = (Map<String, Set<String>>) LocalServer.state.computeIfAbsent(key, k -> new ConcurrentHashMap<String, Set<String>>());
        return all.computeIfAbsent(uid, k -> Collections.newSetFromMap(new ConcurrentHashMap<>()));
    }

    @SuppressWarnings("unchecked")
    static Set<String> online() {
        return (Set<String>) LocalServer.state.computeIfAbsent("im_online", k -> Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Integer> levels() {
        return (Map<String, Integer>) LocalServer.state.computeIfAbsent("im_levels", k -> new ConcurrentHashMap<String, Integer>());
    }

    private static final String[] TOPICS = {"你最近一次心动是什么时候？", "说说你理想中的周末", "你最喜欢的一部电影是什么？"};

    private static final AtomicInteger RT_IDS = new AtomicInteger(1000);

    @SuppressWarnings("unchecked")
    static Map<String, Integer> prices() {
        return (Map<String, Integer>) LocalServer.state.computeIfAbsent("im_prices", k -> new ConcurrentHashMap<String, Integer>());
    }

    static int price(String kind) {
        Integer p = prices().get(kind);
        return p == null ? 0 : p;
    }

    static int coins(String uid) {
        Object c = WalletRoutes.wallet(uid).get("coin");
        return c instanceof Number ? ((Number) c).intValue() : 0;
    }

    /** The ImCheck answer of a call / message check: price, balance and the call's id. */
    static Object check(LocalServer.Request request, String kind, String rtId) {
        String uid = request.param("uid", "");
        int price = price(kind);
        if (price > coins(uid)) {
            return LocalServer.fail(-5, "余额不足，请先充值");
        }
        return LocalServer.map("price", price, "income", 0, "_mycoin", coins(uid),
                "_hangup_msg", "", "rt_id", rtId, "illegal", 0, "illegal_seconds", 0);
    }

    static String callKind(LocalServer.Request request) {
        return "1".equals(request.param("type")) ? "audio" : "video";
    }

    private static List<String> uids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String s : joined.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Object> greets(String uid) {
        Map<String, List<Object>> all = (Map<String, List<Object>>) LocalServer.state.computeIfAbsent("im_greets", k -> new ConcurrentHashMap<String, List<Object>>());
        return all.computeIfAbsent(uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    static List<Object> systemGreets() {
        List<Object> out = new ArrayList<>();
        String[] texts = {"你好呀，可以认识一下吗？", "看了你的资料，感觉我们很合拍", "在干嘛呢？"};
        for (int i = 0; i < texts.length; i++) {
            out.add(LocalServer.map("id", "s" + (i + 1), "type", 1, "msg", texts[i], "duration", 0, "category", 0, "state", 1));
        }
        // and a voice greeting (type 2: msg is the recording's address, duration in ms)
        out.add(LocalServer.map("id", "s4", "type", 2, "msg", LocalServer.baseUrl() + "/voice/greet_s4.aac", "duration", 5000, "category", 0, "state", 1));
        return out;
    }

    /**
     * Posts the gift message (custom attachment type 2: giftID, giftNum, giftName, pic, send_uid)
     * of a gift sent in a one-to-one chat into the pair's P2P session through the IM host, as the
     * backend does for a paid gift.
     */
    static void postGiftMessage(String uid, String touid, Map<String, Object> gift, int giftNum) {
        postP2pMessage(uid, touid, LocalServer.map("type", 2, "data", LocalServer.map(
                "giftID", String.valueOf(gift.get("giftid")), "giftNum", giftNum, "giftName", gift.get("name"),
                "pic", LocalServer.baseUrl() + "/img/gift/" + gift.get("giftid") + ".webp", "send_uid", uid, "coin_explain", "")));
    }

    @SuppressWarnings("unchecked")
    static List<String> missionWaiting() {
        return (List<String>) LocalServer.state.computeIfAbsent("mission_waiting", k -> new java.util.concurrent.CopyOnWriteArrayList<String>());
    }

    /** Posts a custom message (envelope {type, data}) from uid into the P2P session with touid. */
    static void postP2pMessage(String uid, String touid, Map<String, Object> envelope) {
        String payload = new com.google.gson.Gson().toJson(envelope);
        com.netease.nimlib.sdk.msg.model.IMMessage message = com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage(
                touid, com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P,
                (com.netease.nimlib.sdk.msg.attachment.MsgAttachment) send -> payload);
        message.setFromAccount(uid);
        try {
            com.netease.nimlib.local.LocalIm.get().receive(message);
        } catch (RuntimeException e) {
            // No IM host running: what was sent stands, only the chat message is lost.
        }
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;

        // Pin (type 1) or unpin (type 0) a conversation.
        LocalServer.route("/social/friend/up", request -> {
            String tuid = request.param("tuid");
            if (tuid == null || tuid.isEmpty()) {
                return LocalServer.fail(0, "tuid missing");
            }
            Set<String> pins = setOf("im_pins", request.param("uid", ""));
            if ("1".equals(request.param("type"))) {
                pins.add(tuid);
            } else {
                pins.remove(tuid);
            }
            return null;
        });

        // The user's relations: close friends, muted, pinned, remark names, family.
        LocalServer.route("/social/friend/friendUids", request -> {
            String uid = request.param("uid", "");
            return LocalServer.map(
                    "list", new ArrayList<>(setOf("im_close", uid)),
                    "nopush", new ArrayList<>(setOf("im_nopush", uid)),
                    "up", new ArrayList<>(setOf("im_pins", uid)),
                    "remarkname", new ArrayList<>(),
                    "group_info", FamilyRoutes.familyOf(uid) == null ? null : FamilyRoutes.view(FamilyRoutes.familyOf(uid), uid));
        });

        // Online flags of one page of contacts.
        LocalServer.route("/social/friend/friendOnlineFlg", request -> {
            List<Object> out = new ArrayList<>();
            for (String t : uids(request.param("uids"))) {
                out.add(LocalServer.map("uid", t, "online_flg", online().contains(t) ? 1 : 0));
            }
            return out;
        });

        // Mute (nopush) and block a contact: type 1 on, 0 off.
        for (String[] flag : new String[][]{{"/social/friend/nopush", "im_nopush"}, {"/social/friend/black", "im_black"}}) {
            LocalServer.route(flag[0], request -> {
                String tuid = request.param("tuid");
                if (tuid == null || tuid.isEmpty()) {
                    return LocalServer.fail(0, "tuid missing");
                }
                Set<String> set = setOf(flag[1], request.param("uid", ""));
                if ("1".equals(request.param("type"))) {
                    set.add(tuid);
                } else {
                    set.remove(tuid);
                }
                return null;
            });
        }

        // ---- paid chat and calls (RechargeHelper, AgoraAvChatControl) ----
        LocalServer.route("/v1-1/im/check", request -> check(request, "msg", null));
        LocalServer.route("/v1-1/im/send_msg", request -> {
            LocalServer.list("im_sent_msgs").add(LocalServer.map("uid", request.param("uid", ""),
                    "touid", request.param("touid"), "cat", request.param("cat"), "uuid", request.param("uuid")));
            Map<String, Object> w = WalletRoutes.wallet(request.param("uid", ""));
            return LocalServer.map("_mycoin", w.get("coin"), "_mybean", w.get("bean"), "_mygold", w.get("gold"));
        });
        LocalServer.route("/v1-1/im/avchat_check", request -> {
            Object answer = check(request, callKind(request), "rt" + RT_IDS.incrementAndGet());
            if (answer instanceof Map) {
                LocalServer.list("im_calls").add(LocalServer.map("uid", request.param("uid", ""),
                        "touid", request.param("touid"), "type", request.param("type"),
                        "rt_id", ((Map<?, ?>) answer).get("rt_id")));
            }
            return answer;
        });
        LocalServer.route("/v1-1/im/avchat_receive_check", request -> check(request, "receive", request.param("rt_id")));
        LocalServer.route("/v1-1/im/avchat_receive", request -> check(request, "receive", request.param("rt_id")));
        LocalServer.route("/v1-1/im/avchat_refuse", request -> {
            LocalServer.list("im_refused").add(LocalServer.map("uid", request.param("uid", ""),
                    "touid", request.param("touid"), "reason", request.param("reason"), "rt_id", request.param("rt_id")));
            return null;
        });
        LocalServer.route("/v1-1/im/session_cost", request -> LocalServer.ok("通话已结束",
                LocalServer.map("price", 0, "income", 0, "_mycoin", coins(request.param("uid", "")), "rt_id", request.param("rt_id"))));
        LocalServer.route("/v1-1/im/realtime_spend", request -> {
            String kind = "voiceMin".equals(request.param("cat")) ? "audio" : "video";
            String uid = request.param("uid", "");
            int price = price(kind);
            if (price > coins(uid)) {
                return LocalServer.fail(-5, "余额不足，请先充值");
            }
            Map<String, Object> w = WalletRoutes.wallet(uid);
            if (price > 0) {
                w.put("coin", coins(uid) - price);
                WalletRoutes.record(uid, "audio".equals(kind) ? "语音通话" : "视频通话", -price, "coin");
            }
            return LocalServer.map("_mycoin", w.get("coin"), "_mybean", w.get("bean"), "_mygold", w.get("gold"));
        });
        LocalServer.route("/social/im/topic", request -> null);

        // ---- the chat and call screens ----
        // The private chat's state: balances from the wallet, the pair's sweet level; no top tip.
        LocalServer.route("/social/im/chat_room", request -> {
            String uid = request.param("uid", "");
            Integer level = levels().get(uid + ":" + request.param("tuid", ""));
            Map<String, Object> w = WalletRoutes.wallet(uid);
            Object sex = ProfileRoutes.profile(request.param("tuid", "")).get("sex");
            return LocalServer.map("coin", w.get("coin"), "bean", w.get("bean"), "gold", w.get("gold"),
                    "t_sex", sex == null ? 0 : sex, "hideTopIcon", 1, "sweetLevel", level == null ? 0 : level,
                    "privateMsg", 0, "msg_badge", 0, "nobility_level", 0, "fadePull_status", 0,
                    "need_verify", setOf("im_need_verify", "").contains(uid) ? "为保障账号安全，请先完成语音验证" : "", "user_bg", "");
        });
        // The voice captcha a chat asks for (users in "im_need_verify"): the code of the voice call
        // (LoginRoutes /passport/phone_code, code_type 10) clears the request.
        LocalServer.route("/u/passport/checkVoiceVerify", request -> {
            String uid = request.param("uid", "");
            String sent = LoginRoutes.smsCodes().get("uid:" + uid);
            if (sent == null || !sent.equals(request.param("code"))) {
                return LocalServer.fail(0, "验证码错误");
            }
            LoginRoutes.smsCodes().remove("uid:" + uid);
            setOf("im_need_verify", "").remove(uid);
            return LocalServer.ok("验证成功", null);
        });
        // Events shown above a chat with tuid (Event fields), as "im_events_<tuid>" holds them.
        LocalServer.route("/social/im/event", request -> LocalServer.list("im_events_" + request.param("tuid", "")));
        // The sweet (intimacy) level of the pair.
        LocalServer.route("/social/friend/level", request -> {
            Integer level = levels().get(request.param("uid", "") + ":" + request.param("tuid", ""));
            int l = level == null ? 0 : level;
            return LocalServer.map("level", l, "nextlevel", l + 1, "score", 0, "nextscore", 100);
        });
        // The peer of a call: name, avatar and whether the user follows them.
        LocalServer.route("/social/im/videoShowData", request -> {
            String tuid = request.param("tuid", "");
            Map<String, Object> profile = ProfileRoutes.profile(tuid);
            boolean follows = setOf("home_follows", request.param("uid", "")).contains(tuid);
            return LocalServer.map("nickname", profile.get("nickname"), "appface", profile.get("appface"),
                    "follow", follows ? 1 : 0);
        });
        // No face mask is set up for calls.
        LocalServer.route("/u/mask/checkExistMask", request -> LocalServer.map("status", 0));
        LocalServer.route("/social/im/illegal", request -> null);
        // Rating a call's partner (JudgeDialog): kept in "im_rates".
        LocalServer.route("/social/im/rate", request -> {
            LocalServer.list("im_rates").add(new ConcurrentHashMap<>(request.params));
            return null;
        });

        // ---- topic cards and truth-or-dare ----
        LocalServer.route("/social/topic/get", request -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < TOPICS.length; i++) {
                out.add(LocalServer.map("id", i + 1, "topic", TOPICS[i]));
            }
            return out;
        });
        // A sent topic card lands in the pair's chat as a topic message (type 51 {msg}).
        LocalServer.route("/social/topic/send", request -> {
            int id = request.intParam("id", 0);
            if (id < 1 || id > TOPICS.length) {
                return LocalServer.fail(0, "话题不存在");
            }
            postP2pMessage(request.param("uid", ""), request.param("tuid", ""),
                    LocalServer.map("type", 51, "data", LocalServer.map("msg", TOPICS[id - 1])));
            return null;
        });
        // An invitation to truth-or-dare costs price("truth") coins (0 unless a test sets one).
        LocalServer.route("/social/trueordare/apply", request -> {
            String uid = request.param("uid", "");
            if (price("truth") > coins(uid)) {
                return LocalServer.fail(-5, "余额不足，请先充值");
            }
            LocalServer.list("im_truth_applies").add(LocalServer.map("uid", uid, "tuid", request.param("tuid")));
            return LocalServer.map("_mycoin", coins(uid));
        });

        // ---- push / conversation switches (status "0" on, "1" off) ----
        LocalServer.route("/pushsetting/set", request -> {
            @SuppressWarnings("unchecked")
            Map<String, String> push = (Map<String, String>) LocalServer.state.computeIfAbsent("im_push", k -> new ConcurrentHashMap<String, String>());
            push.put(request.param("uid", "") + ":" + request.param("type", ""), request.param("status", "0"));
            return null;
        });

        // ---- greetings ----
        LocalServer.route("/social/autoreply/autoReplayLibrary", request -> LocalServer.map(
                "my_library", greets(request.param("uid", "")),
                "system_library", systemGreets()));
        LocalServer.route("/social/autoreply/getgreet", request -> {
            List<Object> all = new ArrayList<>(greets(request.param("uid", "")));
            all.addAll(systemGreets());
            return LocalServer.map("selected", 0, "list", all);
        });
        LocalServer.route("/social/autoreply/addGreet", request -> {
            String msg = request.param("msg");
            if (msg == null || msg.trim().isEmpty()) {
                return LocalServer.fail(0, "请输入招呼语");
            }
            List<Object> mine = greets(request.param("uid", ""));
            mine.add(LocalServer.map("id", "g" + RT_IDS.incrementAndGet(), "type", 1, "msg", msg,
                    "duration", 0, "category", 1, "state", 1));
            return null;
        });
        LocalServer.route("/social/autoreply/autoGreetSwitch", request -> {
            LocalServer.state.put("im_auto_greet:" + request.param("uid", ""), request.param("status", "1"));
            return null;
        });
        // A greeting (GreetDialog): the chosen text greeting lands in the pair's chat as a text message.
        LocalServer.route("/social/autoreply/greet", request -> {
            String uid = request.param("uid", "");
            List<Object> all = new ArrayList<>(greets(uid));
            all.addAll(systemGreets());
            for (Object o : all) {
                Map<?, ?> g = (Map<?, ?>) o;
                if (String.valueOf(g.get("id")).equals(request.param("greet_id"))) {
                    com.netease.nimlib.sdk.msg.model.IMMessage message = com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage(
                            request.param("tuid", ""), com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, String.valueOf(g.get("msg")));
                    message.setFromAccount(uid);
                    try {
                        com.netease.nimlib.local.LocalIm.get().receive(message);
                    } catch (RuntimeException e) {
                        // No IM host running: only the chat message is lost.
                    }
                    LocalServer.list("im_greeted").add(LocalServer.map("uid", uid, "tuid", request.param("tuid"), "greet_id", g.get("id")));
                    return LocalServer.ok("打招呼成功", null);
                }
            }
            return LocalServer.fail(0, "请选择一个打招呼");
        });

        // ---- girl video match ----
        // A girl goes up on the video-match wheat (QycGirlVideoMatchActivity): she waits for a
        // mission (boy side, /social/mission/ask) until she leaves it (on_wheat, sent on stop).
        LocalServer.route("/live/videopa/up_wheat", request -> {
            missionWaiting().add(request.param("uid", ""));
            return LocalServer.map("rtmp", "rtmp://127.0.0.1/live/" + request.param("uid", "0"));
        });
        LocalServer.route("/live/videopa/on_wheat", request -> {
            missionWaiting().remove(request.param("uid", ""));
            return null;
        });
        // A user away from the missions screen is offered a girl waiting on the wheat (911 notice
        // 218, whose id is her uid): MissionGetResponse.MissionUserInfo of her, with her home-page
        // video (/live/approve/add) and its first frame (Qiniu's ?vframe); gone from the wheat: result 0.
        LocalServer.route("/social/mission/get", request -> {
            String girl = request.param("id", "");
            if (!missionWaiting().contains(girl)) {
                return LocalServer.fail(0, "对方已离开");
            }
            Map<String, Object> p = ProfileRoutes.profile(girl);
            String video = String.valueOf(p.getOrDefault("verfy_video", ""));
            return LocalServer.map("uid", p.get("uid"), "sex", p.get("sex"), "type", 4, "appface", p.get("appface"),
                    "content", p.get("nickname") + "邀请你视频聊天", "verfy_video", video,
                    "screenshot", video.isEmpty() ? "" : video + "?vframe/jpg/offset/0", "timeout", 30);
        });

        // ---- video-date missions, boy side (MissionNewActivity) ----
        // A match (type 4 video, 3 voice) needs the first call minute (price "video" / "audio"):
        // short, -10008 (the app offers to recharge). Covered, the first waiting partner is matched
        // and the official account invites the user to the call (911 notice 234, from_type yueliao).
        LocalServer.route("/social/mission/ask", request -> {
            String uid = request.param("uid", "");
            boolean video = "4".equals(request.param("type"));
            if (price(video ? "video" : "audio") > coins(uid)) {
                return LocalServer.fail(-10008, "余额不足，充值后即可速配");
            }
            LocalServer.list("mission_asks").add(LocalServer.map("uid", uid, "type", request.param("type")));
            if (!missionWaiting().isEmpty()) {
                String partner = missionWaiting().remove(0);
                postP2pMessage("911", "911", LocalServer.map("type", 234, "data", LocalServer.map(
                        "type", video ? 4 : 3, "uid", partner, "rt_id", "rt" + RT_IDS.incrementAndGet(),
                        "from_type", "yueliao", "tappface", "")));
            }
            return null;
        });
        LocalServer.route("/social/mission/leave", request -> {
            LocalServer.list("mission_left").add(LocalServer.map("uid", request.param("uid", "")));
            return null;
        });

        // Level and online flag of one page of close friends.
        LocalServer.route("/social/friend/friendDataByUids", request -> {
            String uid = request.param("uid", "");
            List<Object> out = new ArrayList<>();
            for (String t : uids(request.param("uids"))) {
                Integer level = levels().get(uid + ":" + t);
                out.add(LocalServer.map("uid", t, "level", level == null ? 0 : level, "online_flg", online().contains(t) ? 1 : 0));
            }
            return out;
        });
    }
}
