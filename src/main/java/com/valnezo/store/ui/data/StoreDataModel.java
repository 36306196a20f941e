/*
 * Holds the store keyboard's pages in four kinds of section and walks between them. Construction
 * starts a background task that builds the unicode emoji pages and then marks the model ready,
 * notifying the listener from setOnReadyListener. Callers fill recommendSection, collectionSection
 * and packages; getPageCount, previousPage, nextPage and pageData read them by section index, -3
 * to -1 for the fixed sections and 0 up for packages. The recommend section only has pages while
 * setRecommendEnabled(true) is in force.
 */
package com.valnezo.store.ui.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.data.model.emoji.EmojiItem;
import com.valnezo.store.emoji.model.pack.EmojiPackageEntry;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.keyboard.model.StickerData;
import com.valnezo.store.ui.model.PromotionData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pages of the store keyboard, section by section: -3 recommend (one page per recommended
 * package, then the promotions), -2 unicode emoji (20 to a page), -1 the collection (8 to a
 * page), 0 and up the user's packages in order (8 stickers to a page). Walking from a page to the
 * one before or after crosses into the neighbouring section; NO_PAGE marks that there is none.
 */
public class StoreDataModel {
    /**
     * Lies below -3, the lowest section index, so it is never taken for a real section.
     */
    public static final int NO_PAGE = -100;
    public static final int EMOJIS_PER_PAGE = 20;
    public static final int STICKERS_PER_PAGE = 8;

    public interface OnReadyListener {
        void onReady();
    }

    /** One page of the recommend section: a recommended package, or a promotion. */
    public static class RecommendPage {
        /**
         * RecommendPage.refresh builds each page with exactly one of these two set and the other
         * null.
         */
        public final Integer candidateIndex;
        public final Integer extraIndex;

        RecommendPage(Integer candidateIndex, Integer extraIndex) {
            this.candidateIndex = candidateIndex;
            this.extraIndex = extraIndex;
        }
    }

    /** Packages the user does not have yet (candidates), and promotions (extras). */
    public static class RecommendSection {
        /**
         * The caller fills candidates and extras; pages only follow them after refresh or resize.
         */
        public final List<EmojiPackageEntry> candidates = new ArrayList<>();
        public final List<PromotionData> extras = new ArrayList<>();
        public final List<RecommendPage> pages = new ArrayList<>();
        private int limit = -1;

        /**
         * Candidates come first, then extras, then pages are trimmed from the end: 3 candidates, 2
         * extras and limit 4 keep candidates 0 to 2 and extra 0.
         */
        public synchronized void refresh() {
            pages.clear();
            for (int i = 0; i < candidates.size(); i++) {
                pages.add(new RecommendPage(i, null));
            }
            for (int i = 0; i < extras.size(); i++) {
                pages.add(new RecommendPage(null, i));
            }
            if (limit >= 0) {
                while (pages.size() > limit) {
                    pages.remove(pages.size() - 1);
                }
            }
        }

        /**
         * A negative limit keeps every page.
         */
        public void resize(int limit) {
            this.limit = limit;
            refresh();
        }
    }

    /** The unicode emojis, drawn with the app's images when it has them. */
    public static class EmojiSection {
        /** Emoticons block, U+1F600 to U+1F64F. */
        private static final int FIRST = 0x1F600;
        /**
         * 80 code points (0x1F64F - 0x1F600 + 1); at 20 to a page that is 4 pages.
         */
        private static final int LAST = 0x1F64F;

        public final List<SpannableString[]> pages = new ArrayList<>();
        private int limit = -1;

        public synchronized void refresh() {
            pages.clear();
            List<SpannableString> all = new ArrayList<>();
            for (int cp = FIRST; cp <= LAST; cp++) {
                // These code points lie above U+FFFF, so toChars gives a surrogate pair and the
                // span covers both chars.
                String text = new String(Character.toChars(cp));
                SpannableString span = new SpannableString(text);
                // An emoji without an app image stays as plain text.
                Drawable drawable = ValnezoStore.getUnicodeEmojiDrawable(text);
                if (drawable != null) {
                    // Drawable.getIntrinsicWidth and getIntrinsicHeight return -1 when there is no
                    // intrinsic size; the max keeps the bounds at least 1 pixel.
                    int size = Math.max(1, drawable.getIntrinsicWidth());
                    drawable.setBounds(0, 0, size, Math.max(1, drawable.getIntrinsicHeight()));
                    span.setSpan(new ImageSpan(drawable), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                all.add(span);
            }
            for (int start = 0; start < all.size(); start += EMOJIS_PER_PAGE) {
                if (limit >= 0 && pages.size() >= limit) {
                    break;
                }
                pages.add(all.subList(start, Math.min(all.size(), start + EMOJIS_PER_PAGE))
                        .toArray(new SpannableString[0]));
            }
        }

        public void resize(int limit) {
            this.limit = limit;
            refresh();
        }
    }

    public final RecommendSection recommendSection = new RecommendSection();
    public final EmojiSection emojiSection = new EmojiSection();
    public final CollectionSection collectionSection = new CollectionSection();
    public final ArrayList<PackageModel> packages = new ArrayList<>();

    /**
     * volatile, so a value set on one thread is seen by getPageCount on another.
     */
    private volatile boolean recommendEnabled;
    /**
     * ready and readyListener are read and written only under the model's lock.
     */
    private boolean ready;
    private OnReadyListener readyListener;

    public StoreDataModel(Context context) {
        // The emoji pages are built off the main thread; the model is ready once they are.
        TaskScheduler.runOnBackground(this::load);
    }

    /**
     * Runs on the background thread; the emoji pages are built before ready is set, so a listener
     * never sees the model ready without them.
     */
    private void load() {
        emojiSection.refresh();
        OnReadyListener listener;
        // Reading the listener under the lock that setOnReadyListener uses means a listener gets
        // onReady once: here if it was set before this block, or in the setter if after. Here it
        // runs on the background thread.
        synchronized (this) {
            ready = true;
            listener = readyListener;
        }
        if (listener != null) {
            listener.onReady();
        }
    }

    /** Called once the model is ready; at once when it already is. */
    public void setOnReadyListener(OnReadyListener listener) {
        boolean now;
        synchronized (this) {
            readyListener = listener;
            now = ready;
        }
        // When already ready the listener runs at once on the caller's thread, outside the lock.
        if (now && listener != null) {
            listener.onReady();
        }
    }

    public boolean hasRecommend() {
        return recommendEnabled;
    }

    public void setRecommendEnabled(boolean enabled) {
        recommendEnabled = enabled;
    }

    public int getPageCount(int index) {
        if (index == -3) {
            // A disabled recommend section reports 0 pages, so walking skips it.
            return recommendEnabled ? recommendSection.pages.size() : 0;
        } else if (index == -2) {
            return emojiSection.pages.size();
        } else if (index == -1) {
            return collectionSection.getPageCount();
        } else if (index >= 0 && index < packages.size()) {
            PackageModel pack = packages.get(index);
            int count = pack == null || pack.emojis == null ? 0 : pack.emojis.length;
            // A package always has at least one page: 17 emojis give (17 + 7) / 8 = 3 pages, 0
            // emojis give 1. Indexes outside every section give 0.
            return Math.max(1, (count + STICKERS_PER_PAGE - 1) / STICKERS_PER_PAGE);
        }
        return 0;
    }

    /** The offset within the section's pages: 0 to the last page. */
    public int clampOffset(int index, int offset) {
        int count = getPageCount(index);
        // A section with no pages gives 0 here (min(offset, -1) is -1, raised to 0), which is not
        // a real page.
        return Math.max(0, Math.min(offset, count - 1));
    }

    /** {section, page} before the given page, or {NO_PAGE, -1}. */
    public int[] previousPage(int index, int offset) {
        // An offset beyond the section's end does not step back inside it but falls through to the
        // sections before.
        if (offset > 0 && offset - 1 < getPageCount(index)) {
            return new int[]{index, offset - 1};
        }
        // Sections with no pages, such as a disabled recommend section, are skipped; -3 is the
        // first section.
        for (int i = index - 1; i >= -3; i--) {
            int count = getPageCount(i);
            if (count > 0) {
                return new int[]{i, count - 1};
            }
        }
        return new int[]{NO_PAGE, -1};
    }

    /** {section, page} after the given page, or {NO_PAGE, -1}. */
    public int[] nextPage(int index, int offset) {
        // Indexes outside -3 to the last package have no next page.
        if (index < -3 || index >= packages.size()) {
            return new int[]{NO_PAGE, -1};
        }
        if (offset + 1 < getPageCount(index)) {
            return new int[]{index, offset + 1};
        }
        // Starting at index + 1 also covers the fixed sections: the last recommend page leads to
        // page 0 of -2. After the last package there is no next page.
        for (int i = index + 1; i < packages.size(); i++) {
            if (getPageCount(i) > 0) {
                return new int[]{i, 0};
            }
        }
        return new int[]{NO_PAGE, -1};
    }

    /** What the page shows, or null when there is no such page. */
    public StickerData pageData(int index, int offset) {
        // This check also rejects a disabled recommend section and unknown indexes, since their
        // count is 0.
        if (offset < 0 || offset >= getPageCount(index)) {
            return null;
        }
        StickerData data = new StickerData();
        // index receives the page offset within the section, not the section index.
        data.index = offset;
        if (index == -3) {
            RecommendPage page;
            // Locks recommendSection, the lock its synchronized refresh holds while rebuilding
            // pages.
            synchronized (recommendSection) {
                page = offset < recommendSection.pages.size() ? recommendSection.pages.get(offset) : null;
            }
            if (page == null) {
                return null;
            }
            // The indexes are checked again because candidates or extras may have shrunk since
            // pages were built; a stale page gives null.
            if (page.candidateIndex != null && page.candidateIndex < recommendSection.candidates.size()) {
                EmojiPackageEntry entry = recommendSection.candidates.get(page.candidateIndex);
                data.entry = entry;
                // pack is a minimal package built from the entry for downloading; it is null if
                // building the JSON fails.
                data.pack = toPackage(entry);
            } else if (page.extraIndex != null && page.extraIndex < recommendSection.extras.size()) {
                PromotionData promotion = recommendSection.extras.get(page.extraIndex);
                data.promotion = promotion;
                data.slot = promotion.slot;
                data.slotIndex = page.extraIndex;
                data.openInfo = StickerData.OpenInfo.RECOMMEND;
                // openIndex is the page's offset within the recommend section, while slotIndex is
                // its position among the extras.
                data.openIndex = offset;
            } else {
                return null;
            }
        } else if (index == -2) {
            SpannableString[] texts = emojiSection.pages.get(offset);
            data.texts = texts;
            data.unicodeEmojis = texts;
        } else if (index == -1) {
            // page returns null for an offset outside the collection's current pages.
            data.source = collectionSection.page(offset);
            data.itemSource = data.source;
        } else {
            EmojiItem[] all = packages.get(index).emojis;
            // For 17 emojis, offset 0 copies 0 to 8 and offset 2 copies 16 to 17, a single emoji;
            // the min keeps both ends within the array.
            EmojiItem[] page = all == null ? new EmojiItem[0] : Arrays.copyOfRange(all,
                    Math.min(all.length, offset * STICKERS_PER_PAGE),
                    Math.min(all.length, (offset + 1) * STICKERS_PER_PAGE));
            data.emojis = page;
            data.emojiItems = page;
        }
        return data;
    }

    /** The recommended package as a package to download: its id, name and icon. */
    private static PackageModel toPackage(EmojiPackageEntry entry) {
        try {
            // Only guid, name and chat_icon are set, so the other fields take PackageModel's
            // defaults and emojis is empty. org.json's put with a null value leaves the key out,
            // which PackageModel then reads as null.
            JSONObject json = new JSONObject();
            json.put("guid", entry.packageId);
            json.put("name", entry.title);
            json.put("chat_icon", entry.iconUrl);
            return new PackageModel(json);
        } catch (JSONException e) {
            // A JSONException gives null, which pageData stores as the page's pack.
            return null;
        }
    }
}
