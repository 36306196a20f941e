/*
 * Stand-in for the app's own backend (see LocalServer), profile part (profiles, follows, moments,
 * newbie tasks, voice intro, home-page video, noble settings, invitations): answers from what the
 * app sent. A user's profile is kept in LocalServer.state "profiles" (uid -> ToUserRoom fields),
 * started from the sign-in account or the home users; follows in "home_follows" (as HomeRoutes),
 * moments in "home_dynamics" (as HomeRoutes), task states in "tasks" (uid -> taskid -> status).
 */
package localserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProfileRoutes {

    private static final AtomicInteger DYNAMIC_IDS = new AtomicInteger(5000);
    /** The newbie task ids TaskManager knows (both age variants, and the daily 10011). */
    private static final int[] TASK_IDS = {10102, 10103, 10104, 10106, 10107, 10202, 10203, 10204,
            20103, 20104, 20105, 20106, 20203, 20205, 20206, 10011};
    /** The reward task a new user's first heart-beat greeting completes. */
    private static final int HEART_TASK_ID = 30001;
    private static volatile boolean installed;

    private ProfileRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> profiles() {
        return (Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("profiles", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    /** The stored profile of uid, made on first use from its account or home-list entry. */
    public static Map<String, Object> profile(String uid) {
        String id = uid == null ? "" : uid;
        return profiles().computeIfAbsent(id, k -> {
            Map<String, Object> p = new ConcurrentHashMap<>();
            p.put("uid", parseInt(id));
            p.put("numid", id);
            p.put("nickname", "用户" + id);
            p.put("appface", "");
            p.put("sex", 0);
            Map<String, Object> account = LoginRoutes.accounts().get("uid:" + id);
            Map<String, Object> source = account;
            if (source == null) {
                for (Map<String, Object> u : LocalServer.<Map<String, Object>>list("home_users")) {
                    if (id.equals(String.valueOf(u.get("uid")))) {
                        source = u;
                    }
                }
            }
            if (source != null) {
                for (String key : new String[]{"nickname", "appface", "sex", "intro", "location"}) {
                    if (source.get(key) != null) {
                        p.put(key, source.get(key));
                    }
                }
            }
            p.put("photo", new ArrayList<Object>());
            return p;
        });
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Everyone uid follows. */
    private static Set<String> follows(String uid) {
        return ImRoutes.setOf("home_follows", uid == null ? "" : uid);
    }

    private static List<String> fansOf(String uid) {
        List<String> fans = new ArrayList<>();
        @SuppressWarnings("unchecked")
        Map<String, Set<String>> all = (Map<String, Set<String>>) LocalServer.state.computeIfAbsent("home_follows", k -> new ConcurrentHashMap<String, Set<String>>());
        for (Map.Entry<String, Set<String>> e : all.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        Collections.sort(fans);
        return fans;
    }

    private static List<String> friendsOf(String uid) {
        List<String> friends = new ArrayList<>();
        for (String fan : fansOf(uid)) {
            if (follows(uid).contains(fan)) {
                friends.add(fan);
            }
        }
        return friends;
    }

    private static List<Map<String, Object>> dynamicsOf(String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : LocalServer.<Map<String, Object>>list("home_dynamics")) {
            if (String.valueOf(d.get("uid")).equals(uid)) {
                out.add(0, d);
            }
        }
        return out;
    }

    private static Map<String, Object> dynamic(String dynamicId) {
        for (Map<String, Object> d : LocalServer.<Map<String, Object>>list("home_dynamics")) {
            if (String.valueOf(d.get("dynamic_id")).equals(dynamicId)) {
                return d;
            }
        }
        return null;
    }

    /** ToUserRoom of uid as viewer sees it; isMaster: an approved anchor (LiveRoomRoutes' "live_anchors"). */
    private static Map<String, Object> userRoom(String uid, String viewer) {
        Map<String, Object> room = new ConcurrentHashMap<>(profile(uid));
        room.put("isFollow", follows(viewer).contains(uid) ? 1 : 0);
        room.put("isfriend", follows(viewer).contains(uid) && follows(uid).contains(viewer) ? 1 : 0);
        room.put("followCount", follows(uid).size());
        room.put("fansCount", fansOf(uid).size());
        room.put("friendCount", friendsOf(uid).size());
        int feeds = dynamicsOf(uid).size();
        room.put("feedNum", feeds);
        room.put("isfeed", feeds > 0 ? 1 : 0);
        Map<String, Object> wallet = WalletRoutes.wallet(uid);
        room.put("coin", wallet.get("coin"));
        room.put("gold", wallet.get("gold"));
        room.put("bean", wallet.get("bean"));
        room.put("isMaster", ImRoutes.setOf("live_anchors", "all").contains(uid) ? 1 : 0);
        // The avatar's score (颜值分) is the platform's rating of the uploaded avatar, which is not
        // rebuilt: no avatar scores 0, an uploaded one waits for its rating (as the editor says).
        room.put("headerScore", String.valueOf(room.get("appface")).isEmpty() ? "0" : "评分中");
        return room;
    }

    /** Friends entries {uid, appface, nickname, sex, age} of the uids. */
    private static List<Object> people(List<String> uids, LocalServer.Request request) {
        List<Object> all = new ArrayList<>();
        for (String id : uids) {
            Map<String, Object> p = profile(id);
            all.add(LocalServer.map("uid", id, "appface", p.get("appface"), "nickname", p.get("nickname"),
                    "sex", p.get("sex"), "age", 0, "wealthLevel", 0, "charmLevel", 0));
        }
        int page = Math.max(1, request.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * 50);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 50)));
    }

    private static LocalServer.Handler update(String field, boolean number) {
        return request -> {
            String value = request.param(field);
            if (value == null || value.trim().isEmpty()) {
                return LocalServer.fail(0, "参数错误");
            }
            profile(request.param("uid", "")).put(field, number ? (Object) parseInt(value) : value.trim());
            ImRegistry.user(request.param("uid", ""));
            return LocalServer.ok("修改成功", null);
        };
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> tasks(String uid) {
        Map<String, Map<String, Integer>> all = (Map<String, Map<String, Integer>>) LocalServer.state.computeIfAbsent("tasks", k -> new ConcurrentHashMap<String, Map<String, Integer>>());
        return all.computeIfAbsent(uid == null ? "" : uid, k -> new ConcurrentHashMap<>());
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;

        // My tab, profile editor: ToUserRoomInfoResponse data = the caller's own ToUserRoom; its
        // open_type (MyBoyFragment) is 1 to open a nobility, 2 to renew the one held (noble rank > 0).
        LocalServer.route("/account/userinfo", request -> {
            Map<String, Object> room = userRoom(request.param("uid", ""), request.param("uid", ""));
            room.put("open_type", ((Number) room.getOrDefault("noble", 0)).intValue() < 1 ? 1 : 2);
            return room;
        });
        // UserInfoActivity: someone's space ("touid") as the caller sees it; friends (who follow
        // each other) chat freely (greet_flg -1) and may call by video (realtime_status 1).
        LocalServer.route("/v1-1/user/space", request -> {
            Map<String, Object> room = userRoom(request.param("touid", ""), request.param("uid", ""));
            if (Integer.valueOf(1).equals(room.get("isfriend"))) {
                room.put("greet_flg", -1);
                room.put("realtime_status", 1);
            }
            return room;
        });
        LocalServer.route("/v1-1/user/getFriendLevel", request -> LocalServer.map("sweetLevel", 0));

        // Profile editor fields, kept as sent.
        LocalServer.route("/account/update_nickname", update("nickname", false));
        LocalServer.route("/account/update_birthday", update("birthday", false));
        LocalServer.route("/account/updateHeight", update("height", true));
        LocalServer.route("/account/updateWeight", update("weight", true));
        LocalServer.route("/account/updateRevenue", update("revenue", true));
        LocalServer.route("/account/updateEmotion", update("emotion", true));
        // Album: UserPhotoResponse.UserPhotoData {maxCount, photo: [{key, img_url}]}; server_photo
        // replaces the album with the uploaded urls sent in "keys" (a,b,c).
        LocalServer.route("/photo/get_photo", request ->
                LocalServer.map("maxCount", 8, "photo", profile(request.param("uid", "")).get("photo")));
        LocalServer.route("/photo/server_photo", request -> {
            List<Object> photos = new ArrayList<>();
            for (String key : request.param("keys", "").split(",")) {
                if (!key.trim().isEmpty()) {
                    photos.add(LocalServer.map("key", key.trim(), "img_url", key.trim()));
                }
            }
            if (photos.size() > 8) {
                return LocalServer.fail(0, "最多上传8张照片");
            }
            profile(request.param("uid", "")).put("photo", photos);
            return LocalServer.map("maxCount", 8, "photo", photos);
        });

        // SweetCirclePublisher: RealNameResponse.RealName {state}; 1 = real-name verified (kept in
        // the profile as "realname_state", else on the account by /account/realname_photo_verify).
        LocalServer.route("/account/verifyInfo_v2", request -> {
            Map<String, Object> account = LoginRoutes.accounts().get("uid:" + request.param("uid", ""));
            return LocalServer.map("state", profile(request.param("uid", "")).getOrDefault("realname_state",
                    account == null ? 0 : account.getOrDefault("realname_state", 0)));
        });

        // My tab (girl variant): MyCashResponse.MyCash, the income kept on the wallet (none unless set).
        LocalServer.route("/user/mycash", request -> {
            Map<String, Object> w = WalletRoutes.wallet(request.param("uid", ""));
            return LocalServer.map("bi_rate", "1", "today", w.getOrDefault("today", 0),
                    "yesterday", w.getOrDefault("yesterday", 0), "month", w.getOrDefault("month", 0));
        });

        // QycVoiceShowActivity: the voice intro goes to review (state 0) with its url and length.
        LocalServer.route("/account/voice_intro", request -> {
            String url = request.param("url", "");
            int duration = request.intParam("duration", 0);
            if (url.isEmpty() || duration <= 0) {
                return LocalServer.fail(0, "请先录制语音");
            }
            profile(request.param("uid", "")).put("voiceintro", LocalServer.map("url", url, "duration", duration, "state", 0));
            return LocalServer.ok("提交成功", null);
        });

        // LinkRouter "homepage_video": HomePageVideoResponse.HomePageVideo; QycHomePageVideoActivity
        // sends the uploaded video for review.
        LocalServer.route("/live/approve/get", request -> {
            Map<String, Object> p = profile(request.param("uid", ""));
            return LocalServer.map("realpersonverify", p.getOrDefault("realpersonverify", 0),
                    "realpersoncomplete", p.getOrDefault("realpersoncomplete", 0));
        });
        LocalServer.route("/live/approve/add", request -> {
            String video = request.param("video", "");
            if (video.isEmpty()) {
                return LocalServer.fail(0, "请先选择视频");
            }
            profile(request.param("uid", "")).put("verfy_video", video);
            return LocalServer.ok("提交成功", null);
        });

        // Find tab: VerifyResponse.Verify, the caller's real-person state.
        LocalServer.route("/v1-1/user/verify", request -> {
            Map<String, Object> p = profile(request.param("uid", ""));
            return LocalServer.map("realpersonverify", p.getOrDefault("realpersonverify", 0),
                    "realpersoncomplete", p.getOrDefault("realpersoncomplete", 0));
        });
        // Square videos: VideoShowListData {list: [VideoShowInfo]} of the users whose home-page
        // video was sent (/live/approve/add), 20 a page; an empty "type" is a user's video (live / links are typed).
        LocalServer.route("/v1-1/match/fast", request -> {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> p : profiles().values()) {
                Object video = p.get("verfy_video");
                if (video != null) {
                    all.add(LocalServer.map("uid", String.valueOf(p.get("uid")), "nickname", p.get("nickname"),
                            "appface", p.get("appface"), "intro", p.getOrDefault("intro", ""), "verfy_video", video,
                            "cover", "", "img", "", "type", "", "online", 1));
                }
            }
            int page = Math.max(1, request.intParam("page", 1));
            int from = Math.min(all.size(), (page - 1) * 20);
            return LocalServer.map("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20))));
        });

        // Follow someone ("follow_uid"); the contacts lists: follows, fans, friends (mutual).
        LocalServer.route("/live/fans/follow", request -> {
            String target = request.param("follow_uid", "");
            if (target.isEmpty() || target.equals(request.param("uid", ""))) {
                return LocalServer.fail(0, "不能关注自己");
            }
            follows(request.param("uid", "")).add(target);
            return LocalServer.ok("关注成功", null);
        });
        LocalServer.route("/live/fans/follow_list", request -> {
            List<String> ids = new ArrayList<>(follows(request.param("uid", "")));
            Collections.sort(ids);
            return LocalServer.map("follow_list", people(ids, request));
        });
        LocalServer.route("/live/fans/fans_list", request ->
                LocalServer.map("fans_list", people(fansOf(request.param("uid", "")), request)));
        LocalServer.route("/v1-1/match/sweet_friend", request ->
                LocalServer.map("list", people(friendsOf(request.param("uid", "")), request)));

        // Like a user: GiftHttpResponse data = GiftInfo {giftId} of the like effect.
        LocalServer.route("/social/like/sendLike", request -> {
            String touid = request.param("touid", "");
            if (touid.isEmpty()) {
                return LocalServer.fail(0, "参数错误");
            }
            ImRoutes.setOf("likes", request.param("uid", "")).add(touid);
            return LocalServer.map("giftId", 1, "giftName", "喜欢", "giftNum", 1);
        });

        // Moments: publish (SweetCircleDetailResponse), a user's list and one moment
        // (SweetCircleListResponse {list, islast}), delete, like / unlike.
        LocalServer.route("/feed/dynamic/add", request -> {
            String uid = request.param("uid", "");
            String content = request.param("content", "");
            String imgs = request.param("imgs", "");
            String video = request.param("video", "");
            if (content.trim().isEmpty() && imgs.isEmpty() && video.isEmpty()) {
                return LocalServer.fail(0, "内容不能为空");
            }
            Map<String, Object> p = profile(uid);
            Map<String, Object> d = HomeRoutes.addDynamic("" + DYNAMIC_IDS.incrementAndGet(), uid,
                    String.valueOf(p.get("nickname")), content);
            d.put("appface", p.get("appface"));
            d.put("visible", request.intParam("visible", 0));
            List<Object> images = new ArrayList<>();
            if (!imgs.isEmpty()) {
                for (String url : imgs.split("\\|")) {
                    images.add(LocalServer.map("url", url, "url2", url, "width", 0, "height", 0));
                }
            }
            d.put("imgs", images);
            // the kind the app sent ("pic" / "video"): what the moments lists lay out by
            d.put("type", request.param("type", video.isEmpty() ? "pic" : "video"));
            if (!video.isEmpty()) {
                d.put("video", LocalServer.map("url", video, "url2", video, "width", 0, "height", 0));
            }
            if (request.param("topic") != null) {
                d.put("topicId", request.param("topic"));
            }
            return d;
        });
        LocalServer.route("/feed/dynamic/fuserlist", request ->
                userList(request.param("tuid", request.param("uid", "")), request));
        LocalServer.route("/feed/dynamic/fuserlist_v2", request -> {
            Map<String, Object> d = dynamic(request.param("dynamic_id", ""));
            return d == null ? LocalServer.map("list", new ArrayList<>(), "islast", 1)
                    : userList(String.valueOf(d.get("uid")), request);
        });
        LocalServer.route("/feed/dynamic/detail", request -> {
            Map<String, Object> d = dynamic(request.param("dynamic_id", ""));
            return d == null ? LocalServer.fail(0, "动态已删除") : d;
        });
        LocalServer.route("/feed/dynamic/delete", request -> {
            Map<String, Object> d = dynamic(request.param("dynamic_id", ""));
            if (d == null || !String.valueOf(d.get("uid")).equals(request.param("uid", ""))) {
                return LocalServer.fail(0, "无法删除");
            }
            LocalServer.<Map<String, Object>>list("home_dynamics").remove(d);
            return LocalServer.ok("删除成功", null);
        });
        LocalServer.route("/feed/social/zan", request -> {
            Map<String, Object> d = dynamic(request.param("dynamic_id", ""));
            if (d == null) {
                return LocalServer.fail(0, "动态已删除");
            }
            Set<String> likers = ImRoutes.setOf("zans", String.valueOf(d.get("dynamic_id")));
            if (likers.add(request.param("uid", ""))) {
                d.put("zannum", likers.size());
            }
            return LocalServer.ok(null);
        });
        LocalServer.route("/feed/social/unzan", request -> {
            Map<String, Object> d = dynamic(request.param("dynamic_id", ""));
            if (d == null) {
                return LocalServer.fail(0, "动态已删除");
            }
            Set<String> likers = ImRoutes.setOf("zans", String.valueOf(d.get("dynamic_id")));
            likers.remove(request.param("uid", ""));
            d.put("zannum", likers.size());
            return LocalServer.ok(null);
        });

        // Moment-likes inbox: SweetCircleListData {list, islast}, one entry per like of the caller's
        // moments: the moment with the liker's uid, uname and appface (with "type" the second
        // phase, which has nothing more here).
        LocalServer.route("/feed/social/zanlist", request -> {
            String uid = request.param("uid", "");
            List<Map<String, Object>> liked = new ArrayList<>();
            if (request.param("type") == null) {
                for (Map<String, Object> d : dynamicsOf(uid)) {
                    for (String liker : ImRoutes.setOf("zans", String.valueOf(d.get("dynamic_id")))) {
                        Map<String, Object> like = new ConcurrentHashMap<>(d);
                        like.put("uid", liker);
                        like.put("uname", profile(liker).get("nickname"));
                        like.put("appface", profile(liker).get("appface"));
                        liked.add(like);
                    }
                }
            }
            int page = Math.max(1, request.intParam("page", 1));
            int from = Math.min(liked.size(), (page - 1) * 20);
            int to = Math.min(liked.size(), from + 20);
            return LocalServer.map("list", new ArrayList<>(liked.subList(from, to)), "islast", to >= liked.size() ? 1 : 0);
        });

        // Report a user or group: ReportResponse.Report {list: [{rid, name}]}; a report needs a
        // reason ("rid") and a target ("touid" or "gid") and is kept as sent.
        LocalServer.route("/u/userReport/reportCfg", request -> {
            List<Object> reasons = new ArrayList<>();
            String[] names = {"色情低俗", "政治敏感", "诈骗", "广告", "辱骂", "其他"};
            for (int i = 0; i < names.length; i++) {
                reasons.add(LocalServer.map("rid", String.valueOf(i + 1), "name", names[i], "click", false));
            }
            return LocalServer.map("list", reasons);
        });
        LocalServer.route("/u/userReport/addReport", request -> {
            if (request.param("rid", "").isEmpty()
                    || (request.param("touid", "").isEmpty() && request.param("gid", "").isEmpty())) {
                return LocalServer.fail(0, "请选择举报原因");
            }
            LocalServer.<Map<String, String>>list("reports").add(new ConcurrentHashMap<>(request.params));
            return LocalServer.ok("举报成功", null);
        });

        // Video shows of a user ("tuid"): UserVideoShowListData {list: [VideoShowInfo], more_flg,
        // pnum}: the home-page video, once sent. Topic video lists: none kept.
        LocalServer.route("/feed/vshow/getuserlists", request -> {
            Map<String, Object> p = profile(request.param("tuid", ""));
            List<Object> list = new ArrayList<>();
            if (p.get("verfy_video") != null && request.intParam("page", 1) <= 1) {
                list.add(LocalServer.map("uid", String.valueOf(p.get("uid")), "nickname", p.get("nickname"),
                        "appface", p.get("appface"), "verfy_video", p.get("verfy_video"), "cover", "", "type", "1"));
            }
            return LocalServer.map("list", list, "more_flg", 0, "pnum", list.size());
        });
        LocalServer.route("/feed/topic/getVshow", request -> LocalServer.map("list", new ArrayList<>()));

        // Moment options: stop seeing a user's moments ("tuid"); report a moment ("dynamic_id",
        // "reason") with the reasons of /feed/users/reportrs (SweetCircleReportResponse data).
        LocalServer.route("/feed/users/black", request -> {
            String tuid = request.param("tuid", "");
            if (tuid.isEmpty()) {
                return LocalServer.fail(0, "参数错误");
            }
            ImRoutes.setOf("feed_black", request.param("uid", "")).add(tuid);
            return LocalServer.ok("操作成功", null);
        });
        LocalServer.route("/feed/users/reportrs", request -> Arrays.asList("色情低俗", "广告骚扰", "诈骗", "其他"));
        LocalServer.route("/feed/users/report", request -> {
            if (request.param("dynamic_id", "").isEmpty() || request.param("reason", "").isEmpty()) {
                return LocalServer.fail(0, "请选择举报原因");
            }
            LocalServer.<Map<String, String>>list("reports").add(new ConcurrentHashMap<>(request.params));
            return LocalServer.ok("举报成功", null);
        });

        // Remark name for a friend ("tuid", "remarkname"), kept per caller.
        LocalServer.route("/social/friend/remark", request -> {
            String tuid = request.param("tuid", "");
            if (tuid.isEmpty()) {
                return LocalServer.fail(0, "参数错误");
            }
            @SuppressWarnings("unchecked")
            Map<String, String> remarks = (Map<String, String>) LocalServer.state.computeIfAbsent(
                    "remarks:" + request.param("uid", ""), k -> new ConcurrentHashMap<String, String>());
            remarks.put(tuid, request.param("remarkname", ""));
            return LocalServer.ok("修改成功", null);
        });

        // New users' heart-beat dialog: UserListHttpResponse data = [BaseUserInfo] to greet; the
        // greeting ("touids" a,b,) strikes them up and answers the reward task's id (IntResponse),
        // whose red bag /task/redEnvelopeAward then opens.
        LocalServer.route("/social/strikeUp/newRegisterRed", request -> {
            String uid = request.param("uid", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : LocalServer.<Map<String, Object>>list("home_users")) {
                if (!String.valueOf(u.get("uid")).equals(uid) && out.size() < 6) {
                    out.add(LocalServer.map("uid", String.valueOf(u.get("uid")), "nickname", u.get("nickname"),
                            "appface", u.get("appface"), "age", 22, "sex", u.get("sex")));
                }
            }
            return out;
        });
        LocalServer.route("/social/strikeUp/heartBeat", request -> {
            String uid = request.param("uid", "");
            int count = 0;
            for (String t : request.param("touids", "").split(",")) {
                if (!t.trim().isEmpty()) {
                    ImRoutes.setOf("home_strikes", uid).add(t.trim());
                    count++;
                }
            }
            if (count == 0) {
                return LocalServer.fail(0, "请选择心动对象");
            }
            tasks(uid).putIfAbsent(String.valueOf(HEART_TASK_ID), 1);
            return HEART_TASK_ID;
        });

        // Newbie tasks: TasksHttpResponse data = [NewTask {taskid, task_name, task_tips,
        // task_award_tips, status, num}]; a mark ("task_name") sets the task to 1 (done, reward
        // not yet taken).
        LocalServer.route("/task/getNewTaskStatus", request -> {
            Map<String, Integer> states = tasks(request.param("uid", ""));
            List<Object> list = new ArrayList<>();
            for (int id : TASK_IDS) {
                int status = states.getOrDefault(String.valueOf(id), 0);
                list.add(LocalServer.map("taskid", id, "task_name", "task_" + id, "task_tips", "",
                        "task_award_tips", "领红包", "status", status, "num", id == 10011 ? status : 0));
            }
            return list;
        });
        LocalServer.route("/task/newTaskMark", request -> {
            String name = request.param("task_name", "");
            if (!name.startsWith("task_")) {
                return LocalServer.fail(0, "任务不存在");
            }
            tasks(request.param("uid", "")).put(name.substring(5), 1);
            return LocalServer.ok(null);
        });

        // My tab: IntResponse 1 while a done task's red bag waits (status 1); TaskGetAllResponse
        // {icon: [...]} of the positions of the asker's entry icons with something new
        // ("icon_lights": uid -> positions; none unless put).
        LocalServer.route("/task/newTaskLight", request ->
                tasks(request.param("uid", "")).containsValue(1) ? 1 : 0);
        LocalServer.route("/task/light_v2", request -> LocalServer.map("icon", new ArrayList<>(
                ((Map<String, List<Integer>>) LocalServer.state.getOrDefault("icon_lights", Collections.emptyMap()))
                        .getOrDefault(request.param("uid", ""), new ArrayList<>()))));

        // TaskRewardDialog: a done task's red bag ("taskid") gives 10 coins once (status 2);
        // RedTaskHttpResponse data RedBagTask {taskid, content, coin, coin_type, tips, uri_type, uri_param}.
        LocalServer.route("/task/redEnvelopeAward", request -> {
            String uid = request.param("uid", "");
            String taskId = request.param("taskid", "");
            if (tasks(uid).getOrDefault(taskId, 0) != 1) {
                return LocalServer.fail(0, "任务未完成");
            }
            tasks(uid).put(taskId, 2);
            Map<String, Object> wallet = WalletRoutes.wallet(uid);
            wallet.put("coin", ((Number) wallet.get("coin")).intValue() + 10);
            WalletRoutes.record(uid, "任务红包奖励", 10, "coin");
            return LocalServer.map("taskid", taskId, "content", "恭喜获得", "coin", 10, "coin_type", 1, "tips", "已存入钱包", "uri_type", "", "uri_param", "");
        });

        // QycNobleSettingActivity: the invisible switch (IntResponse data 0/1), a noble privilege.
        LocalServer.route("/nobility/stealth", request -> profile(request.param("uid", "")).getOrDefault("stateStealth", 0));
        LocalServer.route("/nobility/setStealth", request -> {
            int on = request.intParam("stealth", -1);
            if (on != 0 && on != 1) {
                return LocalServer.fail(0, "参数错误");
            }
            if (((Number) profile(request.param("uid", "")).getOrDefault("noble", 0)).intValue() < 1) {
                return LocalServer.fail(0, "开通贵族后才可使用");
            }
            profile(request.param("uid", "")).put("stateStealth", on);
            return LocalServer.ok("设置成功", null);
        });

        // Noble dress-up (nobles only): ChatDressBean {bubbles_arr, bg_arr: [ChatDressUp {id, url, name}],
        // bubbles_id, chat_bg_id}; openChatDress ("type" chatBg / bubbles, "dress_id") picks one.
        LocalServer.route("/nobility/chatDressData", request -> {
            Map<String, Object> p = profile(request.param("uid", ""));
            List<Object> bubbles = new ArrayList<>();
            List<Object> backgrounds = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                bubbles.add(LocalServer.map("id", i, "url", "", "name", "气泡" + i));
                backgrounds.add(LocalServer.map("id", i, "url", "", "name", "背景" + i));
            }
            return LocalServer.map("bubbles_arr", bubbles, "bg_arr", backgrounds,
                    "bubbles_id", p.getOrDefault("bubbles_id", 0), "chat_bg_id", p.getOrDefault("chat_bg_id", 0));
        });
        LocalServer.route("/nobility/openChatDress", request -> {
            String type = request.param("type", "");
            int id = request.intParam("dress_id", -1);
            if (id < 0 || id > 3 || !("chatBg".equals(type) || "bubbles".equals(type))) {
                return LocalServer.fail(0, "装扮不存在");
            }
            // Dress-up is a noble privilege (100: the app offers to open one); no pay host is rebuilt.
            if (((Number) profile(request.param("uid", "")).getOrDefault("noble", 0)).intValue() < 1) {
                return LocalServer.fail(100, "开通贵族后才可使用");
            }
            profile(request.param("uid", "")).put("chatBg".equals(type) ? "chat_bg_id" : "bubbles_id", id);
            return LocalServer.ok("设置成功", null);
        });

        // LinkRouter "invite_share": InvitationShareResponse.InvitationShare {qrcode, shareUrl,
        // shareCfg {wechat, qq}} (the share itself goes through the share stand-ins); the card's
        // icon is a plain square this server stores once and serves.
        LocalServer.route("/invite/get", request -> {
            String url = LocalServer.baseUrl() + "/h5/invite?uid=" + request.param("uid", "");
            String icon = (String) LocalServer.state.computeIfAbsent("invite_share_icon",
                    k -> LocalServer.storeFile("invite_share_icon.png", "image/png", LocalServer.plainPng(32, 32, 0x5A57F7)));
            Map<String, Object> share = LocalServer.map("icon", icon, "title", "邀请有礼", "content", "快来一起聊天吧", "img", "", "sys", 0);
            return LocalServer.map("qrcode", "", "shareUrl", url, "shareCfg", LocalServer.map("wechat", share, "qq", share));
        });
    }

    /** SweetCircleListData {list, islast, ...} of uid's moments, newest first, 20 a page. */
    private static Map<String, Object> userList(String uid, LocalServer.Request request) {
        List<Map<String, Object>> all = dynamicsOf(uid);
        int page = Math.max(1, request.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * 20);
        int to = Math.min(all.size(), from + 20);
        return LocalServer.map("list", new ArrayList<>(all.subList(from, to)), "islast", to >= all.size() ? 1 : 0,
                "chat_flg", 1, "greet_flg", 1, "more_flg", 0, "pnum", all.size());
    }
}
