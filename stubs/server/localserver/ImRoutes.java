/*
 * Stand-in for the app's own backend (see LocalServer), one-to-one messaging part: the
 * /social/friend/* paths the message list calls. Per user (the "uid" auth param):
 * pinned contacts ("im_pins": uid -> set of tuids), close friends ("im_close": uid -> set),
 * levels ("im_levels": "uid:tuid" -> level) and who is online ("im_online": set of uids).
 * Pinning through /social/friend/up is what /social/friend/friendUids answers in "up".
 */
package localserver;

import java.util.ArrayList;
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
                    "group_info", null);
        });

        // Online flags of one page of contacts.
        LocalServer.route("/social/friend/friendOnlineFlg", request -> {
            List<Object> out = new ArrayList<>();
            for (String t : uids(request.param("uids"))) {
                out.add(LocalServer.map("uid", t, "online_flg", online().contains(t) ? 1 : 0));
            }
            return out;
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
