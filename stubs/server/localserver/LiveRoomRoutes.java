/*
 * Stand-in for the app's own backend (see LocalServer), live-room part: entering a live room and
 * swiping to the next/previous one (/live/room/user_chatroom_info, get_next/get_last_chatroom_info,
 * answered as ChatRoomUserInfoResponse.ChatRoomUserInfo), its online list, chat, danmu, likes and
 * follows, the treasure box, the viewer's link-mic requests, and the anchor's application contact,
 * cover and end of live. Rooms come from the home list in `state` ("home_rooms": roomid,
 * nickname, appface, ...); what a request stores ("live_follows", "live_online_<roomid>",
 * "live_contacts", "live_covers", "live_link_<roomid>") is what the next one reads. An anchor's
 * start of a live (video /live/anchor/*, audio /live/liveradio/*: before_live, start_live, answered
 * as AnchorLiveResponse.AnchorLive) puts the anchor's room at the top of "home_rooms".
 */
package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LiveRoomRoutes {

    private static volatile boolean installed;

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
        }
        return roomInfo(request, room, roomId);
    }

    /** The sender's line in the chat list (ChatRoomSendBarrageData / ChatRoomSendLikeData). */
    private static Map<String, Object> sender(LocalServer.Request request) {
        return LocalServer.map("nickname", request.param("nickname", "me"), "appface", "", "level", 1,
                "costlevel", 0, "rcostlevel", 0, "sex", 1, "mystery", 0, "noblelevel", 0, "member", "",
                "coin", 0, "bindphone", 0);
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        LocalServer.route("/live/room/user_chatroom_info", request -> enter(request, 0));
        LocalServer.route("/live/room/get_next_chatroom_info", request -> enter(request, 1));
        LocalServer.route("/live/room/get_last_chatroom_info", request -> enter(request, -1));
        // RoomOnlineListResponse.RoomOnlineInfo {online, bath, tops: [RoomUserInfo]}
        LocalServer.route("/live/room/onlinelist", request -> {
            List<Map<String, Object>> online = LocalServer.list("live_online_" + request.param("roomid", ""));
            return LocalServer.map("online", online.size(), "bath", "1", "tops", new ArrayList<>(online));
        });
        LocalServer.route("/live/room/getLiveEvent", request -> Collections.emptyList());
        LocalServer.route("/redBag/redBagEvent", request -> null);
        // Chat lines and danmu: the server keeps them (what a later viewer reads) and answers the sender.
        LocalServer.Handler chat = request -> {
            LocalServer.<Map<String, Object>>list("live_chat_" + request.param("roomid", ""))
                    .add(LocalServer.map("uid", request.param("uid", ""), "msg", request.param("msg", "")));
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
        // RoomBoxGetResponse: no box is counting down.
        LocalServer.route("/live/box/get", request -> LocalServer.map("round", 0));
        // Link-mic of a viewer: check (1 = may apply), apply (4 = waiting for the anchor), cancel.
        LocalServer.route("/live/linkmic/check", request -> null);
        LocalServer.route("/live/linkmic/apply", request -> {
            LocalServer.<String>list("live_link_" + request.param("roomid", "")).add(request.param("uid", ""));
            return LocalServer.fail(4, "等待主播同意");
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
        LocalServer.Handler endLive = request -> LocalServer.map("live_time", "00:00:00", "viewer_num",
                LocalServer.list("live_online_" + request.param("uid", "0")).size(), "fans_num", 0, "bean", 0,
                "silver_bean", 0, "pay_num", 0);
        // Before a live: the anchor's stored cover (bg_statue 1: in use) and room name.
        LocalServer.Handler beforeLive = request -> LocalServer.map("cover", java.util.Objects.toString(LocalServer.state.get(
                "live_cover_" + request.param("uid", "0") + "_" + (request.path.startsWith("/live/anchor") ? "1" : "2")), ""),
                "bg_statue", 1, "bg", "", "roomname", request.param("nickname", ""));
        LocalServer.route("/live/anchor/before_live", beforeLive);
        LocalServer.route("/live/liveradio/before_live", beforeLive);
        // Start of a live: the room opens in the hall list, and the RTC channel (named after the
        // anchor) is handed back; no push address is signed here.
        LocalServer.Handler startLive = request -> {
            String uid = request.param("uid", "0");
            String roomname = request.param("roomname", "");
            List<Map<String, Object>> home = LocalServer.list("home_rooms");
            home.removeIf(r -> uid.equals(String.valueOf(r.get("roomid"))));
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
