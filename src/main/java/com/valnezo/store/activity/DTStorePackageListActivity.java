/*
 * Shows the emoji package store as an expandable list of categories, with a banner header,
 * promotion or ad rows inside the groups, and live download buttons. Loading sends up to five
 * requests: banner info, the banner ad, two inline ads and the categories. Each load callback
 * holds the activity weakly, moves to the main thread, writes its result into the activity's
 * fields and sets its flag. checkAllLoaded builds the page once all five flags are set. Package
 * states then come from the package manager as a set of local guids, which applyPackageStates
 * merges into the category beans before it builds or refreshes the adapter. A download observer,
 * registered between onResume and onPause, maps each task back to its category and package index
 * and repaints the button only if its row is on screen.
 */
package com.valnezo.store.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnezo.ads.SlotCallback;
import com.valnezo.ad.AdItem;
import com.valnezo.core.ResourceConsumer;
import com.valnezo.core.SuccessCallback;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.ads.space.AdSpace;
import com.valnezo.promotion.Promotion;
import com.valnezo.promotion.PromotionAction;
import com.valnezo.promotion.PromotionBanner;
import com.valnezo.promotion.PromotionEntrance;
import com.valnezo.promotion.PromotionEntry;
import com.valnezo.promotion.PromotionSlot;
import com.valnezo.core.sticker.ButtonType;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.a.codec.ListUtils;
import com.valnezo.sdk.PromotionManager;
import com.valnezo.sdk.SdkManager;
import com.valnezo.sdk.entity.promotion.PromotionConfig;
import com.valnezo.sdk.helper.SdkInitializer;
import com.valnezo.sdk.link.ShareUrlBuilder;
import com.valnezo.sdk.request.ad.AdLoadRequest;
import com.valnezo.sdk.widget.drawable.AssetDrawable;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.collection.EmojiPackageManager;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.remote.model.AdBanner;
import com.valnezo.store.api.model.CategoryInfo;
import com.valnezo.store.remote.request.AdBannerRequest;
import com.valnezo.store.remote.request.CategoryRequest;
import com.valnezo.store.ui.header.PackageListHeaderView;
import com.valnezo.store.ui.list.ListEntry;
import com.ixdetec.baseframe.ui.KJActivity;
import com.ixdetec.bqmmsdk.adapter.PackageListAdapter;
import com.ixdetec.bqmmsdk.bean.AdBannerInfoBean;
import com.ixdetec.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmsdk.bean.PackageCategoryBean;
import com.ixdetec.bqmmsdk.cache.BqmmPreferences;
import com.ixdetec.bqmmsdk.cache.PackageMapper;
import com.ixdetec.bqmmsdk.download.PackageStore;
import com.ixdetec.bqmmsdk.download.task.DownloadListener;
import com.ixdetec.bqmmsdk.download.task.DownloadTask;
import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.bqmmsdk.layout.LayoutFactory;
import com.ixdetec.bqmmsdk.resourceutil.ResourceKeys;
import com.ixdetec.bqmmsdk.ui.error.ErrorLayout;
import com.ixdetec.bqmmsdk.ui.error.FailedLoadLayout;
import com.ixdetec.bqmmsdk.widget.ColorResources;
import com.ixdetec.bqmmsdk.widget.DownloadButton;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Gets child clicks from its own list. It is handed to the package manager's guid query as a
 * PackageListener; added and removed packages both trigger a fresh query, and order changes are
 * ignored.
 */
public class DTStorePackageListActivity extends KJActivity implements ExpandableListView.OnChildClickListener,
        EmojiPackageManager.PackageListener {

    /**
     * Kept from setRootView because initWidget reads the map of view ids from this view's tag.
     */
    private View rootView;

    private ExpandableListView storeList_expandableListView;
    private FailedLoadLayout storeList_failedlLoadLayout;
    private ErrorLayout storeList_emptyLayout;

    private PackageListHeaderView storeList_headerView;

    /**
     * Completion flags for the startup requests, read together by checkAllLoaded; the banner flag
     * is set either by loadContent itself or by TopAdCallback.
     */
    private boolean categoriesLoaded = false;
    private boolean bannerInfoLoaded = false;
    private boolean bannerAdLoaded = false;
    private boolean hotAdLoaded = false;
    private boolean moreAdLoaded = false;

    /**
     * Category beans in display order: group i of the list and index i here are the same category.
     * A category result replaces this list instead of filling it.
     */
    private List<PackageCategoryBean> packageCategories = new ArrayList<>();

    /**
     * Header packages from the banner request; null when that request returned a null result.
     */
    private AdBannerInfoBean bannerInfo;
    /**
     * Banner-page promotions from the config. When non-null they fill the header's promoted items
     * and the banner ad is never requested.
     */
    private List<PromotionEntry> promotionEntries;
    /**
     * Slot and item pairs for the header ad (banner), the first group (hot) and the second group
     * (more). Failure callbacks clear only the item, and every user of a pair needs both values
     * non-null before it adds a row.
     */
    AdSlot bannerSlot;
    private AdItem bannerAd;
    AdSlot hotSlot;
    private AdItem hotAd;
    AdSlot moreSlot;
    private AdItem moreAd;
    /**
     * Created on the first call to applyPackageStates. Later calls only update the local guids and
     * notify, so the rows in groupEntries keep the layout they had when the adapter was built.
     */
    private PackageListAdapter adapter;

    /**
     * True until the first full load, so onResume does not start the visit timer before
     * checkAllLoaded has started it.
     */
    private boolean firstLoad = true;
    /**
     * Holds the activity only weakly, so being registered with PackageStore does not keep the
     * activity reachable.
     */
    private DownloadListener downloadObserver = new DownloadObserver(this);
    /**
     * The rows shown in each group. Package rows carry an index into that category, and promotion
     * or ad rows are spliced in between them, so a child position is not always a package index.
     */
    private ArrayList<List<ListEntry>> groupEntries;
    /**
     * Limits showShopPromotion to one run per activity instance.
     */
    private boolean shopPromotionShown = false;

    /**
     * Static entry point so the static nested callbacks can reach the load gate.
     */
    static void tryFinishLoad(final DTStorePackageListActivity activity) {
        activity.checkAllLoaded();
    }

    /**
     * Called once from initWidget after the views exist; the retry button calls loadContent
     * directly.
     */
    private void loadAll() {
        loadContent();
    }

    private void loadContent() {
        packageCategories.clear();
        categoriesLoaded = false;
        // Requests banner info for the "index" banner. Its failure shows the retry layout but,
        // unlike a category failure, logs no shop-load failure event.
        new AdBannerRequest().loadAdBanner("index", new DTStorePackageListActivity.ConfigCallback(this));
        // Reset so that a retry with a config that has no banner-page entrance falls back to
        // requesting the banner ad.
        promotionEntries = null;
        final PromotionConfig config = PromotionManager.getConfig();
        if (config != null) {
            final PromotionEntrance entrance = config.getEntrance(ButtonType.BANNER_PAGE);
            if (entrance != null) { promotionEntries = entrance.banners; }
        }

        if (promotionEntries == null) {
            SdkManager.requestAd(
                    AdSpace.SpaceKey.BANNER_PAGE,
                    new TopAdCallback(this));
        } else {
            // Promotions replace the banner ad, so its flag is set at once. This checkAllLoaded
            // call cannot pass, because the category flag was cleared a few lines above.
            bannerAd = null;
            bannerAdLoaded = true;
            checkAllLoaded();
        }
        // Both inline ads are always requested. Whether they get a row is decided later in
        // applyPackageStates, where a shown promotion in the same group takes the place of the ad.
        SdkManager.requestAd(
                AdSpace.SpaceKey.INNER_STORE_PAGE_HOT,
                new HotAdCallback(this));
        SdkManager.requestAd(
                AdSpace.SpaceKey.INNER_STORE_PAGE_MORE,
                new MoreAdCallback(this));
        CategoryRequest.loadCategories(new CategoryCallback(this));
    }

    /**
     * Delivers banner info. Success maps the result (a null result maps to null) and sets
     * bannerInfoLoaded. Failure hides the empty layout and shows the retry layout and leaves the
     * flag unset.
     */
    private static class ConfigCallback implements SuccessCallback<AdBanner> {
        final WeakReference<DTStorePackageListActivity> activityRef;
        private ConfigCallback(final DTStorePackageListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override public void onSuccess(final AdBanner result) {
            // The work runs on the main thread, like every other load callback here, because it
            // writes the activity's fields and views.
            TaskScheduler.runOnUi(() -> onConfig(result));
        }
        private void onConfig(final AdBanner result) {
            final DTStorePackageListActivity activity = activityRef.get();
            // A result that arrives after the activity was collected or started finishing is
            // dropped.
            if (activity == null || activity.isFinishing()) { return; }
            activity.bannerInfo = result == null
                    ? null
                    : PackageMapper.toBannerInfo(
                    activity,
                    result);
            activity.bannerInfoLoaded = true;
            DTStorePackageListActivity.tryFinishLoad(
                    activity);
        }
        @Override public void onFailure(
                final int code, final String msg) {
            TaskScheduler.mainHandler.post(ConfigCallback.this::onConfigError);
        }
        private void onConfigError() {
            final DTStorePackageListActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) { return; }
            activity.storeList_emptyLayout.hide();
            activity.storeList_failedlLoadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivers the category list. A non-empty result and an empty or null result both set
     * categoriesLoaded; an empty or null result leaves packageCategories empty, so the page is
     * built with no groups.
     */
    private static class CategoryCallback implements SuccessCallback<List<CategoryInfo>> {
        final WeakReference<DTStorePackageListActivity> activityRef;
        private CategoryCallback(final DTStorePackageListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override public void onSuccess(final List<CategoryInfo> result) {
            TaskScheduler.mainHandler.post(() -> onCategories(result));
        }
        private void onCategories(final List<CategoryInfo> result) {
            final DTStorePackageListActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) { return; }
            activity.packageCategories.clear();
            if (result != null && result.size() > 0) {
                // The mapped list replaces the field, so the clear() above only matters for the
                // empty branch.
                activity.packageCategories = PackageMapper.toCategories(activity, result);
                activity.categoriesLoaded = true;
                tryFinishLoad(activity);
            } else {
                activity.categoriesLoaded = true;
                tryFinishLoad(activity);
            }
        }
        @Override public void onFailure(final int code, final String msg) {
            com.ixdetec.baseframe.log.Logger.error("errorcode =" + code + " " + msg + " when getCategoryList");
            TaskScheduler.mainHandler.post(CategoryCallback.this::onCategoryError);
        }
        private void onCategoryError() {
            final DTStorePackageListActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) { return; }
            activity.storeList_emptyLayout.hide();
            activity.storeList_failedlLoadLayout.setVisibility(View.VISIBLE);
            // Only this failure path also logs the shop-load failure event.
            activity.logShopLoadResult(false);
        }
    }

    /**
     * Turns download task updates into bean state and a button repaint. The bean's downstate
     * becomes "2" while downloading, "1" when done and "0" on failure. A downloadpro of -1 means
     * there is no progress to show. Tasks for packages that are in no loaded category are ignored.
     */
    private static class DownloadObserver implements DownloadListener {
        private final WeakReference<DTStorePackageListActivity> activityRef;
        private DownloadObserver(
                final DTStorePackageListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override public void onDownload(final DownloadTask task) {
            final DTStorePackageListActivity activity = activityRef.get();
            if (activity == null || activity.adapter == null) { return; }
            // findPackagePosition answers "group@index", for example "1@3" for the fourth package
            // of the second category, which is split back into i and j below.
            String pos = activity.findPackagePosition(task.getEmojiPackage().getGuid());
            if (pos == null) { return; }
            int i = Integer.valueOf(pos.split("@")[0]);
            int j = Integer.valueOf(pos.split("@")[1]);
            float ratio;
            if (task.getState() == DownloadTask.DownloadState.DOWNLOADING) {
                ratio = task.getDownloaded() / task.getTotal();
                // No bytes have arrived yet, so -1 makes updateDownloadButton show the downloading
                // state without a percentage.
                if (task.getDownloaded() == 0) { ratio = -1.0f; }
                ((EmojiPackage) activity.packageCategories.get(i).getEmojiPackages().get(j)).setDownloadpro(ratio);
                ((EmojiPackage) activity.packageCategories.get(i).getEmojiPackages().get(j)).setDownstate("2");
                activity.updateDownloadButton(i, j, task, true, ratio);
            } else if (task.getState() == DownloadTask.DownloadState.DONE) {
                ((EmojiPackage) activity.packageCategories.get(i).getEmojiPackages().get(j)).setDownstate("1");
                ((EmojiPackage) activity.packageCategories.get(i).getEmojiPackages().get(j)).setDownloadpro(-1.0f);
                activity.updateDownloadButton(i, j, task, false, -1.0f);
            } else if (task.getState() == DownloadTask.DownloadState.FAIL) {
                ((EmojiPackage) activity.packageCategories.get(i).getEmojiPackages().get(j)).setDownstate("0");
                ((EmojiPackage) activity.packageCategories.get(i).getEmojiPackages().get(j)).setDownloadpro(-1.0f);
                activity.updateDownloadButton(i, j, task, false, -1.0f);
            }
        }
    }

    /**
     * Single gate for first display: the list, header and success event wait until all five flags
     * are true. The three ad callbacks and the category callback set their flag on success and on
     * failure, so a missing ad never blocks the page. A config failure leaves bannerInfoLoaded
     * false and shows the retry layout instead. loadContent clears only the category flag, so on
     * a retry any other flag set by an earlier round is still true.
     */
    private void checkAllLoaded() {
        if (categoriesLoaded &&
                bannerAdLoaded && hotAdLoaded && moreAdLoaded &&
                bannerInfoLoaded) {
            // Passes the activity as the PackageListener for the guid query; onAdded and onRemoved
            // later pass null.
            loadPackages(this);
            logShopLoadResult(true);
            storeList_failedlLoadLayout.setVisibility(View.GONE);
            // The header is built from whichever banner source is available: promotions, the ad
            // pair, or neither.
            updateHeader(bannerSlot, bannerAd, bannerInfo);
            storeList_emptyLayout.hide();
            firstLoad = false;
            // Starts the shop visit timer for the first load. onPause ends it and onResume starts
            // it again once firstLoad is false.
            PackageFetcher.beginEvent(
                    EventConstants.EventName.visitTimeOnShopPage.toString());
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent toDetail = new Intent(DTStorePackageListActivity.this, DTStorePackageDetailActivity.class);
        Bundle bundle = new Bundle();
        // The package id travels under the key "EmojiPackages". The child position is mapped
        // through the group's rows to the package index.
        final Integer packageIndex = groupEntries.get(groupPosition).get(childPosition).packageIndex;
        // A row with no package index, such as an inserted promotion or ad row, does not open the
        // detail page.
        if (packageIndex == null) { return false; }
        bundle.putString("EmojiPackages", ((EmojiPackage) packageCategories.get(groupPosition).getEmojiPackages().get(packageIndex)).getGuid());
        toDetail.putExtras(bundle);
        // Returning false leaves the click unconsumed.
        showActivity(DTStorePackageListActivity.this, toDetail);
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.init(this);
    }

    @Override protected void onPause() {
        super.onPause();
        // Paired with addDownloadListener in onResume, so download updates reach the list only
        // while the activity is in the foreground.
        PackageStore.removeDownloadListener(downloadObserver);
        PackageFetcher.endEvent(
                EventConstants.EventName.visitTimeOnShopPage.toString());
    }

    @Override protected void onRestart() {
        super.onRestart();
    }

    @Override protected void onResume() {
        super.onResume();
        PackageStore.addDownloadListener(downloadObserver);
        // The visit timer for the first load is started by checkAllLoaded instead.
        if (!firstLoad) {
            PackageFetcher.beginEvent(
                    EventConstants.EventName.visitTimeOnShopPage.toString());
        }
    }

    @Override public void onStop() {
        super.onStop();
    }

    private void onBackClick(final View view_) {
        onBackPressed();
        PackageFetcher.logEvent(EventConstants.EventName.clickBackButtonOnShopPage.toString());
    }

    /**
     * Repaints one package's download button if its row is visible. The package index is first
     * mapped to a row index through groupEntries, because inserted rows shift it, and the row's
     * view is then found by its flat list position.
     */
    private void updateDownloadButton(
            final int groupPosition,
            final int packagePosition,
            final DownloadTask task,
            final boolean downloading,
            final float downloadpro) {
        final int firstVisiblePosition = storeList_expandableListView.getFirstVisiblePosition();
        final int lastVisiblePosition = storeList_expandableListView.getLastVisiblePosition();
        // This value is only used to stop when the adapter reports -1 children for an earlier
        // group.
        final int flat = flatPosition(groupPosition, packagePosition);
        if (flat == -1) { return; }

        List<ListEntry> entries = groupEntries.get(groupPosition);
        int pos = -1;
        // Example: if an ad row was inserted at the top of group 0, package 0 sits at row 1, so
        // pos becomes 1.
        for(int i = 0; i < entries.size(); i++) {
            if (entries.get(i).packageIndex != null && entries.get(i).packageIndex == packagePosition) {
                pos = i;
                break;
            }
        }
        if (pos == -1) { return; }

        // Rows outside the visible range are skipped; for them, only the bean state set by
        // DownloadObserver changes.
        if (flatPosition(groupPosition, pos) > lastVisiblePosition ||
                flatPosition(groupPosition, pos) < firstVisiblePosition) {
            return;
        }
        final View downloadButton_ =
                storeList_expandableListView
                    .findViewById(flatPosition(groupPosition, pos))
                    .findViewById(570425348);
        // A view that is not a DownloadButton is left as it is.
        if (downloadButton_ instanceof DownloadButton) {
            if (!downloading) {
                // A finished download disables the button and shows the downloaded label and
                // colours. A failure re-enables it with the download label. Any other state that
                // is not downloading changes nothing.
                if (task.getState() == DownloadTask.DownloadState.DONE) {
                    final DownloadButton downloadButton = (DownloadButton) downloadButton_;
                    downloadButton_.setEnabled(false);
                    downloadButton.setProgressText(ResourceKeys.Strings.downloadFinished, 0.0F);
                    downloadButton.setLabel(ResourceKeys.Strings.downloaded);
                    downloadButton.setTextColor(ColorResources.getColor("bqmm_download_button_text_color_downloaded", 0xffbcbcbc));
                    downloadButton.setBorderColor(ColorResources.getColor("bqmm_download_button_border_color_downloaded", 0xffbcbcbc));
                    downloadButton_.setBackgroundColor(ColorResources.getColor("bqmm_download_button_background_color_downloaded",-1));
                    downloadButton.setProgressState(0);
                } else if (task.getState() == DownloadTask.DownloadState.FAIL) {
                    final DownloadButton downloadButton = (DownloadButton) downloadButton_;
                    downloadButton.setProgressState(0);
                    downloadButton_.setEnabled(true);
                    downloadButton.setLabel(ResourceKeys.Strings.download);
                    downloadButton.setTextColor(ColorResources.getColor("bqmm_download_button_text_color_download", 0xff1ac6df));
                    downloadButton.setBorderColor(ColorResources.getColor("bqmm_download_button_border_color_download", 0xffbcbcbc));
                    downloadButton_.setBackgroundColor(ColorResources.getColor("bqmm_download_button_background_color_download", -1));
                }
            } else {
                final DownloadButton downloadButton = (DownloadButton) downloadButton_;
                downloadButton.setProgressState(1);
                // Reads the stored bean value, which DownloadObserver set to -1 when no bytes had
                // arrived. Otherwise the percentage is the ratio times 100, rounded: for example,
                // 0.426 shows 43.
                if (((EmojiPackage) packageCategories.get(groupPosition).getEmojiPackages().get(packagePosition)).getDownloadpro() != -1) {
                    downloadButton.setProgressText(ResourceKeys.Strings.downloading, Math.round(downloadpro * 100));
                    downloadButton.setProgressColor(ColorResources.getColor("bqmm_download_button_progress_color", Color.WHITE));
                    downloadButton.setProgressBackgroundColor(ColorResources.getColor("bqmm_download_button_progress_background_color", Color.WHITE));
                }
                // Stays disabled for the whole download; only the failure branch above enables it
                // again.
                downloadButton_.setEnabled(false);
            }
        }
    }

    /**
     * Duplicate guids collapse in the set. The refresh is posted to the UI thread because it
     * changes the beans and the adapter.
     */
    private void onPackagesUpdated(ArrayList<String> localGuids) {
        final HashSet<String> ids = new HashSet<>(localGuids);
        TaskScheduler.runOnUi(() -> refreshPackageStates(ids));
    }

    private void refreshPackageStates(final HashSet<String> ids) {
        applyPackageStates(ids);
    }

    /** The page's content was drawn (StorePackageListLayout): the store's promotion shows once. */
    public void onContentDrawn() {
        showShopPromotion();
    }

    /**
     * Runs at most once per activity. If the config has a store-page entrance, its promotion is
     * opened and its display recorded only when PromotionManager allows it. If there is no
     * entrance, a store-page ad is requested instead. An entrance whose promotion is not allowed
     * shows nothing.
     */
    public void showShopPromotion() {
        if (!shopPromotionShown) {
            shopPromotionShown = true;
            final PromotionConfig config = PromotionManager.getConfig();
            final PromotionEntrance entrance = config == null
                    ? null : config.getEntrance(ButtonType.STORE_PAGE);
            if (entrance != null) {
                final Promotion entry = entrance.promotionInfo;
                if (entry != null) {
                    if (PromotionManager.shouldShow(ButtonType.STORE_PAGE, entry)) {
                        final PromotionAction action = entry.open;
                        if (action != null) {
                            ShareUrlBuilder.launch(
                                    this,
                                    action,
                                    entry.guid,
                                    "shop",
                                    null,
                                    null);
                        }
                        // The display is recorded even when the promotion has no open action.
                        PromotionManager.recordDisplay(ButtonType.STORE_PAGE, entry);
                    }
                }
            } else {
                SdkManager.requestAd(
                        AdSpace.SpaceKey.STORE_PAGE,
                        new StorePageCallback(this));
            }
        }
    }

    /**
     * Shows the store-page ad through SdkManager once it loads. Any exception from showing it is
     * printed and dropped, and a load failure is ignored.
     */
    private static class StorePageCallback extends ActivityHolder implements SlotCallback {
        private StorePageCallback(final DTStorePackageListActivity activity) {
            super(activity);
        }
        @Override public void onSlotLoaded(final AdItem adItem, final AdSlot adSlot) {
            TaskScheduler.mainHandler.post(() -> bindAd(adSlot, adItem));
        }
        private void bindAd(
                final AdSlot adSlot, final AdItem adItem) {
            useActivity(activity -> applyAd(
                    adSlot,
                    adItem,
                    activity));
        }
        private static void applyAd(
                final AdSlot adSlot,
                final AdItem adItem,
                final DTStorePackageListActivity activity) {
            try {
                SdkManager.showAd(new AdLoadRequest(
                        activity,
                        null,
                        null,
                        null,
                        null,
                        null,
                        adSlot,
                        adItem,
                        AdSpace.SpaceKey.STORE_PAGE));
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        @Override public void onFailure(final int i, final String s) {}
    }

    /**
     * Weak holder shared by the ad callbacks. useActivity runs the consumer only while the
     * activity is still reachable and not finishing, so late results are dropped.
     */
    private static class ActivityHolder {
        final WeakReference<DTStorePackageListActivity> activityRef;
        private ActivityHolder(
                final DTStorePackageListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        void useActivity(
                final ResourceConsumer<DTStorePackageListActivity> consumer) {
            final DTStorePackageListActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) { return; }
            consumer.useResource(activity);
        }
    }

    /**
     * Header banner ad. Success stores the slot and the item; failure clears only the item, which
     * still keeps the ad out because updateHeader needs both values.
     */
    private static class TopAdCallback extends ActivityHolder implements SlotCallback {
        private TopAdCallback(final DTStorePackageListActivity activity) {
            super(activity);
        }
        @Override public void onSlotLoaded(
                final AdItem adItem, final AdSlot adSlot) {
            TaskScheduler.mainHandler.post(() -> bindAd(adSlot, adItem));
        }
        private void bindAd(
                final AdSlot adSlot, final AdItem adItem) {
            useActivity(activity -> applyAd(
                    adSlot,
                    adItem,
                    activity));
        }
        private static void applyAd(
                final AdSlot bannerSlot,
                final AdItem bannerAd,
                final DTStorePackageListActivity activity) {
            activity.bannerSlot = bannerSlot;
            activity.bannerAd = bannerAd;
            activity.bannerAdLoaded = true;
            DTStorePackageListActivity.tryFinishLoad(activity);
        }
        @Override public void onFailure(
                final int code, final String msg) {
            Log.w("ValnezoStore", "GAI error " + code + " " + msg);
            TaskScheduler.mainHandler.post(TopAdCallback.this::onAdFailed);
        }
        private void onAdFailed() {
            useActivity(TopAdCallback::clearAd);
        }
        private static void clearAd(
                final DTStorePackageListActivity activity) {
            activity.bannerAd = null;
            activity.bannerAdLoaded = true;
            DTStorePackageListActivity.tryFinishLoad(activity);
        }
    }

    /**
     * Same pattern for the first group's inline ad, which applyPackageStates adds only when no
     * shown promotion took that group.
     */
    private static class HotAdCallback extends ActivityHolder implements SlotCallback {
        private HotAdCallback(final DTStorePackageListActivity activity) {
            super(activity);
        }
        @Override public void onSlotLoaded(
                final AdItem adItem, final AdSlot adSlot) {
            TaskScheduler.mainHandler.post(() -> bindAd(adSlot, adItem));
        }
        private void bindAd(
                final AdSlot adSlot, final AdItem adItem) {
            useActivity(activity -> applyAd(
                    adSlot,
                    adItem,
                    activity));
        }
        private static void applyAd(
                final AdSlot hotAdSlot,
                final AdItem hotAd,
                final DTStorePackageListActivity activity) {
            activity.hotSlot = hotAdSlot;
            activity.hotAd = hotAd;
            activity.hotAdLoaded = true;
            DTStorePackageListActivity.tryFinishLoad(activity);
        }
        @Override public void onFailure(
                final int code, final String msg) {
            Log.w("ValnezoStore", "GAI error " + code + " " + msg);
            TaskScheduler.mainHandler.post(HotAdCallback.this::onAdFailed);
        }
        private void onAdFailed() {
            useActivity(HotAdCallback::clearAd);
        }
        private static void clearAd(
                final DTStorePackageListActivity activity) {
            activity.hotAd = null;
            activity.hotAdLoaded = true;
            DTStorePackageListActivity.tryFinishLoad(activity);
        }
    }

    /**
     * Same pattern for the second group's inline ad.
     */
    private static class MoreAdCallback extends ActivityHolder implements SlotCallback {
        private MoreAdCallback(final DTStorePackageListActivity activity) {
            super(activity);
        }
        @Override public void onSlotLoaded(
                final AdItem adItem, final AdSlot adSlot) {
            TaskScheduler.mainHandler.post(() -> bindAd(adSlot, adItem));
        }
        private void bindAd(
                final AdSlot adSlot, final AdItem adItem) {
            useActivity(activity -> applyAd(
                    adSlot,
                    adItem,
                    activity));
        }
        private static void applyAd(
                final AdSlot moreAdSlot,
                final AdItem moreAd,
                final DTStorePackageListActivity activity) {
            activity.moreSlot = moreAdSlot;
            activity.moreAd = moreAd;
            activity.moreAdLoaded = true;
            DTStorePackageListActivity.tryFinishLoad(activity);
        }
        @Override public void onFailure(
                final int code, final String msg) {
            Log.w("ValnezoStore", "GAI error " + code + " " + msg);
            TaskScheduler.mainHandler.post(MoreAdCallback.this::onAdFailed);
        }
        private void onAdFailed() {
            useActivity(MoreAdCallback::clearAd);
        }
        private static void clearAd(
                final DTStorePackageListActivity activity) {
            activity.moreAd = null;
            activity.moreAdLoaded = true;
            DTStorePackageListActivity.tryFinishLoad(activity);
        }
    }

    /**
     * Adding or removing a package reruns the guid query so each package's state is refreshed;
     * these reloads pass null as the listener.
     */
    @Override public void onRemoved(final PackageModel packageModel) {
        loadPackages(null);
    }
    @Override public void onAdded(final PackageModel packageModel) {
        loadPackages(null);
    }
    /**
     * Order changes leave the store list as it is.
     */
    @Override public void onOrderChanged(final ArrayList<String> localGuids) {
    }

    /**
     * Runs the query through PackageFetcher's manager; the answer arrives in onPackagesUpdated.
     */
    private void loadPackages(final EmojiPackageManager.PackageListener listener) {
        PackageFetcher.withManager(m -> fetchPackages(listener, m));
    }

    private void fetchPackages(
            final EmojiPackageManager.PackageListener listener, final EmojiPackageManager manager) {
        manager.queryGuidOrder(
                DTStorePackageListActivity.this::onPackagesUpdated,
                listener);
    }

    /**
     * Linear search over every category. It returns the first match as "i@j", or null when the
     * guid is in no loaded category.
     */
    private String findPackagePosition(String guid) {
        for (int i = 0; i < packageCategories.size(); i++) {
            for (int j = 0; j < packageCategories.get(i).getEmojiPackages().size(); j++) {
                if (((EmojiPackage) packageCategories.get(i).getEmojiPackages().get(j)).getGuid().equals(guid)) {
                    return i + "@" + j;
                }
            }
        }
        return null;
    }

    /**
     * Merges download state into the beans, then either builds the rows and the adapter once or
     * refreshes the existing adapter. ids is the set of local guids given to the adapter.
     */
    private void applyPackageStates(final HashSet<String> ids) {
        for (int i = 0; i < packageCategories.size(); i++) {
            final PackageCategoryBean category = packageCategories.get(i);
            for (int j = 0; j < category.getEmojiPackages().size(); j++) {
                final EmojiPackage pkg = (EmojiPackage) category.getEmojiPackages().get(j);

                // Every package that is not mid-download is reset to "0", including one marked "1"
                // by a finished download; a package that is downloading keeps "2".
                if ((pkg.getDownstate() == null || !pkg.getDownstate().equals("2"))) {
                    ((EmojiPackage) category.getEmojiPackages().get(j)).setDownstate("0");
                }

                // A download that preferences record as in progress also counts as "2".
                String downstate = BqmmPreferences.getInstance().getPackageDownState(pkg.getGuid());
                if (downstate != null && downstate.equals("downloading")) {
                    pkg.setDownstate("2");
                }
            }
        }

        if (adapter == null) {
            // Each group starts with one row per package, and row j points at package j.
            groupEntries = new ArrayList<>();
            for (int i = 0; i < packageCategories.size(); i++) {
                ArrayList<ListEntry> entries = new ArrayList<>();
                groupEntries.add(entries);
                final PackageCategoryBean category = packageCategories.get(i);
                for (int j = 0; j < category.getEmojiPackages().size(); j++) {
                    entries.add(new ListEntry(j));
                }
            }
            final PromotionConfig config = PromotionManager.getConfig();
            final PromotionEntrance entrance =
                    config == null ? null : config.getEntrance(ButtonType.INNER_STORE_PAGE);

            boolean hotSlotOccupied = false;
            boolean moreSlotOccupied = false;
            if (entrance != null) {
                List<PromotionSlot> slots = entrance.promotions;
                if (slots != null) {
                    // Slots are walked from last to first, so at equal insert positions the slot
                    // listed earlier ends up ahead.
                    for (int i = slots.size() - 1; i >= 0; i--) {
                        PromotionSlot slot = slots.get(i);
                        if (slot == null) { continue; }
                        Promotion entry = slot.info;
                        if (entry == null) { continue; }
                        if (!PromotionManager.shouldShow(ButtonType.INNER_STORE_PAGE, entry)) {
                            continue;
                        }
                        final int group;
                        // Only "hot" goes to group 0; any other position type, including null,
                        // goes to group 1. The occupied flag is set even when that group does not
                        // exist, which still keeps the inline ad out.
                        if (TextUtils.equals(slot.positionType, "hot")) {
                            group = 0;
                            hotSlotOccupied = true;
                        } else {
                            group = 1;
                            moreSlotOccupied = true;
                        }
                        if (group < groupEntries.size()) {
                            List<ListEntry> entries = groupEntries.get(group);
                            // advertPosition counts from 1: a value of 0 or less inserts at the
                            // top, and a value past the last row appends. Example with 5 rows: 3
                            // inserts at index 2, and 9 inserts at index 5.
                            entries.add(
                                    slot.advertPosition <= 0
                                            ? 0
                                            : (slot.advertPosition <= entries.size()
                                                    ? (slot.advertPosition - 1) : entries.size()),
                                    new ListEntry(slot));
                        }
                    }
                }
            }

            // The inline ad goes in only when no promotion claimed the group and both the slot and
            // the item loaded. Its slot position is treated as counting from 1.
            if (!hotSlotOccupied &&
                    groupEntries.size() > 0 && hotAd != null && hotSlot != null) {
                final List<ListEntry> entryList = groupEntries.get(0);
                ListUtils.insertClamped(hotSlot.position - 1, entryList, new ListEntry(hotSlot, hotAd));
            }

            if (!moreSlotOccupied &&
                    groupEntries.size() > 1 && moreAd != null && moreSlot != null) {
                final List<ListEntry> entryList = groupEntries.get(1);
                ListUtils.insertClamped(moreSlot.position - 1, entryList, new ListEntry(moreSlot, moreAd));
            }

            adapter = new PackageListAdapter(
                    DTStorePackageListActivity.this,
                    packageCategories,
                    ButtonType.INNER_STORE_PAGE,
                    groupEntries,
                    new PackageListItemListener(this));
            adapter.updateLocalGuids(ids);
            storeList_expandableListView.setAdapter(adapter);
            // Expanding every group keeps the flat list matching flatPosition, which counts every
            // child of the earlier groups.
            for (int i = 0, n = packageCategories.size(); i < n; i++) {
                storeList_expandableListView.expandGroup(i);
            }
        } else {
            // Later calls only swap the guid set; groupEntries and its inserted rows stay as first
            // built.
            adapter.updateLocalGuids(ids);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateHeader(final AdSlot slot, final AdItem ad, final AdBannerInfoBean bannerInfo) {
        // isDestroyed exists only from API 17, so below that level this check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                isDestroyed()) { return; }
        List<PackageListHeaderView.Item> items = new ArrayList<>();
        // Banner packages are added first, in mapping order; promotions are then placed in front
        // of them.
        if (bannerInfo != null) {
            for (EmojiPackage emojiPackage : bannerInfo.getEmojiPackages()) {
                items.add(new PackageListHeaderView.Item(
                        emojiPackage));
            }
        }
        final int expectedAutoSlot;
        final int firstAutoSlot;
        // Example: two promotions and three packages give [p0, p1, pkg0, pkg1, pkg2], with
        // expectedAutoSlot 2 and firstAutoSlot 0.
        if (promotionEntries != null) {
            firstAutoSlot = 0;
            for (int i = 0; i < promotionEntries.size(); i++) {
                items.add(i, new PackageListHeaderView.Item(promotionEntries.get(i)));
            }
            expectedAutoSlot = promotionEntries.size();
        } else if (slot != null && ad != null) {
            // The ad's slot position, counted from 1, becomes a list index; the value
            // insertClamped returns is passed on as firstAutoSlot.
            firstAutoSlot = ListUtils.insertClamped(slot.position - 1, items, new PackageListHeaderView.Item(slot, ad));
            expectedAutoSlot = 1;
        } else {
            // With no promotions and no complete ad pair, setItems gets -1 and 0.
            firstAutoSlot = -1;
            expectedAutoSlot = 0;
        }
        storeList_headerView.setItems(items, expectedAutoSlot, firstAutoSlot);
    }

    private void logShopLoadResult(boolean isSuccess) {
        if (isSuccess) {
            PackageFetcher.logEvent(EventConstants.EventName.loadShopPageSuccess.toString());
        } else {
            PackageFetcher.logEvent(EventConstants.EventName.loadShopPageFail.toString());
        }
    }

    private void onSettingClick(final View view_) {
        showActivity(this, DTStorePackageSettingActivity.class);
        PackageFetcher.logEvent(EventConstants.EventName.clickSettingButtonOnShopPage.toString());
    }

    // flat list position of a child: two leading rows, then each group's row followed by its children
    private int flatPosition(int groupPosition, int childPosition) {
        // Example: with three children in group 0, child 2 of group 1 is at 2 + 1 + 3 + 2 = 8. A
        // child count of -1 from the adapter makes the method return -1.
        int flat = 2;
        for (int i = 0; i < groupPosition; i++) {
            flat++;
            if (adapter.getChildrenCount(i) == -1) {
                return -1;
            }
            flat += adapter.getChildrenCount(i);
        }
        return flat + childPosition;
    }

    @Override
    public void setRootView() {
        // The layout is built in code; its root tag maps view names to ids, which initWidget
        // reads.
        setContentView(rootView = LayoutFactory.createStoreListLayout(this));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initWidget() {
        super.initWidget();
        // Views are looked up through ids stored in the root tag's map; the title bar keeps its
        // own map in its own tag.
        final Map<Object, Object> views = (Map<Object, Object>) rootView.getTag();
        final Map<Object, Object> titleViewViews = (Map<Object, Object>) findViewById((int) ((Integer) views.get("storeListViewTitleView"))).getTag();

        final LinearLayout titleView_buttonBack = rootView.findViewById((int) ((Integer) titleViewViews.get("titleViewButtonBack")));
        titleView_buttonBack.setClickable(true);

        final ImageView titleView_imageViewAdd = rootView.findViewById((int) ((Integer) titleViewViews.get("titleViewImageViewAdd")));
        titleView_imageViewAdd.setClickable(true);

        final TextView titleView_textViewText = rootView.findViewById((int) ((Integer) titleViewViews.get("titleViewTextViewText")));

        storeList_expandableListView = rootView.findViewById((int) ((Integer) views.get("storeListExpandableListView")));
        storeList_failedlLoadLayout = rootView.findViewById((int) ((Integer) views.get("storeListFailedlLoadLayout")));
        storeList_emptyLayout = rootView.findViewById((int) ((Integer) views.get("storeListEmptyLayout")));

        titleView_buttonBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                view_ -> onBackClick(view_)));

        titleView_imageViewAdd.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                view_ -> onSettingClick(view_)));

        titleView_imageViewAdd.setVisibility(View.VISIBLE);

        titleView_textViewText.setText(ResourceKeys.Strings.shopTitle);

        // The retry button reruns loadContent through onRefreshClick.
        storeList_failedlLoadLayout.retryButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                view_ -> onRefreshClick(view_)));

        storeList_expandableListView.setDivider(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
        storeList_expandableListView.setSelector(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));

        // header view in expandablelistview
        storeList_headerView = new PackageListHeaderView(this);
        // The header and footer are added before setAdapter, because older Android versions do not
        // allow adding them after an adapter is set.
        storeList_expandableListView.addHeaderView(storeList_headerView);
        // footer view in expandablelistview
        RelativeLayout footer = new RelativeLayout(this);
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The footer icon is 106 by 14 dp, centred, with 10 dp above and below it.
        final int width = com.ixdetec.baseframe.utils.DensityUtils.dp2px(106.0F);
        final int height = com.ixdetec.baseframe.utils.DensityUtils.dp2px(14.0F);
        final int margin = com.ixdetec.baseframe.utils.DensityUtils.dp2px(10.0F);
        ImageView footerIcon = new ImageView(this);
        footerIcon.setImageDrawable(AssetDrawable.fromAsset(this, "dt_icon_shop_footer.png"));
        RelativeLayout.LayoutParams footIconParams = new RelativeLayout.LayoutParams(width, height);
        footIconParams.alignWithParent = true;
        footIconParams.topMargin = margin;
        footIconParams.bottomMargin = margin;
        footIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        footerIcon.setLayoutParams(footIconParams);
        footer.addView(footerIcon);
        storeList_expandableListView.addFooterView(footer);

        storeList_expandableListView.setOnChildClickListener(this);
        // Loading starts last, after every view that the callbacks use has been found.
        loadAll();
    }

    /* Refresh button handler */
    private void onRefreshClick(final View view_) {
        // Requests restart before the failed layout is hidden. The load flags other than the
        // category flag keep their values, so slots that already loaded are not waited on again.
        storeList_emptyLayout.showState(2);
        loadContent();
        storeList_failedlLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void threadDataInited() {
        super.threadDataInited();
    }

}
