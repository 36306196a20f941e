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
        addMember(f, ownerUid, OWNER);
        return gid;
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
        m.put("is_in_room", 0);
        members(family).put(uid, m);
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
            if (!e.getKey().equals("members") && !e.getKey().equals("applies") && !e.getKey().equals("permission")) {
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
        v.put("apply_status", applies(family).containsKey(String.valueOf(uid)) ? 1 : 0);
        v.put("visitor_enter", permission(family, "visitor_enter"));
        return v;
    }

    private static Map<String, Object> family(LocalServer.Request request) {
        String gid = request.param("gid", "");
        return families().get(gid);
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
            for (Map<String, Object> f : families().values()) {
                all.add(view(f, request.param("uid")));
            }
            all.sort(Comparator.comparingLong((Map<String, Object> m) -> -((Number) m.get("prestige")).longValue()));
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
            return LocalServer.ok("家族已解散", 1);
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

        // ---- gifts, chests, red bags (no coins here: a send is declined as unpaid) ----
        LocalServer.route("/group/gift/sendManyGift", request -> LocalServer.fail(-1, "余额不足"));
        LocalServer.route("/group/chest/chestCfg", request -> new ArrayList<>());
        LocalServer.route("/group/chest/chestCheck", request -> LocalServer.ok(1));
        LocalServer.route("/group/chest/sendChest", request -> LocalServer.fail(-1, "余额不足"));
        LocalServer.route("/group/chest/chestStateList", request -> new ArrayList<>());
        LocalServer.route("/group/chest/chestDetail", request -> LocalServer.fail(0, "宝箱不存在"));
        LocalServer.route("/group/chest/snatchChest", request -> LocalServer.fail(0, "宝箱已过期"));
        LocalServer.route("/group/redbag/redBagCheck", request -> LocalServer.ok(1));
        LocalServer.route("/group/redbag/redBagDetail", request -> LocalServer.fail(0, "红包不存在"));
        LocalServer.route("/group/redbag/snatchRedBag", request -> LocalServer.fail(0, "红包已过期"));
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
        return LocalServer.ok("修改成功", null);
    }
}
