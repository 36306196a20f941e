/*
 * Central singleton that holds SDK state and routes work to TaskScheduler's background thread.
 * Public calls queue a task in which useResourceLoader lazily supplies the shared
 * AppIdentityProvider, and loadAdConfig lazily supplies the SlotManager ad configuration, before
 * the task's own work runs. Events are built as JSON, authenticated through the identity provider,
 * and submitted to EventReporter by EventReportCallback. initInternal, reached through
 * SdkDelegate.init, must run before calls that use the context or sessionManager.
 */
package com.valnezo.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valnezo.ads.SlotCallback;
import com.valnezo.ads.SlotManager;
import com.valnezo.ad.AdItem;
import com.valnezo.core.ActionCallback;
import com.valnezo.core.AppConfig;
import com.valnezo.core.CompletionCallback;
import com.valnezo.core.CurrentUser;
import com.valnezo.core.DatabaseManager;
import com.valnezo.core.ResourceConsumer;
import com.valnezo.core.ValueCallback;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.core.data.prefs.PreferenceStore;
import com.valnezo.core.gif.GifItem;
import com.valnezo.search.BooleanCallback;
import com.valnezo.search.HotKeywordRepository;
import com.valnezo.search.ListListener;
import com.valnezo.search.RequestListener;
import com.valnezo.search.WhitelistStore;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.ads.space.AdSpace;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.callback.EventCallback;
import com.valnezo.sdk.constant.DTGender;
import com.valnezo.sdk.helper.SdkInitializer;
import com.valnezo.sdk.data.SessionManager;
import com.valnezo.sdk.data.StorageInitializer;
import com.valnezo.sdk.model.request.ModelRequest;
import com.valnezo.sdk.tracking.DataController;
import com.valnezo.sdk.ui.ActivityListener;
import com.valnezo.sdk.ui.ActivityListenerRegistry;
import com.valnezo.sdk.ui.page.ActivityEvent;
import com.valnezo.sdk.visible.config.DTDefaultGifKeyboardConfigProvider;
import com.valnezo.sdk.visible.config.DTGifKeyboardConfigProvider;
import com.valnezo.sdk.visible.config.DefaultUiConfig;
import com.valnezo.sdk.visible.config.UiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SdkManager implements Handler.Callback {

    /**
     * The single shared instance; the static methods read and write its fields.
     */
    public static final SdkManager INSTANCE = new SdkManager();
 /**
  * Set by SdkDelegate.init. useResourceLoader builds the identity provider from it, so it must be
  * set before any resource task runs.
  */
 AppConfig sdkConfig;
    AppIdentityProvider resourceLoader;

    /**
     * Raised at the end of initInternal so that SdkDelegate.init performs native, database and
     * storage setup only once.
     */
    boolean initialized = false;

    private CurrentUser currentUser;

    /**
     * Created on the first keyword check with the appId current at that moment, and never rebuilt
     * afterwards.
     */
    private WhitelistStore adLoader;

    /**
     * Built inside loadAdConfig on first use and set back to null by resetAdConfig.
     */
    private SlotManager adConfig;

    private final ActivityListenerRegistry activityListenerRegistry = new ActivityListenerRegistry();

    UiConfig uiConfig = new DefaultUiConfig();
    DTGifKeyboardConfigProvider gifKeyboardConfigProvider = new DTDefaultGifKeyboardConfigProvider();

    private boolean enabled = false;

    /**
     * Bound to TaskScheduler's background looper, so the runnables that loadModelView and
     * postOrFail post here run on that thread.
     */
    private Handler mainHandler = new Handler(TaskScheduler.backgroundHandler.getLooper(), this);

    private SessionManager sessionManager;

    /**
     * Static copies of the credentials from SdkDelegate.init; appId is used for whitelist sync and
     * for whitelist lookups.
     */
    public static String appId;

    public static String appKey;
   
  

    public static  UiConfig getUiConfig() {
        return INSTANCE.uiConfig;
    }

    public static DTGifKeyboardConfigProvider getGifKeyboardConfigProvider() {
        return INSTANCE.gifKeyboardConfigProvider;
    }

    public static AppIdentityProvider getResourceLoader() {
        return INSTANCE.resourceLoader;
    }

    private EventCallback eventCallback;

    Context context;
    /**
     * Returns null until the background task in setUserInternal has stored a user.
     */
    public static String getCurrentUserId() {
        if (INSTANCE.currentUser != null) {
            return INSTANCE.currentUser.getUserId();
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only messages whose obj is a Runnable may be sent here; any other obj makes the cast
        // throw. Returning true marks the message as handled.
        Runnable runnable = (Runnable) message.obj;
        runnable.run();
        return true;
    }




    public static void setEnabled(boolean enable) {
        INSTANCE.enabled = enable;
    }

    public static boolean isEnabled() {
        return INSTANCE.enabled;
    }

    public static void addActivityListener(ActivityListener activityListener) {
        INSTANCE.activityListenerRegistry.add(activityListener);
    }

    public static void removeActivityListener(ActivityListener activityListener) {
        INSTANCE.activityListenerRegistry.remove(activityListener);
    }

    public static ActivityListener getActivityListener(Activity activity) {
        return INSTANCE.activityListenerRegistry.get(activity);
    }

    private void ensureAdConfigLoaded() {
        // Syncs the whitelist on the background thread, using the shared identity provider and the
        // current static appId.
        runWithResource(AppIdentityProvider -> attachResourceLoader(AppIdentityProvider));
    }

    private static void attachResourceLoader(AppIdentityProvider AppIdentityProvider) {
        WhitelistStore.syncWhitelist(AppIdentityProvider, appId);
    }

    /**
     * 处理设置用户流程
     *
     * @param userId   设置的用户ID
     * @param userName 设置的用户名
     * @param gender   设置的用户性别
     * @param userTag  设置的用户标签
     */
    void setUserInternal(String userId, String userName, DTGender gender, String province, String city, String userTag, JSONObject extra) {

        // The user is built here but becomes current only inside the background task, after the
        // slot handlers are notified; until then getCurrentUserId returns the previous user.
        CurrentUser newUser = new CurrentUser(userId, userName, DTGender.toInternal(gender), province, city, userTag, extra);
        HashMap<String, Object> trackParams = new HashMap<>(3);
        trackParams.put("user_id", userId);
        trackParams.put("user_name", userName);
        // The gender key is added only when the converted gender is non-null, so the map has two
        // or three entries.
        if(newUser.getGender() != null){
            trackParams.put("gender", newUser.getGender().getValue());
        }

        // Steps inside the task run in this order: notify slot handlers with the new id, store the
        // user, push the profile to the identity provider, reload promotion status, reset the
        // session, and report developerSetUser. sessionManager is created by initInternal, so init
        // must have run first.
        loadAdConfigAsync(slotManager -> {
            slotManager.notifyHandlers(userId);
            currentUser = newUser;
            useResourceLoader(provider -> provider.setProfile(newUser));
            PromotionManager.loadStatus();
            sessionManager.reset();
            SdkManager.reportCount("developerSetUser", trackParams);
        });
        // Whitelist sync is queued separately under WHITELIST_SYNC, outside the task above.
        TaskScheduler.scheduleRunnable(TaskScheduler.JobType.WHITELIST_SYNC, () -> ensureAdConfigLoaded());
    }

    private void loadDataFor(String word, BooleanCallback match) {
        // Builds the whitelist store lazily, then passes the keyword check's boolean result to
        // match.
        if (adLoader == null) {
            adLoader = new WhitelistStore(SdkManager.appId);
        }
        adLoader.checkWordAsync(word, match);
    }


    public static void showAd(com.valnezo.sdk.request.ad.AdLoadRequest request) {
        showAdInActivity(request.activity, request.spaceKey, request.slot, request.item);
    }

    public static void showAdInActivity(Activity activity, AdSpace.SpaceKey spaceKey, AdSlot slot, AdItem item) {
        String targetUrl = item.landingUrl;
        // Without a landing URL, nothing is registered or reported. With one, an ActivityEvent for
        // that URL is registered and a click report is queued.
        if(targetUrl != null) {
            ActivityListener activityListener = new ActivityEvent(activity, "", "", targetUrl);
            addActivityListener(activityListener);
            dispatchAdWithLoaderAsync(spaceKey, slot, item);
        }

    }

    void initInternal(Context context) {
        try {
            // If the native library fails to load, the error is printed and ignored, so the
            // remaining setup still runs.
            System.loadLibrary("ValnezoSDKCodec");
        } catch (UnsatisfiedLinkError e) {
            // The native codec library is not shipped with this build; nothing here calls into it.
            e.printStackTrace();
        }
        DatabaseManager.init(context);
        SdkInitializer.init(context);
        StorageInitializer.init(context);
        SlotManager.setAppContext(context);
        PromotionManager.init(context);
        this.context = context;
        sessionManager = new SessionManager(context);
        initialized = true;
    }

    /**
     * 首次使用时用本地缓存的配置创建广告配置，并安排远程拉取
     */
    private static void loadAdConfig(ResourceConsumer<SlotManager> task) {
        // On first use the manager is seeded from the stored AD_CONFIG_TEXT, which is null when
        // nothing is stored. The SlotTask reports through InitConfigCallback, and its runnable
        // reschedules AD_CONFIG_FETCHING with no runnable. Later calls reuse the cached manager
        // until resetAdConfig clears it.
        if (INSTANCE.adConfig == null) {
            INSTANCE.adConfig = new SlotManager(new PreferenceStore(INSTANCE.context).getString(PreferenceStore.Key.AD_CONFIG_TEXT, null));
            SlotManager.SlotTask loadTask = new SlotManager.SlotTask(INSTANCE.context, INSTANCE.adConfig, new InitConfigCallback(INSTANCE), () -> SdkManager.notifyAdConfigFetching());
            TaskScheduler.scheduleRunnable(TaskScheduler.JobType.AD_CONFIG_FETCHING, () -> runAdLoader(loadTask));
        }

        // The consumer runs synchronously on the calling thread, which for loadAdConfigAsync is
        // the background thread.
        task.useResource(INSTANCE.adConfig);
    }

    private static void runAdLoader(SlotManager.SlotTask loadTask) {
        // The SlotTask is run as a raw consumer of the shared identity provider, on the background
        // thread.
        SdkManager.runWithResource((ResourceConsumer) loadTask);
    }


    private static void notifyAdConfigFetching() {
        TaskScheduler.scheduleRunnable(TaskScheduler.JobType.AD_CONFIG_FETCHING, null);
    }

    public static void dispatchAdWithLoader(AdSpace.SpaceKey spaceKey, AdSlot slot, AdItem item) {
        // Queues an impression report: the identity provider is obtained first, then the ad
        // configuration, each through a background task, before SlotManager.reportImpression runs.
        runWithResource(AppIdentityProvider -> loadAdWithResource(spaceKey, slot, item, AppIdentityProvider));
    }

    private static void loadAdWithResource(AdSpace.SpaceKey spaceKey, AdSlot slot, AdItem item, AppIdentityProvider AppIdentityProvider) {
        INSTANCE.loadAdConfigAsync(slotManager -> dispatchAd(AppIdentityProvider, spaceKey, slot, item, slotManager));
    }

    private void loadAdConfigAsync(ResourceConsumer<SlotManager> task) {
        TaskScheduler.runOnBackground(() -> loadAdConfig(task));
    }

    private static void dispatchAd(AppIdentityProvider AppIdentityProvider, AdSpace.SpaceKey spaceKey, AdSlot slot, AdItem item, SlotManager slotManager) {
       slotManager.reportImpression(AppIdentityProvider, spaceKey, slot, item);
    }

    private static void dispatchAdWithLoaderAsync(AdSpace.SpaceKey spaceKey, AdSlot slot, AdItem item) {
       // Uses the same two-step chain as dispatchAdWithLoader but ends in SlotManager.reportClick.
       runWithResource(AppIdentityProvider -> fetchAdWithLoader(spaceKey, slot, item, AppIdentityProvider));
    }

    private static void fetchAdWithLoader(AdSpace.SpaceKey spaceKey, AdSlot slot, AdItem item, AppIdentityProvider AppIdentityProvider) {
        INSTANCE.loadAdConfigAsync(slotManager -> invokeAdLoad(AppIdentityProvider, spaceKey, slot, item, slotManager));
    }

    private static void invokeAdLoad(AppIdentityProvider AppIdentityProvider, AdSpace.SpaceKey spaceKey, AdSlot slot, AdItem item, SlotManager slotManager) {
        slotManager.reportClick(AppIdentityProvider, spaceKey, slot, item);
    }

    private static void sendAdRequest(AdSpace.SpaceKey spaceKey, SlotCallback callback, SlotManager slotManager) {
        slotManager.requestSlot(spaceKey, callback);
    }

    public static void requestAd(AdSpace.SpaceKey spaceKey, SlotCallback callback) {
        // The callback is handed to SlotManager.requestSlot once the ad configuration is ready on
        // the background thread; it is not called here.
        INSTANCE.loadAdConfigAsync(slotManager -> sendAdRequest(spaceKey, callback, slotManager));
    }


    static void resetAdConfig() {
        // Clearing adConfig makes the next loadAdConfig rebuild the manager and schedule a new
        // fetch. The AD_CONFIG_FETCHING job is also rescheduled here with a null runnable.
        INSTANCE.adConfig = null;
        TaskScheduler.scheduleRunnable(TaskScheduler.JobType.AD_CONFIG_FETCHING, null);
    }


    public static void fetchLocation(double longitude, double latitude, CompletionCallback callback) {
        // Reports a fetchUserLocation event with no type, holding lon, lat and a millisecond
        // timestamp; the caller hears success after submission, or hears an auth failure.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("lon", longitude);
        params.put("lat", latitude);
        params.put("timestamp", System.currentTimeMillis());

        SdkManager.trackEvent("fetchUserLocation", null, params, new ForwardingCallback(callback));
    }


    public static void loadAdFeed(Context context, String word, RequestListener callback) {
        // Both feed methods call loadPromotionCodes. They differ only in the second argument, 1
        // here and 0 in loadByKeyword, and in the wrapper around the listener.
        PromotionManager.loadPromotionCodes(context, 1, word, new SearchResultForwarder(callback));
    }

    public static void loadByKeyword(Context context, String word, RequestListener callback) {
        PromotionManager.loadPromotionCodes(context, 0, word, new ForwardingResultListener(callback));
    }

    public static void trackEvent(String title, String type, Map<String, Object> extraParam, ActionCallback callback) {
        // The JSON is built on the calling thread, so the timestamp records the call time rather
        // than the send time. Authentication and submission then happen on the background thread
        // through EventReportCallback.
        JsonWriter writer = new JsonWriter();
        writer.putValue("event_title", title);
        writer.putValue("event_type", type);
        writer.putMap("event_params", extraParam);
        writer.putValue("timestamp", Long.valueOf(System.currentTimeMillis()));

        runWithResource(AppIdentityProvider -> sendTrackedEvent(writer, callback, AppIdentityProvider));
    }

    private static void sendTrackedEvent(JsonWriter trackedEvent, ActionCallback callback, AppIdentityProvider AppIdentityProvider) {
     
        AppIdentityProvider.requestAuth(new EventReportCallback(trackedEvent, callback));
    }

    public static void reportCount(String key, Map<String, Object> extraParam) {
        // A count event with no callback, so nothing is notified of the result.
        SdkManager.trackEvent(key, "count", extraParam, null);
    }

    public static void logAdAction(String promotionId, String action, String scene, String keyword, String sessionId) {
        // The time_stamp value is a string of milliseconds. The keyword and ad_session_id keys
        // appear only when their values are non-null.
        HashMap<String, Object> map = new HashMap<>(6);
        map.put("promotion_id", promotionId);
        map.put("time_stamp", String.valueOf(System.currentTimeMillis()));
        map.put("action", action);
        map.put("scene", scene);

        if (keyword != null) {
            map.put("keyword", keyword);
        }

        if (sessionId != null) {
            map.put("ad_session_id", sessionId);
        }
        trackEvent("adlog", "count", map, null);
    }


    public static void fetchKeywords(ValueCallback<List<String>> callback) {
        SdkManager.runWithResource(AppIdentityProvider -> fetchKeywordsWith(callback, AppIdentityProvider));
    }

    private static void fetchKeywordsWith(ValueCallback callback, AppIdentityProvider AppIdentityProvider) {
        // A new HotKeywordRepository is built on each call with the shared provider, and it
        // delivers the result to the callback.
        HotKeywordRepository repo = new HotKeywordRepository(AppIdentityProvider);
        repo.fetchHotKeywords(callback);
    }

    public static void loadModelView(ModelRequest modelRequest, boolean retry, int pageSize, boolean forceRefresh, ListListener callback) {
        Runnable runnable = () -> renderModel(modelRequest, pageSize, retry, callback);
        // Trending requests and forced refreshes skip the whitelist and are posted straight to the
        // background handler. Otherwise the keyword is checked first: for example, the keyword
        // cats with a false match sends an empty list to the callback and makes no request.
        if (modelRequest.trending || forceRefresh) {
            INSTANCE.mainHandler.post(runnable);
        } else {
            INSTANCE.loadDataFor(modelRequest.keyword, match -> postOrFail(runnable, callback, match));
        }
    }

    private static void renderModel(ModelRequest modelRequest, int pageSize, boolean retry, ListListener callback) {
        // A trending request loads the trending list and ignores the keyword; otherwise the
        // keyword is searched for the requested page.
        if (modelRequest.trending) {
            PromotionManager.loadTrendingGifs(modelRequest.page, pageSize, retry, callback);
        } else {
            PromotionManager.searchGifs(modelRequest.keyword, modelRequest.page, pageSize, retry, callback);
        }
    }

    private static void postOrFail(Runnable runnable, ListListener callback, boolean allow) {
        if (allow) {
            INSTANCE.mainHandler.post(runnable);
        } else {
            // A rejected keyword is answered with an empty list, not with an error.
            callback.onItems(new ArrayList());
        }
    }

    static void setEventListener(EventCallback listener) {
        INSTANCE.eventCallback = listener;
    }

    public static void reportGifSent(boolean isTrending, String searchKeyword, int index, int tabIndex, GifItem gifItem) {
        EventCallback eventCallback = INSTANCE.eventCallback;
        // The registered event listener, if any, receives the built send record before the sendGIF
        // count event is reported.
        if (eventCallback != null) {
            // 上报用户发送行为
            eventCallback.onEvent(DataController.build(gifItem.getSessionId(), gifItem));
        }

        // 构造打点参数并上报数据
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("session_id", gifItem.getSessionId());
        String keyword;
        // The keyword is trending for trending sends; otherwise it is the search keyword, with
        // null mapped to an empty string.
        if (isTrending) {
            keyword = "trending";
        } else {
            keyword = (searchKeyword != null) ? searchKeyword : "";
        }
        params.put("keyword", keyword);

        params.put("gif_id", gifItem.getGifId());

        SdkManager.reportCount("sendGIF", params);
    }

    public static void runWithResource(ResourceConsumer<AppIdentityProvider> task) {
        // Every task runs on TaskScheduler's background thread rather than inline, so results
        // reach callers only through the task itself.
        TaskScheduler.runOnBackground(() -> useResourceLoader(task));
    }

    private static void useResourceLoader(ResourceConsumer<AppIdentityProvider> task) {
        // A provider is built from sdkConfig only when SdkDelegate.init has not already set one.
        if (INSTANCE.resourceLoader == null) {
            INSTANCE.resourceLoader = new AppIdentityProvider(INSTANCE.sdkConfig);
        }

        task.useResource(INSTANCE.resourceLoader);
    }
}
