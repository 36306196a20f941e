package com.ixdetec.bqmmsdk.data;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.bean.EmojiPackage;

import java.util.ArrayList;

/**
 * The package every user starts with (guid "default"); its emojis come from the store like any
 * other package's.
 */
public class DefaultPackages {
    public static final String DEFAULT_GUID = "default";

    public static EmojiPackage getDefaultPackage() {
        EmojiPackage p = new EmojiPackage();
        p.setGuid(DEFAULT_GUID);
        p.setName("默认");
        p.setEmojis(new ArrayList<Emoji>());
        return p;
    }
}
