/*
 * Describes a video action: a guid, a video, a title, a description, a size, an author name and
 * icon, and a nested PromotionAction. PromotionAction.parseVideo builds it from
 * promotion_video_info, and getJson writes every field back under the key it was read from.
 */
package com.valnezo.promotion;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import java.io.Serializable;

import org.json.JSONObject;

public class PromotionVideo implements JsonSource , Serializable {
    public final String     guid;
    public final String     video;
    public final String     title;
    public final String     description;
    public final int        width;
    public final int        height;
    public final String     authorName;
    public final String     authorIcon;
    public final PromotionAction  open;

    PromotionVideo(final JSONObject json) {
        JsonReader reader;
        reader = new JsonReader(json);
        this.guid = reader.getString(
                "guid");
        this.video = reader.getString(
                "video");
        this.title = reader.getString(
                "title");
        this.description = reader.getString(
                "description");
        // An absent width or height defaults to 0.
        this.width   = reader.getInt(
                "width",      0);
        this.height  = reader.getInt(
                "height",     0);
        this.authorName = reader.getString(
                "author_name");
        this.authorIcon = reader.getString(
                "author_icon");

        // As in PromotionPopup, the nested action goes through PromotionAction.PARSER, which
        // throws on a missing or non-object key; that case is left to getObjectSafely.
        this.open = reader.getObjectSafely(
            "promotion_open",
            PromotionAction.PARSER);
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer = new JsonWriter();
        writer.putValue("guid", this.guid);
        writer.putValue("video", this.video);
        writer.putValue("title", this.title);
        writer.putValue("description", this.description);
        writer.putInt("width", this.width);
        writer.putInt("height", this.height);
        writer.putValue("author_name",  this.authorName);
        writer.putValue("author_icon",  this.authorIcon);
        writer.putValue("promotion_open",
            this.open);
        return writer.json;
    }
}
