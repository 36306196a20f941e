package com.valnezo.store.emoji.model.collect;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.Keyed;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.store.data.model.message.EmojiContent;
import com.valnezo.store.emoji.model.content.GifContent;

import org.json.JSONObject;

/**
 * One item of the user's collection (favorites): its type ("emoji" or "gif") and its data, as
 * the collection API returns it: {"emoji_type": ..., "emoji_data": {...}}.
 */
public class MessageContent implements JsonSource {

    /** The data of an item: an emoji or a GIF, keyed by its code. */
    public interface Content extends Keyed<String>, JsonSource {
        String getCode();
    }

    public static final IndexedBuilder<MessageContent, String, JSONObject> PARSER =
            (json, key) -> new MessageContent(json.getJSONObject(key));

    public final String type;
    public final String emojiType;
    public final Content content;
    public final Content data;
    public final Content emojiData;
    private final JSONObject json;

    public MessageContent(JSONObject json) {
        this.json = json;
        this.type = json.optString("emoji_type", null);
        this.emojiType = type;
        JSONObject d = json.optJSONObject("emoji_data");
        Content c = null;
        if (d != null) {
            c = "gif".equals(type) ? new GifContent(d) : new EmojiContent(d);
        }
        this.content = c;
        this.data = c;
        this.emojiData = c;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
