/*
 * Resolves emoji codes to Emoji objects. It answers from the local EventStore when every code
 * already has an image file on disk, and otherwise requests the missing codes remotely.
 * downloadEmojis decodes the codes and looks up each distinct one once. It then either calls the
 * listener directly or passes the cached part and the full code list to a MergingEmojiCallback for
 * the remote fetch.
 */
package com.ixdetec.bqmmsdk.cache;

import android.text.TextUtils;

import com.valnezo.store.remote.request.EmojiCodeRequest;
import com.valnezo.store.session.SessionToken;
import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.core.EmojiFetchCallback;
import com.ixdetec.bqmmsdk.core.EmojiLoadCallback;
import com.ixdetec.bqmmsdk.storage.EventStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmojiUtils {

  /**
   * Builds one result per input code, in input order and keeping duplicates; a code with no match
   * gets a bare Emoji that holds only the code.
   */
  static List<Emoji> matchEmojis(List<String> emoCodes, List<Emoji> emojis) {
    List<Emoji> results = new ArrayList<>();

    for (String emoCode : emoCodes) {
      boolean found = false;
      for (Emoji emoji : emojis) {
        if (TextUtils.equals(emoji.getEmoCode(), emoCode)) {
          results.add(emoji);
          found = true;
          break;
        }
      }

      if (!found) {
        Emoji em = new Emoji();
        em.setEmoCode(emoCode);
        results.add(em);
      }
    }
    return results;
  }

  public static void downloadEmojis(List<String> emoCodes, final EmojiLoadCallback listener) {
    // An empty list returns without calling the listener at all.
    if (emoCodes.size() == 0) {
      return;
    }
    List<String> emojiCodes = new ArrayList<>(emoCodes.size());
    for (String emoCode : emoCodes) {
      String code = SessionToken.decode(emoCode).content;
      emojiCodes.add(code);
    }

    EventStore eventStore = EventStore.getInstance();

    // Removes duplicates so each code is looked up once: for codes [a, b, a] only a and b are
    // checked, and if both are cached, matchEmojis still returns three entries for the original
    // list.
    Set<String> uniqueCodes = new HashSet<>(emojiCodes);
    List<String> distinctCodes = new ArrayList<>(uniqueCodes);

    List<String> needLoadCache = new ArrayList<String>();

    List<Emoji> cachedEmojis = new ArrayList<Emoji>();

    for (int indexemo = 0; indexemo < distinctCodes.size(); indexemo++) {

      String emojiCode = distinctCodes.get(indexemo);

      List<Emoji> emojis = eventStore.getEmojis(emojiCode);
      // A code counts as cached only when the first stored emoji has a non-empty image path that
      // exists on disk; every other case adds it to the fetch list.
      if (emojis != null && emojis.size() > 0) {

        String path = emojis.get(0).getPathofImage();
        if (!TextUtils.isEmpty(path)) {
          File file1 = new File(path);
          if (file1.exists()) {
            cachedEmojis.add(emojis.get(0));
          } else {
            needLoadCache.add(emojiCode);
          }
        } else {
          needLoadCache.add(emojiCode);
        }
      } else {
        needLoadCache.add(emojiCode);
      }
    }

    if (cachedEmojis.size() == distinctCodes.size()) {
      List<Emoji> allEmojis = matchEmojis(emojiCodes, cachedEmojis);
      listener.onEmojisLoaded(allEmojis);
    } else {

      fetchEmojis(needLoadCache, new MergingEmojiCallback(cachedEmojis, listener, emojiCodes));

    }
  }

  private static void fetchEmojis(List<String> codes, final EmojiFetchCallback listener) {

    new EmojiCodeRequest().loadEmojisByCodes(codes, new EmojiRequestCallback(listener));

  }
}
