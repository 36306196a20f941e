/*
 * Stand-in for the app's own backend (see LocalServer), live-room part: entering a live room and
 * swiping to the next/previous one (/live/room/user_chatroom_info, get_next/get_last_chatroom_info,
 * answered as ChatRoomUserInfoResponse.ChatRoomUserInfo; a newcomer goes to those in the room as
 * chat room data 14), its online list, chat, danmu, likes and follows (a chat line or danmu goes on
 * to the room's chat room), the treasure box, the viewer's link-mic requests (an agreed viewer hears
 * of it as system tip 225), and the anchor's application contact,
 * cover and end of live. Rooms come from the home list in `state` ("home_rooms": roomid,
 * nickname, appface, ...); what a request stores ("live_follows", "live_online_<roomid>",
 * "live_contacts", "live_covers", "live_link_<roomid>") is what the next one reads. An anchor's
 * start of a live (video /live/anchor/*, audio /live/liveradio/*: before_live, start_live, answered
 * as AnchorLiveResponse.AnchorLive) puts the anchor's room at the top of "home_rooms"; end_live takes it off;
 * the audio live's chosen background (/live/liveradio/setbg) is kept in "live_radio_bg_<uid>", which
 * /live/liveradio/bglist answers as the index of its list and before_live as its picture.
 * A user's card (/live/room/user_tips/v2) and the noble seats (/live/room/nobilitySeat) read the
 * room's online list; the anchor and the room's admins (WalletRoutes' "live_admins") may set admins
 * (/live/admin/set) and mute viewers (/live/chat/banChat, unbanChat: "live_banned_<roomid>").
 * The anchor application (/live/anchor/check, startLiveAddCheck, answered as RoomApplyResponse)
 * reads the account's real-name and face verification (AccountRoutes) and the contact left here;
 * an application waits in "live_anchor_applies" for the platform's review, which is not rebuilt
 * (an approved anchor's uid stands in "live_anchors").
 * Red bags (/live/redbag/cfg, send, get, snatch): a red bag is paid from the sender's wallet
 * (WalletRoutes), kept in "live_redbags_<roomid>" (shown on entering the room) and shared out in ten
 * parts to those who snatch it; a viewer's list holds the bags still to snatch, then those snatched. The rank page
 * (/h5/rank, initCfg's newrank_url) ranks the rooms on air by the gifts they received.
 * Sharing a room (/live/share/get, RoomShareResponse.RoomShare) answers the room's page and a
 * plain icon on this server. PK (/live/pk/pklist, invite; RoomPKListResponse.RoomPKListData): the other rooms on air,
 * and the invitations an anchor sent ("live_pk_invites": "from>to"; the app counts 30 s down for an answer).
 */
package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LiveRoomRoutes {

    private static volatile boolean installed;

    /** The icon a shared room's card shows (/live/share/get): a plain square, stored once. */
    static String shareIcon() {
        return (String) LocalServer.state.computeIfAbsent("live_share_icon",
                k -> LocalServer.storeFile("live_share_icon.png", "image/png", LocalServer.plainPng(32, 32, 0xFF5A57)));
    }

    private LiveRoomRoutes() {
    }

    private static List<Map<String, Object>> rooms() {
        return new ArrayList<>(LocalServer.<Map<String, Object>>list("home_rooms"));
    }

    private static int indexOf(List<Map<String, Object>> rooms, String roomId) {
        for (int i = 0; i < rooms.size(); i++) {
            if (String.valueOf(rooms.get(i).get("roomid")).equals(roomId)) {
                return i;
            }
        }
        return -1;
    }

    private static Object str(Map<String, Object> room, String key, Object def) {
        Object v = room == null ? null : room.get(key);
        return v == null ? def : v;
    }

    /** The viewer's entry to a room: who the viewer is, the anchor, the chat room and the RTC channel. */
    private static Object roomInfo(LocalServer.Request request, Map<String, Object> room, String roomId) {
        String uid = request.param("uid", "0");
        Set<String> follows = ImRoutes.setOf("live_follows", uid);
        String chatRoomId = String.valueOf(str(room, "chatRoomid", "cr" + roomId));
        Map<String, Object> account = LoginRoutes.accounts().get("uid:" + uid);
        return LocalServer.map(
                "uid", uid,
                "nickname", request.param("nickname", "me"),
                "appface", "",
                "sex", 1,
                "level", 1,
                "score", 0,
                "sort", 0,
                "mystery", 0,
                "noblelevel", 0,
                "isMember", 0,
                "intoRoomStealth", 0,
                "roomid", Integer.parseInt(roomId),
                "room_numid", roomId,
                "roomname", str(room, "roomname", str(room, "nickname", "")),
                "roombg", str(room, "roombg", ""),
                "radiobg", "",
                "masterIcon", str(room, "appface", ""),
                "masterName", str(room, "nickname", ""),
                "chatRoomid", chatRoomId,
                "pushStream", "",
                "live_type", str(room, "live_type", 1),
                "islive", 1,
                "follow", follows.contains(roomId) ? 1 : 0,
                "likeFlag", 0,
                "historyBeanNum", 0,
                "rocketExpire", 0,
                "royal_version", 0,
                "admins", Collections.emptyList(),
                "broad_msg", Collections.emptyList(),
                "redbag", LocalServer.list("live_redbags_" + roomId).isEmpty() ? null : LocalServer.map(),
                "wheel_bao", wheelPot(roomId) >= WHEEL_FULL ? LocalServer.map() : null,
                // The viewer's rider (a car bought in the mall, which is not rebuilt: kept on the account).
                "car", str(account, "car", ""), "car_svg", str(account, "car", "").equals("") ? "" : GiftRoutes.effectMovie(),
                "effect", str(account, "car", "").equals("") ? "0" : "1",
                "client_params", LocalServer.map("agora", LocalServer.map(
                        "channel_name", "live_" + roomId, "token", "token_" + roomId, "uid", uid)));
    }

    private static Object enter(LocalServer.Request request, int step) {
        List<Map<String, Object>> rooms = rooms();
        String roomId = request.param("roomid", "");
        int index = indexOf(rooms, roomId);
        if (step != 0) {
            if (rooms.isEmpty()) {
                return LocalServer.fail(0, "没有更多直播间了");
            }
            index = ((index < 0 ? 0 : index) + step + rooms.size()) % rooms.size();
            roomId = String.valueOf(rooms.get(index).get("roomid"));
        }
        if (roomId.isEmpty()) {
            return LocalServer.fail(0, "房间不存在");
        }
        Map<String, Object> room = index >= 0 ? rooms.get(index) : null;
        List<Map<String, Object>> online = LocalServer.list("live_online_" + roomId);
        String uid = request.param("uid", "0");
        boolean present = false;
        for (Map<String, Object> u : online) {
            present |= uid.equals(String.valueOf(u.get("uid")));
        }
        if (!present) {
            online.add(LocalServer.map("uid", uid, "nickname", request.param("nickname", "me"), "appface", "",
                    "score", 0, "sort", 0, "mystery", 0));
            // Those in the room see the newcomer among its viewers (chat room data 14).
            postRoomData(roomId, 14, onlineInfo(roomId));
        }
        return roomInfo(request, room, roomId);
    }

    /** RoomOnlineListResponse.RoomOnlineInfo {online, bath, tops: [RoomUserInfo]}: the room's viewers. */
    private static Map<String, Object> onlineInfo(String roomId) {
        List<Map<String, Object>> online = LocalServer.list("live_online_" + roomId);
        return LocalServer.map("online", online.size(), "bath", "1", "tops", new ArrayList<>(online));
    }

    /** The sender's line in the chat list (ChatRoomSendBarrageData / ChatRoomSendLikeData). */
    private static Map<String, Object> sender(LocalServer.Request request) {
        return LocalServer.map("nickname", request.param("nickname", "me"), "appface", "", "level", 1,
                "costlevel", 0, "rcostlevel", 0, "sex", 1, "mystery", 0, "noblelevel", 0, "member", "",
                "coin", 0, "bindphone", 0);
    }

    /**
     * Hands a chat line (type 6) or danmu (type 5) on to the room's chat room, as the backend does,
     * with the sender's details in the remote extension.
     */
    private static void postChatLine(LocalServer.Request request, int type) {
        com.netease.nimlib.local.ChatRoomMessageImpl message = com.netease.nimlib.local.ChatRoomMessageImpl.outgoing(
                request.param("chatRoomid", "cr" + request.param("roomid", "")), com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.text);
        message.setFromAccount(request.param("uid", "0"));
        message.setContent(request.param("msg", ""));
        String nickname = String.valueOf(str(roomUser(request.param("roomid", ""), request.param("uid", "0")), "nickname", ""));
        com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension senderExt = new com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension();
        senderExt.setSenderNick(nickname.isEmpty() ? request.param("nickname", "me") : nickname);
        message.setChatRoomMessageExtension(senderExt);
        Map<String, Object> ext = new java.util.HashMap<>(sender(request));
        ext.put("nickname", senderExt.getSenderNick());
        ext.put("type", type);
        message.setRemoteExtension(ext);
        try {
            com.netease.nimlib.local.LocalIm.get().receiveChatRoom(message);
        } catch (RuntimeException e) {
            // No IM host running: the line stays stored, only its delivery is lost.
        }
    }

    /** RoomPKStartResponse.RoomPKStartData as the room [room] gets it: its RTC relay goes to the other room. */
    private static Map<String, Object> pkStart(String from, String to, String room) {
        String other = room.equals(from) ? to : from;
        return LocalServer.map("fuser", pkUser(from), "tuser", pkUser(to), "ready_time", 3, "pk_time", 300, "fb_flg", 0,
                "content", "PK进行中", "my", new ArrayList<>(), "to", new ArrayList<>(),
                "client_params", LocalServer.map("agora", LocalServer.map("source_channel_name", "live_" + room,
                        "source_token", "", "source_uid", room, "channel_name", "live_" + other, "token", "", "uid", room)));
    }

    private static Map<String, Object> pkUser(String uid) {
        Map<String, Object> user = roomUser(uid, uid);
        Object nick = str(user, "nickname", "");
        return LocalServer.map("uid", uid, "nick", "".equals(nick) ? str(LoginRoutes.accounts().get("uid:" + uid), "nickname", "") : nick,
                "appface", str(user, "appface", ""),
                "chatRoomId", str(user, "chatRoomid", "cr" + uid));
    }

    /** LiveUserData {my, to}: the senders of gifts to each room since its PK began, most given first. */
    private static Map<String, Object> pkRanks(String my, String to) {
        return LocalServer.map("my", pkContributors(my), "to", pkContributors(to));
    }

    private static List<Object> pkContributors(String roomId) {
        List<Map<String, Object>> gifts = LocalServer.list("live_gifts_" + roomId);
        Object from = LocalServer.state.get("live_pk_from_" + roomId);
        Map<String, Integer> scores = new java.util.LinkedHashMap<>();
        for (int i = from == null ? gifts.size() : (Integer) from; i < gifts.size(); i++) {
            scores.merge(String.valueOf(gifts.get(i).get("uid")), ((Number) gifts.get(i).get("coin")).intValue(), Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            Map<String, Object> user = roomUser(roomId, e.getKey());
            list.add(LocalServer.map("uid", e.getKey(), "nickname", str(user, "nickname", ""), "appface", str(user, "appface", ""),
                    "sex", 1, "score", e.getValue(), "mystery", 0));
        });
        return list;
    }

    /** A gift reached a room in a PK: both rooms hear the new contributions (chat room data 70). */
    static void pkGift(String roomId) {
        Object other = LocalServer.state.get("live_pk_" + roomId);
        if (other != null) {
            postRoomData(roomId, 70, pkRanks(roomId, (String) other));
            postRoomData((String) other, 70, pkRanks((String) other, roomId));
        }
    }

    private static final int WHEEL_PRICE = 20;
    private static final int WHEEL_FULL = 100;

    private static int wheelPot(String roomId) {
        return ((Number) LocalServer.state.getOrDefault("live_wheel_pot_" + roomId, 0)).intValue();
    }

    /** The twelve prizes: the live gifts, one, five or ten of each. */
    private static List<Map<String, Object>> wheelPrizes() {
        List<Map<String, Object>> prizes = new ArrayList<>();
        int[] counts = {1, 5, 10};
        for (int c : counts) {
            for (Object o : GiftRoutes.catalogue(200, false)) {
                Map<?, ?> gift = (Map<?, ?>) o;
                prizes.add(LocalServer.map("giftid", gift.get("giftid"), "name", gift.get("name"), "pic", "",
                        "tips", gift.get("name") + "x" + c, "count", c, "type", 0));
            }
        }
        return prizes;
    }

    private static Map<String, Object> wheel(LocalServer.Request request, List<Object> won, int total) {
        return LocalServer.map("bao_val", wheelPot(request.param("roomid", "")), "full_bao_val", WHEEL_FULL,
                "coin", WalletRoutes.wallet(request.param("uid", "")).get("coin"), "price", WHEEL_PRICE, "total", total,
                "tips", "转满" + WHEEL_FULL + "次幸运值，全房间都有奖", "list", won.isEmpty() ? wheelPrizes() : won);
    }

    private static int boxesOpened(LocalServer.Request request) {
        return ((Number) LocalServer.state.getOrDefault("live_boxes_" + request.param("uid", ""), 0)).intValue();
    }

    /** LianMaiListResponse.LianMaiListData {list: [uid, appface]}: the viewers on the room's mic. */
    private static Map<String, Object> linkList(String roomId) {
        List<Object> list = new ArrayList<>();
        for (String uid : LocalServer.<String>list("live_linked_" + roomId)) {
            list.add(LocalServer.map("uid", uid, "appface", str(roomUser(roomId, uid), "appface", "")));
        }
        return LocalServer.map("list", list);
    }

    /** The picture of the audio live background the anchor picked (setbg), or "" for none. */
    private static Object radioBg(String uid) {
        Object picked = LocalServer.state.get("live_radio_bg_" + uid);
        for (Map<String, Object> bg : VoiceRoomRoutes.backgrounds()) {
            if (String.valueOf(bg.get("id")).equals(picked)) {
                return bg.get("img");
            }
        }
        return "";
    }

    /** Posts room data (remote extension {type, data: json}) into the room's chat room, as the backend does. */
    static void postRoomData(String roomId, int type, Map<String, Object> data) {
        int index = indexOf(rooms(), roomId);
        VoiceRoomRoutes.postChatRoomMessage(LocalServer.map("chat_roomid",
                str(index < 0 ? null : rooms().get(index), "chatRoomid", "cr" + roomId)), type, data);
    }

    /** A system tip (session 911, custom type tipsType) for the user signed in on this host. */
    static void postSystemTips(String touid, int tipsType, Map<String, Object> data) {
        try {
            if (touid.equals(com.netease.nimlib.local.LocalIm.get().getAccount())) {
                ImRoutes.postP2pMessage("911", "911", LocalServer.map("type", tipsType, "data", data));
            }
        } catch (RuntimeException e) {
            // No IM host running: only the tip is lost.
        }
    }

    /** The anchor, or an admin of the room (WalletRoutes' "live_admins": roomid, uid). */
    private static boolean isAdmin(String roomId, String uid) {
        for (Map<String, Object> a : WalletRoutes.stored("live_admins")) {
            if (roomId.equals(String.valueOf(a.get("roomid"))) && uid.equals(String.valueOf(a.get("uid")))) {
                return true;
            }
        }
        return false;
    }

    /** A user as the room knows them: from its online list, else the anchor from the hall list. */
    private static Map<String, Object> roomUser(String roomId, String uid) {
        for (Map<String, Object> u : LocalServer.<Map<String, Object>>list("live_online_" + roomId)) {
            if (uid.equals(String.valueOf(u.get("uid")))) {
                return u;
            }
        }
        List<Map<String, Object>> rooms = rooms();
        int index = indexOf(rooms, uid);
        return index >= 0 ? rooms.get(index) : LocalServer.map("nickname", "");
    }

    /** UserTipsResponse.UserTipsData {is_admin (the asker), userinfo (the target)}. */
    private static Object userTips(LocalServer.Request request) {
        String roomId = request.param("roomid", "");
        String uid = request.param("uid", "0");
        String tuid = request.param("tuid", "");
        Map<String, Object> user = roomUser(roomId, tuid);
        return LocalServer.map("is_admin", uid.equals(roomId) || isAdmin(roomId, uid) ? 1 : 0,
                "userinfo", LocalServer.map("uid", tuid, "numid", tuid, "nickname", str(user, "nickname", ""),
                        "original_name", str(user, "nickname", ""), "appface", str(user, "appface", ""),
                        "intro", "", "location", "", "sex", str(user, "sex", 1), "age", 0,
                        "follow", ImRoutes.setOf("live_follows", uid).contains(tuid) ? 1 : 0,
                        "is_admin", tuid.equals(roomId) || isAdmin(roomId, tuid) ? 1 : 0,
                        "is_block", LocalServer.<String>list("live_banned_" + roomId).contains(tuid) ? 1 : 0,
                        "mystery", str(user, "mystery", 0), "realpersonverify", 0, "costlevel", 0, "rcostlevel", 0,
                        "nobility_level", str(user, "nobility_level", 0)));
    }

    /** Only the anchor or an admin of the room may mute; the muted are kept per room. */
    private static Object ban(LocalServer.Request request, boolean on) {
        String roomId = request.param("roomid", "");
        String uid = request.param("uid", "0");
        if (!uid.equals(roomId) && !isAdmin(roomId, uid)) {
            return LocalServer.fail(0, "没有权限");
        }
        List<String> banned = LocalServer.list("live_banned_" + roomId);
        banned.remove(request.param("tuid", ""));
        if (on) {
            banned.add(request.param("tuid", ""));
        }
        return LocalServer.ok(on ? "禁言成功" : "解除禁言成功", null);
    }

    /** RoomApplyResponse.RoomApplyData: the requirements (status 2 done, 0 to do) and the state. */
    private static Map<String, Object> anchorCheck(String uid) {
        Map<String, Object> account = LoginRoutes.accounts().get("uid:" + uid);
        boolean realname = account != null && "1".equals(String.valueOf(account.get("realname_state")));
        boolean face = account != null && "1".equals(String.valueOf(account.get("face_reason")));
        boolean contact = !ImRoutes.setOf("live_contacts", uid).isEmpty();
        int state = ImRoutes.setOf("live_anchors", "all").contains(uid) ? 1
                : ImRoutes.setOf("live_anchor_applies", "all").contains(uid) ? -1
                : realname && face && contact ? -2 : 0;
        return LocalServer.map("state", state, "high_px", 1, "cfg", LocalServer.map(
                "realname", applyItem("实名认证", "完成身份证实名认证", realname),
                "realperson", applyItem("真人认证", "完成人脸识别认证", face),
                "qq", applyItem("联系方式", "留下微信或QQ，方便工作人员联系", contact)));
    }

    private static Object applyItem(String title, String intro, boolean done) {
        return LocalServer.map("title_word", title, "intro_word", intro, "status", done ? 2 : 0, "realpersoncomplete", 0);
    }

    private static final int[] RED_BAG_PRICES = {100, 500, 1000};
    private static final String[] RED_BAG_TASKS = {"无条件", "关注主播", "分享直播间"};

    private static Map<String, Object> redBag(String roomId, int id) {
        for (Map<String, Object> bag : LocalServer.<Map<String, Object>>list("live_redbags_" + roomId)) {
            if (((Number) bag.get("id")).intValue() == id) {
                return bag;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object snatch(LocalServer.Request request) {
        String uid = request.param("uid", "");
        Map<String, Object> bag = redBag(request.param("roomid", ""), request.intParam("id", 0));
        if (bag == null) {
            return LocalServer.fail(0, "红包不存在");
        }
        List<String> snatchers = (List<String>) bag.get("snatchers");
        int left = ((Number) bag.get("left")).intValue();
        if (snatchers.contains(uid) || left == 0) {
            return LocalServer.fail(4, snatchers.contains(uid) ? "你已经抢过这个红包了" : "红包已被抢完");
        }
        int coin = ((Number) bag.get("coin")).intValue() / left;
        bag.put("coin", ((Number) bag.get("coin")).intValue() - coin);
        bag.put("left", left - 1);
        snatchers.add(uid);
        Map<String, Object> wallet = WalletRoutes.wallet(uid);
        wallet.put("coin", ((Number) wallet.get("coin")).intValue() + coin);
        WalletRoutes.record(uid, "抢到直播间红包", coin, "coin");
        Map<String, Object> data = sender(request);
        data.put("coin", coin);
        data.put("msg", "抢到了" + bag.get("nickname") + "的红包");
        return data;
    }

    private static LocalServer.Reply rankPage() {
        Map<String, Integer> worth = new java.util.HashMap<>();
        List<Map<String, Object>> rooms = rooms();
        for (Map<String, Object> room : rooms) {
            int sum = 0;
            for (Map<String, Object> gift : LocalServer.<Map<String, Object>>list("live_gifts_" + room.get("roomid"))) {
                sum += ((Number) gift.get("coin")).intValue();
            }
            worth.put(String.valueOf(room.get("roomid")), sum);
        }
        rooms.sort((a, b) -> worth.get(String.valueOf(b.get("roomid"))) - worth.get(String.valueOf(a.get("roomid"))));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>排行榜</title></head>"
                + "<body><h3>排行榜</h3><ol>");
        for (Map<String, Object> room : rooms) {
            html.append("<li>").append(String.valueOf(str(room, "nickname", "")).replace("&", "&amp;").replace("<", "&lt;"))
                    .append(" ").append(worth.get(String.valueOf(room.get("roomid")))).append("</li>");
        }
        html.append("</ol></body></html>");
        return LocalServer.Reply.raw("text/html;charset=UTF-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** RoomPKListData {recent, notice, all}: every other room on air, 1 invitable or 2 invited. */
    private static Object pkList(String uid) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> room : rooms()) {
            String roomId = String.valueOf(room.get("roomid"));
            if (!roomId.equals(uid)) {
                boolean invited = LocalServer.<String>list("live_pk_invites").contains(uid + ">" + roomId);
                all.add(LocalServer.map("uid", roomId, "nickname", str(room, "nickname", ""), "img", str(room, "appface", ""),
                        "charmLevel", 1, "state", invited ? 2 : 1, "second", invited ? 30 : 0, "record", "0胜0负"));
            }
        }
        return LocalServer.map("recent", new ArrayList<>(), "notice", new ArrayList<>(), "all", all);
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        LocalServer.route("/live/room/user_chatroom_info", request -> enter(request, 0));
        LocalServer.route("/live/room/get_next_chatroom_info", request -> enter(request, 1));
        LocalServer.route("/live/room/get_last_chatroom_info", request -> enter(request, -1));
        LocalServer.route("/live/room/onlinelist", request -> onlineInfo(request.param("roomid", "")));
        LocalServer.route("/live/room/user_tips/v2", LiveRoomRoutes::userTips);
        // RoomRoyalSeatResponse.RoomRoyalSeatData {list: the nobles and admins online, my_nobility}
        // (state 1: the asker holds no nobility; none is sold here)
        LocalServer.route("/live/room/nobilitySeat", request -> {
            String roomId = request.param("roomid", "");
            List<Map<String, Object>> seats = new ArrayList<>();
            for (Map<String, Object> u : LocalServer.<Map<String, Object>>list("live_online_" + roomId)) {
                if (((Number) str(u, "nobility_level", 0)).intValue() > 0 || isAdmin(roomId, String.valueOf(u.get("uid")))) {
                    seats.add(u);
                }
            }
            return LocalServer.map("list", seats, "my_nobility", LocalServer.map("nickname",
                    str(roomUser(roomId, request.param("uid", "0")), "nickname", ""), "appface", "", "state", 1));
        });
        LocalServer.route("/live/chat/banChat", request -> ban(request, true));
        LocalServer.route("/live/chat/unbanChat", request -> ban(request, false));
        // LiveChatResponse.LiveChat {list: LiveManageBean}: the room's muted viewers, one page
        // (videoverify as their online record has it).
        LocalServer.route("/live/chat/getList", request -> {
            String roomId = request.param("roomid", "");
            List<Object> list = new ArrayList<>();
            if (request.intParam("page", 1) == 1) {
                for (String uid : LocalServer.<String>list("live_banned_" + roomId)) {
                    Map<String, Object> user = roomUser(roomId, uid);
                    list.add(LocalServer.map("uid", Integer.parseInt(uid), "nickname", str(user, "nickname", ""),
                            "appface", str(user, "appface", ""), "sex", 1, "age", 0, "mystery", 0,
                            "videoverify", user.getOrDefault("videoverify", 0)));
                }
            }
            return LocalServer.map("list", list);
        });
        // Only the anchor sets admins (LiveManageBean: uid, nickname, appface ...).
        LocalServer.route("/live/admin/set", request -> {
            String roomId = request.param("roomid", "");
            String target = request.param("target_uid", "");
            if (!request.param("uid", "0").equals(roomId)) {
                return LocalServer.fail(0, "没有权限");
            }
            if (!isAdmin(roomId, target)) {
                Map<String, Object> user = roomUser(roomId, target);
                WalletRoutes.stored("live_admins").add(LocalServer.map("roomid", roomId, "uid", target,
                        "nickname", str(user, "nickname", ""), "appface", "", "sex", 1, "age", 0, "mystery", 0));
            }
            return LocalServer.ok("操作成功", null);
        });
        LocalServer.route("/live/anchor/check", request -> anchorCheck(request.param("uid", "0")));
        LocalServer.route("/live/anchor/startLiveAddCheck", request -> {
            String uid = request.param("uid", "0");
            if (((Number) anchorCheck(uid).get("state")).intValue() != -2) {
                return LocalServer.fail(0, "请先完成开播条件");
            }
            ImRoutes.setOf("live_anchor_applies", "all").add(uid);
            return LocalServer.ok("提交开播申请成功", null);
        });
        // RedBagCfgResponse.RedBagCfg {tips, price: [priceid, title, tips], task: [taskid, title]}
        LocalServer.route("/live/redbag/cfg", request -> {
            List<Object> prices = new ArrayList<>();
            List<Object> tasks = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                prices.add(LocalServer.map("priceid", i + 1, "title", RED_BAG_PRICES[i] + "金币", "tips", "10个"));
                tasks.add(LocalServer.map("taskid", i + 1, "title", RED_BAG_TASKS[i]));
            }
            return LocalServer.map("tips", "红包将分成10份，由直播间的观众领取", "price", prices, "task", tasks);
        });
        LocalServer.route("/live/redbag/send", request -> {
            String uid = request.param("uid", "");
            String roomId = request.param("roomid", "");
            int priceId = Math.max(1, Math.min(3, request.intParam("priceid", 1)));
            int taskId = Math.max(1, Math.min(3, request.intParam("taskid", 1)));
            Map<String, Object> wallet = WalletRoutes.wallet(uid);
            int balance = ((Number) wallet.get("coin")).intValue();
            if (balance < RED_BAG_PRICES[priceId - 1]) {
                return LocalServer.fail(-5, "余额不足");
            }
            wallet.put("coin", balance - RED_BAG_PRICES[priceId - 1]);
            WalletRoutes.record(uid, "发直播间红包", -RED_BAG_PRICES[priceId - 1], "coin");
            List<Map<String, Object>> bags = LocalServer.list("live_redbags_" + roomId);
            String nickname = String.valueOf(str(roomUser(roomId, uid), "nickname", "me"));
            bags.add(LocalServer.map("id", bags.size() + 1, "uid", uid, "nickname", nickname, "appface", "",
                    "title", nickname + "的红包", "taskid", taskId, "tasktitle", RED_BAG_TASKS[taskId - 1],
                    "coin", RED_BAG_PRICES[priceId - 1], "left", 10, "snatchers", new java.util.concurrent.CopyOnWriteArrayList<String>()));
            return LocalServer.ok("红包已发出", LocalServer.map("richText", new ArrayList<>()));
        });
        // RedBagListResponse data = [RedBag {id, nickname, appface, title, taskid, tasktitle, snatched, countdown}]:
        // the bags with shares left that the asker has not snatched, then those the asker snatched (snatched 1).
        LocalServer.route("/live/redbag/get", request -> {
            List<Object> list = new ArrayList<>();
            List<Object> snatched = new ArrayList<>();
            for (Map<String, Object> bag : LocalServer.<Map<String, Object>>list("live_redbags_" + request.param("roomid", ""))) {
                boolean mine = ((List<?>) bag.get("snatchers")).contains(request.param("uid", ""));
                if (((Number) bag.get("left")).intValue() == 0 && !mine) {
                    continue;
                }
                (mine ? snatched : list).add(LocalServer.map("id", bag.get("id"), "nickname", bag.get("nickname"), "appface", bag.get("appface"),
                        "title", bag.get("title"), "taskid", bag.get("taskid"), "tasktitle", bag.get("tasktitle"),
                        "snatched", mine ? 1 : 0, "countdown", 0));
            }
            list.addAll(snatched);
            return list;
        });
        // RoomBoxResponse.RoomBox {coin, nickname, ..., msg}: one share of the bag goes to the wallet.
        LocalServer.route("/live/redbag/snatch", LiveRoomRoutes::snatch);
        LocalServer.route("/live/share/get", request -> LocalServer.map(
                "shareUrl", LocalServer.baseUrl() + "/live/share/room?roomid=" + request.param("roomid", ""),
                "shareCfg", LocalServer.map("icon", shareIcon(), "title", "来看直播", "content", "我在直播间等你", "img", "")));
        LocalServer.route("/live/pk/pklist", request -> pkList(request.param("uid", "0")));
        LocalServer.route("/live/pk/invite", request -> {
            String uid = request.param("uid", "0");
            String to = request.param("tuid", "");
            if (indexOf(rooms(), to) < 0) {
                return LocalServer.fail(0, "对方不在直播");
            }
            List<String> invites = LocalServer.list("live_pk_invites");
            if (!invites.contains(uid + ">" + to)) {
                invites.add(uid + ">" + to);
            }
            String nick = String.valueOf(str(roomUser(uid, uid), "nickname", ""));
            postSystemTips(to, 32, LocalServer.map("uid", uid, "nick", nick, "level", 1, "msg", nick + "邀请你PK", "timeout", 30));
            return pkList(uid);
        });
        // The invited anchor (uid) answers the inviter (tuid): a PK starts in both rooms, or the inviter hears no.
        LocalServer.route("/live/pk/accept", request -> {
            String uid = request.param("uid", "0");
            String from = request.param("tuid", "");
            if (!LocalServer.<String>list("live_pk_invites").remove(from + ">" + uid)) {
                return LocalServer.fail(0, "邀请已失效");
            }
            LocalServer.state.put("live_pk_" + uid, from);
            LocalServer.state.put("live_pk_" + from, uid);
            LocalServer.list("live_pks").add(from + ">" + uid);
            for (String room : new String[]{from, uid}) {
                LocalServer.state.put("live_pk_from_" + room, LocalServer.list("live_gifts_" + room).size());
                postRoomData(room, 34, pkStart(from, uid, room));
            }
            return pkStart(from, uid, uid);
        });
        LocalServer.route("/live/pk/refuse", request -> {
            String uid = request.param("uid", "0");
            for (String invite : LocalServer.<String>list("live_pk_invites")) {
                if (invite.endsWith(">" + uid)) {
                    LocalServer.list("live_pk_invites").remove(invite);
                    postSystemTips(invite.substring(0, invite.indexOf('>')), 33, LocalServer.map("msg", "对方拒绝了你的PK邀请"));
                }
            }
            return null;
        });
        // StringResponse: the anchor's PK record, from the PKs started here.
        LocalServer.route("/live/pk/getPkRecord", request -> {
            String uid = request.param("uid", "0");
            long count = LocalServer.<String>list("live_pks").stream().filter(p -> p.startsWith(uid + ">") || p.endsWith(">" + uid)).count();
            return "共" + count + "场PK";
        });
        // LiveUserPkHttpResponse.LiveUserData {my, to}: who sent the two rooms gifts during the PK.
        LocalServer.route("/live/pk/getPkScoreRank", request ->
                pkRanks(request.param("my_roomid", ""), request.param("to_roomid", "")));
        // BulletinListResponse: the bulletin backgrounds (the plain ones voice rooms offer).
        LocalServer.route("/live/bulletin/bulletinCfg", request -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> bg : VoiceRoomRoutes.backgrounds()) {
                list.add(LocalServer.map("bg", bg.get("img"), "word", ""));
            }
            return list;
        });
        // The lucky wheel (WheelSurfGetResponse.WheelSurfGet): a spin costs a lucky bean (WHEEL_PRICE
        // coins from the wallet), wins one of the twelve prizes into the backpack and fills the
        // room's pot; a full pot tells the room (chat room data 31).
        LocalServer.route("/live/wheelsurf/get", request -> wheel(request, new ArrayList<>(), 0));
        LocalServer.route("/live/wheelsurf/run", request -> {
            String uid = request.param("uid", "");
            String roomId = request.param("roomid", "");
            int num = Math.max(1, request.intParam("num", 1));
            Map<String, Object> wallet = WalletRoutes.wallet(uid);
            int balance = ((Number) wallet.get("coin")).intValue();
            if (balance < num * WHEEL_PRICE) {
                return LocalServer.fail(-5, "幸运豆不足");
            }
            wallet.put("coin", balance - num * WHEEL_PRICE);
            WalletRoutes.record(uid, "幸运转盘", -num * WHEEL_PRICE, "coin");
            List<Map<String, Object>> prizes = wheelPrizes();
            List<Object> won = new ArrayList<>();
            int total = 0;
            for (int i = 0; i < num; i++) {
                int spins = ((Number) LocalServer.state.merge("live_wheel_spins", 1, (a, b) -> ((Number) a).intValue() + 1)).intValue();
                Map<String, Object> prize = prizes.get((spins * 7) % prizes.size());
                won.add(prize);
                int count = ((Number) prize.get("count")).intValue();
                total += count;
                Map<String, Object> item = new java.util.concurrent.ConcurrentHashMap<>(GiftRoutes.findGift(((Number) prize.get("giftid")).intValue()));
                item.put("id", 90000 + spins);
                item.put("num", count);
                GiftRoutes.backpack(uid).add(item);
            }
            int pot = wheelPot(roomId);
            LocalServer.state.put("live_wheel_pot_" + roomId, Math.min(WHEEL_FULL, pot + num));
            if (pot < WHEEL_FULL && pot + num >= WHEEL_FULL) {
                postRoomData(roomId, 31, LocalServer.map());
            }
            return wheel(request, won, total);
        });
        LocalServer.route("/live/room/getLiveEvent", request -> Collections.emptyList());
        LocalServer.route("/redBag/redBagEvent", request -> null);
        // Chat lines and danmu: the server keeps them (what a later viewer reads) and answers the sender.
        LocalServer.Handler chat = request -> {
            if (LocalServer.<String>list("live_banned_" + request.param("roomid", "")).contains(request.param("uid", ""))) {
                return LocalServer.fail(0, "你已被禁言");
            }
            LocalServer.<Map<String, Object>>list("live_chat_" + request.param("roomid", ""))
                    .add(LocalServer.map("uid", request.param("uid", ""), "msg", request.param("msg", "")));
            postChatLine(request, request.path.endsWith("sendBarrage") ? 5 : 6);
            return sender(request);
        };
        LocalServer.route("/live/chat/sendMsg", chat);
        LocalServer.route("/live/gift/sendBarrage", chat);
        LocalServer.route("/live/gift/sendLike", request -> {
            Map<String, Object> data = sender(request);
            data.put("realLike", 1);
            return data;
        });
        LocalServer.route("/live/fans/follow", request -> {
            ImRoutes.setOf("live_follows", request.param("uid", "0")).add(request.param("follow_uid", request.param("tuid", "")));
            ImRoutes.setOf("home_follows", request.param("uid", "0")).add(request.param("follow_uid", request.param("tuid", "")));
            return 1;
        });
        LocalServer.route("/live/fans/cancel_follow", request -> {
            ImRoutes.setOf("live_follows", request.param("uid", "0")).remove(request.param("follow_uid", request.param("tuid", "")));
            return 1;
        });
        // RoomBoxGetResponse.RoomBoxGet: a viewer's boxes open one after another, each a minute
        // longer to watch than the last (the watching is timed by the app); a box holds ten coins more.
        LocalServer.route("/live/box/get", request -> LocalServer.map("round", 60 * (boxesOpened(request) + 1)));
        LocalServer.route("/live/box/award", request -> {
            String uid = request.param("uid", "");
            int opened = boxesOpened(request);
            int coin = 10 * (opened + 1);
            Map<String, Object> wallet = WalletRoutes.wallet(uid);
            wallet.put("coin", ((Number) wallet.get("coin")).intValue() + coin);
            WalletRoutes.record(uid, "直播间宝箱", coin, "coin");
            LocalServer.state.put("live_boxes_" + uid, opened + 1);
            return LocalServer.map("round", 60 * (opened + 2), "msg", "恭喜获得" + coin + "金币", "img", "",
                    "tips", "继续观看可开启下一个宝箱");
        });
        // Link-mic of a viewer: check (1 = may apply), apply (4 = waiting for the anchor, 6 = already on the mic), cancel.
        LocalServer.route("/live/linkmic/check", request -> null);
        LocalServer.route("/live/linkmic/apply", request -> {
            String roomId = request.param("roomid", "");
            String uid = request.param("uid", "");
            if (LocalServer.<String>list("live_linked_" + roomId).contains(uid)) {
                return LocalServer.fail(6, "当前正在连麦中");
            }
            LocalServer.<String>list("live_link_" + roomId).add(uid);
            Map<String, Object> user = roomUser(roomId, uid);
            postSystemTips(roomId, 223, LocalServer.map("roomid", roomId, "uid", uid, "appface", str(user, "appface", ""),
                    "nickname", str(user, "nickname", request.param("nickname", "")), "sex", 1, "age", 0, "msg", "申请和你语音连麦"));
            return LocalServer.fail(4, "等待主播同意");
        });
        // The anchor (uid = the room) agrees to or denies (or cuts off) a viewer: the room's link list follows.
        LocalServer.route("/live/linkmic/agree", request -> {
            String roomId = request.param("uid", "");
            String tuid = request.param("tuid", "");
            if (!LocalServer.<String>list("live_link_" + roomId).remove(tuid)) {
                return LocalServer.fail(0, "对方已取消申请");
            }
            LocalServer.<String>list("live_linked_" + roomId).add(tuid);
            postRoomData(roomId, 26, linkList(roomId));
            // The viewer hears of it (system tip 225) with the token that takes it onto the mic.
            String token = "link_" + roomId + "_" + tuid;
            postSystemTips(tuid, 225, LocalServer.map("roomtoken", token, "client_params", LocalServer.map("agora",
                    LocalServer.map("channel_name", "live_" + roomId, "token", token, "uid", tuid))));
            return null;
        });
        LocalServer.route("/live/linkmic/deny", request -> {
            String roomId = request.param("roomid", request.param("uid", ""));
            LocalServer.<String>list("live_link_" + roomId).remove(request.param("tuid", ""));
            LocalServer.<String>list("live_linked_" + roomId).remove(request.param("tuid", ""));
            postRoomData(roomId, 26, linkList(roomId));
            return null;
        });
        LocalServer.route("/live/linkmic/getlist", request -> linkList(request.param("roomid", "")));
        // LiveManageResponse.LiveManage {list: LiveManageBean, used, max}: the viewers on the anchor's mic.
        LocalServer.route("/live/linkmic/mng", request -> {
            List<Object> list = new ArrayList<>();
            for (String uid : LocalServer.<String>list("live_linked_" + request.param("roomid", ""))) {
                Map<String, Object> user = roomUser(request.param("roomid", ""), uid);
                list.add(LocalServer.map("uid", Integer.parseInt(uid), "nickname", str(user, "nickname", ""),
                        "appface", str(user, "appface", ""), "sex", 1, "age", 0, "mystery", 0));
            }
            return LocalServer.map("list", list, "used", list.size(), "max", 3);
        });
        LocalServer.route("/live/linkmic/cancel", request -> {
            LocalServer.<String>list("live_link_" + request.param("roomid", "")).remove(request.param("uid", ""));
            return null;
        });
        // The anchor's application contact and live cover; the end of a live sums it up.
        LocalServer.route("/live/anchor/fillContact", request -> {
            ImRoutes.setOf("live_contacts", request.param("uid", "0")).add(request.param("wechat", "") + "|" + request.param("qq", ""));
            return 1;
        });
        LocalServer.route("/live/anchor/setcover", request -> {
            LocalServer.state.put("live_cover_" + request.param("uid", "0") + "_" + request.param("type", "1"), request.param("cover", ""));
            return 1;
        });
        // The end of a live takes the room off the hall list and sums up its time on air.
        LocalServer.Handler endLive = request -> {
            String uid = request.param("uid", "0");
            LocalServer.<Map<String, Object>>list("home_rooms").removeIf(r -> uid.equals(String.valueOf(r.get("roomid"))));
            Object began = LocalServer.state.remove("live_began_" + uid);
            long secs = began == null ? 0 : (System.currentTimeMillis() - (Long) began) / 1000;
            return LocalServer.map("live_time", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                    "viewer_num", LocalServer.list("live_online_" + uid).size(), "fans_num", 0, "bean", 0,
                    "silver_bean", 0, "pay_num", 0);
        };
        // Before a live: the anchor's stored cover (bg_statue 1: in use), the picture of the audio
        // background picked last (setbg) and room name.
        LocalServer.Handler beforeLive = request -> LocalServer.map("cover", java.util.Objects.toString(LocalServer.state.get(
                "live_cover_" + request.param("uid", "0") + "_" + (request.path.startsWith("/live/anchor") ? "1" : "2")), ""),
                "bg_statue", 1, "bg", radioBg(request.param("uid", "0")), "roomname", request.param("nickname", ""));
        LocalServer.route("/live/anchor/before_live", beforeLive);
        // ChatBgSelectDialog: the backgrounds an audio live may have (the plain ones voice rooms
        // offer) and, as index, the id of the one the anchor picked (setbg; 0: none).
        LocalServer.route("/live/liveradio/bglist", request -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> bg : VoiceRoomRoutes.backgrounds()) {
                list.add(LocalServer.map("id", Integer.parseInt(String.valueOf(bg.get("id"))), "url", bg.get("img"), "download_url", bg.get("img")));
            }
            return LocalServer.map("index", Integer.parseInt(java.util.Objects.toString(
                    LocalServer.state.get("live_radio_bg_" + request.param("uid", "0")), "0")), "list", list);
        });
        // The audio live's chat background the anchor picked (ChatBgSelectDialog's id; 0: none).
        LocalServer.route("/live/liveradio/setbg", request -> {
            LocalServer.state.put("live_radio_bg_" + request.param("uid", "0"), request.param("bgid", "0"));
            return null;
        });
        // The rank page (initCfg's newrank_url): the rooms on air, most gifts received first.
        LocalServer.route("/h5/rank", request -> rankPage());
        LocalServer.route("/live/liveradio/before_live", beforeLive);
        // Start of a live: the room opens in the hall list, and the RTC channel (named after the
        // anchor) is handed back; no push address is signed here.
        LocalServer.Handler startLive = request -> {
            String uid = request.param("uid", "0");
            String roomname = request.param("roomname", "");
            List<Map<String, Object>> home = LocalServer.list("home_rooms");
            home.removeIf(r -> uid.equals(String.valueOf(r.get("roomid"))));
            LocalServer.state.put("live_began_" + uid, System.currentTimeMillis());
            home.add(0, LocalServer.map("roomid", uid, "nickname", request.param("nickname", ""), "appface", "",
                    "chatRoomid", "cr" + uid, "roomname", roomname,
                    "mode", request.path.startsWith("/live/anchor") ? "video" : "audio"));
            return LocalServer.map("rtmp", "", "appface", "", "nickname", request.param("nickname", ""),
                    "roomname", roomname, "cover", "", "bg", "", "bg_statue", 1,
                    "chatRoom", LocalServer.map("chatRoomid", "cr" + uid),
                    "client_params", LocalServer.map("agora", LocalServer.map("channel_name", "live_" + uid,
                            "token", "", "uid", uid, "publish_sign", 0, "publish_url", "")));
        };
        LocalServer.route("/live/anchor/start_live", startLive);
        LocalServer.route("/live/liveradio/start_live", startLive);
        LocalServer.route("/live/anchor/end_live", endLive);
        LocalServer.route("/live/liveradio/end_live", endLive);
    }
}
