/*
 * Keeps five full-size child views stacked and shows only the one chosen by bindData. bindData
 * picks it from whichever StickerData field is set, in the order entry, unicodeEmojis, source,
 * emojiItems, then promotion with openInfo. Touches never reach the children: dispatchTouchEvent
 * feeds a gesture detector and, while a preview is active, moves the popup from cell to cell as
 * the finger slides and dismisses it on release. setShown either reports a promotion open or
 * starts preloading sticker metadata. StickerMetaCallback builds that metadata off the main thread
 * and hands it to metaCache only if the same page is still bound.
 */
package com.valnezo.store.emoji.view;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnezo.core.CompletionCallback;
import com.valnezo.promotion.Promotion;
import com.valnezo.promotion.PromotionPicture;
import com.valnezo.promotion.PromotionSlot;
import com.valnezo.core.sticker.ButtonType;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.PromotionManager;
import com.valnezo.sdk.SdkManager;
import com.valnezo.sdk.link.ShareUrlBuilder;
import com.valnezo.sdk.util.DpUtil;
import com.valnezo.sdk.util.StickerMeta;
import com.valnezo.sdk.widget.drawable.AssetDrawable;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.collection.EmojiCache;
import com.valnezo.store.data.model.emoji.EmojiItem;
import com.valnezo.store.data.model.message.EmojiContent;
import com.valnezo.store.remote.model.StickerMessage;
import com.valnezo.store.remote.request.EmojiUsageReporter;
import com.valnezo.store.session.SessionToken;
import com.valnezo.store.ui.model.ItemSource;
import com.valnezo.store.ui.model.PromotionData;
import com.valnezo.store.keyboard.model.StickerData;
import com.valnezo.store.ui.model.StoreItem;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.StorePanelController;
import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.bqmmsdk.ui.overlay.NetworkErrorView;
import com.ixdetec.bqmmsdk.ui.overlay.PromotionView;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Sticker panel page with one tab view per content kind and a long-press preview popup. */
public class StickerPanelView extends ViewGroup {
    private final EmojiGridView2 sevenThreeView;
    final ItemHeaderView recommendView;
    final EmojiGridView fourTwoView;
    final PromotionView promotionView;
    final NetworkErrorView statusView;
    final StorePanelController host;
    private final PopupWindow popup;
    private final EmojiPreviewView previewView;
    private final TextView longPressText;
    private final GestureDetector gestureDetector;
    /**
     * Filled once per Tab by addTab in the constructor, so selectTab can require every lookup to
     * succeed.
     */
    private final Map<Tab, View> tabViews = new HashMap<>(5);
    private final int popupSize;
    private int lastWidth = -1;
    private int lastHeight = -1;
    private Tab currentTab = null;
    /**
     * category, index and current describe the bound page and are set only by bindData.
     */
    int category = -1;
    int index = -1;
    StickerData current;
    /**
     * -1 means no preview popup; otherwise the cell index shown in it, set by showPopup and
     * cleared on ACTION_UP or ACTION_CANCEL.
     */
    private int hoverIndex = -1;
    private boolean shown = false;
    /**
     * These four fields are reset by bindData for each page. reportOpen logs only while shown and
     * opened are both true, and at most once per page.
     */
    boolean opened;
    String openUrl;
    boolean openSuccess;
    private boolean reported;
    /**
     * Null until StickerMetaCallback posts metadata for the current page; bindData clears it on
     * every rebind.
     */
    HashMap<String, StickerMeta> metaCache;

    public StickerPanelView(Activity context, StorePanelController host) {
        super(context);

        setClickable(true);

        this.host = host;

        popupSize = DpUtil.dpToPx(context, 120);
        recommendView = new ItemHeaderView(context);
        sevenThreeView = new EmojiGridView2(context);
        fourTwoView = new EmojiGridView(context);
        promotionView = new PromotionView(context);
        statusView = new NetworkErrorView(context);
        // Starts in the loading state, so a status is visible before bindData runs.
        statusView.showLoading();

        int padding = DpUtil.dpToPx(context, 14);
        promotionView.setPadding(padding, padding, padding, padding);

        // addTab hides each view, so the first selectTab leaves only the status view visible.
        addTab(Tab.RECOMMEND, recommendView);
        addTab(Tab.SEVEN_THREE, sevenThreeView);
        addTab(Tab.FOUR_TWO, fourTwoView);
        addTab(Tab.PROMOTION, promotionView);
        addTab(Tab.STATUS, statusView);
        selectTab(Tab.STATUS);

        FrameLayout popupContainer = new FrameLayout(context);
        try {
            popupContainer.setBackgroundDrawable(
                    new AssetDrawable(context.getResources(), "bqmm_pop_1.9.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        int margin = DpUtil.dpToPx(context, 5);
        popupContainer.setPadding(margin, margin, margin, DpUtil.dpToPx(context, 15));

        longPressText = new TextView(context);
        popupContainer.addView(longPressText);
        ((FrameLayout.LayoutParams) longPressText.getLayoutParams()).width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((FrameLayout.LayoutParams) longPressText.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((FrameLayout.LayoutParams) longPressText.getLayoutParams()).gravity = Gravity.CENTER;
        previewView = new EmojiPreviewView(context);
        previewView.setEmojiSize(DpUtil.dpToPx(context, 90));
        popupContainer.addView(previewView);
        ((FrameLayout.LayoutParams) previewView.getLayoutParams()).gravity = Gravity.CENTER;

        // A fixed popupSize square. cellLocation uses the same size to centre it over a cell.
        popup = new PopupWindow(popupContainer, popupSize, popupSize);
        // Not focusable, so the popup does not take focus from the panel's window while the finger
        // is still down.
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);

        gestureDetector = new GestureDetector(context, new TapGestureListener(this, context));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the gesture detector first. super.dispatchTouchEvent is never
        // called, so child views receive no touch events.
        boolean result = gestureDetector.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling ends an active preview. Setting hoverIndex back to -1
                // stops the move handling below.
                if (hoverIndex >= 0) {
                    popup.dismiss();
                    hoverIndex = -1;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (hoverIndex >= 0) {
                    showHoverPreview(ev.getX(), ev.getY());
                }
                // Move events are always reported as handled, whether or not a preview is active.
                return true;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!changed) return;

        // Every tab view fills the whole panel.
        int w = r - l, h = b - t;
        for (View v : tabViews.values()) {
            v.layout(0, 0, w, h);
        }
    }

    void showBigEmoji(float x, float y) {
        int crow = 2;
        int ccol = 4;
        assert current.source != null;
        int cell = cellIndex(x, y, ccol, crow);
        // The bound page must be a source whose state is a StoreItem array, not a LoadState, or
        // this cast fails. showHoverPreview checks this before calling.
        StoreItem entries[] = (StoreItem[]) current.source.state;

        // Skips points outside the grid or past the item array, and the cell already previewed, so
        // sliding within one cell does not redraw. Null or hidden items get no popup.
        if (cell >= 0 && cell != hoverIndex && cell < entries.length) {
            StoreItem item = entries[cell];
            if (item != null && !item.hidden) {
                previewView.setVisibility(View.VISIBLE);
                previewView.showStoreItem(item);
                longPressText.setVisibility(GONE);
                showPopup(cell, ccol, crow);
            }
        }
    }

    /**
     * Returns screen coordinates for the popup's top-left corner, centred on the cell's column
     * with its bottom edge on the top of the cell's row. For a 720 by 400 px panel in a 4 by 2
     * grid with a 360 px popup, cell 5 gives x = 270 - 180 = 90 and y = 200 - 360 = -160. Each
     * value is then added to the panel's screen position.
     */
    private int[] cellLocation(int index, int popSize, int col, int row) {
        float stepColumn = (float) getWidth() / col;
        float stepRow = (float) getHeight() / row;
        int row1 = index / col;
        float centerColumn = (index % col + 0.5f) * stepColumn;

        int[] pos = new int[2];
        getLocationOnScreen(pos);
        pos[0] += Math.round(centerColumn - popSize / 2f);
        pos[1] += Math.round(stepRow * row1) - popSize;
        return pos;
    }

    /**
     * Maps a point in panel coordinates to a row-major cell index. The column is clamped to
     * 0..col-1 but the row is not, so a point below the grid yields an index of at least col *
     * row, and a point far enough above yields a negative one. Callers filter with cell >= 0 and
     * their array length. In a 720 px wide 4-column grid, x = 700 gives column 3 and x = -10 gives
     * column 0.
     */
    int cellIndex(float x, float y, int col, int row) {
        int rw = getWidth();
        int rh = getHeight();
        int nx = Math.max(0, Math.min(col - 1, (int) (x / ((float) rw / col))));
        int ny = (int) (y / ((float) rh / row));
        return ny * col + nx;
    }

    /**
     * Binds a page and picks the tab for it, starting the promotion-report flags and the metadata
     * cache fresh for each page. If no branch matches, for example a promotion without openInfo,
     * the previously selected tab stays visible.
     */
    public void bindData(int category, int index, StickerData data) {
        this.category = category;
        this.index = index;
        this.current = data;

        metaCache = null;
        opened = false;
        openUrl = null;
        openSuccess = false;
        reported = false;

        // A null page hides every tab.
        if (data == null) {
            selectTab(null);
        } else if (data.entry != null) {
            recommendView.actionView.startLoading(data.entry.packageId);
            recommendView.iconView.load(data.entry.iconUrl, -1, -1, null);
            recommendView.titleView.setText(data.entry.title);
            selectTab(Tab.RECOMMEND);
        } else if (data.unicodeEmojis != null) {
            sevenThreeView.setEmojis(data.unicodeEmojis);
            selectTab(Tab.SEVEN_THREE);
        } else if (data.source != null) {
            // state is either a LoadState sentinel or the loaded StoreItem array.
            Object state = data.source.state;

            if (state == ItemSource.LoadState.INITIALIZING) {
                statusView.showLoading();
                selectTab(Tab.STATUS);
            } else if (state == ItemSource.LoadState.FAILED) {
                statusView.showError();
                selectTab(Tab.STATUS);
            } else {
                StoreItem[] items = (StoreItem[]) state;
                // Only the first 8 items fit the grid; the cells past a shorter page are emptied.
                for (int i = 0; i < 8; ++i) {
                    StoreItem item = i < items.length ? items[i] : null;
                    fourTwoView.setStickerItem(i, item);

                    // Only emoji messages with EmojiContent get a label; every other slot has its
                    // label cleared with null.
                    if (item != null && item.message != null && TextUtils.equals("emoji", item.message.type)
                            && item.message.content instanceof EmojiContent) {
                        EmojiContent content = (EmojiContent) item.message.content;
                        fourTwoView.setLabel(i, content.label);
                    } else {
                        fourTwoView.setLabel(i, null);
                    }
                }
                selectTab(Tab.FOUR_TWO);
            }
        } else if (data.emojiItems != null) {
            // Same eight-slot fill as above. Missing or null entries clear both the sticker and
            // its label.
            for (int i = 0; i < 8; ++i) {
                EmojiItem item = i < data.emojiItems.length ? data.emojiItems[i] : null;
                if (item == null) {
                    fourTwoView.setStickerItem(i, (StoreItem) null);
                    fourTwoView.setLabel(i, null);
                    continue;
                }
                fourTwoView.setStickerItem(i, item.item);
                fourTwoView.setLabel(i, item.label);
            }
            selectTab(Tab.FOUR_TWO);
        } else if (data.promotion != null && data.openInfo != null) {
            // A slot with both image info and a promotion loads its picture with an outcome
            // listener. A slot missing either loads nothing but still selects the promotion tab.
            // Without a slot, the ad item's URL is loaded at a fixed 750 by 300.
            PromotionSlot promotionSlot = data.promotion.slot;
            if (promotionSlot != null) {
                Promotion promotion = promotionSlot.info;
                PromotionPicture picInfo = promotionSlot.imageInfo;
                if (picInfo != null && promotion != null) {
                    promotionView.loadImage(
                            picInfo.image, picInfo.width, picInfo.height, new AdOutcomeListener(this, promotion, data));
                }
            } else if (data.promotion.adSlot != null && data.promotion.adItem != null
                    && data.promotion.adItem.url != null) {
                promotionView.loadImage(data.promotion.adItem.url, 750, 300, null);
            }

            selectTab(Tab.PROMOTION);
        }
    }

    /**
     * Acts only on a change of visibility, and only when becoming shown with a page bound.
     */
    public void setShown(boolean shown) {
        if (this.shown != shown) {
            this.shown = shown;

            if (shown && current != null) {
                PromotionData promotion = current.promotion;
                StickerData.OpenInfo openInfo = current.openInfo;
                // A promotion page with openInfo and a non-negative openIndex either reports the
                // open or dispatches the ad. In both cases it skips the metadata preload.
                if (promotion != null && openInfo != null && current.openIndex >= 0) {
                    Promotion data = null;
                    if (promotion.slot != null) {
                        data = promotion.slot.info;
                    }

                    if (data != null) {
                        reportOpen(data, openInfo.text);
                    } else if (promotion.adSlot != null && promotion.adItem != null) {
                        SdkManager.dispatchAdWithLoader(current.key, promotion.adSlot, promotion.adItem);
                    }
                    return;
                }

                EmojiItem[] emojiItems = current.emojiItems;
                if (emojiItems != null) {
                    // Null entries leave null ids at their positions, so ids stay aligned with the
                    // emojiItems indexes.
                    String[] stickerIds = new String[emojiItems.length];
                    for (int i = 0; i < stickerIds.length; ++i) {
                        EmojiItem item = current.emojiItems[i];
                        if (item != null) {
                            stickerIds[i] = item.code;
                        }
                    }
                    EmojiCache.preloadEmojis(getContext(), stickerIds, new StickerMetaCallback(stickerIds, this));
                }
            }
        }
    }

    /**
     * Logs at most once per bound page: it needs reported still false, the panel shown and opened
     * true. openSuccess picks between open_suc and open_fail, and the built URL is kept in
     * openUrl.
     */
    void reportOpen(Promotion promotion, String label) {
        if (!reported && shown && opened) {
            openUrl = ShareUrlBuilder.build(promotion.guid, label, null, null);
            SdkManager.logAdAction(promotion.guid, openSuccess ? "open_suc" : "open_fail", label, null, openUrl);
            reported = true;
        }
    }

    /**
     * Picks the grid from the bound page: 7 by 3 for unicode emojis, 4 by 2 for loaded source
     * items through showBigEmoji, and 4 by 2 for emoji items; other pages show nothing. The
     * unicode and emoji-item branches act only when the finger enters a new valid cell, and log
     * one long-press event per such cell.
     */
    private void showHoverPreview(float x, float y) {
        if (current == null) {
            return;
        }

        if (current.unicodeEmojis != null) {
            int crow = 3;
            int ccol = 7;
            int cell = cellIndex(x, y, ccol, crow);

            if (cell >= 0 && cell != hoverIndex && cell < current.unicodeEmojis.length) {
                SpannableString unicode = current.unicodeEmojis[cell];

                longPressText.setText(unicode);
                longPressText.setVisibility(View.VISIBLE);
                // For a unicode emoji only the text view is shown, and the image preview is
                // hidden.
                previewView.setVisibility(GONE);
                showPopup(cell, ccol, crow);

                BQMMEventParam eventParam = new BQMMEventParam();
                eventParam.setUnicodeString(unicode.toString());
                PackageFetcher.logEvent(EventConstants.EventName.longPressUnicodeEmojiOnKeyboard.toString(), eventParam);
            }
        } else if (current.source != null && !(current.source.state instanceof ItemSource.LoadState)) {
            showBigEmoji(x, y);
        } else if (current.emojiItems != null) {
            int crow = 2;
            int ccol = 4;
            int cell = cellIndex(x, y, ccol, crow);

            if (cell >= 0 && cell != hoverIndex && cell < current.emojiItems.length) {
                EmojiItem item = current.emojiItems[cell];

                if (item != null) {
                    previewView.setVisibility(View.VISIBLE);
                    previewView.showEmojiItem(item);
                    longPressText.setVisibility(GONE);
                    showPopup(cell, ccol, crow);

                    BQMMEventParam eventParam = new BQMMEventParam();
                    eventParam.setPackageId(item.packageId);
                    eventParam.setEmojiId(item.emojiId);
                    PackageFetcher.logEvent(EventConstants.EventName.longPressBigEmojiOnKeyboard.toString(), eventParam);
                }
            }
        }
    }

    /**
     * Opens the popup on the first cell and afterwards only moves it, keeping its size. Setting
     * hoverIndex marks the preview as active for dispatchTouchEvent and stops repeats for the same
     * cell.
     */
    private void showPopup(int cell, int ccol, int crow) {
        int[] pos = cellLocation(cell, popupSize, ccol, crow);
        if (!popup.isShowing()) {
            popup.showAtLocation(this, Gravity.NO_GRAVITY, pos[0], pos[1]);
        } else {
            popup.update(pos[0], pos[1], popup.getWidth(), popup.getHeight());
        }
        hoverIndex = cell;
    }

    /**
     * Passes the sticker to the send listener when one is registered, with a token encoding code
     * and category. It reports one send usage whether or not a listener exists.
     */
    final void sendSticker(String category, String emojiId, String code, String packageId, String imageUrl) {
        DTStoreSendMessageListener listener = PackageFetcher.getSendListener();
        if (listener != null) {
            SessionToken sToken = new SessionToken(code, category);
            String token = sToken.encode();
            DTStoreSticker sticker = new DTStoreSticker(token, imageUrl);
            listener.onSendSticker(sticker);
        }

        StickerMessage message = new StickerMessage();
        message.setPackageId(packageId);
        message.setContent(code);
        message.setImageUrl(imageUrl);
        message.setEmojiId(emojiId);
        List<StickerMessage> messages = new ArrayList<>();
        messages.add(message);
        new EmojiUsageReporter().reportEmojiUsages("send", messages);
    }

    /**
     * A null target hides every tab, and selecting the current tab again does nothing.
     */
    private void selectTab(Tab target) {
        if (target == currentTab) {
            return;
        }
        if (currentTab != null) {
            Objects.requireNonNull(tabViews.get(currentTab)).setVisibility(View.GONE);
        }
        if (target != null) {
            Objects.requireNonNull(tabViews.get(target)).setVisibility(View.VISIBLE);
        }
        currentTab = target;
    }

    private void addTab(Tab tab, View view) {
        view.setVisibility(View.GONE);
        tabViews.put(tab, view);
        addView(view);
    }

    /**
     * Children are remeasured only when the size differs from the last call, but the size is
     * recorded either way.
     */
    public void setSize(int width, int height) {
        if (lastWidth != width || lastHeight != height) {
            sevenThreeView.setCellSize(width, height);
            recommendView.remeasureTitle();
            statusView.measureContent(width, height);
        }
        lastWidth = width;
        lastHeight = height;
    }

    /**
     * SEVEN_THREE and FOUR_TWO match the 7 by 3 unicode grid and the 4 by 2 sticker grid used by
     * the hover preview.
     */
    private enum Tab {
        RECOMMEND,
        SEVEN_THREE,
        FOUR_TWO,
        PROMOTION,
        STATUS,
    }

    /**
     * Holds the panel only weakly, so a pending preload does not keep it alive. It also remembers
     * the page bound at creation, so results for an older page are dropped.
     */
    private static class StickerMetaCallback implements CompletionCallback {
        private final String[] stickerIds;
        private final WeakReference<StickerPanelView> ownerRef;
        private final StickerData data;

        private StickerMetaCallback(String[] stickerIds, StickerPanelView owner) {
            this.stickerIds = stickerIds;
            ownerRef = new WeakReference<>(owner);
            data = owner.current;
        }

        @Override
        public void invoke() {
            // Metadata work runs off the calling thread; metaCache is then assigned on the main
            // thread if the panel still holds the same page.
            TaskScheduler.runOnBackground(this::loadMeta);
        }

        private void loadMeta() {
            HashMap<String, StickerMeta> map = new HashMap<>();

            // Only metadata carrying a promotion guid is kept. Each kept entry has its display
            // recorded, is loaded and is marked shown before it enters the map.
            for (String id : stickerIds) {
                StickerMeta meta = EmojiCache.getEmoji(id);
                if (meta != null && meta.promotion.guid != null) {
                    PromotionManager.recordDisplay(ButtonType.STICKER_BUTTON, meta.promotion);
                    meta.load();
                    meta.recordShown();
                    map.put(id, meta);
                }
            }

            // If the panel is no longer reachable, the built map is simply discarded.
            StickerPanelView owner = ownerRef.get();
            if (owner != null) {
                owner.post(() -> {
                    if (owner.current == data) {
                        owner.metaCache = map;
                    }
                });
            }
        }

        @Override
        public void onFailure(int code, String message) {
            // A failure only logs, so metaCache stays null for the page.
            Log.w("ValnezoStore", "Sticker meta failure: " + code + " " + message);
        }
    }
}
