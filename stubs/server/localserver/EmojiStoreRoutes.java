/*
 * Stand-in for the emoji/sticker store SDK's two backends (see LocalServer), which cannot be had:
 * the SDK API (paths under /private/v2, envelope {status: 0, msg, data}) — user auth (open id),
 * config (promotions off), GIF search/trending, hot keywords, search whitelist, ad slots (none),
 * usage events, the user's collection — and the sticker store API (paths under /api/v1, envelope
 * {error_code: 0, data | data_list}) — access token, categories, packages and their emojis,
 * authors, banner, new-package count, usage reports. The SDK reaches them through its
 * Transport, which points the hosts at LocalServer's base URL.
 *
 * A small catalog (the "default" package and two store packages of 8 stickers, 4 GIFs) is
 * created on install; images are solid-colour PNGs served from LocalServer's files. What the app
 * sends is kept in LocalServer.state: "vz_users" (third_key -> open id), "vz_collections"
 * (open id -> items), "vz_events" (usage events), "vz_reports" (store usage reports).
 */
package localserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class EmojiStoreRoutes {

    static final String SDK = "/private/v2";
    static final String STORE = "/api/v1";

    private static volatile boolean installed;
    /** guid -> package (store JSON: guid, name, chat_icon, cover, intro, copyright, author, emoticions). */
    static final Map<String, Map<String, Object>> PACKAGES = new LinkedHashMap<>();
    /** code -> emoticon. */
    static final Map<String, Map<String, Object>> EMOJIS = new LinkedHashMap<>();
    /** GIFs: guid, text, thumb, main, width, height, ... */
    public static final List<Map<String, Object>> GIFS = new ArrayList<>();

    private EmojiStoreRoutes() {
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        LocalServer.start();
        buildCatalog();
        installSdkApi();
        installStoreApi();
    }

    // ---- catalog

    private static String png(int rgb) {
        try {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return LocalServer.storeFile("image.png", "image/png", out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addPackage(String guid, String name, String intro, String author, int color, String[] texts) {
        String icon = png(color);
        List<Map<String, Object>> emoticons = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            String code = guid + "_" + (i + 1);
            String image = png(color ^ (0x101010 * (i + 1)));
            Map<String, Object> e = LocalServer.map("guid", code + "_id", "emo_code", code, "emo_text", texts[i],
                    "thumbail", image, "main_image", image, "package_id", guid, "display_order", i);
            emoticons.add(e);
            EMOJIS.put(code, e);
        }
        PACKAGES.put(guid, LocalServer.map("guid", guid, "name", name, "chat_icon", icon, "cover", icon,
                "intro", intro, "description", intro, "copyright", "Valnezo",
                "author", LocalServer.map("guid", "author_" + author, "name", author, "icon", icon,
                        "description", author + " 的表情"),
                "emoticions", emoticons));
    }

    private static void buildCatalog() {
        PACKAGES.clear();
        EMOJIS.clear();
        GIFS.clear();
        addPackage("default", "默认", "默认表情", "Valnezo", 0xffcc00,
                new String[]{"开心", "大笑", "哭", "生气", "惊讶", "爱心", "点赞", "再见"});
        addPackage("cat", "猫咪", "一只猫的日常", "Momo", 0x3399ff,
                new String[]{"喵", "蹭蹭", "睡觉", "吃鱼", "伸懒腰", "害羞", "生气", "晚安"});
        addPackage("dog", "狗狗", "汪汪汪", "Momo", 0x33cc66,
                new String[]{"汪", "摇尾巴", "握手", "散步", "骨头", "委屈", "开心", "晚安"});
        String[] words = {"哈哈", "开心", "晚安", "谢谢"};
        for (int i = 0; i < words.length; i++) {
            String url = png(0x990000 + i * 0x2020);
            GIFS.add(LocalServer.map("image_type", 0, "guid", "gif_" + (i + 1), "text", words[i], "thumb", url,
                    "gif_thumb", url, "main", url, "width", 200, "height", 200, "md5", "", "classify", 0,
                    "is_animated", "1", "fsize", 1024));
        }
    }

    // ---- envelopes

    private static LocalServer.Reply sdkOk(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("msg", "");
        m.put("data", data);
        return LocalServer.Reply.json(200, m);
    }

    private static LocalServer.Reply storeOk(Object data) {
        return LocalServer.Reply.json(200, LocalServer.map("error_code", 0, "data", data));
    }

    private static LocalServer.Reply storeList(List<?> list) {
        return LocalServer.Reply.json(200, LocalServer.map("error_code", 0, "data_list", list));
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> users() {
        return (Map<String, String>) LocalServer.state.computeIfAbsent("vz_users", k -> new ConcurrentHashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, List<Map<String, Object>>> collections() {
        return (Map<String, List<Map<String, Object>>>) LocalServer.state.computeIfAbsent("vz_collections",
                k -> new ConcurrentHashMap<String, List<Map<String, Object>>>());
    }

    static List<Map<String, Object>> collectionOf(String openId) {
        return collections().computeIfAbsent(String.valueOf(openId), k -> new CopyOnWriteArrayList<>());
    }

    private static List<String> codesOf(LocalServer.Request request) {
        List<String> codes = new ArrayList<>();
        try {
            com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(
                    new String(request.body, StandardCharsets.UTF_8));
            for (com.google.gson.JsonElement c : e.getAsJsonObject().getAsJsonArray("codes")) {
                codes.add(c.isJsonPrimitive() ? c.getAsString() : c.getAsJsonObject().get("code").getAsString());
            }
        } catch (Exception ignored) {
            // no codes
        }
        return codes;
    }

    // ---- SDK API

    private static void installSdkApi() {
        LocalServer.route(SDK + "/user/auth", request -> {
            String key = request.param("third_key", request.param("app_id", "anonymous"));
            String openId = users().computeIfAbsent(key, k -> "open_" + Integer.toHexString(k.hashCode()));
            return sdkOk(LocalServer.map("openid", openId));
        });
        // Promotions are not served: the config has them off, with no entrances.
        LocalServer.route(SDK + "/promotion/config", request -> sdkOk(LocalServer.map(
                "enabled", false, "type", "recommend", "entrances", Collections.emptyList())));
        LocalServer.route(SDK + "/new/promotion/codes", request -> sdkOk(null));
        LocalServer.route(SDK + "/emoji/promotion/emo/codes", request -> sdkOk(Collections.emptyList()));
        LocalServer.route(SDK + "/ad/config", request -> sdkOk(Collections.emptyList()));
        LocalServer.route(SDK + "/ad/event", request -> sdkOk(LocalServer.map()));

        LocalServer.route(SDK + "/gifs/trending/promotion", request -> sdkOk(page(GIFS, request)));
        LocalServer.route(SDK + "/gifs/search/promotion", request -> {
            String q = request.param("q", "").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> gif : GIFS) {
                String text = String.valueOf(gif.get("text")).toLowerCase(Locale.ROOT);
                if (!q.isEmpty() && (text.contains(q) || q.contains(text))) {
                    hits.add(gif);
                }
            }
            return sdkOk(page(hits, request));
        });
        LocalServer.route(SDK + "/hot/keyword", request -> sdkOk(Arrays.asList("哈哈", "开心", "晚安", "谢谢")));
        LocalServer.route(SDK + "/whitelist/check", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> gif : GIFS) {
                list.add(LocalServer.map("text", gif.get("text"), "type", 0));
            }
            return sdkOk(LocalServer.map("version", 1, "reset", true, "list", list));
        });
        LocalServer.route(SDK + "/event/callback", request -> {
            LocalServer.list("vz_events").add(new String(request.body, StandardCharsets.UTF_8));
            return sdkOk(LocalServer.map());
        });

        LocalServer.route(SDK + "/user/collect/list", request ->
                sdkOk(LocalServer.map("list", collectionOf(request.param("openid")))));
        LocalServer.route(SDK + "/user/collect/add", request -> {
            String type = request.param("emoji_type", "emoji");
            String code = request.param("emoji_data", "");
            Map<String, Object> data;
            if ("gif".equals(type)) {
                data = LocalServer.map("id", code);
                for (Map<String, Object> gif : GIFS) {
                    if (code.equals(gif.get("guid"))) {
                        data = LocalServer.map("id", code, "url", gif.get("main"), "preview_url", gif.get("thumb"),
                                "width", gif.get("width"), "height", gif.get("height"));
                    }
                }
            } else {
                Map<String, Object> e = EMOJIS.get(code);
                data = e == null ? LocalServer.map("code", code)
                        : LocalServer.map("code", code, "guid", e.get("guid"), "text", e.get("emo_text"),
                        "package_id", e.get("package_id"), "image", e.get("main_image"));
            }
            Map<String, Object> item = LocalServer.map("emoji_type", type, "emoji_data", data);
            collectionOf(request.param("openid")).add(0, item);
            return sdkOk(item);
        });
        LocalServer.route(SDK + "/user/collect/del", request -> {
            List<String> codes = codesOf(request);
            List<Map<String, Object>> items = collectionOf(request.param("openid"));
            items.removeIf(item -> codes.contains(keyOf(item)));
            return sdkOk("true");
        });
        LocalServer.route(SDK + "/user/collect/top", request -> {
            List<String> codes = codesOf(request);
            List<Map<String, Object>> items = collectionOf(request.param("openid"));
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> item : items) {
                if (codes.contains(keyOf(item))) top.add(item);
            }
            items.removeAll(top);
            items.addAll(0, top);
            return sdkOk("true");
        });
    }

    @SuppressWarnings("unchecked")
    private static String keyOf(Map<String, Object> item) {
        Map<String, Object> data = (Map<String, Object>) item.get("emoji_data");
        Object key = data.containsKey("code") ? data.get("code") : data.get("id");
        return String.valueOf(key);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, LocalServer.Request request) {
        int page = Math.max(1, request.intParam("p", 1));
        int size = Math.max(1, request.intParam("size", 20));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- store API

    private static void installStoreApi() {
        LocalServer.route(STORE + "/token", request -> storeOk(LocalServer.map(
                "access_token", "token_" + Long.toHexString(System.nanoTime()), "expires_in", 86400)));
        LocalServer.route(STORE + "/category", request -> {
            List<Object> store = new ArrayList<>();
            for (Map<String, Object> p : PACKAGES.values()) {
                if (!"default".equals(p.get("guid"))) store.add(p);
            }
            return storeList(Collections.singletonList(LocalServer.map("guid", "hot", "name", "热门", "packages", store)));
        });
        LocalServer.routePrefix(STORE + "/category/code/", request -> {
            String[] codes = request.path.substring((STORE + "/category/code/").length()).split("\\$");
            List<Object> list = new ArrayList<>();
            for (String code : codes) {
                List<Object> entries = new ArrayList<>();
                if ("recommend".equals(code)) {
                    for (Map<String, Object> p : PACKAGES.values()) {
                        if (!"default".equals(p.get("guid"))) {
                            entries.add(LocalServer.map("guid", p.get("guid"), "chat_icon", p.get("chat_icon"), "name", p.get("name")));
                        }
                    }
                }
                list.add(LocalServer.map("code", code, "enabled", !entries.isEmpty(), "entries", entries));
            }
            Map<String, Object> m = LocalServer.map("error_code", 0, "expires_in", 3600, "data_list", list);
            return LocalServer.Reply.json(200, m);
        });
        LocalServer.routePrefix(STORE + "/package/batch/", request -> {
            List<Object> list = new ArrayList<>();
            for (String id : request.path.substring((STORE + "/package/batch/").length()).split("\\$")) {
                if (PACKAGES.containsKey(id)) list.add(PACKAGES.get(id));
            }
            return storeList(list);
        });
        LocalServer.routePrefix(STORE + "/package/", request -> {
            Map<String, Object> p = PACKAGES.get(request.path.substring((STORE + "/package/").length()));
            return p == null ? LocalServer.Reply.json(200, LocalServer.map("error_code", 404, "message", "no package")) : storeOk(p);
        });
        LocalServer.routePrefix(STORE + "/emoji/code/", request -> {
            Map<String, Object> e = EMOJIS.get(request.path.substring((STORE + "/emoji/code/").length()));
            return e == null ? LocalServer.Reply.json(200, LocalServer.map("error_code", 404, "message", "no emoji")) : storeOk(e);
        });
        LocalServer.route(STORE + "/emoji/codes", request -> {
            List<Object> list = new ArrayList<>();
            for (String code : codesOf(request)) {
                if (EMOJIS.containsKey(code)) list.add(EMOJIS.get(code));
            }
            return storeList(list);
        });
        LocalServer.route(STORE + "/checkpackage/new", request -> storeOk(LocalServer.map(
                "newEmojiCount", PACKAGES.size() - 1, "newEmojiCountTimestamp", "1")));
        LocalServer.routePrefix(STORE + "/ad_banner/", request -> {
            List<Object> featured = new ArrayList<>();
            for (Map<String, Object> p : PACKAGES.values()) {
                if (!"default".equals(p.get("guid"))) featured.add(p);
            }
            return storeOk(LocalServer.map("guid", "banner", "packages", featured));
        });
        LocalServer.routePrefix(STORE + "/author/", request -> {
            String rest = request.path.substring((STORE + "/author/").length());
            String author = rest.endsWith("/packages") ? rest.substring(0, rest.length() - "/packages".length()) : rest;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : PACKAGES.values()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> a = (Map<String, Object>) p.get("author");
                if (a != null && author.equals(a.get("guid"))) list.add(p);
            }
            return storeList(list);
        });
        LocalServer.Handler report = request -> {
            LocalServer.list("vz_reports").add(request.path + " " + new String(request.body, StandardCharsets.UTF_8));
            return storeOk(LocalServer.map());
        };
        LocalServer.route(STORE + "/callback/emojis", report);
        LocalServer.route(STORE + "/callback/events", report);
        LocalServer.routePrefix(STORE + "/callback/package/", report);
    }
}
