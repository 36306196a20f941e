/*
 * Applies the server's whitelist reply to a syncWhitelist request. A non-null reply goes to
 * syncVersion on a background thread. syncVersion uses one transaction to apply word changes when
 * the server version is newer, store the version and sync time, and then trigger and cancel the
 * WHITELIST_SYNC job. A null reply only cancels that job. Request failures and failed database
 * work both lead to WhitelistStore.requestUpdate, except for one specific 504 message.
 */
package com.valnezo.search;

import android.database.sqlite.SQLiteDatabase;

import com.valnezo.core.DatabaseManager;
import com.valnezo.core.SuccessCallback;
import com.valnezo.ads.page.ListResponse;
import com.valnezo.ads.page.TextItem;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.core.task.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;

final class WhitelistSyncCallback implements SuccessCallback {
    /**
     * Version read from white_list_metadata before the request, or -1 when none was stored.
     */
    final int localVersion;
    final String appId;
    final AppIdentityProvider client;

    WhitelistSyncCallback(int localVersion, String appId, AppIdentityProvider client) {
        this.localVersion = localVersion;
        this.appId = appId;
        this.client = client;
    }

    public void handleResponse(ListResponse response) {
        if (response != null) {
            int version = this.localVersion;
            String id = this.appId;
            AppIdentityProvider provider = this.client;
            // The fields are copied into locals that the lambda captures, and the database work
            // runs on a background thread.
            TaskScheduler.runOnBackground(() -> {
                this.syncVersion(response, version, id, provider);
            });
        } else {
            // A null reply writes nothing and skips requestUpdate.
            TaskScheduler.cancelJob(TaskScheduler.JobType.WHITELIST_SYNC);
        }

    }

    @Override
    public void onFailure(int code, String message) {
        int version = this.localVersion;
        String id = this.appId;
        AppIdentityProvider provider = this.client;
        TaskScheduler.runOnBackground(() -> {
            handleSyncFailure(code, message, version, id, provider);
        });
    }

    @Override
    public void onSuccess(Object result) {
        this.handleResponse((ListResponse) result);
    }

    private void syncVersion(ListResponse response, int currentVersion, String appId, AppIdentityProvider client) {
        // Breaking out of done skips the retry, while leaving or breaking out of failed reaches
        // requestUpdate; both paths end at cancelJob.
        done:
        {
            failed:
            {
                SQLiteDatabase db;
                try {
                    db = DatabaseManager.getDatabase();
                } catch (Exception error) {
                    break failed;
                }

                try {
                    try {
                        db.beginTransaction();
                        int version = response.getVersion();
                        // Example: with local version 3 and server version 5 holding ("a", type 0)
                        // and ("b", type 1), a is inserted with order 0 and b is deleted. A server
                        // version of 3 or lower skips all word changes. A local version of -1
                        // treats any version of 0 or more as newer.
                        if (version > currentVersion) {
                            ArrayList items = response.getList();
                            if (items != null && items.size() > 0) {
                                // A reset clears the app's words first, but only when the list has
                                // at least one item.
                                if (response.isReset()) {
                                    WhitelistStore.clearWhitelist(appId, db);
                                }

                                for (int index = 0; index < items.size(); ++index) {
                                    TextItem item = (TextItem) items.get(index);
                                    String word = item.getText();
                                    int type = item.getType();
                                    // Types other than 0 and 1 are skipped, although their index
                                    // still counts toward insert_order.
                                    if (type == 0) {
                                        WhitelistStore.insertWord(appId, word, index, db);
                                    } else if (type == 1) {
                                        WhitelistStore.removeWord(appId, word, db);
                                    }
                                }

                                try {
                                    HashMap<String, Integer> params = new HashMap<>();
                                    params.put("current_version", version);
                                    // Logs whitelistUpdateSuccess with current_version; an
                                    // exception here is printed and does not abort the
                                    // transaction.
                                    client.requestAuth(new WhitelistUpdateSuccessCallback(this, appId, params));
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                            }
                        }

                        // The version and time are saved even when no words changed, so an equal
                        // or older server version still overwrites the stored one.
                        WhitelistStore.saveVersion(appId, version, System.currentTimeMillis(), db);
                        db.setTransactionSuccessful();
                        db.endTransaction();
                        TaskScheduler.triggerJob(TaskScheduler.JobType.WHITELIST_SYNC);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            if (db != null) {
                                try {
                                    // A transaction that is still open here was never marked
                                    // successful, so ending it rolls back every change made so
                                    // far.
                                    if (db.inTransaction()) {
                                        db.endTransaction();
                                    }
                                } catch (Throwable endError) {
                                    error.addSuppressed(endError);
                                }
                                try {
                                    db.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                            }

                        }
                    }

                    if (db == null) {
                        break done;
                    }

                    db.close();
                } catch (Exception error) {
                    // The rethrown error lands here, so a failed transaction leads to
                    // requestUpdate with the old version.
                    break failed;
                }

                break done;
            }

            WhitelistStore.requestUpdate(currentVersion, appId, client);
        }

        TaskScheduler.cancelJob(TaskScheduler.JobType.WHITELIST_SYNC);
    }

    private static void handleSyncFailure(int httpStatus, String errorMessage, int currentVersion, String appId, AppIdentityProvider client) {
        // Example: (504, "identity didn't arrive in time.") matches case-insensitively and skips
        // requestUpdate; a 504 with any other message, or any other code, calls it.
        if (httpStatus != 504 || !"Identity didn't arrive in time.".equalsIgnoreCase(errorMessage)) {
            WhitelistStore.requestUpdate(currentVersion, appId, client);
        }

        // The job is cancelled on every failure, after any requestUpdate.
        TaskScheduler.cancelJob(TaskScheduler.JobType.WHITELIST_SYNC);
    }
}
