/*
 * Drives the store keyboard panel. It tracks the selected page across the recommend (-3), emoji
 * (-2), collection (-1) and package (0 and up) tabs, remembers an offset per tab, and keeps the
 * previous and next neighbour pages. Loading completes only after the keyboard, the data model and
 * the package list have each reported ready, in any order. Most changes are posted to background
 * handlers and end in postUpdateUi or pushState, which copy current values to the main handler.
 */
package com.valnezo.store.widget;

import android.content.Context;
import android.text.TextUtils;

import com.valnezo.core.callback.Named;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.PromotionManager;
import com.valnezo.sdk.entity.promotion.PromotionConfig;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.api.model.CategoryInfo;
import com.valnezo.store.remote.request.PackageCheckRequest;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.collection.EmojiPackageManager;
import com.valnezo.store.emoji.model.collect.MessageContent;
import com.valnezo.store.emoji.model.pack.EmojiCategory;
import com.valnezo.store.emoji.model.pack.EmojiPackageEntry;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.ui.data.CollectionSection;
import com.valnezo.store.keyboard.model.StickerData;
import com.valnezo.store.ui.data.StoreDataModel;
import com.valnezo.store.ui.model.StoreItem;
import com.ixdetec.bqmmsdk.cache.BqmmPreferences;
import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public class StorePanelController implements EmojiPackageManager.PackageListener {

    /**
     * keyboardAttached, dataLoaded and categoriesLoaded are the conditions tryFinishLoad waits
     * for. Until initialized is set, onAdded and onRemoved only update packageIdOrder.
     */
    private boolean keyboardAttached;
    boolean categoriesLoaded;
    private boolean dataLoaded;
    private boolean initialized;

    // Selection state
    int selectedIndex;
    /**
     * Offset is the page within the tab in selectedIndex; prev/next are the neighbour pages set by
     * recalcOffsets.
     */
    int selectedOffset;
    int prevIndex;
    int prevOffset;
    int nextIndex;
    int nextOffset;

    /**
     * The last offset viewed in each fixed tab, restored by onTabPicked; package tabs keep theirs
     * in packageOffsets.
     */
    private int recommendOffset;
    private int unicodeOffset;
    private int collectionOffset;

    /**
     * Weak, so every UI step checks it for null and skips the update once the keyboard is gone.
     */
    final WeakReference<DTStoreKeyboard> keyboardRef;
    final StoreDataModel dataModel;
    String promptValue;
    boolean newBadgeShown;
    EmojiCategory category;

    /**
     * packageOffsets holds one offset per entry of dataModel.packages, so both lists are changed
     * at the same index together.
     */
    final ArrayList<String> packageIdOrder;
    final ArrayList<Integer> packageOffsets;

    /**
     * Starts three independent loads: the collection subscription, the category-then-package
     * chain, and the new-package badge check.
     */
    StorePanelController(DTStoreKeyboard keyboard, Context context) {
        packageIdOrder = new ArrayList<>();
        keyboardAttached = false;
        selectedIndex = -1;
        selectedOffset = -1;
        categoriesLoaded = false;
        newBadgeShown = false;
        dataLoaded = false;
        initialized = false;
        prevIndex = -1;
        prevOffset = -1;
        nextIndex = -1;
        nextOffset = -1;
        recommendOffset = 0;
        unicodeOffset = 0;
        collectionOffset = 0;
        packageOffsets = new ArrayList<>();

        keyboardRef = new WeakReference<>(keyboard);
        dataModel = new StoreDataModel(context);

        PackageFetcher.withCollectionManager(this::bindCategoryLoader);
        dataModel.setOnReadyListener(this::onDataReady);

        Context appContext = context.getApplicationContext();
        PackageFetcher.withApiClient(this::fetchCategories);

        new PackageCheckRequest().checkNewPackage(new NewBadgeCallback(this, appContext));
    }

    /**
     * Candidates are the category's entries whose package is not in packageIdOrder. Example:
     * entries A, B, C with B owned leave A and C. With no category, a disabled one or null
     * entries, the list stays empty.
     */
    void rebuildCandidates() {
        dataModel.recommendSection.candidates.clear();
        EmojiCategory category = this.category;
        if (category != null && category.enabled && category.entries != null) {
            for (EmojiPackageEntry entry : category.entries) {
                if (!packageIdOrder.contains(entry.packageId)) {
                    dataModel.recommendSection.candidates.add(entry);
                }
            }
        }
    }

    /**
     * Re-syncs after a collection change. If the collection is selected, its offset is clamped to
     * the new page count; if it may be a neighbour, the neighbours are recomputed. The pages are
     * then rebound without scrolling.
     */
    private void updateSelection() {
        if (selectedIndex == -1) {
            selectedOffset = dataModel.clampOffset(selectedIndex, selectedOffset);
            recalcOffsets();
            pushState(false);
        } else if (prevIndex == -1 || nextIndex == -1) {
            recalcOffsets();
            pushState(false);
        }
    }

    private void markDirty() {
        CollectionSection descriptor = dataModel.collectionSection;
        descriptor.loading = false;
        descriptor.failed = true;
        descriptor.refresh();
        updateSelection();
    }

    /**
     * Captures the list and index now, so the tab bar gets the values from this moment even if
     * they change before the main thread runs.
     */
    void postUpdateUi() {
        ArrayList<PackageModel> packages = new ArrayList<>(dataModel.packages);
        final int selected = selectedIndex;
        TaskScheduler.mainHandler.post(() -> applyPackages(packages, selected));
    }

    void recalcOffsets() {
        // Each result is an {index, offset} pair, which may point into another tab.
        int[] offsets = dataModel.previousPage(selectedIndex, selectedOffset);
        prevIndex = offsets[0];
        prevOffset = offsets[1];
        int[] nextOffsets = dataModel.nextPage(selectedIndex, selectedOffset);
        nextIndex = nextOffsets[0];
        nextOffset = nextOffsets[1];
    }

    /**
     * If the badge was showing, the timestamp is saved to BqmmPreferences, the flag is cleared and
     * the event is marked "1"; otherwise it is marked "0".
     */
    private void reportShopTab() {
        BQMMEventParam param = new BQMMEventParam();
        if (newBadgeShown) {
            BqmmPreferences.getInstance().setNewEmojiTimestamp(promptValue);
            newBadgeShown = false;
            param.setIsNew("1");
        } else {
            param.setIsNew("0");
        }
        PackageFetcher.reportEvent(EventConstants.EventName.clickShopTab.toString(), param);

        BQMMEventParam index = new BQMMEventParam();
        index.setIndex(0);
        PackageFetcher.reportEvent(EventConstants.EventName.clickTabAt.toString(), index);
    }

    private void onKeyboardReady() {
        keyboardAttached = true;
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.pager.setPageListener(new TabSelectionListener(this));
        }
        tryFinishLoad();
    }

    private void onDataReady() {
        dataLoaded = true;
        tryFinishLoad();
    }

    /**
     * Whichever of the three sources arrives last performs the finish. The first selection is
     * recommend (-3) only when a promotion config of type "recommend" exists and recommend is
     * available; otherwise it is emoji (-2), at page 0.
     */
    void tryFinishLoad() {
        if (!keyboardAttached || !dataLoaded || !categoriesLoaded) {
            return;
        }

        if (!dataModel.recommendSection.candidates.isEmpty() || !dataModel.recommendSection.extras.isEmpty()) {
            dataModel.setRecommendEnabled(true);
        }

        dataModel.recommendSection.refresh();
        PromotionConfig config = PromotionManager.getConfig();
        boolean hasRecommend = config != null && dataModel.hasRecommend()
                && TextUtils.equals(config.type, "recommend");

        setSelection(hasRecommend ? -3 : -2, 0);
        initialized = true;
    }

    void scheduleSelect(int index, int offset) {
        TaskScheduler.runOnBackground(() -> selectIndex(index, offset));
    }

    void scheduleShopTabEvent() {
        TaskScheduler.backgroundHandler.post(this::reportShopTab);
    }

    /**
     * The first collection item is kept and every later one is replaced by one StoreItem per
     * message; null leaves only that first item.
     */
    public void onPackagesUpdated(ArrayList<MessageContent> packages) {
        CollectionSection descriptor = dataModel.collectionSection;
        descriptor.loading = false;
        descriptor.failed = false;

        while (dataModel.collectionSection.items.size() > 1) {
            dataModel.collectionSection.items.remove(1);
        }

        if (packages != null) {
            for (MessageContent content : packages) {
                dataModel.collectionSection.items.add(new StoreItem(false, content));
            }
        }

        dataModel.collectionSection.refresh();
        updateSelection();
    }

    private void bindCategoryLoader(CollectionManager manager) {
        manager.subscribeWithFailure(this::onPackagesUpdated, this::markDirty);
    }

    private void fetchCategories(PackageResponse response) {
        response.requestList("/category", null,
                (array, index) -> toCategory(array, index),
                new CategoryLoadCallback(this));
    }

    private static CategoryInfo toCategory(JSONArray array, Integer index) throws JSONException {
        return new CategoryInfo(array.getJSONObject(index));
    }

    void scheduleCategoryLoad() {
        TaskScheduler.backgroundHandler.post(this::onKeyboardReady);
    }

    private void selectIndex(int index, int offset) {
        setSelection(index, offset);
    }

    /**
     * Ignored when the tab is already selected or out of range, where the range starts at -3 only
     * if recommend is shown. Example: with 4 packages and no recommend, -2 to 3 are valid.
     * Otherwise the tab's remembered offset is restored, clamped in case its page count shrank.
     */
    void onTabPicked(int index) {
        if (index == selectedIndex) {
            return;
        }

        int minLimit = dataModel.hasRecommend() ? -3 : -2;
        if (index < minLimit || index >= dataModel.packages.size()) {
            return;
        }

        if (index >= 0 && index < packageOffsets.size()) {
            setSelection(index, dataModel.clampOffset(index, packageOffsets.get(index)));
        } else if (index == -1) {
            setSelection(index, dataModel.clampOffset(index, collectionOffset));
        } else if (index == -2) {
            setSelection(index, dataModel.clampOffset(index, unicodeOffset));
        } else if (index == -3) {
            setSelection(index, dataModel.clampOffset(index, recommendOffset));
        } else {
            setSelection(index, 0);
        }
    }

    /**
     * Puts the collection back into loading. The pages are pushed only when index is the selected
     * page or one of its two neighbours, since those are the pages bound to the pager.
     */
    public void onTabRefresh(int index) {
        CollectionSection descriptor = dataModel.collectionSection;
        descriptor.loading = true;
        descriptor.failed = false;
        descriptor.refresh();
        if (selectedIndex == index || prevIndex == index || nextIndex == index) {
            recalcOffsets();
            pushState(false);
        }
    }

    /**
     * Retry after a failed collection load: the collection shows loading again while the
     * collection manager reloads.
     */
    public void hideCollection(android.app.Activity activity) {
        TaskScheduler.backgroundHandler.post(() -> onTabRefresh(-1));
    }

    /**
     * The promotion page at slotIndex of the recommend section was closed: it leaves the section,
     * and the view is redrawn (recommend hides when nothing is left in it).
     */
    public void dismissPromotion(com.valnezo.promotion.PromotionSlot slot, int slotIndex) {
        TaskScheduler.backgroundHandler.post(() -> {
            // An out-of-range slot removes nothing, but the section is still refreshed and
            // re-checked.
            if (slotIndex >= 0 && slotIndex < dataModel.recommendSection.extras.size()) {
                dataModel.recommendSection.extras.remove(slotIndex);
            }
            dataModel.recommendSection.refresh();
            onSectionSelected(StickerData.OpenInfo.RECOMMEND, -1);
        });
    }

    /**
     * Stores the offset under the tab so a later return resumes there, then recomputes the
     * neighbours, refreshes the tab bar and rebinds the pages scrolled to top.
     */
    void setSelection(int index, int offset) {
        selectedIndex = index;
        selectedOffset = offset;
        if (index >= 0 && index < packageOffsets.size()) {
            packageOffsets.set(index, offset);
        } else if (index == -1) {
            collectionOffset = offset;
        } else if (index == -2) {
            unicodeOffset = offset;
        } else if (index == -3) {
            recommendOffset = offset;
        }
        recalcOffsets();
        postUpdateUi();
        pushState(true);
    }

    /**
     * For recommend, once no pages remain it is turned off, and a selection on it moves to emoji
     * page 0 before clamping. For emoji or collection, a selected section only needs its offset
     * clamped; otherwise only the neighbours may have moved, so they are recomputed without
     * scrolling.
     */
    private void onSectionSelected(StickerData.OpenInfo section, int index) {
        if (section == StickerData.OpenInfo.RECOMMEND) {
            dataModel.recommendSection.resize(index);

            if (dataModel.recommendSection.pages.isEmpty()) {
                if (selectedIndex == -3) {
                    selectedIndex = -2;
                    selectedOffset = 0;
                }
                dataModel.setRecommendEnabled(false);
                postUpdateUi();
            }

            selectedOffset = dataModel.clampOffset(selectedIndex, selectedOffset);
            recalcOffsets();
            pushState(true);
        } else if (section == StickerData.OpenInfo.UNICODE_EMOJI) {
            dataModel.emojiSection.resize(index);
            if (selectedIndex != -2) {
                recalcOffsets();
                pushState(false);
            } else {
                selectedOffset = dataModel.clampOffset(selectedIndex, selectedOffset);
                pushState(true);
            }
        } else if (section == StickerData.OpenInfo.COLLECTION) {
            dataModel.collectionSection.resize(index);
            if (selectedIndex != -1) {
                recalcOffsets();
                pushState(false);
            } else {
                selectedOffset = dataModel.clampOffset(selectedIndex, selectedOffset);
                pushState(true);
            }
        }
    }

    public void onSectionChanged(StickerData.OpenInfo section, int index) {
        TaskScheduler.backgroundHandler.post(() -> onSectionSelected(section, index));
    }

    /**
     * Snapshots the three bound pages, the selected tab's page count and a copy of the packages on
     * the calling thread, then hands them to the main thread.
     */
    void pushState(boolean scrollToTop) {
        final int prevIdx = prevIndex;
        final int prevOff = prevOffset;
        final int selIdx = selectedIndex;
        final int selOff = selectedOffset;
        final int pageCount = dataModel.getPageCount(selIdx);
        final int nextIdx = nextIndex;
        final int nextOff = nextOffset;

        final StickerData prevSection = dataModel.pageData(prevIndex, prevOffset);
        final StickerData selSection = dataModel.pageData(selectedIndex, selectedOffset);
        final StickerData nextSection = dataModel.pageData(nextIndex, nextOffset);
        final ArrayList<PackageModel> packages = new ArrayList<>(dataModel.packages);

        TaskScheduler.mainHandler.post(new ApplyStateRunnable(this,
                packages, pageCount, selOff, scrollToTop, prevIdx, prevOff, prevSection,
                selIdx, selSection, nextIdx, nextOff, nextSection));
    }

    /**
     * The recommend flag is read live, while the list and the index come from the snapshot.
     */
    private void applyPackages(ArrayList<PackageModel> packages, int selectedIndex) {
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.tabBar.setPackages(dataModel.hasRecommend(), packages);
            keyboard.tabBar.selectTab(selectedIndex);
        }
    }

    private void applyState(ArrayList<PackageModel> packages,
                            int pageCount, int selectedOffset,
                            boolean scrollToTop,
                            int prevIdx, int prevOff, StickerData prevSection,
                            int selectedIndex, StickerData selSection,
                            int nextIdx, int nextOff, StickerData nextSection) {
        DTStoreKeyboard keyboard = keyboardRef.get();
        if (keyboard != null) {
            keyboard.tabBar.setPackages(dataModel.hasRecommend(), packages);
            keyboard.pageIndicator.setPageCount(pageCount);
            keyboard.pageIndicator.setCurrentPage(selectedOffset);
            keyboard.pager.bindPages(scrollToTop, prevIdx, prevOff, prevSection,
                    selectedIndex, selectedOffset, selSection,
                    nextIdx, nextOff, nextSection);
        }
    }

    /**
     * Afterwards the candidates are rebuilt, which can list the removed package again. Example:
     * packages [A, B, C] with C selected (2); removing A gives [B, C] and selectedIndex 1, the
     * same page. Removing the selected package resets its offset to 0 and moves to the tab before
     * it, so removing index 0 selects the collection (-1).
     */
    @Override
    public void onRemoved(PackageModel removed) {
        String packageId = removed.id;
        if (packageId == null) {
            return;
        }

        packageIdOrder.remove(packageId);
        if (!initialized) {
            return;
        }

        rebuildCandidates();
        dataModel.recommendSection.refresh();

        int removeIndex = -1;
        for (int i = 0; i < dataModel.packages.size(); i++) {
            PackageModel pkg = dataModel.packages.get(i);
            if (pkg != null && TextUtils.equals(pkg.id, removed.id)) {
                removeIndex = i;
                break;
            }
        }

        // Computed before the indices shift. If the package is absent, removeIndex stays -1 and
        // matches any bound collection page.
        final boolean scrollToTop = removeIndex == prevIndex
                || removeIndex == selectedIndex
                || removeIndex == nextIndex;

        if (removeIndex >= 0) {
            dataModel.packages.remove(removeIndex);
            packageOffsets.remove(removeIndex);
            if (removeIndex <= selectedIndex) {
                if (removeIndex == selectedIndex) {
                    selectedOffset = 0;
                }
                selectedIndex--;
            }
        }

        boolean hasCandidates = !dataModel.recommendSection.candidates.isEmpty()
                || !dataModel.recommendSection.extras.isEmpty();
        boolean needsRecommend = !dataModel.hasRecommend() && hasCandidates;
        if (needsRecommend) {
            dataModel.setRecommendEnabled(true);
            recommendOffset = 0;
        }

        dataModel.recommendSection.refresh();
        recalcOffsets();
        postUpdateUi();

        // Without a scroll reset, the pages are rebound only when recommend is shown and is the
        // previous neighbour.
        if (((!dataModel.hasRecommend() && !needsRecommend) || prevIndex != -3) && !scrollToTop) {
            return;
        }
        pushState(scrollToTop);
    }

    /**
     * Afterwards the matching candidate is dropped and recommend turns off if it is now empty. The
     * package takes index 0 with offset 0, shifting a selected package index up by one.
     */
    @Override
    public void onAdded(PackageModel added) {
        String packageId = added.id;
        if (packageId == null) {
            return;
        }

        packageIdOrder.add(0, packageId);
        if (!initialized) {
            return;
        }

        int candidateIndex = -1;
        int i = 0;
        Iterator<EmojiPackageEntry> iterator = dataModel.recommendSection.candidates.iterator();
        while (iterator.hasNext()) {
            EmojiPackageEntry candidate = iterator.next();
            if (TextUtils.equals(candidate.packageId, added.id)) {
                iterator.remove();
                candidateIndex = i;
                break;
            }
            i++;
        }

        // Maps the candidate position to the recommend page that showed it. With no break, the
        // last match wins; with no match, the result is -1.
        int pageIndex = -1;
        for (int j = 0; j < dataModel.recommendSection.pages.size(); j++) {
            Integer candidateIdx = dataModel.recommendSection.pages.get(j).candidateIndex;
            if (candidateIndex >= 0 && candidateIdx != null && candidateIdx == candidateIndex) {
                pageIndex = j;
            }
        }
        candidateIndex = pageIndex;

        dataModel.recommendSection.refresh();
        boolean removedRecommend = false;
        if (dataModel.recommendSection.candidates.isEmpty() && dataModel.recommendSection.extras.isEmpty()) {
            dataModel.setRecommendEnabled(false);
            recommendOffset = 0;
            removedRecommend = true;
        }

        dataModel.packages.add(0, added);
        packageOffsets.add(0, 0);

        if (selectedIndex >= 0) {
            selectedIndex++;
        }

        // Keeps the same recommend page in view. Example: viewing page 3 when page 1 goes away
        // moves to page 2. Viewing the removed page keeps its offset unless that is now past the
        // end, in which case the last page is used.
        if (!removedRecommend && selectedIndex == -3 && candidateIndex >= 0) {
            if (selectedOffset > candidateIndex) {
                selectedOffset--;
            } else if (selectedOffset == candidateIndex
                    && selectedOffset >= dataModel.recommendSection.pages.size()) {
                selectedOffset = dataModel.recommendSection.pages.size() - 1;
            }
        }

        recalcOffsets();
        postUpdateUi();

        boolean isCurrentRecommend = candidateIndex >= 0
                && selectedIndex == -3
                && candidateIndex == selectedOffset;
        boolean isAdjacentRecommend = candidateIndex >= 0
                && ((prevIndex == -3 && candidateIndex == prevOffset)
                || (nextIndex == -3 && candidateIndex == nextOffset));

        // Pages are rebound when the removed recommend page was selected (scrolled to top) or was
        // a neighbour, or when the new package at index 0 is a neighbour.
        if (isCurrentRecommend || isAdjacentRecommend || prevIndex == 0 || nextIndex == 0) {
            pushState(isCurrentRecommend);
        }
    }

    @Override
    public void onOrderChanged(ArrayList<String> packageIds) {
        packageIdOrder.clear();
        packageIdOrder.addAll(packageIds);

        // EmojiMapRefreshCallback refills the list in the new order.
        dataModel.packages.clear();
        PackageFetcher.withPackageManager(this::loadPackages);
    }

    private void loadPackages(EmojiPackageManager manager) {
        manager.fetchPackages(packageIdOrder, new EmojiMapRefreshCallback(this));
    }

    public static void applyStateStatic(StorePanelController controller, ArrayList packages,
                                        int pageCount, int selectedOffset, boolean scrollToTop,
                                        int prevIdx, int prevOff, StickerData prevSection,
                                        int selectedIndex, StickerData selSection,
                                        int nextIdx, int nextOff, StickerData nextSection) {
        controller.applyState(packages, pageCount, selectedOffset, scrollToTop, prevIdx, prevOff,
                prevSection, selectedIndex, selSection, nextIdx, nextOff, nextSection);
    }

    enum StoreSettingKey implements Named {
        NEW_EMOJI_COUNT_TIMESTAMP("newEmojiCountTimestamp");

        private String key;

        StoreSettingKey(String key) {
            this.key = key;
        }

        @Override
        public String getName() {
            return key;
        }
    }
}
