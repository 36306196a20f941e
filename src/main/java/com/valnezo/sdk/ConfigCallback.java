/*
 * Applies a promotion config that has just been fetched from the server. It saves the config's
 * JSON text to SdkPreferences and pushes the config's intervals into TaskScheduler. It then
 * publishes the config as PromotionManager.config and prunes the stored display records of each
 * entrance down to the promotions that are still configured. Both the success path and the failure
 * path run on the background task thread, and both end by cancelling the CONFIG_FETCHING job. It
 * relies on state that PromotionManager owns: its context must already be set by init, and its
 * statusCache is read and updated in place.
 */
package com.valnezo.sdk;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.valnezo.core.ApiCallback;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.core.data.prefs.StoredPreferences;
import com.valnezo.promotion.PromotionSlot;
import com.valnezo.promotion.PromotionEntrance;
import com.valnezo.promotion.PromotionEntry;
import com.valnezo.core.sticker.ButtonType;
import com.valnezo.core.settings.SdkPreferences;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.entity.promotion.DisplayRecord;
import com.valnezo.sdk.entity.promotion.PromotionConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class ConfigCallback implements ApiCallback {
    private static void finishConfigFetch() {
        TaskScheduler.cancelJob(TaskScheduler.JobType.CONFIG_FETCHING);
    }

    /**
     * A null config skips every update except the final job cancel, so the previous config and its
     * intervals stay in force.
     */
    private static void applyConfig(PromotionConfig config) {
        if (config != null) {
            SdkPreferences prom_pref = SdkPreferences.get(PromotionManager.context);
            // This stored text is what PromotionManager.loadConfig parses on the next init, so the
            // config survives a restart.
            prom_pref.putString(SdkPreferences.Key.CONFIG_TEXT, config.getJson().toString());
            TaskScheduler.setInterval(TaskScheduler.JobType.CONFIG_FETCHING, config.configFetchIntervalMs);
            TaskScheduler.setInterval(TaskScheduler.JobType.WHITELIST_SYNC, config.whitelistSyncIntervalMs);
            TaskScheduler.setInterval(TaskScheduler.JobType.EVENT_UPLOAD, config.eventUploadIntervalMs);
            // Store events have no interval of their own and reuse the general event upload
            // interval.
            TaskScheduler.setInterval(TaskScheduler.JobType.STORE_EVENT_UPLOAD, config.eventUploadIntervalMs);
            TaskScheduler.setInterval(TaskScheduler.JobType.AD_CONFIG_FETCHING, config.adConfigFetchIntervalMs);
            PromotionManager.config = config;

            if (config.enabled && config.entrances != null) {
                // When statusCache exists, each pruned entrance map replaces its entry in it; when
                // it is null, the pruning only reaches the preferences file.
                HashMap<ButtonType, Map<String, DisplayRecord>> status = PromotionManager.statusCache;

                if (status == null) {
                    status = new HashMap<>();
                }

                StoredPreferences prefs = new StoredPreferences("valnezo.api.plus.STATUS.entries", PromotionManager.context);

                // Drop stored display counts of promotions that are no longer configured.
                for (ButtonType type : config.entrances.keySet()) {
                    Map<String, DisplayRecord> statusEntry = status.get(type);

                    // The maps built by parseEntries are unmodifiable, so removing through their
                    // iterator would throw. Pruning therefore works on a copy, which is put back
                    // into the map.
                    statusEntry = statusEntry == null ? new HashMap<>() : new HashMap<>(statusEntry);
                    status.put(type, statusEntry);

                    PromotionEntrance entryConfig = config.entrances.get(type);

                    // Only one shape is used per entrance: a single promotionInfo first, then the
                    // promotions list, then banners. Take promotionInfo guid "a" with stored keys
                    // {a, b}: only "a" is kept. When all three are null, the stored records are
                    // left as they are.
                    if (entryConfig != null) {
                        if (entryConfig.promotionInfo != null) {
                            for (Iterator<Map.Entry<String, DisplayRecord>> it = statusEntry.entrySet().iterator(); it.hasNext(); ) {
                                if (!TextUtils.equals(it.next().getKey(), entryConfig.promotionInfo.guid)) {
                                    it.remove();
                                }
                            }
                        } else if (entryConfig.promotions != null) {
                            for (Iterator<Map.Entry<String, DisplayRecord>> it = statusEntry.entrySet().iterator(); it.hasNext(); ) {
                                Map.Entry<String, DisplayRecord> entry = it.next();

                                boolean match = false;
                                for (PromotionSlot promo : entryConfig.promotions) {
                                    // Null slots and slots without info never match, so a record
                                    // whose guid appears only in such slots is removed.
                                    if (promo != null && promo.info != null && TextUtils.equals(promo.info.guid, entry.getKey())) {
                                        match = true;
                                        break;
                                    }
                                }

                                if (!match) {
                                    it.remove();
                                }
                            }
                        } else if (entryConfig.banners != null) {
                            for (Iterator<Map.Entry<String, DisplayRecord>> it = statusEntry.entrySet().iterator(); it.hasNext(); ) {
                                Map.Entry<String, DisplayRecord> entry = it.next();

                                boolean match = false;
                                for (PromotionEntry banner : entryConfig.banners) {
                                    if (banner != null && banner.promotionInfo != null && TextUtils.equals(banner.promotionInfo.guid, entry.getKey())) {
                                        match = true;
                                        break;
                                    }
                                }

                                if (!match) {
                                    it.remove();
                                }
                            }
                        }
                    }

                    // Each configured entrance type is rewritten under its type name, even when
                    // nothing was removed.
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        editor.putString(type.getName(), new JsonWriter(statusEntry).json.toString());
                        editor.apply();
                    }
                }
            }

            TaskScheduler.triggerJob(TaskScheduler.JobType.CONFIG_FETCHING);
        } else {
            // This branch is reached when the parser or the callback produced a null config.
            Log.w("Valnezo", "Config fetch failed because of abnormal API response.");
        }
        // This runs on both branches, so every config response, valid or not, ends the current
        // fetch job.
        TaskScheduler.cancelJob(TaskScheduler.JobType.CONFIG_FETCHING);
    }

    public void handleConfig(PromotionConfig config) {
        TaskScheduler.runOnBackground(() -> {
            applyConfig(config);
        });
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        Log.w("Valnezo", "Config fetch failed because of " + statusCode + " " + errorMessage);
        TaskScheduler.runOnBackground(() -> {
            finishConfigFetch();
        });
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a PromotionConfig throws ClassCastException here, and a null result
        // takes the warning branch in applyConfig.
        handleConfig((PromotionConfig) result);
    }
}
