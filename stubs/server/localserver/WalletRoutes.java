/*
 * Stand-in for the app's own backend (see LocalServer), my-tab part (wallet, pay, moments,
 * topics, live managers): answers from what the app sent; the wallet, orders, comments and
 * managers live in LocalServer.state ("wallets": uid -> {coin, bean, gold}; "orders": order
 * list; "comments"; "live_admins"; "wallet_records": each change of a wallet, see record).
 * Orders are created unpaid: no pay host is rebuilt, so no coins are ever added by a payment.
 */
package localserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class WalletRoutes {

    private static final AtomicInteger ORDER_IDS = new AtomicInteger(1000);
    private static volatile boolean installed;

    private WalletRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> wallet(String uid) {
        Map<String, Map<String, Object>> wallets = (Map<String, Map<String, Object>>) LocalServer.state
                .computeIfAbsent("wallets", k -> new ConcurrentHashMap<String, Map<String, Object>>());
        return wallets.computeIfAbsent(uid == null ? "" : uid, k -> new ConcurrentHashMap<>(LocalServer.map("coin", 0, "bean", 0, "gold", 0)));
    }

    /**
     * Keeps one change of uid's wallet as AllDetailChildFragment reads it (RecordDetails
     * {highlight_msg, timeline, coin: the signed amount, coin_type: 1 coin, 2 bean, 3 silver (gold)}).
     */
    static void record(String uid, String msg, int amount, String purse) {
        stored("wallet_records").add(new ConcurrentHashMap<>(LocalServer.map("uid", uid == null ? "" : uid,
                "highlight_msg", msg, "coin", amount, "coin_type", "bean".equals(purse) ? 2 : "gold".equals(purse) ? 3 : 1,
                "timeline", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> stored(String name) {
        return (List<Map<String, Object>>) LocalServer.state.computeIfAbsent(name, k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    private static Object product(String id, String name, String price) {
        return LocalServer.map("product_id", id, "reference_name", name, "price_name", price, "tips", "", "recharge_tips", "");
    }

    private static Object productGroup(String prefix) {
        List<Object> list = new ArrayList<>();
        list.add(product(prefix + "6", "60金币", "¥6"));
        list.add(product(prefix + "30", "300金币", "¥30"));
        list.add(product(prefix + "98", "980金币", "¥98"));
        return LocalServer.map("alipay", list, "wx", list, "tips", "");
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;

        // QycPayActivity / QycPayDialogActivity refreshWallet: CoinResponse.Coin {coin, bean, gold}
        LocalServer.route("/user/wallet", request -> wallet(request.param("uid", "")));

        // PayDataLoader.fetchProducts: PayProductResponse.ProductData {full, mini} of {alipay, wx, tips}
        LocalServer.route("/product/list", request -> LocalServer.map("full", productGroup("coin_"), "mini", productGroup("mini_")));

        // PayDataLoader.fetchPkgList: PayPkgResponse data {list} of the gift packages on offer
        // ("pkgs": PayPkg {id, title, subtitle, bgcolor, paycoin, countdown, detail [{pic, info}]}; none unless put)
        LocalServer.route("/u/pb/getlist", request -> LocalServer.map("list", new ArrayList<>(stored("pkgs"))));

        // QycPayActivity.loadBanner: the pay screen's banners ("pay_banners": {img, uri_type, uri_url}; none unless put)
        LocalServer.route("/u/pb/firstRechargeBanner", request -> new ArrayList<>(stored("pay_banners")));

        // PayDataLoader.fetchFirstRechargeStatus: IntegerResponse.Status {status}: 0 = not recharged yet
        LocalServer.route("/firstRecharge/rechargeStatus", request -> LocalServer.map("status", 0));

        // PayHandler.createOrder: the order is kept unpaid; no pay data (no pay host is rebuilt)
        LocalServer.route("/pay/createOrder", request -> {
            String orderId = "P8" + ORDER_IDS.incrementAndGet();
            Map<String, Object> order = new ConcurrentHashMap<>(request.params);
            order.put("order_id", orderId);
            order.put("status", "unpaid");
            stored("orders").add(order);
            return LocalServer.map("order_id", orderId, "pay_info", "", "partnerid", "", "prepayid", "",
                    "packagevalue", "", "noncestr", "", "timestamp", "", "sign", "");
        });

        // QycPayActivity.exchangeBeans: beans become coins one to one, within what the wallet holds
        LocalServer.route("/wallet/exchange", request -> {
            Map<String, Object> w = wallet(request.param("uid", ""));
            int bean = request.intParam("bean", 0);
            int have = ((Number) w.get("bean")).intValue();
            if (bean <= 0 || bean > have) {
                return LocalServer.fail(0, "趣豆不足");
            }
            w.put("bean", have - bean);
            w.put("coin", ((Number) w.get("coin")).intValue() + bean);
            record(request.param("uid", ""), "趣豆兑换金币", -bean, "bean");
            record(request.param("uid", ""), "趣豆兑换金币", bean, "coin");
            return LocalServer.map("_mycoin", w.get("coin"), "_mybean", w.get("bean"));
        });

        // AllDetailChildFragment: RecordDetailsResponse data, the asker's wallet records, newest first, 20 a page
        LocalServer.route("/user/wallet_record", request -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : stored("wallet_records")) {
                if (request.param("uid", "").equals(r.get("uid"))) mine.add(0, r);
            }
            int from = Math.min(mine.size(), (Math.max(1, request.intParam("page", 1)) - 1) * 20);
            return new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + 20)));
        });
        LocalServer.route("/user/totalcash", request -> new ArrayList<>());

        // QycTopicActivity / QycTopicListActivity: TopicAllResponse data (Topic {id, name, title, bg, attend})
        LocalServer.route("/feed/topic/alltopics", request -> {
            List<Object> topics = new ArrayList<>();
            topics.add(LocalServer.map("id", 1, "name", "日常", "title", "分享你的日常", "bg", "", "attend", "0人参与"));
            topics.add(LocalServer.map("id", 2, "name", "美食", "title", "今天吃什么", "bg", "", "attend", "0人参与"));
            return topics;
        });

        // TopicDynamicFragment: TopicDynamicListResponse data = [SweetCircleDynamic] of the moments
        // published in the topic ("topic_id"): newest first, or (hot) most liked first; 20 a page.
        LocalServer.Handler topicMoments = request -> {
            String topic = request.param("topic_id", "");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> d : LocalServer.<Map<String, Object>>list("home_dynamics")) {
                if (topic.equals(String.valueOf(d.get("topicId")))) all.add(0, d);
            }
            if (request.path.endsWith("getHot")) {
                all.sort((a, b) -> Integer.parseInt(String.valueOf(b.get("zannum"))) - Integer.parseInt(String.valueOf(a.get("zannum"))));
            }
            int from = Math.min(all.size(), (Math.max(1, request.intParam("page", 1)) - 1) * 20);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
        };
        LocalServer.route("/feed/topic/getHot", topicMoments);
        LocalServer.route("/feed/topic/getNew", topicMoments);

        // QycSweetCircleCommentActivity: a comment on a moment is kept as sent
        LocalServer.route("/feed/social/comment", request -> {
            String content = request.param("content", "");
            if (content.isEmpty()) {
                return LocalServer.fail(0, "评论内容不能为空");
            }
            stored("comments").add(new ConcurrentHashMap<>(request.params));
            return LocalServer.ok("评论成功", null);
        });

        // QycLiveManageActivity: LiveManageResponse.LiveManage {list, used, max} of the room's managers
        LocalServer.route("/live/admin/get", request -> {
            String room = request.param("roomid", "");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : stored("live_admins")) {
                if (room.equals(a.get("roomid"))) list.add(a);
            }
            return LocalServer.map("list", list, "used", list.size(), "max", 5);
        });
        LocalServer.route("/live/admin/remove", request -> {
            String room = request.param("roomid", "");
            String target = request.param("target_uid", "");
            stored("live_admins").removeIf(a -> room.equals(a.get("roomid")) && target.equals(String.valueOf(a.get("uid"))));
            return LocalServer.ok("操作成功", null);
        });
    
        // QycIntroduceOneselfActivity: the intro is kept on the account as sent
        LocalServer.route("/account/update_intro", request -> {
            stored("profile_updates").add(new ConcurrentHashMap<>(request.params));
            ProfileRoutes.profile(request.param("uid", "")).put("intro", request.param("intro", ""));
            return LocalServer.ok("修改成功", null);
        });

        // QycUserInfoChoiceActivity: the tags of one kind to pick from, and the picks as sent
        LocalServer.route("/account/choice_list", request -> {
            List<Object> tags = new ArrayList<>();
            for (String t : new String[]{"音乐", "电影", "旅行", "美食", "健身", "游戏", "读书", "摄影"}) tags.add(t);
            return tags;
        });
        LocalServer.route("/account/update_choice", request -> {
            stored("profile_updates").add(new ConcurrentHashMap<>(request.params));
            return LocalServer.ok("修改成功", null);
        });
    }
}
