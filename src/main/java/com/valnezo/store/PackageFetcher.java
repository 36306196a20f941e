package com.valnezo.store;

import android.content.Context;

import com.ixdetec.bqmmsdk.event.EventTracker;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;
import com.valnezo.core.ResourceConsumer;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.sdk.SdkFacade;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.collection.EmojiPackageManager;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import com.valnezo.store.visible.config.DTStoreCollectionManagerConfigProvider;
import com.valnezo.store.visible.config.DTStoreDefaultCollectionManagerConfigProvider;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

import java.lang.ref.WeakReference;

/**
 * The store's singleton: holds the store API client (PackageResponse), the package manager
 * (downloaded packages and their order) and the collection manager, hands them to callers on the
 * background thread, keeps the keyboard, input box and send listener of the current chat, and
 * records the store's usage events through EventTracker.
 */
public class PackageFetcher {
    public static PackageFetcher instance;
    public static DTStoreCollectionManagerConfigProvider collectionConfigProvider =
            new DTStoreDefaultCollectionManagerConfigProvider();

    private static DTStoreSendMessageListener sendListener;
    private static WeakReference<DTStoreKeyboard> keyboard = new WeakReference<>(null);
    private static WeakReference<DTStoreEditView> editView = new WeakReference<>(null);

    final Context context;
    public final PackageResponse response;
    public final CollectionManager collectionManager;
    private EmojiPackageManager packageManager;

    private PackageFetcher(Context context) {
        this.context = context;
        this.response = new PackageResponse(context);
        this.collectionManager = new CollectionManager(context);
    }

    /**
     * Starts the SDK with the app's id and secret. The store's managers are made once; later calls
     * only replace the id and secret.
     */
    static synchronized void init(Context context, String appId, String appSecret) {
        com.ixdetec.bqmmsdk.core.SdkContext.getInstance().setContext(context);
        SdkFacade.initialize(context, appId, appSecret);
        if (instance == null) {
            instance = new PackageFetcher(context.getApplicationContext());
        }
    }

    /** Forgets the user's state, e.g. on logout: the ad config and the collection are reloaded. */
    static void reset() {
        SdkFacade.resetAdConfig();
        if (instance != null) {
            instance.collectionManager.initialize();
        }
    }

    /** Drops the chat screen's keyboard, input box and sender. */
    static void release() {
        keyboard = new WeakReference<>(null);
        editView = new WeakReference<>(null);
        sendListener = null;
    }

    static void setSendMessageListener(DTStoreSendMessageListener listener) {
        sendListener = listener;
    }

    public static DTStoreSendMessageListener getSendListener() {
        return sendListener;
    }

    static void setKeyboard(DTStoreKeyboard view) {
        keyboard = new WeakReference<>(view);
    }

    public static DTStoreKeyboard getKeyboard() {
        return keyboard.get();
    }

    static void setEditView(DTStoreEditView view) {
        editView = new WeakReference<>(view);
    }

    public static DTStoreEditView getEditView() {
        return editView.get();
    }

    // ---- resources, handed out on the background thread

    private synchronized EmojiPackageManager manager() {
        if (packageManager == null) {
            packageManager = new EmojiPackageManager(context);
        }
        return packageManager;
    }

    public static void withResponse(ResourceConsumer<PackageResponse> consumer) {
        final PackageFetcher fetcher = instance;
        if (fetcher != null) {
            TaskScheduler.runOnBackground(() -> consumer.useResource(fetcher.response));
        }
    }

    public static void withApiClient(ResourceConsumer<PackageResponse> consumer) {
        withResponse(consumer);
    }

    public static void withManager(ResourceConsumer<EmojiPackageManager> consumer) {
        final PackageFetcher fetcher = instance;
        if (fetcher != null) {
            TaskScheduler.runOnBackground(() -> consumer.useResource(fetcher.manager()));
        }
    }

    public static void withPackageManager(ResourceConsumer<EmojiPackageManager> consumer) {
        withManager(consumer);
    }

    /** For consumers declared without a type; they receive the package manager. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void fetch(ResourceConsumer consumer) {
        withManager(consumer);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void request(ResourceConsumer consumer) {
        withManager(consumer);
    }

    public static void withCollectionManager(ResourceConsumer<CollectionManager> consumer) {
        final PackageFetcher fetcher = instance;
        if (fetcher != null) {
            TaskScheduler.runOnBackground(() -> consumer.useResource(fetcher.collectionManager));
        }
    }

    public static void withCollection(ResourceConsumer<CollectionManager> consumer) {
        withCollectionManager(consumer);
    }

    // ---- collection

    static void addCollection(CollectionManager.CollectionType type, String id, DTOutcomeListener listener) {
        withCollectionManager(m -> m.add(type, id, listener));
    }

    static void checkCollectionExists(CollectionManager.CollectionType type, String id, CollectionExistsCallback callback) {
        withCollectionManager(m -> m.checkExists(type, id, callback));
    }

    /** Succeeds when the item is in the collection, else fails with 404. */
    static void queryCollection(CollectionManager.CollectionType type, String id, DTOutcomeListener listener) {
        checkCollectionExists(type, id, new CollectionExistsCallback() {
            @Override
            public void onSuccess(boolean exists) {
                if (listener == null) return;
                if (exists) listener.onSuccess();
                else listener.onFailure(404, "Not in collection.");
            }

            @Override
            public void onFailure(int code, String message) {
                if (listener != null) listener.onFailure(code, message);
            }
        });
    }

    // ---- usage events

    public static void trackEvent(String title) {
        EventTracker.trackEvent(title);
    }

    public static void trackEvent(String title, BQMMEventParam param) {
        EventTracker.trackEventWithParam(title, param);
    }

    public static void trackEvent(String title, JsonWriter writer) {
        EventTracker.trackEventWithJson(title, writer);
    }

    public static void logEvent(String title) {
        trackEvent(title);
    }

    public static void logEvent(String title, BQMMEventParam param) {
        trackEvent(title, param);
    }

    public static void track(String title) {
        trackEvent(title);
    }

    public static void track(String title, BQMMEventParam param) {
        trackEvent(title, param);
    }

    public static void trackPlainEvent(String title) {
        trackEvent(title);
    }

    public static void reportEvent(String title, BQMMEventParam param) {
        trackEvent(title, param);
    }

    /** Starts timing a page; endEvent records how long it was shown. */
    public static void beginEvent(String title) {
        EventTracker.startPageView(title);
    }

    public static void endEvent(String title) {
        EventTracker.endPageView(title);
    }

    public static void startTimeEvent(String title) {
        beginEvent(title);
    }

    public static void endTimeEvent(String title) {
        endEvent(title);
    }
}
