/*
 * Builds one store package either from the store's package JSON or from an EmojiPackage cached on
 * the device with its Emoji list, and getEmojiPackage turns it back into an EmojiPackage for
 * caching. id, guid and packageId hold the same value, which is also the key. Both constructors
 * end with a non-null emojis array, empty when there are none.
 */
package com.valnezo.store.emoji.model.pack;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.bean.EmojiPackage;
import com.valnezo.core.callback.Keyed;
import com.valnezo.store.data.model.emoji.EmojiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker package of the store: id (= guid), name, icon, cover, texts, badge, author and its
 * emojis. Read from the store's package JSON, or rebuilt from a package cached on the device.
 */
public class PackageModel implements Keyed<String> {

    /** The package's author, shown on the detail page and opened as the author's homepage. */
    public static class Author {
        public final String guid;
        public final String name;
        public final String icon;
        public final String description;

        public Author(String guid, String name, String icon, String description) {
            this.guid = guid;
            this.name = name;
            this.icon = icon;
            this.description = description;
        }
    }

    public final String id;
    public final String guid;
    public final String packageId;
    public final String name;
    public final String iconUrl;
    public final String cover;
    public final String description;
    public final String introduction;
    public final String copyright;
    public final int badge;
    public final Author author;
    public final EmojiItem[] emojis;

    /**
     * From the store's package JSON (the keys of store.emoji.model.EmojiPackage: guid, name,
     * chat_icon, cover, intro, copyright, author, emoticions); "author" may also be an object
     * {guid, name, icon, description}.
     */
    public PackageModel(JSONObject json) {
        // id and packageId copy guid, so all three are null together when "guid" is absent.
        guid = json.optString("guid", null);
        id = guid;
        packageId = guid;
        name = json.optString("name", null);
        iconUrl = json.optString("chat_icon", null);
        cover = json.optString("cover", null);
        introduction = json.optString("intro", null);
        // Without a "description" key the intro text is used, so the two may be equal.
        description = json.optString("description", introduction);
        copyright = json.optString("copyright", null);
        // "badge" wins; without it "promotion" is read, and without both the badge is 0.
        badge = json.optInt("badge", json.optInt("promotion", 0));
        JSONObject a = json.optJSONObject("author");
        if (a != null) {
            // An author object gives all four fields.
            author = new Author(a.optString("guid", null), a.optString("name", null),
                    a.optString("icon", null), a.optString("description", null));
        } else {
            // A plain string author gets its guid from "author_guid" and no icon or description;
            // no "author" key at all leaves author null.
            String authorName = json.optString("author", null);
            author = authorName == null ? null : new Author(json.optString("author_guid", null), authorName, null, null);
        }
        JSONArray list = json.optJSONArray("emoticions");
        List<EmojiItem> items = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject e = list.optJSONObject(i);
                // Each emoji is given the package guid; non-object elements are skipped, so emojis
                // can be shorter than the JSON array.
                if (e != null) items.add(new EmojiItem(e, guid));
            }
        }
        emojis = items.toArray(new EmojiItem[0]);
    }

    public PackageModel(EmojiPackage emojiPackage) {
        // Uses the package's own emoji list.
        this(emojiPackage, emojiPackage.getEmojis());
    }

    public PackageModel(EmojiPackage emojiPackage, List<Emoji> emojiList) {
        guid = emojiPackage.getGuid();
        id = guid;
        packageId = guid;
        name = emojiPackage.getName();
        // The local path of the chat icon is preferred; the remote icon is used only when there is
        // no local path.
        iconUrl = emojiPackage.getPathofchatIcon() != null ? emojiPackage.getPathofchatIcon() : emojiPackage.getChatIcon();
        cover = emojiPackage.getCover();
        description = emojiPackage.getDescription();
        introduction = emojiPackage.getIntro();
        copyright = emojiPackage.getCopyright();
        // A cached package carries no badge.
        badge = 0;
        // An author is built only when the author GUID is set; a name without a GUID is dropped.
        author = emojiPackage.getAuthorGUID() == null ? null
                : new Author(emojiPackage.getAuthorGUID(), emojiPackage.getAuthorName(), null, null);
        List<EmojiItem> items = new ArrayList<>();
        if (emojiList != null) {
            // A null list gives an empty emojis array.
            for (Emoji e : emojiList) items.add(new EmojiItem(e));
        }
        emojis = items.toArray(new EmojiItem[0]);
    }

    @Override
    public String getKey() {
        return guid;
    }

    /**
     * The package as cached on the device, with its emojis.
     */
    public EmojiPackage getEmojiPackage() {
        // A new EmojiPackage is built on each call. iconUrl goes into the chat icon, and badge and
        // the author's icon and description are not carried over.
        EmojiPackage p = new EmojiPackage();
        p.setGuid(guid);
        p.setName(name);
        p.setChatIcon(iconUrl);
        p.setCover(cover);
        p.setDescription(description);
        p.setIntro(introduction);
        p.setCopyright(copyright);
        // Author fields are set only when there is an author.
        if (author != null) {
            p.setAuthorGUID(author.guid);
            p.setAuthorName(author.name);
        }
        List<Emoji> list = new ArrayList<>();
        // Emojis are converted in their order in the array.
        for (EmojiItem item : emojis) list.add(item.toEmoji());
        p.setEmojis(list);
        return p;
    }
}
