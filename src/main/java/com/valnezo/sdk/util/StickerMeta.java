package com.valnezo.sdk.util;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.promotion.Promotion;
import com.valnezo.sdk.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A promotion tied to a sticker on a keyboard page (scene e.g. "emoji"): load records that its
 * page was opened, recordShown that it was seen; getJson describes it for the click report.
 */
public class StickerMeta implements JsonSource {
    public final Promotion promotion;
    public final String scene;
    private boolean loaded;
    private boolean shown;

    public StickerMeta(Promotion promotion, String scene) {
        this.promotion = promotion;
        this.scene = scene;
    }

    public void load() {
        if (!loaded) {
            loaded = true;
            SdkManager.logAdAction(promotion.guid, "load", scene, null, null);
        }
    }

    public void recordShown() {
        if (!shown) {
            shown = true;
            SdkManager.logAdAction(promotion.guid, "show", scene, null, null);
        }
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("guid", promotion.guid);
            json.put("scene", scene);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
