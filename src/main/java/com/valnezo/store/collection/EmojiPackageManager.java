/*
 * Keeps the user's ordered list of emoji package guids, a cache of package models keyed by guid,
 * and a list of guids the user removed, saving the order and removals through PrefsHelper. The
 * constructor rebuilds the order from saved preferences or older sources, appends the default
 * package, and loads models from EventStore. Package add and remove broadcasts and PackageStore
 * download events then update this state and reach listeners. Listeners are held through weak
 * references and dropped once collected. The package-level callback classes read and change order,
 * packages and deletedGuids directly, mostly from tasks posted to TaskScheduler.backgroundHandler.
 */
package com.valnezo.store.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.valnezo.core.ResourceConsumer;
import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.broadcast.StoreBroadcastManager;
import com.valnezo.store.emoji.model.pack.EmojiCategory;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.remote.request.PackageDetailRequest;
import com.ixdetec.baseframe.storage.PrefsHelper;
import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmsdk.data.DefaultPackages;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.ixdetec.bqmmsdk.download.PackageStore;
import com.ixdetec.bqmmsdk.download.event.DownloadEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;

public class EmojiPackageManager {
    /**
     * Guids in display order, front first. saveOrder writes this exact list, and notifyListener
     * and the order callbacks hand out this live list rather than a copy.
     */
    final ArrayList<String> order = new ArrayList<>();
    /**
     * Latest download fraction per guid. It is written only while some DownloadListener for that
     * guid is registered, and removed when that download finishes or fails.
     */
    private final HashMap<String, Float> progress = new HashMap<>();

    /**
     * Package models by guid, filled at startup, by detail loads and by add broadcasts. Remove
     * broadcasts leave their entries here.
     */
    final HashMap<String, PackageModel> packages = new HashMap<>();
    /**
     * Guids removed through a remove broadcast, persisted alongside the order. PackageLoadCallback
     * skips them in recommendations, and addDefaultPackage does not re-add the default package if
     * it is listed. Duplicates are not checked, so removing the same guid twice lists it twice.
     */
    final ArrayList<String> deletedGuids = new ArrayList<>();
    /**
     * Weak references, so registering does not keep a listener alive; dead entries are pruned
     * during dispatchToListeners.
     */
    private final LinkedList<WeakReference<PackageListener>> listeners = new LinkedList<>();
    private final LinkedList<WeakReference<DownloadListener>> downloadListeners = new LinkedList<>();
    private final Context context;
    private final RecommendCache store;

    /**
     * A listener receives events only for the package whose guid equals its getGuid().
     */
    public interface DownloadListener {
        String getGuid();

        void onProgress(float progress);

        void onFail();

        void onDone();
    }

    public interface PackageListener {
        void onOrderChanged(ArrayList<String> orders);

        void onAdded(PackageModel stickerPackage);

        void onRemoved(PackageModel stickerPackage);
    }

    public interface GotCallback {
        void onGot(EmojiCategory category, ArrayList<String> orders);
    }

    public EmojiPackageManager(Context context) {
        this.context = context;
        this.store = new RecommendCache(context);
        // A saved order wins outright; the legacy string and stored packages are consulted only
        // when nothing was saved.
        List savedOrder = (List) PrefsHelper.getObject(context, "showing_emoji_package", "showing_emoji_package_ids");
        if (savedOrder != null) {
            this.order.addAll(savedOrder);
        } else {
            boolean migrated = false;
            String legacyOrder = PrefsHelper.getString(context, "key_order_file", "key_order");
            if (!TextUtils.isEmpty(legacyOrder)) {
                // Migration from the older JSON array string. A bad entry is skipped on its own. A
                // string that cannot be parsed throws before anything is added and leaves migrated
                // false, so stored packages are used instead.
                try {
                    JSONArray jSONArray = new JSONArray(legacyOrder);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        try {
                            this.order.add(jSONArray.getString(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    saveOrder();
                    migrated = true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Without a migrated order, guids of stored packages are appended last to first,
            // skipping repeats; stored [A, B, C] with an empty order becomes [C, B, A].
            List storedPackages = migrated ? null : EventStore.getInstance().getAllPackages();
            if (storedPackages != null) {
                for (int size = storedPackages.size() - 1; size >= 0; size--) {
                    EmojiPackage ePackage = (EmojiPackage) storedPackages.get(size);
                    if (ePackage != null) {
                        String guid = ePackage.getGuid();
                        if (!this.order.contains(guid)) {
                            this.order.add(guid);
                        }
                    }
                }
            }
            // Saving here means the next start takes the saved-order branch and skips migration.
            saveOrder();
        }
        List deleted = (List) PrefsHelper.getObject(context, "deleted_emoji_package", "deleted_emoji_package_ids");
        if (deleted != null) {
            this.deletedGuids.addAll(deleted);
        }
        // Must run after order and deletedGuids are loaded, because both decide whether the
        // default package is added.
        addDefaultPackage();
        // Groups stored emojis by package id so each model below receives only its own emojis; a
        // package with no stored emojis gets a null list.
        HashMap hashMap = new HashMap();
        List<Emoji> emojis = EventStore.getInstance().getAllEmojis();
        if (emojis != null) {
            for (Emoji emoji : emojis) {
                if (emoji != null) {
                    String packageId = emoji.getPackageId();
                    List list = (List) hashMap.get(packageId);
                    if (list == null) {
                        list = new ArrayList();
                        hashMap.put(packageId, list);
                    }
                    list.add(emoji);
                }
            }
        }
        List<EmojiPackage> packageList = EventStore.getInstance().getAllPackages();
        if (packageList != null) {
            for (EmojiPackage ePackage2 : packageList) {
                if (ePackage2 != null) {
                    String guid2 = ePackage2.getGuid();
                    // Only packages with a non-empty author guid are cached. The rest may still
                    // sit in the order, but because they are missing from packages, fetchPackages
                    // requests them remotely.
                    if (!TextUtils.isEmpty(ePackage2.getAuthorGUID())) {
                        this.packages.put(guid2, new PackageModel(ePackage2, (List) hashMap.get(guid2)));
                    }
                }
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notification_package");
        StoreBroadcastManager.getInstance(context).registerReceiver(new ChangeReceiver(), intentFilter);
        // Routes PackageStore download events to the matching download listeners. The running
        // fraction is kept in progress only when such a listener exists, and is recorded once per
        // matching listener.
        PackageStore.addObserver(new Observer() {
            public void update(Observable observable, Object arg) {
                if (arg instanceof DownloadEvent) {
                    DownloadEvent event = (DownloadEvent) arg;
                    EmojiPackage packageInfo = event.getEmojiPackage();
                    Iterator it = downloadListeners.iterator();
                    while (it.hasNext()) {
                        DownloadListener downloadListener = (DownloadListener) ((WeakReference) it.next()).get();
                        if (downloadListener != null) {
                            String guid = packageInfo.getGuid();
                            if (TextUtils.equals(guid, downloadListener.getGuid())) {
                                if (event.getState() == DownloadEvent.State.DOWNLOADING) {
                                    float fraction = event.getCurrent() / event.getTotal();
                                    progress.put(guid, fraction);
                                    downloadListener.onProgress(fraction);
                                } else if (event.getState() == DownloadEvent.State.DONE) {
                                    progress.remove(guid);
                                    downloadListener.onDone();
                                } else if (event.getState() == DownloadEvent.State.FAIL) {
                                    progress.remove(guid);
                                    downloadListener.onFail();
                                }
                            }
                        } else {
                            // A collected listener is removed through the iterator, so the list is
                            // pruned while it is being walked.
                            it.remove();
                        }
                    }
                }
            }
        });
    }

    final void saveOrder() {
        PrefsHelper.putObject(this.context, "showing_emoji_package", "showing_emoji_package_ids", this.order);
    }

    // Only accepts a reordering of the same set of package ids.
    private void updateOrder(ArrayList<String> arrayList) {
        // The size check and the set comparison together reject any list that brings in other
        // guids. A rejected list is dropped silently, with no save and no notification; an
        // accepted one is saved, and every live listener then receives onOrderChanged with the
        // stored list.
        if (this.order.size() == arrayList.size() && new HashSet<>(this.order).equals(new HashSet<>(arrayList))) {
            this.order.clear();
            this.order.addAll(arrayList);
            saveOrder();
            dispatchToListeners(new ResourceConsumer<PackageListener>() {
                public void useResource(PackageListener resource) {
                    notifyListener(resource);
                }
            });
        }
    }

    /**
     * Appends the default package at the end of the order and writes it and its emojis into
     * EventStore, unless its guid is already in the order or was removed by the user. The order is
     * saved on every call, whether or not it changed.
     */
    private void addDefaultPackage() {
        EmojiPackage defaultPackage = DefaultPackages.getDefaultPackage();
        boolean inOrder = false;
        boolean deleted = false;
        for (String guid : this.order) {
            if (TextUtils.equals(guid, defaultPackage.getGuid())) {
                inOrder = true;
            }
        }
        for (String guid : this.deletedGuids) {
            if (TextUtils.equals(guid, defaultPackage.getGuid())) {
                deleted = true;
            }
        }
        if (!inOrder && !deleted) {
            this.order.add(this.order.size(), defaultPackage.getGuid());
            EventStore eventStore = EventStore.getInstance();
            eventStore.addPackage(defaultPackage);
            for (int i = 0; i < defaultPackage.getEmojis().size(); i++) {
                eventStore.addEmoji((Emoji) defaultPackage.getEmojis().get(i));
            }
        }
        saveOrder();
    }

    private void notifyListener(PackageListener listener) {
        listener.onOrderChanged(this.order);
    }

    public void fetchOrder(GotCallback gotCallback, PackageListener packageListener) {
        // PackageLoadCallback receives the recommendations, merges new guids into the order and
        // reports through gotCallback.
        this.store.fetchRecommendPackages(new PackageLoadCallback(this, gotCallback, packageListener));
    }

    /**
     * Requests details only for guids not yet cached. If every guid is cached, including when the
     * collection is empty, valueCallback gets the live packages map at once on the calling thread.
     * Otherwise PackageMapCallback fills the cache first and then hands over the whole map.
     */
    public void fetchPackages(Collection<String> collection, ValueCallback2<HashMap<String, PackageModel>> valueCallback) {
        ArrayList arrayList = new ArrayList();
        for (String next : collection) {
            if (!this.packages.containsKey(next)) {
                arrayList.add(next);
            }
        }
        if (!arrayList.isEmpty()) {
            PackageDetailRequest.loadPackageDetails(arrayList, new PackageMapCallback(this, valueCallback));
        } else {
            valueCallback.onValue(this.packages);
        }
    }

    /**
     * A cached model is returned at once on the calling thread; otherwise it is loaded and cached
     * by SinglePackageCallback before the callback runs.
     */
    public void fetchPackage(String guid, ValueCallback2<PackageModel> valueCallback2) {
        PackageModel stickerPackage = (PackageModel) this.packages.get(guid);
        if (stickerPackage != null) {
            valueCallback2.onValue(stickerPackage);
        } else {
            PackageDetailRequest.loadPackageDetail(guid, new SinglePackageCallback(this, guid, valueCallback2));
        }
    }

    /**
     * Adds the package and then each of its emojis to EventStore; a null emoji list registers only
     * the package.
     */
    void registerEmojis(EventStore eventStore, PackageModel stickerPackage) {
        EmojiPackage emojiPackage = stickerPackage.getEmojiPackage();
        eventStore.addPackage(emojiPackage);
        List emojis = emojiPackage.getEmojis();
        if (emojis != null) {
            for (int i = 0; i < emojis.size(); i++) {
                eventStore.addEmoji((Emoji) emojis.get(i));
            }
        }
    }

    public void queryPackages(ValueCallback2<ArrayList<PackageModel>> valueCallback2, PackageListener packageListener) {
        TaskScheduler.runOnBackground(() -> {
            fetchRemoteOrder(packageListener, valueCallback2);
        });
    }

    private void fetchRemoteOrder(PackageListener listener, ValueCallback2 valueCallback2) {
        // The order is copied so the guids mapped by PackageListCallback stay fixed even if the
        // order changes while details load. The listener is registered before the fetch starts.
        ArrayList arrayList = new ArrayList(this.order);
        addListener(listener);
        fetchPackages(arrayList, new PackageListCallback(this, arrayList, valueCallback2));
    }

    public void queryGuidOrder(ResourceConsumer<ArrayList<String>> resourceConsumer, PackageListener packageListener) {
        TaskScheduler.runOnBackground(() -> deliverGuidOrder(packageListener, resourceConsumer));
    }

    private void deliverGuidOrder(PackageListener listener, ResourceConsumer resourceConsumer) {
        // Same copy-then-register pattern as fetchRemoteOrder, except the copy is delivered at
        // once with no detail loading.
        ArrayList arrayList = new ArrayList(this.order);
        addListener(listener);
        resourceConsumer.useResource(arrayList);
    }

    // Packages already in the order report full progress; unknown ones report -1.
    public float getProgress(String guid) {
        // The order check comes first, so a guid in the order gives 100 even while a progress
        // entry for it remains.
        if (this.order.contains(guid)) {
            return 100.0f;
        }
        if (this.progress.containsKey(guid)) {
            return ((Float) this.progress.get(guid)).floatValue();
        }
        return -1.0f;
    }

    public void postOrderUpdate(ArrayList<String> arrayList) {
        // Posting to the background handler keeps order replacement on the same thread as
        // broadcast handling and the order-merging callbacks.
        TaskScheduler.backgroundHandler.post(() -> updateOrder(arrayList));
    }

    void addListener(PackageListener packageListener) {
        // A null listener is ignored. Adding the same listener twice makes it notified twice.
        if (packageListener != null) {
            this.listeners.add(new WeakReference(packageListener));
        }
    }

    public void addDownloadListener(DownloadListener listener) {
        if (listener != null) {
            this.downloadListeners.add(new WeakReference(listener));
        }
    }

    private void dispatchToListeners(ResourceConsumer<PackageListener> resourceConsumer) {
        // Calls the consumer for each live listener and removes entries whose referent was
        // collected.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PackageListener packageListener = (PackageListener) ((WeakReference) it.next()).get();
            if (packageListener != null) {
                resourceConsumer.useResource(packageListener);
            } else {
                it.remove();
            }
        }
    }

    /**
     * Receives package change broadcasts from StoreBroadcastManager and hands each one to the
     * background handler.
     */
    private class ChangeReceiver extends BroadcastReceiver {

        private ChangeReceiver() {
        }

        private void handleIntent(Intent intent) {
            if (TextUtils.equals(intent.getAction(), "notification_package")) {
                String stringExtra = intent.getStringExtra("notification_package");
                String stringExtra2 = intent.getStringExtra("packagechange_action");
                // Only broadcasts whose notification_package extra is "1" change anything.
                if (!TextUtils.equals(stringExtra, "1")) {
                    return;
                }
                if (TextUtils.equals(stringExtra2, "packagechange_action_add")) {
                    EmojiPackage emojiPackage = (EmojiPackage) intent.getSerializableExtra("packagechange_package");
                    if (emojiPackage != null) {
                        String guid = emojiPackage.getGuid();
                        // Linear scan for the guid in the order. When it is already present, the
                        // add is ignored entirely: the model is not cached and no listener is
                        // notified.
                        Iterator it = order.iterator();
                        boolean found = false;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (TextUtils.equals((String) it.next(), guid)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            // A new package is cached, put at the front of the order and saved
                            // before listeners get onAdded with the same model.
                            PackageModel stickerPackage = new PackageModel(emojiPackage);
                            packages.put(guid, stickerPackage);
                            order.add(0, guid);
                            saveOrder();
                            dispatchToListeners(new ResourceConsumer<PackageListener>() {
                                public void useResource(PackageListener resource) {
                                    notifyAdded(stickerPackage, resource);
                                }
                            });
                        }
                    }
                } else if (TextUtils.equals(stringExtra2, "packagechange_action_remove")) {
                    EmojiPackage emojiPackage2 = (EmojiPackage) intent.getSerializableExtra("packagechange_package");
                    if (emojiPackage2 != null) {
                        String guid2 = emojiPackage2.getGuid();
                        // Removal drops the guid from the order, records it in deletedGuids and
                        // saves both. Listeners receive a fresh model built from the broadcast
                        // package, and the cached model stays in packages.
                        order.remove(guid2);
                        deletedGuids.add(guid2);
                        PrefsHelper.putObject(EmojiPackageManager.this.context, "deleted_emoji_package", "deleted_emoji_package_ids", deletedGuids);
                        saveOrder();
                        dispatchToListeners(new ResourceConsumer<PackageListener>() {
                            public void useResource(PackageListener resource) {
                                notifyRemoved(emojiPackage2, resource);
                            }
                        });
                    }
                }
            }
        }

        public void onReceive(Context context, Intent intent) {
            // Handling is posted to the background handler, so the order changes run there rather
            // than on the thread that delivered the broadcast.
            TaskScheduler.backgroundHandler.post(() -> handleIntent(intent));
        }

        private static void notifyAdded(PackageModel stickerPackage, PackageListener packageListener) {
            packageListener.onAdded(stickerPackage);
        }

        private static void notifyRemoved(EmojiPackage emojiPackage, PackageListener packageListener) {
            packageListener.onRemoved(new PackageModel(emojiPackage));
        }
    }
}
