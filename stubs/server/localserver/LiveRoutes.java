/*
 * Stand-in for the app's own backend (see LocalServer), live-room part: the beauty panel's
 * resource lists (/cfg/filterCfg, /cfg/makeupsCfg, /cfg/stickersCfg, /u/mask/getMaskDeploy),
 * answered as the FilterList, MakeupList and StickersList beans read them. Each item's package
 * is a file kept by this server, so its url is a local one. The lists are kept in `state`
 * ("live_filters", "live_makeups", "live_stickers", "live_masks"), so a test may put its own.
 */
package localserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LiveRoutes {

    private static volatile boolean installed;

    private LiveRoutes() {
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** One item of a resource list, its package stored on this server. */
    static Map<String, Object> item(int id, String name, String fileName) throws Exception {
        byte[] bytes = ("beauty package " + fileName).getBytes(StandardCharsets.UTF_8);
        String url = LocalServer.storeFile(fileName, "application/zip", bytes);
        return LocalServer.map("id", id, "name", name, "url", url, "md5", md5(bytes),
                "thumbnail", "", "groupId", 0);
    }

    @SuppressWarnings("unchecked")
    private static Object stored(String key, String prefix, String... names) throws Exception {
        Object list = LocalServer.state.get(key);
        if (list == null) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                items.add(item(i + 1, names[i], prefix + (i + 1) + ".zip"));
            }
            LocalServer.state.putIfAbsent(key, items);
            list = LocalServer.state.get(key);
        }
        return list;
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        // BeautyInfoDepository.getFilterItems: FilterList.data = [FilterItem {name, url, md5, thumbnail}]
        LocalServer.route("/cfg/filterCfg", request -> stored("live_filters", "filter", "自然", "清新"));
        // getMakeupsItems: MakeupList.data = [MakeupsItem {id, name, thumbnail, url, md5}]
        LocalServer.route("/cfg/makeupsCfg", request -> stored("live_makeups", "makeup", "元气", "气质"));
        // getStickerItems: StickersList.data = [StickBean {id, name, groupId, url, md5, thumbnail}]
        LocalServer.route("/cfg/stickersCfg", request -> stored("live_stickers", "sticker", "猫耳", "兔耳"));
        // getMaskItems (video call masks): same bean as the stickers
        LocalServer.route("/u/mask/getMaskDeploy", request -> stored("live_masks", "mask", "面具"));
    }
}
