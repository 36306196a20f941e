// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Keeps, per session, the uuids of messages that mention ("@") the user until they are read. */
public class NIMSPUtils {
    private static final String FILE = "nim_uikit_sp";
    private static final String ATA_PREFIX = "ata_";

    private NIMSPUtils() {
    }

    public static void addAta(String sessionId, String uuid) {
        if (sessionId == null || uuid == null) {
            return;
        }
        List<String> list = read(sessionId);
        if (!list.contains(uuid)) {
            list.add(uuid);
        }
        write(sessionId, list);
    }

    /** The stored uuids in the order they came, or null when there are none. */
    public static List<String> getAtaMessageUuidList(String sessionId) {
        List<String> list = read(sessionId);
        return list.isEmpty() ? null : list;
    }

    public static boolean haveAtaTag(String sessionId) {
        return !read(sessionId).isEmpty();
    }

    public static void clearAta(String sessionId) {
        SharedPreferences sp = prefs();
        if (sp != null && sessionId != null) {
            sp.edit().remove(ATA_PREFIX + sessionId).apply();
        }
    }

    private static List<String> read(String sessionId) {
        List<String> out = new ArrayList<>();
        SharedPreferences sp = prefs();
        if (sp == null || sessionId == null) {
            return out;
        }
        String json = sp.getString(ATA_PREFIX + sessionId, null);
        if (json == null) {
            return out;
        }
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                out.add(arr.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return out;
    }

    private static void write(String sessionId, List<String> list) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(ATA_PREFIX + sessionId, new JSONArray(list).toString()).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context c = NimUIKitImpl.getContext();
        return c == null ? null : c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
