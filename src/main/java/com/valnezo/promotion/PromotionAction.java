/*
 * Decodes a promotion's click action. promotion_type selects one payload (a page URL, an app link,
 * a popup or a video), and the other payload fields are set to null; all four are null for an
 * unrecognised or missing type. Nested payloads are built by small static builders passed to
 * JsonReader.getObjectSafely. PARSER lets Promotion, PromotionPopup and PromotionVideo read a
 * nested action the same way. getJson writes back the type and the payload fields, rebuilding the
 * nested page-info object for page actions.
 */
package com.valnezo.promotion;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionAction implements JsonSource , Serializable {
    public final String         type;
    public final String         pageUrl;
    public final PromotionAppLink app;
    public final PromotionPopup   popup;
    public final PromotionVideo   video;


    public PromotionAction(final JSONObject json) {
        JsonReader reader       = new JsonReader(json);
        // Each branch calls equals on a string literal, so a null type reaches the final branch
        // without throwing.
        this.type               = reader.getString("promotion_type");
        if ("page".equals(this.type)) {
            // The URL sits one level down, at promotion_page_info.promotion_url, which is why a
            // nested path is looked up.
            this.pageUrl = reader.getNestedString(
                new String[]{"promotion_page_info", "promotion_url"});
            this.app = null;
            this.popup = null;
            this.video = null;
        } else if ("app".equals(this.type)) {
            this.pageUrl = null;
            this.app = reader.getObjectSafely("promotion_app_info",
                PromotionAction::parseApp);
            this.popup = null;
            this.video = null;
        } else if ("popup".equals(this.type)) {
            this.pageUrl = null;
            this.app = null;
            this.popup = reader.getObjectSafely("promotion_popup_info",
                PromotionAction::parsePopup);
            this.video = null;
        } else if ("video".equals(this.type)) {
            this.pageUrl = null;
            this.app = null;
            this.popup = null;
            this.video = reader.getObjectSafely("promotion_video_info",
                PromotionAction::parseVideo);
        } else {
            // An unknown type still produces an action, but with no payload, so callers need to
            // check the type or the payload fields for null.
            this.pageUrl = null;
            this.app = null;
            this.popup = null;
            this.video = null;
        }
    }

    private static PromotionVideo parseVideo(
        final JSONObject json,
        final String     key
    )
        throws JSONException {
        return new PromotionVideo(json.getJSONObject(key));
    }

    private static PromotionPopup parsePopup(
        final JSONObject json,
        final String     key
    )
        throws JSONException {
        return new PromotionPopup(json.getJSONObject(key));
    }

    private static PromotionAppLink parseApp(
        final JSONObject json,
        final String     key
    )
        throws JSONException {
        return new PromotionAppLink(json.getJSONObject(key));
    }

    public static final IndexedBuilder<PromotionAction, String, JSONObject> PARSER =
        PromotionAction::parseAction;

    private static PromotionAction parseAction(
        final JSONObject json,
        final String     key
    )
        throws JSONException {
        // getJSONObject throws JSONException if key is missing or does not hold an object. This
        // builder is handed to getObjectSafely by its callers.
        return new PromotionAction(json.getJSONObject(key));
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer = new JsonWriter();
        // JSONObject.put declares JSONException. Any exception here is printed and the JSON built
        // so far is returned.
        try {
            writer.putValue("promotion_type", this.type);
            if (this.pageUrl != null) {
                JSONObject pageInfo = new JSONObject();
                pageInfo.put("promotion_url", this.pageUrl);
                writer.json.put("promotion_page_info", pageInfo);
            }
            // All three payload fields are passed, even though parsing leaves at most one of them
            // non-null; how a null is written is left to putValue.
            writer.putValue("promotion_app_info", this.app);
            writer.putValue("promotion_popup_info", this.popup);
            writer.putValue("promotion_video_info", this.video);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return writer.json;
    }
}
