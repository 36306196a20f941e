/*
 * Stand-in for the app's own backend (see LocalServer), home and discovery part: the live-room
 * lists (/live/home/*), the recommended, nearby and followed moments (/feed/dynamic/*), the
 * people cards and fate-meet list (/v1-1/match/*), batch strike-up (/social/strikeUp/*) and the
 * user search (/account/search). Shared state: "home_rooms" (live rooms, HallMasterData fields),
 * "home_users" (people, RecommendUser/GreetBean/Strike fields), "home_dynamics" (moments,
 * SweetCircleDynamic fields), "home_follows" (uid -> followed uids), "home_strikes" (uid -> uids
 * greeted through strike-up, which strikeUpList then leaves out) and "home_meet_read" (uid -> fate-meet cards read).
 * A test or run adds rooms, users and moments with addRoom / addUser / addDynamic.
 */
package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeRoutes {

    private static volatile boolean installed;

    private HomeRoutes() {
    }

    static {
        install();
    }

    /** A live room as the hall lists show it. */
    public static Map<String, Object> addRoom(String roomid, String nickname, String region) {
        Map<String, Object> room = LocalServer.map(
                "roomid", roomid, "numid", roomid, "nickname", nickname, "appface", "",
                "chatRoomid", roomid, "roombg", "", "roombg_cover", "", "region", region,
                "view_num", "0", "isonline", "1", "follow", "0", "pull_stream", "");
        LocalServer.<Map<String, Object>>list("home_rooms").add(room);
        return room;
    }

    /** A person for the find cards, fate-meet and strike-up lists. */
    public static Map<String, Object> addUser(String uid, String nickname, int sex, String location) {
        Map<String, Object> user = LocalServer.map(
                "uid", uid, "nickname", nickname, "appface", "", "appface_webp", "", "sex", sex,
                "age", "22", "location", location, "distance", 0, "intro", "", "online_flg", "1",
                "isVerfy", "0", "likeflag", 0, "skills", Collections.emptyList(),
                "photo", Collections.emptyList(), "tabs", Collections.emptyList());
        LocalServer.<Map<String, Object>>list("home_users").add(user);
        return user;
    }

    /**
     * A moment (SweetCircleDynamic) for the square, nearby and follow lists, with what the moments
     * lists read: the media kind as "type" ("pic", text and images alike, or "video") and the
     * author as "uname" (the square hands it on as the moments screen's title) and the time as the
     * lists show it ("yyyy-MM-dd HH:mm", as the other lists' times).
     */
    public static Map<String, Object> addDynamic(String dynamicId, String uid, String nickname, String content) {
        Map<String, Object> dynamic = LocalServer.map(
                "dynamic_id", dynamicId, "type", "pic", "uid", uid, "nickname", nickname, "uname", nickname,
                "appface", "", "content", content, "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()),
                "imgs", Collections.emptyList(), "zannum", "0", "zanflg", "0", "viewnum", "0",
                "comments", Collections.emptyList());
        LocalServer.<Map<String, Object>>list("home_dynamics").add(dynamic);
        return dynamic;
    }

    /** uid follows tuid (what the follow tab then lists). */
    public static void follow(String uid, String tuid) {
        ImRoutes.setOf("home_follows", uid).add(tuid);
    }

    private static List<Map<String, Object>> rooms() {
        return new ArrayList<>(LocalServer.<Map<String, Object>>list("home_rooms"));
    }

    /** The page-th slice (1-based, "page" param) of all, 20 a page. */
    private static <T> List<T> page(LocalServer.Request request, List<T> all) {
        int page = Math.max(1, request.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * 20);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
    }

    /** While "home_down" is set the network is down: a call fails (HTTP 503) after a second, as a timed-out one does. */
    private static LocalServer.Handler unlessDown(LocalServer.Handler handler) {
        return request -> {
            if (!LocalServer.state.containsKey("home_down")) return handler.handle(request);
            Thread.sleep(1000);
            return LocalServer.Reply.json(503, LocalServer.map());
        };
    }

    private static List<Map<String, Object>> usersBut(String uid, Set<String> skip) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : LocalServer.<Map<String, Object>>list("home_users")) {
            String id = String.valueOf(u.get("uid"));
            if (!id.equals(uid) && !skip.contains(id)) {
                out.add(u);
            }
        }
        return out;
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;

        // Live tab lists: HallResponse {list}, FoundResponse {new_room}, NearbyResponse and
        // FollowResponse {*_rooms, guess_rooms}; BannerHttpResponse {live: [Banner]}.
        LocalServer.route("/live/home/livelist", request -> LocalServer.map("list", page(request, rooms())));
        LocalServer.route("/live/home/nearest", request -> LocalServer.map("new_room", rooms()));
        LocalServer.route("/live/home/nearby", request -> LocalServer.map(
                "nearby_rooms", page(request, rooms()), "guess_rooms", Collections.emptyList()));
        LocalServer.route("/live/home/follow_rooms", request -> {
            Set<String> followed = ImRoutes.setOf("home_follows", request.param("uid", ""));
            List<Map<String, Object>> mine = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> room : rooms()) {
                Map<String, Object> asked = new java.util.HashMap<>(room);   // followed or not by the asker
                asked.put("follow", followed.contains(String.valueOf(room.get("roomid"))) ? 1 : 0);
                all.add(asked);
                if (followed.contains(String.valueOf(room.get("roomid")))) {
                    mine.add(asked);
                }
            }
            return LocalServer.map("follow_rooms", mine, "guess_rooms", all);
        });
        LocalServer.route("/live/home/banner", request -> LocalServer.map(
                "live", LocalServer.<Map<String, Object>>list("home_banners")));

        // Moments: NewLikeHallResponse data = [SweetCircleDynamic]; the follow feed is a
        // SweetCircleListResponse, data = {list: [SweetCircleDynamic], islast}.
        LocalServer.Handler recommend = unlessDown(request -> page(request, new ArrayList<>(LocalServer.<Map<String, Object>>list("home_dynamics"))));
        LocalServer.route("/feed/dynamic/recommend", recommend);
        LocalServer.route("/feed/dynamic/recommendDy", recommend);
        LocalServer.route("/feed/dynamic/nearby", recommend);
        LocalServer.route("/feed/dynamic/myFollow", request -> {
            Set<String> followed = ImRoutes.setOf("home_follows", request.param("uid", ""));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> d : LocalServer.<Map<String, Object>>list("home_dynamics")) {
                if (followed.contains(String.valueOf(d.get("uid")))) {
                    mine.add(d);
                }
            }
            List<Map<String, Object>> list = page(request, mine);
            boolean last = Math.max(1, request.intParam("page", 1)) * 20 >= mine.size();
            return LocalServer.map("list", list, "islast", last ? 1 : 0);
        });

        // Find tab: RecommendUserResponse {list: [RecommendUser]}, everyone but the caller; while
        // "home_users_busy" holds a message, the backend is busy and answers result 0 with it.
        LocalServer.route("/v1-1/match/skill", unlessDown(request -> LocalServer.state.containsKey("home_users_busy")
                ? LocalServer.fail(0, String.valueOf(LocalServer.state.get("home_users_busy"))) : LocalServer.map(
                "list", page(request, usersBut(request.param("uid", ""), Collections.emptySet())))));
        // Find tab top cards: HomeTopIcon, "N人在玩" drawn from [min, max) (max > min), N = people listed.
        LocalServer.route("/v1-1/match/homepageTopIconData", request -> {
            int n = LocalServer.list("home_users").size();
            return LocalServer.map("free_video_num", 0, "video_min_num", n, "video_max_num", n + 1,
                    "fadeMeet_min_num", n, "fadeMeet_max_num", n + 1, "img", Collections.emptyList());
        });

        // Fate meet: GreetGirlListResponse data = [GreetBean]; cards already read are left out.
        LocalServer.route("/v1-1/match/fadeMeetList", request -> {
            String uid = request.param("uid", "");
            return page(request, usersBut(uid, ImRoutes.setOf("home_meet_read", uid)));
        });
        LocalServer.route("/v1-1/match/recordFadeMeetRead", request -> {
            String touid = request.param("touid");
            if (touid != null && !touid.isEmpty()) {
                ImRoutes.setOf("home_meet_read", request.param("uid", "")).add(touid);
            }
            return null;
        });

        // Search a user by id (QycSearchUserActivity, "keyword"): SearchResultResponse.Search
        // {uid, nickname, appface, sex, level, isLive}; an unknown id answers result 0.
        LocalServer.route("/account/search", request -> {
            String keyword = request.param("keyword", "").trim();
            for (Map<String, Object> u : LocalServer.<Map<String, Object>>list("home_users")) {
                if (keyword.equals(String.valueOf(u.get("uid")))) {
                    return LocalServer.map("uid", Integer.parseInt(keyword), "nickname", u.get("nickname"),
                            "appface", u.get("appface"), "sex", u.get("sex"), "level", 1, "isLive", 0);
                }
            }
            return LocalServer.fail(0, "用户不存在");
        });

        // Batch strike-up: StrikeHttpResponse data = [Strike]; gotoStrikeUp takes "tuids" (a,b,c).
        LocalServer.route("/social/strikeUp/strikeUpList", request -> {
            String uid = request.param("uid", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : usersBut(uid, ImRoutes.setOf("home_strikes", uid))) {
                out.add(LocalServer.map("uid", u.get("uid"), "nickname", u.get("nickname"),
                        "appface", u.get("appface"), "age", u.get("age"), "select", true));
                if (out.size() == 9) {
                    break;
                }
            }
            return out;
        });
        LocalServer.route("/social/strikeUp/gotoStrikeUp", request -> {
            String tuids = request.param("tuids", "");
            if (tuids.trim().isEmpty()) {
                return LocalServer.fail(0, "请选择搭讪对象");
            }
            Set<String> struck = ImRoutes.setOf("home_strikes", request.param("uid", ""));
            for (String t : tuids.split(",")) {
                if (!t.trim().isEmpty()) {
                    struck.add(t.trim());
                }
            }
            return null;
        });
    }
}
