package com.valnezo.sdk.entity.promotion;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.sticker.ButtonType;
import com.valnezo.promotion.PromotionEntrance;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's remote config: whether promotions are on and their entrances (by entrance type), the
 * keyboard's first tab ("type", e.g. "recommend"), and the intervals (ms) of the scheduled jobs and
 * caches. Missing intervals default to two hours, missing cache times to five minutes.
 */
public class PromotionConfig implements JsonSource {
    private static final long TWO_HOURS = 2 * 60 * 60 * 1000L;
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    public final boolean enabled;
    public final String type;
    public final Map<ButtonType, PromotionEntrance> entrances;
    public final long configFetchIntervalMs;
    public final long whitelistSyncIntervalMs;
    public final long eventUploadIntervalMs;
    public final long adConfigFetchIntervalMs;
    public final long promotionCacheMs;
    public final long stickerCacheMs;
    private final JSONObject json;

    public PromotionConfig(JSONObject json) {
        this.json = json;
        enabled = json.optBoolean("enabled", false);
        type = json.optString("type", null);
        configFetchIntervalMs = json.optLong("config_fetch_interval", TWO_HOURS);
        whitelistSyncIntervalMs = json.optLong("whitelist_sync_interval", TWO_HOURS);
        eventUploadIntervalMs = json.optLong("event_upload_interval", TWO_HOURS);
        adConfigFetchIntervalMs = json.optLong("ad_config_fetch_interval", TWO_HOURS);
        promotionCacheMs = json.optLong("promotion_cache_time", FIVE_MINUTES);
        stickerCacheMs = json.optLong("sticker_cache_time", FIVE_MINUTES);
        JSONArray list = json.optJSONArray("entrances");
        if (list == null) {
            entrances = null;
        } else {
            entrances = new HashMap<>();
            for (int i = 0; i < list.length(); i++) {
                try {
                    PromotionEntrance entrance = PromotionEntrance.PARSER.construct(list, i);
                    if (entrance.getEntrance() != null) {
                        entrances.put(entrance.getEntrance(), entrance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The entrance of that type, or null when promotions are off or it is not configured. */
    public PromotionEntrance getEntrance(ButtonType type) {
        if (!enabled || entrances == null) return null;
        return entrances.get(type);
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
