/*
 * Stand-in for the app's own backend (see LocalServer), voice-room part: the /group/talkroom/*,
 * /group/talkroommanage/* and voice-room gift paths that VoiceRoomManager, VoiceRoomViewModel,
 * VoiceRoomSeatViewModel, VoiceRoomManageViewModel and the room dialogs call (app.api.RoomApi).
 * Rooms live in LocalServer.state ("voice_rooms": roomid -> room map in RoomInfoBean form, its gid
 * the family of its creator (FamilyRoutes shows the open one on the family's home), with
 * its seats as broadcast_users, chat messages as "messages" and managers as manager_list). The
 * caller is the "uid" the signed params carry.
 */
package localserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class VoiceRoomRoutes {

    private static final AtomicInteger ROOM_IDS = new AtomicInteger(800000);
    private static volatile boolean installed;

    private VoiceRoomRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> rooms() {
        return (Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("voice_rooms", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    private static String uid(LocalServer.Request r) {
        return r.param("uid", "0");
    }

    /** The live room the user owns, or null. */
    private static Map<String, Object> ownedRoom(String uid) {
        for (Map<String, Object> room : rooms().values()) {
            if (uid.equals(room.get("belongs")) && Integer.valueOf(1).equals(room.get("status"))) {
                return room;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seats(Map<String, Object> room) {
        return (List<Map<String, Object>>) room.get("broadcast_users");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> room, String key) {
        return (List<Map<String, Object>>) room.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> user(String uid) {
        Map<String, Object> account = null;
        for (Map<String, Object> a : LoginRoutes.accounts().values()) {
            if (uid.equals(String.valueOf(a.get("uid")))) {
                account = a;
            }
        }
        return LocalServer.map("uid", uid,
                "nickname", account == null ? "用户" + uid : account.get("nickname"),
                "appface", account == null ? "" : account.get("appface"),
                "role_type", 2, "audio_muted", 1, "ban_mic", 0);
    }

    private static Map<String, Object> seat(String uid, int setter, int roleType) {
        Map<String, Object> user = user(uid);
        user.put("role_type", roleType);
        return LocalServer.map("setter", setter, "role_type", roleType, "seat_status", 1, "user", user);
    }

    private static Map<String, Object> findSeat(Map<String, Object> room, String uid) {
        for (Map<String, Object> s : seats(room)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> u = (Map<String, Object>) s.get("user");
            if (u != null && uid.equals(u.get("uid"))) {
                return s;
            }
        }
        return null;
    }

    private static Map<String, Object> seatAt(Map<String, Object> room, int setter) {
        for (Map<String, Object> s : seats(room)) {
            if (Integer.valueOf(setter).equals(s.get("setter"))) {
                return s;
            }
        }
        return null;
    }

    /** The first free listener seat: setter is the 1-based seat slot, 1 being the host's. */
    private static int freeSetter(Map<String, Object> room) {
        for (int setter = 2; setter <= 9; setter++) {
            boolean taken = false;
            for (Map<String, Object> s : seats(room)) {
                taken |= Integer.valueOf(setter).equals(s.get("setter"));
            }
            if (!taken) {
                return setter;
            }
        }
        return 9;
    }

    private static Object room(LocalServer.Request r) {
        Map<String, Object> room = rooms().get(r.param("roomid", ""));
        return room == null ? LocalServer.fail(0, "房间不存在") : room;
    }

    /**
     * EnterRoomBean: {is_host, sid, roominfo, user_enter_data}; sid is the role: 10 owner, 1 manager, 0 listener.
     * user_enter_data is the entrance (ChatCommonInRoomMsg: the entering user, with that role, as
     * fuserinfo; the line prefix + suffix), which the room hears too (chat room message 4).
     */
    private static Object enter(Map<String, Object> room, String uid) {
        boolean owner = uid.equals(room.get("belongs"));
        boolean manager = list(room, "manager_list").stream().anyMatch(m -> uid.equals(m.get("uid")));
        Map<String, Object> entering = user(uid);
        entering.put("sid", owner ? 10 : manager ? 1 : 0);
        Map<String, Object> entrance = LocalServer.map("fuserinfo", entering, "prefix", "", "suffix", "进入了房间");
        postChatRoomMessage(room, 4, entrance);
        return LocalServer.map("is_host", owner ? 1 : 0, "sid", entering.get("sid"),
                "roominfo", room, "user_enter_data", entrance);
    }

    /** The open room of the family (gid), or null. */
    static Map<String, Object> openRoomOf(String gid) {
        for (Map<String, Object> room : rooms().values()) {
            if (gid.equals(room.get("gid")) && Integer.valueOf(1).equals(room.get("status"))) {
                return room;
            }
        }
        return null;
    }

    /** How many are in the room: its seats and listeners. */
    static int listeners(Map<String, Object> room) {
        java.util.Set<Object> in = new java.util.HashSet<>();
        for (Map<String, Object> s : seats(room)) {
            in.add(((Map<?, ?>) s.get("user")).get("uid"));
        }
        for (Map<String, Object> m : list(room, "members")) {
            in.add(m.get("uid"));
        }
        return in.size();
    }

    private static Map<String, Object> create(LocalServer.Request r) {
        String uid = uid(r);
        String id = String.valueOf(ROOM_IDS.incrementAndGet());
        // A room belongs to its creator's family (the family home shows it), unless a gid is named:
        // the family the creator ranks highest in.
        Map<String, Object> family = null;
        for (Map<String, Object> f : FamilyRoutes.families().values()) {
            if (FamilyRoutes.roleOf(f, uid) > (family == null ? -1 : FamilyRoutes.roleOf(family, uid))) {
                family = f;
            }
        }
        String gid = r.param("gid", family == null ? "" : String.valueOf(family.get("gid")));
        Map<String, Object> room = new ConcurrentHashMap<>();
        // The cover: startTalkRoom sends it as cover, createTalkRoom (VoiceRoomViewModel.startRoom) as img
        room.putAll(LocalServer.map("status", 1, "roomid", id, "type", Integer.parseInt(r.param("type", "1")),
                "belongs", uid, "gid", gid, "name", r.param("name", "语音房" + id),
                "cover", r.param("cover", r.param("img", "")), "notice", r.param("notice", ""), "room_score", 0L,
                "follow_num", 0, "is_follow", false, "room_bg", "", "group_member_num", 0,
                "is_group_user", false, "is_join_group", 0, "chat_roomid", "cr" + id));
        room.put("manager_list", new ArrayList<Map<String, Object>>());
        room.put("broad_msg", new ArrayList<Map<String, Object>>());
        List<Map<String, Object>> seats = new ArrayList<>();
        seats.add(seat(uid, 1, 1));
        room.put("broadcast_users", seats);
        rooms().put(id, room);
        return room;
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        // VoiceRoomManager.checkCreate: status 1 = the user already has a live room
        LocalServer.route("/group/talkroom/checkCreateTalkRoom", r -> {
            Map<String, Object> room = ownedRoom(uid(r));
            return room == null ? LocalServer.map("status", 0, "roomid", "", "cover", "", "name", "")
                    : LocalServer.map("status", 1, "roomid", room.get("roomid"), "cover", room.get("cover"), "name", room.get("name"));
        });
        LocalServer.route("/group/talkroom/createTalkRoom", r -> enter(create(r), uid(r)));
        LocalServer.route("/group/talkroom/startTalkRoom", r -> {
            Map<String, Object> room = create(r);
            return LocalServer.map("roomid", room.get("roomid"), "name", room.get("name"), "client_param", null);
        });
        LocalServer.route("/group/talkroom/enterTalkRoom", r -> {
            Object room = room(r);
            if (room instanceof LocalServer.Reply) {
                return room;
            }
            List<Map<String, Object>> members = list(castRoom(room), "members");
            if (members.stream().noneMatch(m -> uid(r).equals(m.get("uid")))) {
                members.add(user(uid(r)));
            }
            return enter(castRoom(room), uid(r));
        });
        LocalServer.route("/group/talkroom/getRoomInfo", VoiceRoomRoutes::room);
        LocalServer.route("/group/talkroom/getRecommendList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> room : rooms().values()) {
                if (Integer.valueOf(1).equals(room.get("status"))) {
                    out.add(LocalServer.map("roomid", room.get("roomid"), "chat_roomid", room.get("chat_roomid"),
                            "cover", room.get("cover"), "name", room.get("name"), "type", room.get("type"),
                            "belongs", room.get("belongs"), "notice", room.get("notice"),
                            "follow_num", room.get("follow_num"), "view_num", seats(room).size()));
                }
            }
            return out;
        });
        // Swipe to the next room: any other live room
        LocalServer.route("/group/talkroom/getNextRecommendTalkRoom", r -> {
            String current = r.param("roomid", "");
            for (Map<String, Object> room : rooms().values()) {
                if (!current.equals(room.get("roomid")) && Integer.valueOf(1).equals(room.get("status"))) {
                    return enter(room, uid(r));
                }
            }
            return LocalServer.fail(0, "暂无更多房间");
        });
        LocalServer.route("/group/talkroom/offTalkRoom", r -> {
            Object found = room(r);
            if (found instanceof LocalServer.Reply) {
                return found;
            }
            Map<String, Object> room = castRoom(found);
            room.put("status", 2);
            return LocalServer.map("view_num", seats(room).size(), "fans_num", room.get("follow_num"),
                    "talk_time", 0, "cover", room.get("cover"), "name", room.get("name"));
        });
        LocalServer.route("/group/talkroom/sendMsg", r -> withRoom(r, room -> {
            list(room, "messages").add(LocalServer.map("uid", uid(r), "msg", r.param("msg", "")));
            postChatRoomMessage(room, 1, LocalServer.map("content", r.param("msg", ""), "fuserinfo", user(uid(r))));
            return null;
        }));
        // The app sends every field, blank where unchanged: only the filled ones are applied
        LocalServer.route("/group/talkroom/updateTalkRoomInfo", r -> withRoom(r, room -> {
            if (!r.param("img", "").isEmpty()) {
                room.put("cover", r.param("img"));
            }
            for (String key : new String[]{"name", "notice", "cover"}) {
                if (!r.param(key, "").isEmpty()) {
                    room.put(key, r.param(key));
                }
            }
            return room;
        }));
        LocalServer.route("/group/talkroom/followTalkRoom", r -> withRoom(r, room -> {
            boolean follow = "1".equals(r.param("type", "1"));
            room.put("is_follow", follow);
            room.put("follow_num", Math.max(0, (Integer) room.get("follow_num") + (follow ? 1 : -1)));
            return null;
        }));
        // Seats: the host accepts a queued request (tuid) onto a free listener seat; leave, switch,
        // mute. Each change goes to the chat room as a seat update (102; type 0 seated, 2 left,
        // 6 muted, 7 unmuted)
        LocalServer.route("/group/talkroom/acceptUpMic", r -> withRoom(r, room -> {
            String tuid = r.param("tuid", uid(r));
            list(room, "invites").removeIf(u -> tuid.equals(u.get("uid")));
            if (findSeat(room, tuid) == null) {
                seats(room).add(seat(tuid, freeSetter(room), 2));
            }
            seatUpdate(room, 0, tuid, findSeat(room, tuid));
            return null;
        }));
        LocalServer.route("/group/talkroom/downMic", r -> withRoom(r, room -> {
            seats(room).remove(findSeat(room, uid(r)));
            seatUpdate(room, 2, uid(r), null);
            return null;
        }));
        // A manager takes the user off seat slot "seat" (the setter)
        LocalServer.route("/group/talkroom/removeSeat", r -> withRoom(r, room -> {
            Map<String, Object> s = seatAt(room, r.intParam("seat", 0));
            if (s != null) {
                seats(room).remove(s);
                seatUpdate(room, 3, String.valueOf(((Map<?, ?>) s.get("user")).get("uid")), null);
            }
            return null;
        }));
        // A listener's own request (tuid = the caller) takes a seat at once when maiwei_apply is 0
        // and the seats are synced to the chat room; otherwise it waits (code 200) in the invite list
        LocalServer.route("/group/talkroom/inviteToUpMic", r -> withRoom(r, room -> {
            String tuid = r.param("tuid", "");
            if (tuid.equals(uid(r)) && Integer.valueOf(0).equals(room.getOrDefault("maiwei_apply", 0))) {
                if (findSeat(room, tuid) == null) {
                    seats(room).add(seat(tuid, freeSetter(room), 2));
                }
                postChatRoomMessage(room, 103, LocalServer.map("tops_broadcaster", new ArrayList<>(seats(room)), "md5_tops_broadcaster", ""));
                return null;
            }
            list(room, "invites").removeIf(u -> tuid.equals(u.get("uid")));
            Map<String, Object> applicant = user(tuid);
            applicant.put("seat", r.param("seat", ""));
            list(room, "invites").add(applicant);
            // the managers hear of the request and the queue's length (101, type 4)
            postChatRoomMessage(room, 101, LocalServer.map("type", 4, "fuid", tuid, "num", list(room, "invites").size()));
            return tuid.equals(uid(r)) ? LocalServer.fail(200, "申请已发送") : null;
        }));
        LocalServer.route("/group/talkroom/cancelUpMic", r -> withRoom(r, room -> {
            list(room, "invites").removeIf(u -> r.param("tuid", uid(r)).equals(u.get("uid")));
            return null;
        }));
        // SeatApplyListBean: the queued users, and whether the caller is among them (my_status 1)
        LocalServer.route("/group/talkroom/getInviteList", r -> withRoom(r, room -> {
            List<Map<String, Object>> queued = new ArrayList<>(list(room, "invites"));
            boolean mine = queued.stream().anyMatch(u -> uid(r).equals(u.get("uid")));
            return LocalServer.map("list", queued, "total", queued.size(), "my_status", mine ? 1 : 0);
        }));
        // The seated caller moves to the free slot "seat"
        LocalServer.route("/group/talkroom/switchSeat", r -> withRoom(r, room -> {
            Map<String, Object> s = findSeat(room, uid(r));
            int to = r.intParam("seat", 0);
            if (s == null || to < 2 || to > 9 || seatAt(room, to) != null) {
                return LocalServer.fail(0, "该麦位不可用");
            }
            s.put("setter", to);
            seatUpdate(room, 1, uid(r), s);
            return null;
        }));
        LocalServer.route("/group/talkroom/updateMicStatus", r -> withRoom(r, room -> {
            Map<String, Object> s = findSeat(room, uid(r));
            if (s != null) {
                ((Map<String, Object>) s.get("user")).put("audio_muted", r.intParam("status", 1));
                seatUpdate(room, r.intParam("status", 1) == 1 ? 7 : 6, uid(r), s);
            }
            return null;
        }));
        // A manager bans (status 1) or frees (0) the mic of seat slot "seat"
        LocalServer.route("/group/talkroom/banMic", r -> withRoom(r, room -> {
            Map<String, Object> s = seatAt(room, r.intParam("seat", 0));
            if (s != null) {
                ((Map<String, Object>) s.get("user")).put("ban_mic", r.intParam("status", 1));
                seatUpdate(room, r.intParam("status", 1) == 1 ? 4 : 5, String.valueOf(((Map<?, ?>) s.get("user")).get("uid")), s);
            }
            return null;
        }));
        // Who is in the room (RoomOnlineBean: tops, online), its nobles and listeners
        // (NobleAudience), and its weekly rank (RankBean: list, myRank)
        LocalServer.route("/group/talkroom/onlineList", r -> withRoom(r, room ->
                LocalServer.map("tops", new ArrayList<>(list(room, "members")), "online", list(room, "members").size())));
        LocalServer.route("/group/room/getRoomUserList", r -> withRoom(r, room ->
                LocalServer.map("tops", new ArrayList<>(list(room, "members")), "online", list(room, "members").size())));
        LocalServer.route("/group/talkroom/roomRank", r -> withRoom(r, room -> rank(room, uid(r))));
        LocalServer.route("/group/room/getRankList", r -> withRoom(r, room -> rank(room, uid(r))));
        LocalServer.route("/group/talkroom/getRoomRoyal", r -> withRoom(r, room -> {
            List<Map<String, Object>> nobles = new ArrayList<>();
            List<Map<String, Object>> audience = new ArrayList<>();
            for (Map<String, Object> m : list(room, "members")) {
                (((Number) m.getOrDefault("nobility_level", 0)).intValue() > 0 ? nobles : audience).add(m);
            }
            return LocalServer.map("nobility_list", nobles, "audiences_list", audience);
        }));
        // Admins and listeners
        LocalServer.route("/group/talkroommanage/getManagerList", r -> withRoom(r, room ->
                LocalServer.map("list", new ArrayList<>(list(room, "manager_list")))));
        LocalServer.route("/group/talkroommanage/setTalkRoomMemberIdentity", r -> withRoom(r, room -> {
            Map<String, Object> u = user(r.param("tuid", ""));
            // sid is the new role: 1 appoints, 0 removes
            u.put("sid", r.intParam("sid", 0));
            list(room, "manager_list").removeIf(m -> r.param("tuid", "").equals(m.get("uid")));
            if (r.intParam("sid", 0) != 0) {
                list(room, "manager_list").add(u);
            }
            return null;
        }));
        // Kicking a listener out: they leave the room's lists and are told through the chat room (203)
        LocalServer.route("/group/talkroommanage/removeListener", r -> withRoom(r, room -> {
            String tuid = r.param("tuid", "");
            list(room, "manager_list").removeIf(m -> tuid.equals(m.get("uid")));
            list(room, "members").removeIf(m -> tuid.equals(m.get("uid")));
            seats(room).remove(findSeat(room, tuid));
            postChatRoomMessage(room, 203, LocalServer.map("tuids", java.util.List.of(tuid), "fuid", uid(r), "msg", "你已被踢出房间"));
            return null;
        }));
        // GiftCardInfoBean: the tapped user, with their role in the room as sid (1 manager, 10 owner)
        LocalServer.route("/group/talkroommanage/getRoomUserInfo", r -> withRoom(r, room -> {
            String tuid = r.param("tuid", "");
            Map<String, Object> u = user(tuid);
            boolean manager = list(room, "manager_list").stream().anyMatch(m -> tuid.equals(m.get("uid")));
            u.put("sid", tuid.equals(room.get("belongs")) ? 10 : manager ? 1 : 0);
            return LocalServer.map("my_sid", 0, "is_follow", false, "tuserinfo", u);
        }));
        // Seat rules: maiwei_apply 0 = a request takes the seat at once, 1 = the host approves
        LocalServer.route("/group/talkroom/talkroomPermission", r -> withRoom(r, room ->
                LocalServer.map("maiwei_apply", room.getOrDefault("maiwei_apply", 0))));
        LocalServer.route("/group/talkroom/setTalkroomPermission", r -> withRoom(r, room -> {
            room.put(r.param("permission", "maiwei_apply"), r.intParam("state", 0));
            return 1;
        }));
        LocalServer.route("/group/talkroom/maiweiManage", r -> withRoom(r, room -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : seats(room)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> u = new java.util.LinkedHashMap<>((Map<String, Object>) s.get("user"));
                u.put("setter", s.get("setter"));
                out.add(u);
            }
            return out;
        }));
        // Room extras the screen loads on entry: no family tags, banners, events, backgrounds
        // or red-bag rain are configured here
        LocalServer.route("/group/talkroom/getTalkRoomTags", r -> new ArrayList<>());
        LocalServer.route("/group/talkroom/getTalkRoomGroupInfo", r -> new ArrayList<>());
        LocalServer.route("/group/room/getBannerInfo", r -> new ArrayList<>());
        LocalServer.route("/group/talkroom/event", r -> new ArrayList<>());
        // Backgrounds (DressUpBg): is_use marks the room's current one; using one is announced
        // to the room (204, room_bg)
        LocalServer.route("/group/talkRoomBg/talkRoomConf", r -> withRoom(r, room -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> bg : backgrounds()) {
                Map<String, Object> item = new java.util.LinkedHashMap<>(bg);
                item.put("is_use", bg.get("id").equals(room.get("room_bg_id")) ? 1 : 0);
                out.add(item);
            }
            return out;
        }));
        LocalServer.route("/group/talkRoomBg/useTalkRoomBg", r -> withRoom(r, room -> {
            for (Map<String, Object> bg : backgrounds()) {
                if (bg.get("id").equals(r.param("bg_id", ""))) {
                    room.put("room_bg_id", bg.get("id"));
                    room.put("room_bg", bg.get("img"));
                    postChatRoomMessage(room, 204, LocalServer.map("room_bg", bg.get("img")));
                    return 1;
                }
            }
            return LocalServer.fail(0, "背景不存在");
        }));
        LocalServer.route("/redBag/redBagEvent", r -> LocalServer.fail(0, "暂无红包雨"));
        // Gifts to the seats: paid from the wallet as in family chat (FamilyRoutes.sendManyGift);
        // the room hears of each one sent (chat room message 2, ChatCommonGiftMsg)
        LocalServer.route("/group/gift/sendTalkRoomManyGift", r -> withRoom(r, room -> {
            Object sent = FamilyRoutes.sendManyGift(r);
            if (sent instanceof Map) {
                Map<String, Object> gift = GiftRoutes.findGift(((Number) ((Map<?, ?>) sent).get("giftID")).intValue());
                List<Map<String, Object>> to = new ArrayList<>();
                for (String t : r.param("tuids", "").split(",")) {
                    if (!t.trim().isEmpty()) to.add(user(t.trim()));
                }
                postChatRoomMessage(room, 2, LocalServer.map("fuserinfo", user(uid(r)), "tuserinfos", to, "show", 1,
                        "gift", LocalServer.map("giftID", String.valueOf(gift.get("giftid")), "giftName", gift.get("name"),
                                "giftNum", Math.max(1, r.intParam("giftNum", 1)))));
                // The coins given fill the room's red-bag rain: its progress (RedBagRain, state 0,
                // got of target) goes to the room (chat room message 301)
                int got = (Integer) room.merge("redbag_got", ((Number) gift.get("coin")).intValue() * Math.max(1, r.intParam("giftNum", 1)) * to.size(), (a, b) -> (Integer) a + (Integer) b);
                postChatRoomMessage(room, 301, LocalServer.map("from", "talkRoom", "from_id", String.valueOf(room.get("roomid")),
                        "state", 0, "got", got, "target", 1000, "content", "红包雨 " + got + "/1000"));
            }
            return sent;
        }));
    }

    /**
     * Posts a message (remote extension {type, data}) into the room's chat room through the IM
     * host, as the backend does for what it accepts.
     */
    static void postChatRoomMessage(Map<String, Object> room, int type, Map<String, Object> data) {
        com.netease.nimlib.local.ChatRoomMessageImpl message = com.netease.nimlib.local.ChatRoomMessageImpl.outgoing(
                String.valueOf(room.get("chat_roomid")), com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.text);
        Map<?, ?> sender = (Map<?, ?>) data.getOrDefault("fuserinfo", LocalServer.map("uid", "0", "nickname", "", "appface", ""));
        message.setFromAccount(String.valueOf(sender.get("uid")));
        com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension senderExt = new com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension();
        senderExt.setSenderNick(String.valueOf(sender.get("nickname")));
        senderExt.setSenderAvatar(String.valueOf(sender.get("appface")));
        message.setChatRoomMessageExtension(senderExt);
        Map<String, Object> ext = new java.util.HashMap<>();
        ext.put("type", type);
        ext.put("data", new com.google.gson.Gson().toJson(data));
        message.setRemoteExtension(ext);
        try {
            com.netease.nimlib.local.LocalIm.get().receiveChatRoom(message);
        } catch (RuntimeException e) {
            // No IM host running (no main looper): the state stands, only the chat message is lost.
        }
    }

    /** Two plain backgrounds (one solid colour each), stored once as files the app can load. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> backgrounds() {
        return (List<Map<String, Object>>) LocalServer.state.computeIfAbsent("voice_room_bgs", k -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String[] names = {"星空", "海边"};
            int[] colors = {0x1b1f4a, 0x2a8fbd};
            for (int i = 0; i < names.length; i++) {
                out.add(LocalServer.map("id", String.valueOf(i + 1), "name", names[i],
                        "img", LocalServer.storeFile("talkroom_bg" + (i + 1) + ".png", "image/png", LocalServer.plainPng(9, 16, colors[i]))));
            }
            return out;
        });
    }

    /** Senders ranked by what their gifts in this room cost (FamilyRoutes.sendManyGift records them). */
    private static Map<String, Object> rank(Map<String, Object> room, String caller) {
        Map<String, Long> scores = new java.util.LinkedHashMap<>();
        for (Map<String, Object> g : LocalServer.<Map<String, Object>>list("gift_sent")) {
            if (!String.valueOf(room.get("roomid")).equals(g.get("roomid"))) {
                continue;
            }
            Map<String, Object> gift = GiftRoutes.findGift(((Number) g.get("giftid")).intValue());
            long coin = gift == null ? 0 : ((Number) gift.get("coin")).longValue();
            scores.merge(String.valueOf(g.get("uid")), coin * ((Number) g.get("num")).longValue(), Long::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        scores.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            Map<String, Object> u = user(e.getKey());
            u.put("score", e.getValue());
            u.put("rank", out.size() + 1);
            out.add(u);
        });
        Map<String, Object> mine = user(caller);
        mine.put("score", 0L);
        mine.put("rank", 0);
        for (Map<String, Object> u : out) {
            if (caller.equals(u.get("uid"))) {
                mine = u;
            }
        }
        return LocalServer.map("list", out, "myRank", mine);
    }

    private static void seatUpdate(Map<String, Object> room, int type, String uid, Map<String, Object> seat) {
        postChatRoomMessage(room, 102, LocalServer.map("type", type, "uid", uid, "seat_info", seat,
                "num", list(room, "invites").size()));
    }

    private static List<Object> userList(Map<String, Object> room) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : seats(room)) {
            out.add(s.get("user"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castRoom(Object room) {
        return (Map<String, Object>) room;
    }

    private interface RoomHandler {
        Object handle(Map<String, Object> room) throws Exception;
    }

    private static Object withRoom(LocalServer.Request r, RoomHandler h) throws Exception {
        Object found = room(r);
        return found instanceof LocalServer.Reply ? found : h.handle(castRoom(found));
    }
}
