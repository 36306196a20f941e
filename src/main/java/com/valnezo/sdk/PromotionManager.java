/*
 * Static entry point for promotions. It restores the saved config at init, schedules periodic
 * config fetches, keeps per-button-type display records in statusCache and in a preferences file,
 * and decides whether a promotion may be shown. Promotion-code and emoji lookups check a disk
 * cache first and fall back to the network through SdkManager.runWithResource, finishing in the
 * callback classes. The static config, statusCache and context fields are shared with
 * ConfigCallback. context is assigned only inside loadConfig, which init runs asynchronously, so
 * init must finish before loadStatus, recordDisplay or a config fetch is used.
 */
package com.valnezo.sdk;

import android.content.Context;

import com.valnezo.search.MapCallback;
import com.valnezo.search.ListListener;
import com.valnezo.search.RequestListener;
import com.valnezo.core.api.client.ApiClient;
import com.valnezo.core.api.parser.gif.GifListBuilder;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.cache.DiskCache;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.json.wrap.JsonArrayBuilder;
import com.valnezo.core.data.json.JsonUtils;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.core.data.prefs.StoredPreferences;
import com.valnezo.promotion.Promotion;
import com.valnezo.promotion.PromotionRecord;
import com.valnezo.cache.CacheEntry;
import com.valnezo.cache.CacheReaders;
import com.valnezo.core.sticker.ButtonType;
import com.valnezo.core.settings.SdkPreferences;
import com.valnezo.sdk.storage.StorageUtils;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.entity.promotion.DisplayRecord;
import com.valnezo.sdk.entity.promotion.PromotionConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionManager {
    /**
     * This is null until a stored or fetched config has been applied; lookups then fall back to a
     * five-minute cache lifetime.
     */
    static PromotionConfig config;
    /**
     * Maps each button type to a map from promotion guid to its last display time and count.
     * loadStatus replaces the whole map, while saveDisplayCount and ConfigCallback swap in updated
     * copies for a single type.
     */
    static HashMap<ButtonType, Map<String, DisplayRecord>> statusCache;
    static Context context;

    /**
     * If the saved text fails to parse, the exception is printed, config stays unchanged and no
     * interval is set.
     */
    private static void loadConfig(Context context) {
        PromotionManager.context = context;
        SdkPreferences pref = SdkPreferences.get(context);
        String configString = pref.getString(SdkPreferences.Key.CONFIG_TEXT, null);
        if (configString != null) {
            try {
                JSONObject configJson = new JSONObject(configString);
                config = new PromotionConfig(configJson);

                TaskScheduler.setInterval(TaskScheduler.JobType.CONFIG_FETCHING, config.configFetchIntervalMs);
                TaskScheduler.setInterval(TaskScheduler.JobType.WHITELIST_SYNC, config.whitelistSyncIntervalMs);
                TaskScheduler.setInterval(TaskScheduler.JobType.EVENT_UPLOAD, config.eventUploadIntervalMs);
                TaskScheduler.setInterval(TaskScheduler.JobType.STORE_EVENT_UPLOAD, config.eventUploadIntervalMs);
                TaskScheduler.setInterval(TaskScheduler.JobType.AD_CONFIG_FETCHING, config.adConfigFetchIntervalMs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void registerPromotionConfig() {
        // The fetch runs only once SdkManager supplies an ApiClient.
        SdkManager.runWithResource(PromotionManager::fetchConfig);
    }

    public static void init(Context context) {
        TaskScheduler.runOnBackground(() -> {
            loadConfig(context);
        });
    }

    /**
     * Raises the display count of a promotion for one button type and stamps the current time. For
     * example, no record gives (now, 1), and a record with count 2 gives (now, 3). The updated
     * type map is then written back to preferences as JSON.
     */
    private static void saveDisplayCount(ButtonType type, Promotion promotion) {
        final SdkPreferences prefs = new SdkPreferences("valnezo.api.plus.STATUS.entries", context);

        HashMap<ButtonType, Map<String, DisplayRecord>> status = statusCache;
        if (status == null) {
            status = new HashMap<>();
            statusCache = status;
        }

        Map<String, DisplayRecord> statusEntry = status.get(type);

        // The stored map may be unmodifiable, so it is copied before it changes, and the copy
        // replaces it in statusCache.
        statusEntry = statusEntry == null ? new HashMap<>() : new HashMap<>(statusEntry);
        status.put(type, statusEntry);

        DisplayRecord record = statusEntry.get(promotion.guid);
        if (record == null) {
            statusEntry.put(promotion.guid, new DisplayRecord(System.currentTimeMillis(), 1));
        } else {
            statusEntry.put(promotion.guid, new DisplayRecord(System.currentTimeMillis(), record.count + 1));
        }

        prefs.putString(type, new JsonWriter(statusEntry).json.toString());
    }

    /**
     * Schedules the periodic config fetch and rebuilds statusCache from the preferences file, one
     * entry for every ButtonType in BY_KEY. Any records already held in memory are discarded.
     */
    public static void loadStatus() {
        TaskScheduler.scheduleRunnable(TaskScheduler.JobType.CONFIG_FETCHING, PromotionManager::registerPromotionConfig);
        StoredPreferences prefs = new StoredPreferences("valnezo.api.plus.STATUS.entries", context);
        HashMap<ButtonType, Map<String, DisplayRecord>> status = new HashMap<>();
        for (ButtonType type : ButtonType.BY_KEY.values()) {
            Map<String, DisplayRecord> typeStatus = (Map<String, DisplayRecord>) JsonUtils.parseObject(prefs.getString(type, null), PromotionManager::parseEntries);
            status.put(type, typeStatus);
        }
        statusCache = status;
    }

    private static void fetchConfig(ApiClient provider) {
        String url = "/promotion/config";
        provider.request(url, null, new ConfigParser(), new ConfigCallback());
    }

    /**
     * Turns each key of the JSON object into a DisplayRecord. A key whose value fails to parse is
     * printed and skipped. The returned map is unmodifiable, which is why every writer copies it
     * first.
     */
    private static Map parseEntries(JSONObject obj) {
        Iterator<String> keyIt = obj.keys();
        Map entries = new HashMap(obj.length());
        while (keyIt.hasNext()) {
            try {
                String key = keyIt.next();
                DisplayRecord record = new DisplayRecord(obj.getJSONObject(key));
                entries.put(key, record);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Collections.unmodifiableMap(entries);
    }

    public static PromotionConfig getConfig() {
        return config;
    }

    private static void requestSearchGifs(HashMap params, ListListener listener, ApiClient provider) {
        String url = "/gifs/search/promotion";
        GifListBuilder parser = new GifListBuilder();
        provider.request(url, params, parser, new SearchCallback(listener));
    }

    /**
     * Answers a single code lookup, from the disk cache when possible. The cache key is type and
     * code joined by a slash, so type 2 and code "abc" give "2/abc". Without a config, entries
     * stay fresh for 300000 ms, which is five minutes.
     */
    private static void queryPromotionCodes(Context context, int type, String code, RequestListener listener) {
        PromotionConfig config = PromotionManager.getConfig();
        long expireTime = 5 * 60 * 1000;

        if (config != null) {
            expireTime = config.promotionCacheMs;
        }

        DiskCache<PromotionRecord> cache = new DiskCache<>(StorageUtils.getPromotionDir(context, "promotions"), PromotionRecord.STREAM_PARSER);
        String key = type + "/" + code;
        PromotionRecord cached = cache.get(key);
        // Serve from the disk cache while the entry is still fresh.
        if (cached != null && (cached.imageType == 1 || cached.imageType == 3)) {
            long now = System.currentTimeMillis();
            // An entry fetched at time t with a 300000 ms lifetime is served up to and including t
            // + 300000.
            if (cached.locallyFetchedTime + expireTime >= now) {
                // Type 1 also needs a promotion that has not ended. If it has not yet begun, an
                // empty record is delivered instead. A missing or ended promotion falls through to
                // the network.
                if (cached.imageType == 1) {
                    Promotion promo = cached.promotionInfo;
                    if (promo != null && promo.endTime >= now) {
                        if (promo.beginTime <= now) {
                            listener.success(cached);
                        } else {
                            PromotionRecord pc = new PromotionRecord();
                            listener.success(pc);
                        }
                        return;
                    }
                } else {
                    // Type 3 entries are served while fresh, with no check of the promotion's time
                    // window.
                    listener.success(cached);
                    return;
                }
            }
        }

        // The request body has the shape {"codes":[{"type":type,"code":code}]}, with a single code
        // per request.
        HashMap<String, Object> params = new HashMap<>();
        List<HashMap<String, Object>> codes = new ArrayList<>();
        HashMap<String, Object> code_wrapper = new HashMap<>();
        code_wrapper.put("type", type);
        code_wrapper.put("code", code);
        codes.add(code_wrapper);
        params.put("codes", codes);
        SdkManager.runWithResource((provider) -> {
            requestPromotionCodes(params, listener, cache, key, provider);
        });
    }

    /**
     * Every parameter is sent as a string, and "p" carries the offset. toString() throws if query
     * is null.
     */
    static void searchGifs(CharSequence query, int offset, int size, boolean enablePromotion, ListListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("q", query.toString());
        params.put("p", String.valueOf(offset));
        params.put("size", String.valueOf(size));
        params.put("association", String.valueOf(enablePromotion));
        SdkManager.runWithResource((provider) -> {
            requestSearchGifs(params, listener, provider);
        });
    }

    static void loadTrendingGifs(int offset, int size, boolean enablePromotion, ListListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("p", String.valueOf(offset));
        params.put("size", String.valueOf(size));
        params.put("association", String.valueOf(enablePromotion));
        SdkManager.runWithResource((provider) -> {
            requestTrendingGifs(params, listener, provider);
        });
    }

    private static void requestTrendingGifs(HashMap params, ListListener listener, ApiClient provider) {
        String url = "/gifs/trending/promotion";
        GifListBuilder parser = new GifListBuilder();
        provider.request(url, params, parser, new TrendingCallback(listener));
    }

    /**
     * Cache reads and request setup run on the background thread, so the listener may be called
     * from that thread.
     */
    static void loadPromotionCodes(Context context, int type, String code, RequestListener listener) {
        TaskScheduler.runOnBackground(() -> {
            queryPromotionCodes(context, type, code, listener);
        });
    }

    private static void requestPromotionCodes(HashMap<String, Object> params, RequestListener listener, DiskCache<PromotionRecord> cache, String key, ApiClient provider) {
        String url = "/new/promotion/codes";
        JSONObject body = new JSONObject(params);
        // The response is parsed as a single record, and CodesCallback caches it under the same
        // key that the cache lookup used.
        provider.requestWithBody(url, null, body.toString().getBytes(), PromotionRecord.PARSER_SINGLE, new CodesCallback(listener, cache, key));
    }

    public static void loadEmojis(Context context, Collection<String> emojis, MapCallback listener) {
        TaskScheduler.runOnBackground(() -> {
            queryEmojis(context, emojis, listener);
        });
    }

    private static void requestEmojiPromotions(JsonWriter writer, HashMap results, DiskCache cache, ArrayList misses,
                                               MapCallback listener, ApiClient provider) {
        String url = "/emoji/promotion/emo/codes";
        JSONObject body = writer.json;
        provider.requestWithBody(url, null, body.toString().getBytes(), PromotionRecord.PARSER_LIST, new EmojiCallback(results, cache, misses, listener));
    }

    /**
     * Defaults to true; only a recorded display can hide a promotion. Outside the begin–end window
     * the answer is false. Inside it, take showIntervals 2, which is 7,200,000 ms: a promotion
     * shown one hour ago is hidden. With showTimes 3, it is hidden once the count reaches 4, and a
     * negative showTimes means there is no limit. pack must not be null when a type map exists.
     */
    public static boolean shouldShow(ButtonType type, Promotion pack) {
        boolean shouldShow = true;
        if (statusCache != null) {
            Map<String, DisplayRecord> statusMap = statusCache.get(type);
            if (statusMap != null) {
                DisplayRecord result = statusMap.get(pack.guid);
                if (result != null) {
                    long now = System.currentTimeMillis();
                    if (now >= pack.beginTime && now < pack.endTime) {
                        // showIntervals is given in hours
                        if (now - result.lastShownMs <= pack.showIntervals * 3.6E06) {
                            shouldShow = false;
                        }
                        if (pack.showTimes >= 0 && result.count > pack.showTimes) {
                            shouldShow = false;
                        }
                    } else {
                        shouldShow = false;
                    }
                }
            }
        }
        return shouldShow;
    }

    /**
     * Sorts the emojis into fresh cache hits and misses using the sticker_metadata cache, whose
     * lifetime defaults to five minutes or else comes from stickerCacheMs. A hit whose promotion
     * has not yet begun is reported as an empty Promotion. A hit whose promotion has ended or is
     * missing counts as a miss.
     */
    private static void queryEmojis(Context context, Collection emojis, MapCallback listener) {
        PromotionConfig config = PromotionManager.getConfig();
        long expireTime = 5 * 60 * 1000;

        if (config != null) {
            expireTime = config.stickerCacheMs;
        }

        HashMap results = new HashMap();
        ArrayList misses = new ArrayList();
        DiskCache<CacheEntry> cache = new DiskCache<>(StorageUtils.getStickerDir(context, "sticker_metadata"), CacheReaders.reader);
        for (Object it : emojis) {
            String emoji = (String) it;
            CacheEntry entry = cache.get(emoji);

            if (entry != null) {
                long now = System.currentTimeMillis();
                if (entry.fetchedTime + expireTime >= now) {
                    JsonSource data = entry.data;
                    // The cast assumes the cache holds only Promotion data, which EmojiCallback is
                    // the code that writes it.
                    Promotion value = (Promotion) data;
                    if (value != null && value.endTime >= now) {
                        if (value.beginTime <= now) {
                            results.put(emoji, value);
                        } else {
                            results.put(emoji, new Promotion());
                        }
                        continue;
                    }
                }
            }

            misses.add(emoji);
        }

        // Only the misses are requested, and EmojiCallback merges the reply into the same results
        // map. When every emoji is a hit, the listener is called right away on the current thread.
        if (!misses.isEmpty()) {
            JsonWriter writer = new JsonWriter();
            JsonArrayBuilder bld = new JsonArrayBuilder();
            bld.addAll(misses);
            writer.putArrayBuilder("codes", bld);
            SdkManager.runWithResource((provider) -> {
                requestEmojiPromotions(writer, results, cache, misses, listener, provider);
            });
        } else {
            listener.onWordMap(results);
        }
    }

    public static void recordDisplay(ButtonType type, Promotion pack) {
        // The write is queued on backgroundHandler, so statusCache changes one step at a time on
        // that thread rather than on the caller's.
        TaskScheduler.backgroundHandler.post(() -> {
            saveDisplayCount(type, pack);
        });
    }

    /**
     * Builds the config from the JSON object stored under the given index key in the response. A
     * missing key throws JSONException.
     */
    private static class ConfigParser implements IndexedBuilder {
        public PromotionConfig parseConfig(JSONObject map, String index) throws JSONException {
            PromotionConfig promotionConfig = new PromotionConfig(map.getJSONObject(index));
            return promotionConfig;
        }

        @Override
        public Object construct(Object map, Object index) throws JSONException {
            return parseConfig((JSONObject) map, (String) index);
        }
    }
}
