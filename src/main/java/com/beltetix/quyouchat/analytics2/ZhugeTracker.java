package com.beltetix.quyouchat.analytics2;

import android.content.Context;

import com.beltetix.quyouchat.common.utils.Logger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The app's event tracker (Zhuge analytics). The analytics host is not part of this build: the
 * tracker keeps what it would send — the identified user, the super properties that go with every
 * event, and the events themselves (newest last) — and writes each event to the log. Nothing is
 * recorded until init / initIfEnabled turned it on.
 */
public class ZhugeTracker {

    private static boolean enabled;
    private static boolean release;
    private static String identity;
    private static final JSONObject superProperties = new JSONObject();
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private ZhugeTracker() {
    }

    /** With the server's tracker config; status false leaves tracking off. */
    public static void init(Context context, String url, String key, boolean status, boolean isRelease) {
        enabled = status;
        release = isRelease;
    }

    /** Without a server config: on in release builds. */
    public static void initIfEnabled(Context context, boolean isRelease) {
        release = isRelease;
        enabled = isRelease;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void identify2(String uid, JSONObject properties) {
        identity = uid;
        setSuperProperties(properties);
    }

    public static String getIdentity() {
        return identity;
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            try {
                superProperties.put(k, properties.opt(k));
            } catch (Exception ignored) {
                // keys from a JSONObject are valid
            }
        }
    }

    public static synchronized void clearSuperProperties() {
        Iterator<String> keys = superProperties.keys();
        List<String> all = new ArrayList<>();
        while (keys.hasNext()) {
            all.add(keys.next());
        }
        for (String k : all) {
            superProperties.remove(k);
        }
    }

    public static void track2(String event, JSONObject properties) {
        if (!enabled || event == null) {
            return;
        }
        String line = event + (properties == null ? "" : " " + properties);
        events.add(line);
        Logger.getInstance().info("ZhugeTracker", line);
    }

    /** The events recorded so far ("name {properties}"), oldest first. */
    public static List<String> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
