/*
 * Stand-in for the app's own backend (see LocalServer), family part: the /group/* and
 * /rank/group* paths the family screens call (plaza, create, home and apply, members, manage,
 * invite, chat checks, gifts, chests, red bags), answered in the forms the family beans read
 * (Family, FamilyUser, FamilyApply, FamilyPermission, ...). Families live in LocalServer.state
 * ("families": gid -> family map with "members" (uid -> member map), "applies" (uid -> apply map)
 * and "permission"); the caller is the "uid" param the app signs every request with.
 */
package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class FamilyRoutes {

    /** Role codes of the app: 10 owner, 9 deputy, 8 elder, 0 member. */
    static final int OWNER = 10;
    static final int DEPUTY = 9;
    static final int MEMBER = 0;

    private static final AtomicInteger GIDS = new AtomicInteger(5000);
    private static volatile boolean installed;

    private FamilyRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> families() {
        return (Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("families", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> members(Map<String, Object> family) {
        return (Map<String, Map<String, Object>>) family.computeIfAbsent("members", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> applies(Map<String, Object> family) {
        return (Map<String, Map<String, Object>>) family.computeIfAbsent("applies", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> permission(Map<String, Object> family, String name) {
        Map<String, Object> all = (Map<String, Object>) family.computeIfAbsent("permission", k -> new ConcurrentHashMap<String, Object>());
        return (Map<String, Object>) all.computeIfAbsent(name, k -> LocalServer.map("state", 0, "cost_level", 0, "rcost_level", 0));
    }

    /** Creates a family owned by the uid (also used by tests to seed one); answers its gid. */
    public static String createFamily(String ownerUid, String name, String appface) {
        String gid = String.valueOf(GIDS.incrementAndGet());
        Map<String, Object> f = new ConcurrentHashMap<>();
        f.put("gid", gid);
        f.put("tid", "team" + gid);
        f.put("name", name == null ? "" : name);
        f.put("appface", appface == null ? "" : appface);
        f.put("notice", "");
        f.put("level", 1);
        f.put("prestige", 0L);
        f.put("day_prestige", 0L);
        f.put("name_edit_num", 1);
        f.put("appface_edit_num", 1);
        f.put("ctime", System.currentTimeMillis() / 1000);
        families().put(gid, f);
        ImRegistry.team(f);
        addMember(f, ownerUid, OWNER);
        return gid;
    }

    /** Adds the uid to the family as a plain member (used by tests to seed one). */
    public static void joinFamily(String gid, String uid) {
        addMember(families().get(gid), uid, MEMBER);
    }

    static Map<String, Object> addMember(Map<String, Object> family, String uid, int role) {
        Map<String, Object> account = LoginRoutes.accounts().get("uid:" + uid);
        Map<String, Object> m = new ConcurrentHashMap<>();
        m.put("uid", uid);
        m.put("nickname", account != null ? String.valueOf(account.get("nickname")) : "用户" + uid);
        m.put("appface", account != null ? String.valueOf(account.get("appface")) : "");
        m.put("sex", account != null ? account.get("sex") : 0);
        m.put("type", role);
        m.put("type_name", role == OWNER ? "族长" : role == DEPUTY ? "副族长" : "成员");
        m.put("prestige", 0L);
        m.put("forbidden_status", 0);
        m.put("is_in_room", 1); // a stored member is in the family (0: has left, the card only toasts)
        members(family).put(uid, m);
        ImRegistry.user(uid);
        return m;
    }

    /** The family the uid belongs to, or null. */
    static Map<String, Object> familyOf(String uid) {
        if (uid == null) return null;
        for (Map<String, Object> f : families().values()) {
            if (members(f).containsKey(uid)) return f;
        }
        return null;
    }

    static int roleOf(Map<String, Object> family, String uid) {
        Map<String, Object> m = uid == null ? null : members(family).get(uid);
        return m == null ? -1 : ((Number) m.get("type")).intValue();
    }

    private static List<Map<String, Object>> memberList(Map<String, Object> family) {
        List<Map<String, Object>> list = new ArrayList<>(members(family).values());
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> -((Number) m.get("type")).intValue()));
        return list;
    }

    /** The family as Family reads it, seen by the uid (its role, join and apply state). */
    static Map<String, Object> view(Map<String, Object> family, String uid) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : family.entrySet()) {
            if (!e.getKey().equals("members") && !e.getKey().equals("applies") && !e.getKey().equals("permission")
                    && !e.getKey().equals("vault") && !e.getKey().equals("signed")) {
                v.put(e.getKey(), e.getValue());
            }
        }
        List<Map<String, Object>> list = memberList(family);
        v.put("num", list.size());
        v.put("member_info", list);
        // type is the viewer's role; -1 for a visitor (the chat opens in visitor mode).
        int role = roleOf(family, uid);
        v.put("type", role);
        // join_status: 0 not applied, 1 member (may enter the chat), 2 applied and waiting.
        v.put("join_status", role >= 0 ? 1 : applies(family).containsKey(String.valueOf(uid)) ? 2 : 0);
        // apply_status: 1 when applications wait for review (the chat shows its entry to managers).
        v.put("apply_status", applies(family).isEmpty() ? 0 : 1);
        v.put("visitor_enter", permission(family, "visitor_enter"));
        // The family's voice room: the open room a member started (VoiceRoomRoutes keeps its gid);
        // a member may start one (the home's 创建语音房) while none is open.
        Map<String, Object> room = VoiceRoomRoutes.openRoomOf(String.valueOf(family.get("gid")));
        v.put("talkroom_info", room == null ? null : LocalServer.map("roomid", room.get("roomid"),
                "view_num", VoiceRoomRoutes.listeners(room), "name", room.get("name"),
                "cover", room.get("cover"), "status", room.get("status")));
        // The same room as the chat's bar (roomid 0: none open) with the people in it.
        v.put("roomid", room == null ? 0 : room.get("roomid"));
        v.put("view_num", room == null ? 0 : VoiceRoomRoutes.listeners(room));
        v.put("can_start_talkroom_status", role >= 0 ? 1 : 0);
        // The family's place on the week and total rank lists (/rank/groupWeekRank, groupTotalRank).
        String place = String.valueOf(ranked().indexOf(family) + 1);
        v.put("week_rank", place);
        v.put("total_rank", place);
        return v;
    }

    /** The families as the rank lists order them: most prestige first. */
    private static List<Map<String, Object>> ranked() {
        List<Map<String, Object>> all = new ArrayList<>(families().values());
        all.sort(Comparator.comparingLong((Map<String, Object> m) -> -((Number) m.get("prestige")).longValue()));
        return all;
    }

    private static Map<String, Object> family(LocalServer.Request request) {
        String gid = request.param("gid", "");
        return families().get(gid);
    }

    /** Today's gold box of the family (a new one each day). */
    @SuppressWarnings("unchecked")
    static synchronized Map<String, Object> vault(Map<String, Object> family) {
        String id = family.get("gid") + "-" + java.time.LocalDate.now();
        Map<String, Object> vault = (Map<String, Object>) family.get("vault");
        if (vault == null || !id.equals(vault.get("id"))) {
            vault = new ConcurrentHashMap<>();
            vault.put("id", id);
            vault.put("coin", 100 * ((Number) family.get("level")).intValue());
            vault.put("carvers", new ConcurrentHashMap<String, Integer>());
            family.put("vault", vault);
        }
        return vault;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> carvers(Map<String, Object> vault) {
        return (Map<String, Integer>) vault.get("carvers");
    }

    /**
     * A gift sent to every uid in "tuids" (family chat, voice room): costs the gift's price x
     * giftNum per recipient from the wallet (silver gifts from its gold), or spends backpack items
     * when from=bag. Answers IMSendGiftNewBean / GiftSend {id, giftID, _num, isim, _mycoin, _mygold};
     * -5 when the wallet is short (the app opens the pay dialog).
     */
    static Object sendManyGift(LocalServer.Request request) {
        String uid = request.param("uid", "");
        int giftId = request.intParam("giftId", 0);
        int giftNum = Math.max(1, request.intParam("giftNum", 1));
        List<String> tuids = new ArrayList<>();
        for (String t : request.param("tuids", "").split(",")) {
            if (!t.trim().isEmpty()) tuids.add(t.trim());
        }
        if (tuids.isEmpty()) return LocalServer.fail(0, "请选择送礼对象");
        int count = giftNum * tuids.size();
        Map<String, Object> wallet = WalletRoutes.wallet(uid);
        synchronized (wallet) {
            int left = 0;
            int giftid = giftId;
            if ("bag".equals(request.param("from"))) {
                Map<String, Object> item = null;
                for (Map<String, Object> i : GiftRoutes.backpack(uid)) {
                    if (((Number) i.get("id")).intValue() == giftId) item = i;
                }
                if (item == null) return LocalServer.fail(0, "背包中没有该礼物");
                left = ((Number) item.get("num")).intValue() - count;
                if (left < 0) return LocalServer.fail(0, "背包数量不足");
                item.put("num", left);
                if (left == 0) GiftRoutes.backpack(uid).remove(item);
                giftid = ((Number) item.get("giftid")).intValue();
            } else {
                Map<String, Object> gift = GiftRoutes.findGift(giftId);
                if (gift == null) return LocalServer.fail(0, "礼物不存在");
                String purse = ((Number) gift.get("effect")).intValue() == 1 ? "gold" : "coin";
                int cost = ((Number) gift.get("coin")).intValue() * count;
                int balance = ((Number) wallet.get(purse)).intValue();
                if (balance < cost) return LocalServer.fail(-5, "余额不足");
                wallet.put(purse, balance - cost);
                WalletRoutes.record(uid, "送出礼物" + gift.get("name"), -cost, purse);
            }
            for (String t : tuids) {
                LocalServer.list("gift_sent").add(LocalServer.map("uid", uid, "touid", t, "giftid", giftid,
                        "num", giftNum, "from", request.param("from", ""), "gid", request.param("gid", ""),
                        "roomid", request.param("roomid", "")));
            }
            return LocalServer.map("id", giftId, "giftID", giftid, "_num", left, "isim", 0,
                    "_mycoin", wallet.get("coin"), "_mygold", wallet.get("gold"));
        }
    }

    /** Seconds a chest sent to "grab later" (start_type 0) waits before it opens. */
    static final int CHEST_WAIT_SECONDS = 60;
    static final long CHEST_LIFETIME_MILLIS = 10L * 60 * 1000;
    private static final AtomicInteger CHEST_IDS = new AtomicInteger(90000);

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> chests() {
        return (Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("family_chests", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> chestAwards(Map<String, Object> chest) {
        return (List<Map<String, Object>>) chest.get("awards");
    }

    /** The chest types on sale (FamilyBox): price, discounted price and the gifts inside. */
    static List<Map<String, Object>> chestConfig() {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(LocalServer.map("type", 1, "name", "青铜宝箱", "coin", 100, "discount", 0, "discount_coin", 100,
                "gift", new ArrayList<>(List.of(
                        LocalServer.map("giftid", 1, "num", 5, "pic", "", "giftName", "玫瑰", "coin", 10),
                        LocalServer.map("giftid", 2, "num", 2, "pic", "", "giftName", "棒棒糖", "coin", 20)))));
        out.add(LocalServer.map("type", 2, "name", "黄金宝箱", "coin", 1000, "discount", 9, "discount_coin", 900,
                "gift", new ArrayList<>(List.of(
                        LocalServer.map("giftid", 3, "num", 10, "pic", "", "giftName", "钻戒", "coin", 50),
                        LocalServer.map("giftid", 4, "num", 5, "pic", "", "giftName", "跑车", "coin", 100)))));
        return out;
    }

    /** 1 when the uid (null: anyone) may claim from the chest now, else the app's refusal code. */
    private static int chestCode(Map<String, Object> chest, String uid) {
        if (chest == null) return -100;
        long now = System.currentTimeMillis();
        long opens = ((Number) chest.get("opens_at")).longValue();
        if (now > opens + CHEST_LIFETIME_MILLIS) return -100;
        if (uid != null) {
            for (Map<String, Object> a : chestAwards(chest)) {
                if (uid.equals(a.get("uid"))) return -99;
            }
        }
        if (chestAwards(chest).size() >= ((List<?>) chest.get("prizes")).size()) return -77;
        if (now < opens) return -88;
        if (uid != null) {
            Map<String, Object> f = families().get(String.valueOf(chest.get("gid")));
            if (f == null || roleOf(f, uid) < 0) return -100;
        }
        return 1;
    }

    private static String chestMessage(int code) {
        return code == -88 ? "宝箱还没开始" : code == -77 ? "手慢了，宝箱已被领完了" : code == -99 ? "你已经领过了" : "宝箱已经过期了";
    }

    /** FamilyBoxMessage: starttime is the seconds left until it opens (0: open now). */
    private static Map<String, Object> chestMessage(Map<String, Object> chest) {
        long left = Math.max(0, ((Number) chest.get("opens_at")).longValue() - System.currentTimeMillis());
        return LocalServer.map("uid", Integer.parseInt(String.valueOf(chest.get("uid"))),
                "timeout", (((Number) chest.get("opens_at")).longValue() + CHEST_LIFETIME_MILLIS) / 1000,
                "gid", Integer.parseInt(String.valueOf(chest.get("gid"))), "starttime", (int) ((left + 999) / 1000),
                "chest_id", Integer.parseInt(String.valueOf(chest.get("chest_id"))), "start_type", chest.get("start_type"));
    }

    /** FamilyBoxDetail of the chest, with the gift the caller got (prize; null: none). */
    private static Map<String, Object> chestDetail(Map<String, Object> chest, Map<String, Object> prize) {
        Map<String, Object> sender = members(families().getOrDefault(String.valueOf(chest.get("gid")), new ConcurrentHashMap<>())).get(chest.get("uid"));
        return LocalServer.map("is_timeout", chestCode(chest, null) == -100 ? 1 : 0, "chest_name", chest.get("name"),
                "giftid", prize == null ? 0 : prize.getOrDefault("giftid", 0),
                "img", "", "pic", prize == null ? "" : prize.get("pic"),
                "giftName", prize == null ? "" : prize.get("giftName"), "num", prize == null ? 0 : 1,
                "coin", prize == null ? 0 : prize.get("coin"),
                "send_uid", chest.get("uid"), "send_nickname", sender != null ? sender.get("nickname") : "",
                "send_appface", sender != null ? sender.get("appface") : "",
                "award_num", chestAwards(chest).size(), "new_effect", 0,
                "award_list", new ArrayList<>(chestAwards(chest)), "file_url", "", "file_md5", "");
    }

    /** Posts the chest message (custom attachment type 1007) into the family's team session. */
    private static void postChestMessage(Map<String, Object> family, Map<String, Object> sender, Map<String, Object> chest) {
        String nick = sender != null ? String.valueOf(sender.get("nickname")) : "";
        postTeamMessage(family, sender, LocalServer.map("type", 1007, "data", LocalServer.map("img", "",
                "msg", nick + "送出了" + chest.get("name"), "uid", chest.get("uid"), "gid", chest.get("gid"),
                "chest_id", chest.get("chest_id"), "start_type", chest.get("start_type"))));
    }

    /** Red bags expire a day after they are sent. */
    static final long REDBAG_LIFETIME_MILLIS = 24L * 60 * 60 * 1000;
    private static final AtomicInteger REDBAG_IDS = new AtomicInteger(70000);

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> redBags() {
        return (Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("family_redbags", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> awards(Map<String, Object> bag) {
        return (List<Map<String, Object>>) bag.get("awards");
    }

    private static boolean expired(Map<String, Object> bag) {
        return System.currentTimeMillis() - ((Number) bag.get("ctime")).longValue() > REDBAG_LIFETIME_MILLIS;
    }

    /** 1 when the uid may claim a share of the bag, else the app's refusal code. */
    private static int claimCode(Map<String, Object> bag, String uid) {
        if (bag == null || expired(bag)) return -88;
        for (Map<String, Object> a : awards(bag)) {
            if (String.valueOf(uid).equals(a.get("uid"))) return -99;
        }
        if (awards(bag).size() >= ((Number) bag.get("num")).intValue()) return -77;
        Map<String, Object> f = families().get(String.valueOf(bag.get("gid")));
        if (f == null || roleOf(f, uid) < 0) return -88;
        return 1;
    }

    private static String claimMessage(int code) {
        return code == -99 ? "你已经抢过了" : code == -77 ? "手慢了,红包派完了" : "红包已过期";
    }

    /**
     * Posts the red-bag message (custom attachment type 1005: redbag_id, msg) into the family's
     * team session through the IM host, as the backend does for a sent bag.
     */
    private static void postRedBagMessage(Map<String, Object> family, Map<String, Object> sender, String redBagId, String msg) {
        postTeamMessage(family, sender, LocalServer.map("type", 1005, "data", LocalServer.map("redbag_id", redBagId, "msg", msg)));
    }

    /**
     * Posts a custom message (envelope {type, data}) from the sender into the family's team session
     * through the IM host, as the backend does.
     */
    private static void postTeamMessage(Map<String, Object> family, Map<String, Object> sender, Map<String, Object> envelope) {
        String payload = new com.google.gson.Gson().toJson(envelope);
        com.netease.nimlib.sdk.msg.model.IMMessage message = com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage(
                String.valueOf(family.get("tid")), com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team,
                (com.netease.nimlib.sdk.msg.attachment.MsgAttachment) send -> payload);
        if (sender != null) {
            message.setFromAccount(String.valueOf(sender.get("uid")));
            if (message instanceof com.netease.nimlib.local.MessageImpl) {
                ((com.netease.nimlib.local.MessageImpl) message).setFromNick(String.valueOf(sender.get("nickname")));
            }
        }
        try {
            com.netease.nimlib.local.LocalIm.get().receive(message);
        } catch (RuntimeException e) {
            // No IM host running (no main looper): the state stands, only the chat message is lost.
        }
    }

    /**
     * Tells the family's session that a gift was sent (custom notification type 2011, the gift
     * effect: sender, gift, receivers), as the chat's banner reads it.
     */
    private static void postGiftNotice(Map<String, Object> family, LocalServer.Request request) {
        Map<String, Object> gift = GiftRoutes.findGift(request.intParam("giftId", 0));
        Map<String, Object> sender = members(family).get(request.param("uid"));
        List<Map<String, Object>> to = new ArrayList<>();
        for (String t : request.param("tuids", "").split(",")) {
            Map<String, Object> m = members(family).get(t.trim());
            if (m != null) to.add(LocalServer.map("t_uid", Integer.valueOf(t.trim()), "t_nickname", m.get("nickname"), "t_appface", m.get("appface")));
        }
        Map<String, Object> data = LocalServer.map("giftID", request.intParam("giftId", 0),
                "giftName", gift != null ? gift.get("name") : "", "pic", gift != null ? gift.get("pic") : "",
                "giftNum", Math.max(1, request.intParam("giftNum", 1)), "send_uid", request.intParam("uid", 0),
                "send_nickname", sender != null ? sender.get("nickname") : "", "send_appface", sender != null ? sender.get("appface") : "",
                "touids_info", to, "file_url", "", "file_md5", "", "new_effect", 0, "winCoin", 0);
        com.netease.nimlib.sdk.msg.model.CustomNotification notice = new com.netease.nimlib.sdk.msg.model.CustomNotification();
        notice.setSessionId(String.valueOf(family.get("tid")));
        notice.setSessionType(com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team);
        notice.setContent(new com.google.gson.Gson().toJson(LocalServer.map("type", 2011, "data", data)));
        try {
            com.netease.nimlib.local.LocalIm.get().receiveNotification(notice);
        } catch (RuntimeException e) {
            // No IM host running: only the notice is lost.
        }
    }

    private static final LocalServer.Reply NO_FAMILY = LocalServer.fail(-66, "家族已解散");

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;

        // ---- plaza and my family ----
        LocalServer.route("/group/group/myGroup", request -> {
            Map<String, Object> f = familyOf(request.param("uid"));
            return f == null ? LocalServer.fail(0, "") : LocalServer.ok(view(f, request.param("uid")));
        });
        LocalServer.route("/group/group/getGroupList", request -> {
            String uid = request.param("uid");
            int page = request.intParam("page", 1);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> f : families().values()) {
                all.add(view(f, uid));
            }
            // hot: members; week and total: prestige.
            if ("hot".equals(request.param("type", "hot"))) {
                all.sort(Comparator.comparingInt((Map<String, Object> m) -> -((Number) m.get("num")).intValue()));
            } else {
                all.sort(Comparator.comparingLong((Map<String, Object> m) -> -((Number) m.get("prestige")).longValue()));
            }
            int from = Math.min((page - 1) * 20, all.size());
            return new ArrayList<>(all.subList(from, Math.min(from + 20, all.size())));
        });
        LocalServer.route("/group/group/banner", request -> new ArrayList<>());
        LocalServer.route("/group/talkroom/getGroupRecommendList", request -> new ArrayList<>());
        // FamilyCreateInterceptor: result 1 lets the create screen open.
        LocalServer.route("/group/group/checkIsGroup", request -> familyOf(request.param("uid")) == null
                ? LocalServer.ok(0) : LocalServer.fail(0, "你已经加入了家族"));
        LocalServer.Handler rank = request -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> f : ranked()) {
                all.add(view(f, request.param("uid")));
            }
            return all;
        };
        LocalServer.route("/rank/groupWeekRank", rank);
        LocalServer.route("/rank/groupTotalRank", rank);

        // ---- create ----
        LocalServer.route("/group/group/createGroup", request -> {
            String uid = request.param("uid");
            if (familyOf(uid) != null) {
                return LocalServer.fail(0, "你已经加入了家族");
            }
            String name = request.param("name", "");
            if (name.isEmpty()) {
                return LocalServer.fail(0, "请输入家族名称");
            }
            String gid = createFamily(uid, name, request.param("appface", ""));
            return LocalServer.ok("创建成功", view(families().get(gid), uid));
        });

        // ---- view a family, apply to join ----
        LocalServer.route("/group/group/groupDetail", request -> {
            Map<String, Object> f = family(request);
            return f == null ? NO_FAMILY : LocalServer.ok(view(f, request.param("uid")));
        });
        LocalServer.route("/group/memberApply/applyCheck", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            if (familyOf(request.param("uid")) != null) return LocalServer.fail(-66, "你已经加入了家族");
            return LocalServer.ok(request.param("gid"));
        });
        LocalServer.route("/group/memberApply/applyAddGroup", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            String uid = request.param("uid");
            if (familyOf(uid) != null) return LocalServer.fail(-99, "你已经加入了家族");
            int joinCheck = ((Number) permission(f, "join_check").get("state")).intValue();
            if (joinCheck == 0) {
                // Free to join: a member at once.
                addMember(f, uid, MEMBER);
                return LocalServer.ok("加入成功", view(f, uid));
            }
            Map<String, Object> account = LoginRoutes.accounts().get("uid:" + uid);
            applies(f).put(uid, LocalServer.map(
                    "uid", uid,
                    "nickname", account != null ? account.get("nickname") : "用户" + uid,
                    "appface", account != null ? account.get("appface") : "",
                    "content", request.param("content", ""),
                    "ctime", System.currentTimeMillis() / 1000));
            return LocalServer.fail(2, "申请已发送");
        });
        LocalServer.route("/group/memberApply/getApplyList", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            // One page holds every application; later pages are empty.
            return LocalServer.ok(request.intParam("page", 1) > 1 ? new ArrayList<>() : new ArrayList<>(applies(f).values()));
        });
        LocalServer.route("/group/memberApply/updateGroupApply", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            String touid = request.param("touid", "");
            Map<String, Object> apply = applies(f).remove(touid);
            if (apply == null) return LocalServer.fail(0, "申请不存在");
            // type 1 agrees, anything else refuses.
            if ("1".equals(request.param("type"))) {
                addMember(f, touid, MEMBER);
            }
            return LocalServer.ok("操作成功", null);
        });
        LocalServer.route("/group/memberApply/clearAllApply", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            applies(f).clear();
            return LocalServer.ok("已清空", null);
        });
        LocalServer.route("/group/memberApply/inviteToGroup", request -> {
            Map<String, Object> f = familyOf(request.param("uid"));
            if (f == null) return LocalServer.fail(0, "你还没有家族");
            List<Map<String, Object>> invites = LocalServer.list("family_invites");
            invites.add(LocalServer.map("gid", f.get("gid"), "from", request.param("uid"), "touid", request.param("touid", "")));
            return LocalServer.ok("邀请已发送", null);
        });

        // ---- members ----
        LocalServer.route("/group/member/memberList", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            // Pages of 20, from page 1.
            List<Map<String, Object>> all = memberList(f);
            int from = Math.min((request.intParam("page", 1) - 1) * 20, all.size());
            return LocalServer.ok(new ArrayList<>(all.subList(Math.max(from, 0), Math.min(from + 20, all.size()))));
        });
        LocalServer.route("/group/member/sendGiftMemberList", request -> {
            Map<String, Object> f = family(request);
            return f == null ? NO_FAMILY : LocalServer.ok(memberList(f));
        });
        LocalServer.route("/group/member/updateMemberType", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            if (roleOf(f, request.param("uid")) < DEPUTY) return LocalServer.fail(0, "没有权限");
            Map<String, Object> m = members(f).get(request.param("touid", ""));
            if (m == null) return LocalServer.fail(0, "该用户不是家族成员");
            int type = request.intParam("type", MEMBER);
            if (type == -1) {
                // -1 removes the member from the family.
                members(f).remove(request.param("touid"));
                return LocalServer.ok("已移出家族", null);
            }
            m.put("type", type);
            m.put("type_name", type == DEPUTY ? "副族长" : type == 8 ? "长老" : "成员");
            return LocalServer.ok("设置成功", null);
        });
        LocalServer.route("/group/member/forbiddenWords", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            Map<String, Object> m = members(f).get(request.param("touid", ""));
            if (m == null) return LocalServer.fail(0, "该用户不是家族成员");
            m.put("forbidden_status", 1);
            m.put("forbidden_time", request.intParam("num", 0) + " " + request.param("type", "minute"));
            return LocalServer.ok("禁言成功", null);
        });
        LocalServer.route("/group/member/removeForbidden", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            Map<String, Object> m = members(f).get(request.param("touid", ""));
            if (m == null) return LocalServer.fail(0, "该用户不是家族成员");
            m.put("forbidden_status", 0);
            return LocalServer.ok("已解除禁言", null);
        });
        LocalServer.route("/group/group/transferLeader", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            String uid = request.param("uid");
            if (roleOf(f, uid) != OWNER) return LocalServer.fail(0, "只有族长可以转让");
            Map<String, Object> to = members(f).get(request.param("touid", ""));
            if (to == null) return LocalServer.fail(0, "该用户不是家族成员");
            to.put("type", OWNER);
            to.put("type_name", "族长");
            Map<String, Object> me = members(f).get(uid);
            me.put("type", MEMBER);
            me.put("type_name", "成员");
            return LocalServer.ok("转让成功", null);
        });

        // ---- manage ----
        LocalServer.route("/group/group/groupEditData", request -> {
            Map<String, Object> f = family(request);
            return f == null ? NO_FAMILY : LocalServer.ok(view(f, request.param("uid")));
        });
        LocalServer.route("/group/group/reviseName", request -> revise(request, "name", "name_edit_num"));
        LocalServer.route("/group/group/reviseAppface", request -> revise(request, "appface", "appface_edit_num"));
        LocalServer.route("/group/group/reviseNotice", request -> revise(request, "notice", null));
        LocalServer.route("/group/group/quitGroup", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            String uid = request.param("uid");
            if (roleOf(f, uid) == OWNER) return LocalServer.fail(0, "族长不能退出家族");
            members(f).remove(uid);
            return LocalServer.ok("已退出家族", 1);
        });
        LocalServer.route("/group/group/disbandGroup", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            if (roleOf(f, request.param("uid")) != OWNER) return LocalServer.fail(0, "只有族长可以解散家族");
            families().remove(String.valueOf(f.get("gid")));
            return LocalServer.ok("家族已解散", null);
        });
        LocalServer.route("/group/permission/getPermission", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            return LocalServer.map(
                    "join_check", permission(f, "join_check"),
                    "visitor_enter", permission(f, "visitor_enter"),
                    "deputy_group_set", permission(f, "deputy_group_set"));
        });
        LocalServer.route("/group/permission/setPermission", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            if (roleOf(f, request.param("uid")) < DEPUTY) return LocalServer.fail(0, "没有权限");
            Map<String, Object> p = permission(f, request.param("permission", "join_check"));
            p.put("state", request.intParam("state", 0));
            p.put("cost_level", request.intParam("cost_level", 0));
            p.put("rcost_level", request.intParam("rcost_level", 0));
            return LocalServer.ok("设置成功", request.intParam("state", 0));
        });

        // ---- chat room ----
        LocalServer.route("/group/room/enterGroup", request -> {
            Map<String, Object> f = family(request);
            return f == null ? NO_FAMILY : LocalServer.ok(view(f, request.param("uid")));
        });
        LocalServer.route("/group/room/leaveGroup", request -> LocalServer.ok(null));
        LocalServer.route("/group/room/userinfoCard", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            Map<String, Object> m = members(f).get(request.param("touid", ""));
            return m == null ? LocalServer.fail(0, "该用户不是家族成员") : LocalServer.ok(m);
        });
        LocalServer.route("/group/message/checkMsg", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            Map<String, Object> m = members(f).get(request.param("uid", ""));
            if (m != null && ((Number) m.get("forbidden_status")).intValue() == 1) {
                return LocalServer.fail(0, "你已被禁言");
            }
            List<Map<String, Object>> messages = LocalServer.list("family_messages");
            messages.add(LocalServer.map("gid", f.get("gid"), "uid", request.param("uid"), "cat", request.param("cat", ""), "msg", request.param("msg", "")));
            return LocalServer.ok(1);
        });
        LocalServer.route("/group/message/sendTopMessage", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            f.put("top_message", LocalServer.map("uid", request.param("uid"), "message", request.param("message", ""), "uuid", request.param("uuid", "")));
            return LocalServer.ok("置顶成功", null);
        });

        // ---- gifts, chests and red bags, paid from the wallet ----
        LocalServer.route("/group/gift/sendManyGift", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            Object sent = sendManyGift(request);
            if (!(sent instanceof LocalServer.Reply)) postGiftNotice(f, request);
            return sent;
        });
        // Chests: bought with wallet coins, each holds its type's gifts (one per claim); start_type
        // 0 opens CHEST_WAIT_SECONDS after it is sent, 1 at once; a chest lasts CHEST_LIFETIME_MILLIS.
        // Codes as BoxProvider/FamilyLayerPanel read them: -88 not started, -77 all gone,
        // -99 claimed already, -100 expired (or unknown).
        LocalServer.route("/group/chest/chestCfg", request -> chestConfig());
        LocalServer.route("/group/chest/sendChest", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            String uid = request.param("uid");
            if (roleOf(f, uid) < 0) return LocalServer.fail(0, "你不是家族成员");
            Map<String, Object> box = null;
            for (Map<String, Object> b : chestConfig()) {
                if (String.valueOf(b.get("type")).equals(request.param("type", ""))) box = b;
            }
            if (box == null) return LocalServer.fail(0, "宝箱不存在");
            int cost = ((Number) box.get("discount_coin")).intValue();
            Map<String, Object> wallet = WalletRoutes.wallet(uid);
            synchronized (wallet) {
                int have = ((Number) wallet.get("coin")).intValue();
                if (have < cost) return LocalServer.fail(-5, "金币不足");
                wallet.put("coin", have - cost);
                WalletRoutes.record(uid, "开启家族宝箱", -cost, "coin");
            }
            String id = String.valueOf(CHEST_IDS.incrementAndGet());
            boolean wait = "0".equals(request.param("start_type", "0"));
            List<Map<String, Object>> prizes = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> gifts = (List<Map<String, Object>>) box.get("gift");
            for (Map<String, Object> g : gifts) {
                for (int i = 0; i < ((Number) g.get("num")).intValue(); i++) prizes.add(g);
            }
            Map<String, Object> chest = new ConcurrentHashMap<>();
            chest.put("chest_id", id);
            chest.put("gid", f.get("gid"));
            chest.put("uid", uid);
            chest.put("name", box.get("name"));
            chest.put("start_type", wait ? 0 : 1);
            chest.put("opens_at", System.currentTimeMillis() + (wait ? CHEST_WAIT_SECONDS * 1000L : 0));
            chest.put("prizes", prizes);
            chest.put("awards", new ArrayList<Map<String, Object>>());
            chests().put(id, chest);
            postChestMessage(f, members(f).get(uid), chest);
            return chestMessage(chest);
        });
        LocalServer.route("/group/chest/chestStateList", request -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> chest : chests().values()) {
                if (String.valueOf(chest.get("gid")).equals(request.param("gid", "")) && chestCode(chest, null) != -100
                        && chestCode(chest, null) != -77) {
                    out.add(chestMessage(chest));
                }
            }
            return out;
        });
        LocalServer.route("/group/chest/chestCheck", request -> {
            int code = chestCode(chests().get(request.param("chest_id", "")), request.param("uid"));
            // data as the app's IntegerResponse reads it ({status}); a bare 1 fails its parse
            return code == 1 ? LocalServer.ok(LocalServer.map("status", 1)) : LocalServer.fail(code, chestMessage(code));
        });
        LocalServer.route("/group/chest/snatchChest", request -> {
            Map<String, Object> chest = chests().get(request.param("chest_id", ""));
            String uid = request.param("uid");
            synchronized (FamilyRoutes.class) {
                int code = chestCode(chest, uid);
                if (code != 1) return LocalServer.fail(code, chestMessage(code));
                List<Map<String, Object>> awards = chestAwards(chest);
                @SuppressWarnings("unchecked")
                Map<String, Object> prize = ((List<Map<String, Object>>) chest.get("prizes")).get(awards.size());
                Map<String, Object> user = members(families().get(String.valueOf(chest.get("gid")))).get(uid);
                awards.add(LocalServer.map("uid", uid,
                        "nickname", user != null ? user.get("nickname") : "用户" + uid,
                        "appface", user != null ? user.get("appface") : "",
                        "ctime", String.valueOf(System.currentTimeMillis() / 1000),
                        "giftid", prize.get("giftid"), "giftName", prize.get("giftName"), "num", 1, "pic", prize.get("pic"), "coin", prize.get("coin")));
                return chestDetail(chest, prize);
            }
        });
        LocalServer.route("/group/chest/chestDetail", request -> {
            Map<String, Object> chest = chests().get(request.param("chest_id", ""));
            if (chest == null) return LocalServer.fail(0, "宝箱不存在");
            Map<String, Object> mine = null;
            for (Map<String, Object> a : chestAwards(chest)) {
                if (String.valueOf(request.param("uid")).equals(a.get("uid"))) mine = a;
            }
            return chestDetail(chest, mine);
        });
        // The family's daily gold box (small vault): level x 100 coins, shared out among the
        // members who carve it that day; each member carves once a day. Status for the chat's
        // entry: 0 open (coins shown), 1 carved already ("明日再来"), 2 hidden (not a member).
        LocalServer.route("/group/smallVault/smallVaultStatus", request -> {
            Map<String, Object> f = family(request);
            String uid = request.param("uid");
            if (f == null || roleOf(f, uid) < 0) return LocalServer.map("status", 2, "coin", 0);
            Map<String, Object> vault = vault(f);
            return LocalServer.map("status", carvers(vault).containsKey(uid) ? 1 : 0, "coin", vault.get("coin"));
        });
        LocalServer.route("/group/smallVault/smallVaultIsShow", request -> familyOf(request.param("uid")) == null ? 0 : 1);
        // GoldBoxBean: button_status 1 carve now, -1 visitor (family rules), -3 carved already
        LocalServer.route("/group/smallVault/smallVaultData", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            String uid = request.param("uid");
            Map<String, Object> vault = vault(f);
            int button = roleOf(f, uid) < 0 ? -1 : carvers(vault).containsKey(uid) ? -3 : 1;
            int level = ((Number) f.get("level")).intValue();
            Map<String, Object> today = LocalServer.map("button_status", button, "group_button_status", 0,
                    "coin", vault.get("coin"), "subsidy_coin", 0, "id", vault.get("id"), "level", level,
                    "divide_num", String.valueOf(carvers(vault).size()));
            Map<String, Object> tomorrow = LocalServer.map("next_level", level + 1, "target_speakers", 10,
                    "speakers", 0, "target_dayprestige", 1000, "dayprestige", f.get("day_prestige"),
                    "target_talkroomnum", 0, "talkroomnum", 0, "level", level, "word", "");
            // notice: today's carves, one line each
            List<String> notice = new ArrayList<>();
            for (Map.Entry<String, Integer> c : carvers(vault).entrySet()) {
                Map<String, Object> m = members(f).get(c.getKey());
                notice.add((m != null ? m.get("nickname") : "用户" + c.getKey()) + "瓜分了" + c.getValue() + "金币");
            }
            return LocalServer.map("notice", notice, "today_smallvault", today, "tomorrow_smallvault", tomorrow);
        });
        // A carve takes an equal share (at least 1 coin) of what the box holds; -66 when it can't
        LocalServer.route("/group/smallVault/carveSmallVault", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            String uid = request.param("uid");
            if (roleOf(f, uid) < 0) return LocalServer.fail(0, "你不是家族成员");
            synchronized (FamilyRoutes.class) {
                Map<String, Object> vault = vault(f);
                int coin = ((Number) vault.get("coin")).intValue();
                if (!String.valueOf(vault.get("id")).equals(request.param("vault_id", "")) || carvers(vault).containsKey(uid) || coin <= 0) {
                    return LocalServer.fail(-66, "今日金库已瓜分");
                }
                int left = Math.max(1, members(f).size() - carvers(vault).size());
                int share = Math.max(1, coin / left);
                vault.put("coin", coin - share);
                carvers(vault).put(uid, share);
                Map<String, Object> wallet = WalletRoutes.wallet(uid);
                synchronized (wallet) {
                    wallet.put("coin", ((Number) wallet.get("coin")).intValue() + share);
                    WalletRoutes.record(uid, "瓜分家族金库", share, "coin");
                }
                return share;
            }
        });
        // Daily family sign-in: the toast shows the answer
        LocalServer.route("/group/task/groupTaskSign", request -> {
            Map<String, Object> f = familyOf(request.param("uid"));
            if (f == null) return LocalServer.fail(0, "你还没有加入家族");
            @SuppressWarnings("unchecked")
            Map<String, Object> signed = (Map<String, Object>) f.computeIfAbsent("signed", k -> new ConcurrentHashMap<String, Object>());
            String day = java.time.LocalDate.now().toString();
            if (day.equals(signed.put(request.param("uid"), day))) return LocalServer.fail(0, "今天已经签到过了");
            return "签到成功";
        });

        // Red bags: paid from the sender's wallet coins, split into num shares; each member may
        // claim one share. Codes as RedBagProvider/RedBagDialog read them: -99 claimed already,
        // -77 all shares gone, -88 expired (or unknown), -5 not enough coins.
        LocalServer.route("/group/redbag/sendRedBag", request -> {
            Map<String, Object> f = family(request);
            if (f == null) return NO_FAMILY;
            String uid = request.param("uid");
            if (roleOf(f, uid) < 0) return LocalServer.fail(0, "你不是家族成员");
            int coin = request.intParam("coin", 0);
            int num = request.intParam("num", 0);
            if (coin <= 0 || num <= 0 || num > coin) return LocalServer.fail(0, "红包金额或个数不正确");
            Map<String, Object> wallet = WalletRoutes.wallet(uid);
            synchronized (wallet) {
                int have = ((Number) wallet.get("coin")).intValue();
                if (have < coin) return LocalServer.fail(-5, "金币不足");
                wallet.put("coin", have - coin);
                WalletRoutes.record(uid, "发家族红包", -coin, "coin");
            }
            String id = String.valueOf(REDBAG_IDS.incrementAndGet());
            Map<String, Object> bag = new ConcurrentHashMap<>();
            bag.put("redbag_id", id);
            bag.put("gid", f.get("gid"));
            bag.put("send_uid", uid);
            bag.put("coin", coin);
            bag.put("num", num);
            bag.put("msg", request.param("msg", ""));
            bag.put("ctime", System.currentTimeMillis());
            List<Integer> shares = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                shares.add(coin / num + (i < coin % num ? 1 : 0));
            }
            bag.put("shares", shares);
            bag.put("awards", new ArrayList<Map<String, Object>>());
            redBags().put(id, bag);
            postRedBagMessage(f, members(f).get(uid), id, String.valueOf(bag.get("msg")));
            return LocalServer.ok("发送成功", id);
        });
        LocalServer.route("/group/redbag/redBagCheck", request -> {
            Map<String, Object> bag = redBags().get(request.param("redbag_id", ""));
            int code = claimCode(bag, request.param("uid"));
            return code == 1 ? LocalServer.ok(1) : LocalServer.fail(code, claimMessage(code));
        });
        LocalServer.route("/group/redbag/snatchRedBag", request -> {
            Map<String, Object> bag = redBags().get(request.param("redbag_id", ""));
            String uid = request.param("uid");
            synchronized (FamilyRoutes.class) {
                int code = claimCode(bag, uid);
                if (code != 1) return LocalServer.fail(code, claimMessage(code));
                List<Map<String, Object>> awards = awards(bag);
                @SuppressWarnings("unchecked")
                int share = ((List<Integer>) bag.get("shares")).get(awards.size());
                Map<String, Object> user = members(families().get(String.valueOf(bag.get("gid")))).get(uid);
                awards.add(LocalServer.map("uid", uid,
                        "nickname", user != null ? user.get("nickname") : "用户" + uid,
                        "appface", user != null ? user.get("appface") : "",
                        "coin", String.valueOf(share),
                        "ctime", String.valueOf(System.currentTimeMillis() / 1000)));
                Map<String, Object> wallet = WalletRoutes.wallet(uid);
                synchronized (wallet) {
                    wallet.put("coin", ((Number) wallet.get("coin")).intValue() + share);
                    WalletRoutes.record(uid, "领取家族红包", share, "coin");
                }
                return LocalServer.ok("领取成功", String.valueOf(share));
            }
        });
        LocalServer.route("/group/redbag/redBagDetail", request -> {
            Map<String, Object> bag = redBags().get(request.param("redbag_id", ""));
            if (bag == null) return LocalServer.fail(0, "红包不存在");
            String uid = request.param("uid");
            List<Map<String, Object>> awards = awards(bag);
            int best = 0;
            for (Map<String, Object> a : awards) best = Math.max(best, Integer.parseInt(String.valueOf(a.get("coin"))));
            List<Map<String, Object>> list = new ArrayList<>();
            int mine = 0;
            boolean finished = awards.size() >= ((Number) bag.get("num")).intValue();
            for (Map<String, Object> a : awards) {
                Map<String, Object> row = new LinkedHashMap<>(a);
                int c = Integer.parseInt(String.valueOf(a.get("coin")));
                row.put("is_max", finished && c == best ? 1 : 0);
                list.add(row);
                if (String.valueOf(uid).equals(a.get("uid"))) mine = c;
            }
            Map<String, Object> sender = members(families().getOrDefault(String.valueOf(bag.get("gid")), new ConcurrentHashMap<>())).get(bag.get("send_uid"));
            boolean timeout = expired(bag);
            int left = ((Number) bag.get("num")).intValue() - awards.size();
            return LocalServer.map("award_list", list, "award_num", awards.size(), "coin", mine,
                    "is_receive", mine > 0 ? 1 : 0, "is_timeout", timeout ? 1 : 0, "num", bag.get("num"),
                    "send_uid", bag.get("send_uid"), "uid", uid,
                    "appface", sender != null ? sender.get("appface") : "",
                    "nickname", sender != null ? sender.get("nickname") : "",
                    "msg", bag.get("msg"),
                    "not_receive_msg", timeout && left > 0 ? "红包已过期，未领取的" + left + "个红包已退回" : "");
        });
    }

    private static Object revise(LocalServer.Request request, String field, String counter) {
        Map<String, Object> f = families().get(request.param("gid", ""));
        if (f == null) return NO_FAMILY;
        if (roleOf(f, request.param("uid")) < DEPUTY) return LocalServer.fail(0, "没有权限");
        if (counter != null) {
            int left = ((Number) f.get(counter)).intValue();
            if (left <= 0) return LocalServer.fail(0, "修改次数已用完");
            f.put(counter, left - 1);
        }
        f.put(field, request.param(field, ""));
        ImRegistry.team(f);
        return LocalServer.ok("修改成功", null);
    }
}
