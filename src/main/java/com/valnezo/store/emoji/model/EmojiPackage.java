/*
 * Builds an immutable emoji package description from one JSON object through JsonWrapper. Tags are
 * parsed through Tag.FACTORY, and the emoticon list is built from one Emoticon per array element.
 */
package com.valnezo.store.emoji.model;

import java.util.List;

import com.valnezo.a.codec.JsonWrapper;

import org.json.JSONObject;

public class EmojiPackage {

    public final String guid;

    public final String name;

    public final String banner;

    public final String intro;    // 介绍

    public final String copyright;

    public final String author;   // 作者

    public final long createTime;

    public final long updateTime;

    public final Tag[] tags;

    public final String type;

    public final String chatIcon;

    public final String cover;

    public final int promotion;

    public final String sdkType;

    public final boolean emoji;

    public final String recommendPic;

    public final List<Emoticon> emoticons;

    public EmojiPackage(JSONObject json) {
        JsonWrapper wrapper = new JsonWrapper(json);
        guid = wrapper.getString("guid");
        name = wrapper.getString("name");
        banner = wrapper.getString("banner");
        intro = wrapper.getString("intro");
        copyright = wrapper.getString("copyright");
        author = wrapper.getString("author");
        // Missing timestamps read as 0, as does a missing promotion value, and a missing is_emoji
        // reads as false.
        createTime = wrapper.getLong("createtime", 0);
        updateTime = wrapper.getLong("updatetime", 0);
        // Slots in this array may be null when an element could not be parsed.
        tags = wrapper.getArray("tags", Tag.FACTORY);
        type = wrapper.getString("type");
        chatIcon = wrapper.getString("chat_icon");
        cover = wrapper.getString("cover");
        promotion = wrapper.getInt("promotion", 0);
        sdkType = wrapper.getString("sdk_type");
        emoji = wrapper.getBoolean("is_emoji", false);
        recommendPic = wrapper.getString("recommend_pic");
        // Each element of this array is read as the object at its index and turned into an
        // Emoticon.
        emoticons = wrapper.getList("emoticions",
                (array, index) -> new Emoticon(array.getJSONObject(index)));
    }
}
