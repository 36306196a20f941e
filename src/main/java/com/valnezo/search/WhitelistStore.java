/*
 * Keeps a per-app word whitelist in the SQLite table "white_list" and its synced version in
 * "white_list_metadata". syncWhitelist reads the local version and asks "/whitelist/check" for
 * changes. WhitelistSyncCallback applies the reply inside one transaction, using the static
 * insert, remove, clear and saveVersion helpers. checkWordAsync runs word lookups on
 * TaskScheduler's background handler. requestUpdate is the path taken after a failed sync, and the
 * shared syncing flag guards it.
 */
package com.valnezo.search;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnezo.core.DatabaseManager;
import com.valnezo.ads.page.ListResponse;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.core.task.TaskScheduler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WhitelistStore {
    /**
     * Set when requestUpdate sends its identity request and cleared by WhitelistUpdateFailCallback
     * on either outcome; while it is true, further requestUpdate calls do nothing.
     */
    static boolean syncing = false;
    private final String appId;

    public WhitelistStore(String appId) {
        this.appId = appId;
    }

    static void requestUpdate(int localVersion, String appId, AppIdentityProvider client) {
        if (!syncing) {
            // The local version travels as last_version, and WhitelistUpdateFailCallback logs it
            // with the whitelistUpdateFail event once an identity or a failure comes back.
            HashMap<String, Integer> params = new HashMap(1);
            params.put("last_version", localVersion);
            // The flag is raised before requestAuth, so a callback that fires at once can still
            // clear it.
            syncing = true;
            client.requestAuth(new WhitelistUpdateFailCallback(appId, params));
        }

    }

    static void insertWord(String appId, String word, int insertOrder, SQLiteDatabase db) {
        ContentValues values = new ContentValues(3);
        values.put("app_id", appId);
        values.put("word", word);
        // insert_order records the word's position in the server list; for example, the third item
        // gets 2.
        values.put("insert_order", insertOrder);
        db.insert("white_list", null, values);
    }

    static void removeWord(String appId, String word, SQLiteDatabase db) {
        // Deletes every row for this app that has exactly this word, so duplicates are removed
        // together.
        db.delete("white_list", "app_id=? AND word=?", new String[]{appId, word});
    }

    static void saveVersion(String appId, int version, long syncTime, SQLiteDatabase db) {
        ContentValues values = new ContentValues(3);
        values.put("app_id", appId);
        values.put("version", version);
        values.put("sync_time", syncTime);
        // replace first deletes any row that collides on a unique key and then inserts; the caller
        // passes System.currentTimeMillis() as sync_time.
        db.replace("white_list_metadata", null, values);
    }

    static void clearWhitelist(String appId, SQLiteDatabase db) {
        // Removes all of the app's words, which is used before a reset list is applied.
        db.delete("white_list", "app_id=?", new String[]{appId});
    }

    public static void syncWhitelist(AppIdentityProvider client, String appId) {
        // Stays -1 when no metadata row exists or the read fails.
        int localVersion = -1;
        try {
            SQLiteDatabase db = DatabaseManager.getDatabase();

            try {
                Cursor cursor = db.query("white_list_metadata", new String[]{"version"}, "app_id=?",
                        new String[]{appId}, (String) null, (String) null, (String) null);

                try {
                    if (cursor.moveToNext()) {
                        localVersion = cursor.getInt(0);
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }

                    }
                }

                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    if (db != null) {
                        try {
                            db.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }

                }
            }

            if (db != null) {
                db.close();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }

        HashMap<String, String> params = new HashMap(1);
        // A missing version (-1) sends no version parameter, so the request carries an empty map.
        if (localVersion >= 0) {
            params.put("version", String.valueOf(localVersion));
        }

        // The parser wraps the JSONObject under the key in a ListResponse, and the callback keeps
        // localVersion so that words change only when the server version is higher.
        client.getJson("/whitelist/check", params, (json, key) -> {
            return parseWhitelist(json, key);
        }, new WhitelistSyncCallback(localVersion, appId, client));
    }

    // Reports false whenever the lookup fails
    private void checkWord(String word, BooleanCallback callback) {
        try {
            SQLiteDatabase db = DatabaseManager.getDatabase();

            try {
                Cursor cursor = db.query("white_list", new String[]{"word"}, "app_id=? AND word=?",
                        new String[]{appId, word}, null, null, null);

                try {
                    // Any matching row counts as found, and the callback runs on the background
                    // thread after the cursor is closed.
                    boolean found = cursor.getCount() > 0;
                    cursor.close();
                    callback.result(found);
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }

                    }
                }

                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    if (db != null) {
                        try {
                            db.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }

                }
            }

            if (db != null) {
                db.close();
            }
        } catch (Exception error) {
            error.printStackTrace();
            callback.result(false);
        }
    }

    /**
     * getJSONObject throws JSONException when the key is missing or does not hold an object.
     */
    private static ListResponse parseWhitelist(JSONObject json, String key) throws JSONException {
        return new ListResponse(json.getJSONObject(key));
    }

    /**
     * Posts the lookup to the background handler so the query runs off the caller's thread; the
     * result arrives on that handler's thread.
     */
    public void checkWordAsync(String word, BooleanCallback callback) {
        TaskScheduler.backgroundHandler.post(() -> {
            checkWord(word, callback);
        });
    }
}
