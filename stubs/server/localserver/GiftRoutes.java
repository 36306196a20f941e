/*
 * Stand-in for the app's own backend (see LocalServer), gift-panel part: the gift lists the
 * panels of 1v1 chat, live rooms, voice rooms and family chat show (GiftApi's paths, in the forms
 * of IMGiftBeanResponse, GetGiftListResponse, GiftListResponse and NobleGiftListResponse), and the
 * backpack (/u/bag/get, BackpackGetResponse). The gift catalogue is plain local data; the
 * backpack of a uid is kept in LocalServer.state ("gift_backpacks": uid -> list of items) and
 * starts empty: nothing is paid here, so nothing is ever added to it by a purchase. The sports car
 * is a big gift: its effect is an SVGA movie (effect_type 1) served here, a plain placeholder
 * without images (effectMovie), which a live gift's answer hands to the room's big-gift panel.
 */
package localserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GiftRoutes {

    private static volatile boolean installed;

    private GiftRoutes() {
    }

    /** One gift as bean.Gift reads it: effect 0 costs coins, 1 costs silver. */
    static Map<String, Object> gift(int giftid, String name, int coin, int effect) {
        return LocalServer.map(
                "id", giftid,
                "giftid", giftid,
                "name", name,
                "coin", coin,
                "giftUrl", "",
                "pic", "",
                "num", 0,
                "effect", effect,
                "type", 0,
                "bag_type", 0,
                "isim", 0,
                "bg", 0,
                "color", "",
                "unit_name", "",
                "operating_type", 0);
    }

    /** The gifts of one panel tab: a few coin gifts, and on the group/IM lists a silver one. */
    static List<Object> catalogue(int base, boolean withSilver) {
        List<Object> list = new ArrayList<>();
        list.add(gift(base + 1, "玫瑰", 1, 0));
        list.add(gift(base + 2, "棒棒糖", 10, 0));
        Map<String, Object> heart = gift(base + 3, "爱心", 52, 0);
        // 爱心 carries a scrolling tip (Gift.describe, ExtDescription type 2): the panel shows it once chosen
        heart.put("describe", LocalServer.map("type", 2, "content", "送爱心，为TA加油", "uri_type", "", "uri_value", "", "icon", ""));
        list.add(heart);
        Map<String, Object> car = gift(base + 4, "跑车", 1314, 0);
        car.put("file_url", effectMovie());
        car.put("effect_type", 1);
        list.add(car);
        if (withSilver) {
            list.add(gift(base + 5, "小星星", 10, 1));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> backpack(String uid) {
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>) LocalServer.state
                .computeIfAbsent("gift_backpacks", k -> new ConcurrentHashMap<String, List<Map<String, Object>>>());
        return all.computeIfAbsent(uid == null ? "" : uid, k -> new CopyOnWriteArrayList<>());
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;

        // GiftApi.fetchImGifts (1v1 chat panel): IMGiftBeanResponse.IMGiftBean {im_giftlist}
        LocalServer.route("/social/gift/giftlist", request -> LocalServer.map("im_giftlist", catalogue(100, true)));

        // GiftApi.fetchRealGifts / fetchLiveLuckGifts (live room panel): GetGiftListResponse.GiftListData {real_gift}
        // (the live list ends with the red bag entry, giftid 999: the panel opens the red bag dialog for it)
        LocalServer.route("/live/gift/gift_list", request -> {
            List<Object> gifts = catalogue(200, false);
            gifts.add(gift(999, "红包", 0, 0));
            return LocalServer.map("real_gift", gifts);
        });
        LocalServer.route("/live/gift/luckGiftList", request -> LocalServer.map("real_gift", catalogue(300, false)));

        // GiftApi.fetchGroupGifts / fetchGroupLuckGifts / fetchActiveGifts (family and voice room panels):
        // GiftListResponse data = [gift]
        LocalServer.route("/group/gift/giftlist", request -> catalogue(400, true));
        LocalServer.route("/group/gift/luckGiftList", request -> catalogue(500, false));
        LocalServer.route("/live/gift/activeGiftList", request -> catalogue(600, false));

        // GiftApi.fetchNobleGifts: NobleGiftListResponse.NobleGiftList {gift_arr, open_type}
        // (open_type 1: the panel offers to open a nobility, 2 to renew one; no nobility is held here)
        LocalServer.route("/nobility/exclusiveGift", request -> LocalServer.map(
                "gift_arr", catalogue(700, false), "open_type", 1));

        // Gift images (ServerUrls.getGiftImageUrl, under the image host): one plain placeholder each
        LocalServer.routePrefix("/imgs/images/", request -> LocalServer.Reply.raw("image/png", giftImage()));

        // GiftDialog.requestBackpack: BackpackGetResponse data = [BackpackGet]
        LocalServer.route("/u/bag/get", request -> new ArrayList<>(backpack(request.param("uid", ""))));

        // A gift sent from the 1v1 / profile panel (UserSpaceBottomBar, ChatFragment, SweetTipsDialog):
        // IMSendGiftNewResponse data {id, giftID, _num, isim, _mycoin}. from=bag spends one
        // backpack item (giftId is the item id); any other send costs coin x giftNum from the
        // wallet (WalletRoutes; silver gifts from its gold), and a short wallet answers -5 (the app opens the pay dialog).
        LocalServer.route("/social/gift/send", GiftRoutes::sendImGift);

        // A gift sent in a live room (RoomBaseActivity.sendGiftRequest): ChatRoomSendGiftResponse data.
        // from="" (the backpack tab) spends one backpack item (giftId is the item id); otherwise it
        // costs coin x giftNum from the wallet, and a short wallet answers -5 (the app opens the pay
        // dialog). The gift is kept in "live_gifts_<roomid>" and counts for the receiver's room score.
        LocalServer.route("/live/gift/sendGift", GiftRoutes::sendLiveGift);
    }

    private static byte[] giftImage;

    /** A small solid square, the placeholder every gift image is. */
    private static synchronized byte[] giftImage() {
        if (giftImage == null) {
            giftImage = LocalServer.plainPng(16, 16, 0xE8406A);
        }
        return giftImage;
    }

    static Object sendLiveGift(LocalServer.Request request) {
        String uid = request.param("uid", "");
        String roomId = request.param("roomid", "");
        int giftId = request.intParam("giftId", 0);
        int giftNum = Math.max(1, request.intParam("giftNum", 1));
        Map<String, Object> wallet = WalletRoutes.wallet(uid);
        Map<String, Object> gift;
        int left = 0;
        if ("".equals(request.param("from"))) {
            Map<String, Object> item = null;
            for (Map<String, Object> i : backpack(uid)) {
                if (((Number) i.get("id")).intValue() == giftId) {
                    item = i;
                }
            }
            left = item == null ? -1 : ((Number) item.get("num")).intValue() - giftNum;
            if (left < 0) {
                return LocalServer.fail(0, "背包数量不足");
            }
            item.put("num", left);
            if (left == 0) {
                backpack(uid).remove(item);
            }
            gift = findGift(((Number) item.get("giftid")).intValue());
        } else {
            gift = findGift(giftId);
            if (gift == null) {
                return LocalServer.fail(0, "礼物不存在");
            }
            int cost = ((Number) gift.get("coin")).intValue() * giftNum;
            int balance = ((Number) wallet.get("coin")).intValue();
            if (balance < cost) {
                return LocalServer.fail(-5, "余额不足");
            }
            wallet.put("coin", balance - cost);
            WalletRoutes.record(uid, "送出礼物" + gift.get("name"), -cost, "coin");
        }
        String name = gift == null ? "" : String.valueOf(gift.get("name"));
        int worth = gift == null ? 0 : ((Number) gift.get("coin")).intValue() * giftNum;
        List<Map<String, Object>> sent = LocalServer.list("live_gifts_" + roomId);
        sent.add(LocalServer.map("uid", uid, "touid", request.param("tuid", ""), "giftid", giftId, "name", name,
                "num", giftNum, "coin", worth));
        int score = 0;
        for (Map<String, Object> g : sent) {
            score += ((Number) g.get("coin")).intValue();
        }
        LiveRoomRoutes.pkGift(roomId);
        return LocalServer.map("id", giftId, "giftId", gift == null ? giftId : gift.get("giftid"), "giftName", name,
                "_num", left, "repeatNum", 1, "show", 1, "coin", wallet.get("coin"), "gold", wallet.get("gold"),
                "giftTime", 0, "winCoin", 0, "score", worth, "sort", 0, "historyBeanNum", score, "rocketExpire", 0,
                "room_score", score, "room2_score", 0, "luckgift_limit_msg", "", "nickname", request.param("nickname", "me"),
                "appface", "", "level", 1, "costlevel", 0, "rcostlevel", 0, "sex", 1, "mystery", 0, "noblelevel", 0,
                "live_invisible", 0, "file_url", gift == null ? "" : gift.getOrDefault("file_url", ""), "file_md5", "",
                "effect_type", gift == null ? 0 : gift.getOrDefault("effect_type", 0));
    }

    /** A big gift's or a rider's effect: an SVGA movie (zip with movie.spec), 100 frames, no images. */
    static synchronized String effectMovie() {
        Object url = LocalServer.state.get("gift_effect_movie");
        if (url == null) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
                zip.write("{\"movie\":{\"viewBox\":{\"width\":750,\"height\":750},\"fps\":20,\"frames\":100},\"images\":{},\"sprites\":[]}"
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            url = LocalServer.storeFile("effect.svga", "application/octet-stream", bytes.toByteArray());
            LocalServer.state.put("gift_effect_movie", url);
        }
        return (String) url;
    }

    static Object sendImGift(LocalServer.Request request) {
        String uid = request.param("uid", "");
        int giftId = request.intParam("giftId", 0);
        int giftNum = Math.max(1, request.intParam("giftNum", 1));
        Map<String, Object> wallet = WalletRoutes.wallet(uid);
        int coins = ((Number) wallet.get("coin")).intValue();
        if ("bag".equals(request.param("from"))) {
            for (Map<String, Object> item : backpack(uid)) {
                if (((Number) item.get("id")).intValue() == giftId) {
                    int left = ((Number) item.get("num")).intValue() - giftNum;
                    if (left < 0) {
                        return LocalServer.fail(0, "背包数量不足");
                    }
                    item.put("num", left);
                    if (left == 0) {
                        backpack(uid).remove(item);
                    }
                    LocalServer.list("gift_sent").add(LocalServer.map("uid", uid, "touid", request.param("touid", ""),
                            "giftid", item.get("giftid"), "num", giftNum, "from", "bag"));
                    return LocalServer.map("id", giftId, "giftID", item.get("giftid"), "_num", left, "isim", 0, "_mycoin", coins);
                }
            }
            return LocalServer.fail(0, "背包中没有该礼物");
        }
        Map<String, Object> gift = findGift(giftId);
        if (gift == null) {
            return LocalServer.fail(0, "礼物不存在");
        }
        int cost = ((Number) gift.get("coin")).intValue() * giftNum;
        // effect 1 gifts are paid in silver (the wallet's gold), the others in coin
        String purse = ((Number) gift.get("effect")).intValue() == 1 ? "gold" : "coin";
        int balance = ((Number) wallet.get(purse)).intValue();
        if (balance < cost) {
            return LocalServer.fail(-5, "余额不足");
        }
        wallet.put(purse, balance - cost);
        WalletRoutes.record(uid, "送出礼物" + gift.get("name"), -cost, purse);
        coins = ((Number) wallet.get("coin")).intValue();
        LocalServer.list("gift_sent").add(LocalServer.map("uid", uid, "touid", request.param("touid", ""),
                "giftid", giftId, "num", giftNum, "from", request.param("from", "")));
        ImRoutes.postGiftMessage(uid, request.param("touid", ""), gift, giftNum);
        return LocalServer.map("id", giftId, "giftID", giftId, "_num", 0, "isim", 0, "_mycoin", coins);
    }

    /** A gift of the catalogue by its giftid, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> findGift(int giftId) {
        for (int base = 100; base <= 700; base += 100) {
            for (Object o : catalogue(base, true)) {
                Map<String, Object> g = (Map<String, Object>) o;
                if (((Number) g.get("giftid")).intValue() == giftId) {
                    return g;
                }
            }
        }
        return null;
    }
}
