package com.beltetix.quyouchat.bqmm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.HashMap;

/**
 * The app's own unicode emoji images, handed to the emoji keyboard: an image per emoji is looked
 * up in the assets as "emoji/&lt;code points in hex, joined by '_'&gt;.png". An emoji without an
 * image gives null, and the keyboard draws it as text.
 */
public class EmojiManager {
    private static Context context;
    private static final HashMap<String, Drawable> cache = new HashMap<>();

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    public static Drawable loadEmojiDrawable(String emojiUnicode) {
        if (context == null || emojiUnicode == null || emojiUnicode.isEmpty()) {
            return null;
        }
        synchronized (cache) {
            if (cache.containsKey(emojiUnicode)) {
                return cache.get(emojiUnicode);
            }
        }
        StringBuilder name = new StringBuilder("emoji/");
        int i = 0;
        while (i < emojiUnicode.length()) {
            int cp = emojiUnicode.codePointAt(i);
            if (i > 0) name.append('_');
            name.append(Integer.toHexString(cp));
            i += Character.charCount(cp);
        }
        name.append(".png");
        Drawable drawable = null;
        try (InputStream in = context.getAssets().open(name.toString())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (Exception ignored) {
            // no image for this emoji
        }
        synchronized (cache) {
            cache.put(emojiUnicode, drawable);
        }
        return drawable;
    }
}
