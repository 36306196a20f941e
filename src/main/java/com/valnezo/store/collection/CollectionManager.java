/*
 * Keeps the user's collection of GIF and sticker items: a cached MessageList with its owning open
 * id, persisted in a preference store and mirrored to a server. Every public operation becomes a
 * PendingOperation passed to runWhenReady, which requests the user identity and hands the
 * operation to ListSyncCallback. That callback queues it, finds a list in memory, preferences or
 * on the server, and then invokes the queue. The syncing, loading and modifying flags and
 * pendingOperations are shared with the task and callback classes in this package and steer that
 * flow.
 */
package com.valnezo.store.collection;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.valnezo.core.CompletionCallback;
import com.valnezo.core.callback.Named;
import com.valnezo.core.data.prefs.PreferenceStore;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.SdkManager;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.emoji.model.collect.MessageContent;
import com.valnezo.store.emoji.model.collect.MessageList;
import com.valnezo.store.visible.callback.CollectionExistsCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CollectionManager {
    final PreferenceStore preferences;
    /**
     * Open id the cached list belongs to; replies and syncs compare against it to detect an
     * account switch.
     */
    String openId;
    MessageList collection;

    /**
     * True once a server list is installed for the current open id; cleared when the identity
     * differs or no list is cached, which lets a list request go out.
     */
    boolean syncing = false;
    /**
     * True while a list request is in flight, so overlapping syncs do not send a second one.
     */
    boolean loading = false;
    /**
     * True while an add, remove or move awaits its reply; any task invoked during that time fails
     * with -4.
     */
    boolean modifying = false;
    /**
     * Operations waiting for a list; failed syncs expire entries whose createdAt is more than a
     * minute old.
     */
    LinkedList<PendingOperation> pendingOperations = new LinkedList<>();

    public enum CollectionType {
        GIF("gif"), STICKER("emoji");

        public final String typeName;

        CollectionType(String name) {
            this.typeName = name;
        }

        /**
         * Returns null for any name other than the two type names, including null.
         */
        public static CollectionType fromName(String name) {
            if (TextUtils.equals(name, GIF.typeName)) {
                return GIF;
            }
            if (TextUtils.equals(name, STICKER.typeName)) {
                return STICKER;
            }
            return null;
        }
    }

    /**
     * Listeners added through subscribe are held weakly and are skipped once collected; those from
     * subscribeWithFailure are held strongly.
     */
    private ArrayList <WeakReference<CollectionListener>> weakListeners = new ArrayList <>();
    private ArrayList <CollectionListener> listeners = new ArrayList <>();

    public CollectionManager(Context appContext) {
        preferences = new PreferenceStore("valnezo.api.plus.COLLECTION", appContext);
        // Construction starts a sync at once, so listeners are notified as soon as the first list
        // is ready.
        initialize();
    }

    public interface CollectionInitCallback {
        void onCollectionInitFailure();
    }

    public interface CollectionListener {
        void update(ArrayList<MessageContent> items);
    }

    public void initialize() {
        runWhenReady(new RefreshTask(this));
    }

    private void runWhenReady(final PendingOperation operation) {
        // Every call goes through an identity request, so even a read such as checkExists waits
        // for it and may trigger a list fetch.
        SdkManager.runWithResource(provider -> requestSync(operation, provider));
    }

    /**
     * Static entry the callbacks use to retry a sync; a null operation re-runs the sync without
     * queueing anything.
     */
    static void enqueueOperation(CollectionManager manager, PendingOperation operation) {
        manager.runWhenReady(operation);
    }

    private void requestSync(final PendingOperation operation, final AppIdentityProvider client) {
        client.requestAuth(new ListSyncCallback(this, operation, client));
    }

    public void checkExists(final CollectionType type, final String emojiCode,
                            CollectionExistsCallback callback) {
        runWhenReady(new CollectionExistsTask(this, callback, type, emojiCode));
    }

    public void add(final CollectionType type, final String emojiCode, DTOutcomeListener listener) {
        runWhenReady(new AddCollectionTask(this, listener, type, emojiCode));
    }

    public void remove(List<Pair<CollectionType, String>> items,
                       DTOutcomeListener callback) {
        runWhenReady(new RemoveCollectionTask(this, callback, items));
    }

    public void moveToTop(List<Pair<CollectionType, String>> items,
                          DTOutcomeListener callback) {
        runWhenReady(new MoveToTopTask(this, callback, items));
    }

    public void addCollections(List<Pair<CollectionType, String>> items, DTOutcomeListener listener) {
        // Each pair becomes its own add with the same listener, so the listener hears once per
        // item; adds invoked while an earlier one's request is pending fail with -4.
        for (Pair<CollectionType, String> item : items) {
            add(item.first, item.second, listener);
        }
    }

    public void subscribe(final CollectionListener listener) {
        // A new weak listener immediately gets the current list, or null if none is loaded.
        TaskScheduler.backgroundHandler.post(() -> addWeakListener(listener));
    }

    public void subscribeWithFailure(final CollectionListener listener,
                                     final CollectionInitCallback onFailure) {
        TaskScheduler.runOnBackground(() -> addStrongListener(listener, onFailure));
    }

    private void addStrongListener(CollectionListener listener, CollectionInitCallback onFailure) {
        listeners.add(listener);
        runWhenReady(new com.valnezo.store.collection.CollectionInitCallback(this, listener, onFailure));
    }

    private void addWeakListener(CollectionListener listener) {
        weakListeners.add(new WeakReference<>(listener));

        if (collection != null) {
            listener.update(new ArrayList<>(collection));
        } else {
            listener.update(null);
        }
    }

    /**
     * Each listener gets its own ArrayList copy, so changing it does not alter the cache; null
     * means no list is loaded.
     */
    final void notifyListeners() {
        for (WeakReference<CollectionListener> listenerRef : weakListeners) {
            CollectionListener listener = listenerRef.get();
            if (listener != null) {
                if (collection != null) {
                    listener.update(new ArrayList<>(collection));
                } else {
                    listener.update(null);
                }
            }
        }
        for (CollectionListener listener: listeners) {
            if (listener != null) {
                if (collection != null) {
                    listener.update(new ArrayList<>(collection));
                } else {
                    listener.update(null);
                }
            }
        }
    }

    final void saveCollection() {
        // Persists only the list; the open id key is written by CollectionListCallback when a
        // server list arrives.
        if (collection != null) {
            preferences.putString(StorageKey.LIST, collection.toJson().toString());
        }
    }

    enum StorageKey implements Named {
        OPEN_ID("O_ccc"),
        LIST("L_LLa");

        private String key;
        StorageKey(String k) {
            this.key = k;
        }

        @Override
        public String getName() {
            return key;
        }
    }

    /**
     * Base for queued work: invoke runs once a list is ready, and onFailure reports a sync that
     * failed after the operation had waited more than a minute.
     */
    abstract static class PendingOperation implements CompletionCallback {
        final long createdAt;

        PendingOperation() {
            createdAt = System.currentTimeMillis();
        }
    }
}
