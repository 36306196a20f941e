/*
 * Process-wide cache of three seen flags kept in the app preferences: gift tips for IM, gift tips
 * for live, and the wheel tip. Each flag is read from preferences on first use and kept in a
 * static field with a loaded marker. Marking a flag writes it to both the preferences and the
 * field. reset drops the in-memory copies so the next query reads the preferences again.
 */
package com.beltetix.quyouchat.room.view.gift;

import android.content.Context;

import com.beltetix.quyouchat.app2.AppConfig;

public class GiftTips {

    private static boolean imLoaded = false;
    private static boolean liveLoaded = false;
    private static boolean imTip = false;
    private static boolean liveTip = false;

    private static boolean wheelLoaded;
    private static boolean wheelTip;

    /**
     * Every getTipState call returns this one shared object and overwrites it, so callers should
     * read it before calling again.
     */
    private static GiftTipsState state = new GiftTipsState();

    public static void reset() {
        imLoaded = false;
        liveLoaded = false;
        imTip = false;
        liveTip = false;
        wheelLoaded = false;
        wheelTip = false;
    }

    public static class GiftTipsState {
        private boolean showTip;
        private boolean largeGift;

        public boolean getShowTip() {
            return showTip;
        }

        public boolean getLargeGift() {
            return largeGift;
        }

        public void setShowTip(boolean showTip) {
            this.showTip = showTip;
        }

        public void setLargeGift(boolean largeGift) {
            this.largeGift = largeGift;
        }
    }

    public static GiftTipsState getTipState(Context context, boolean isIm, int price) {
        boolean show;
        if (isIm) {
            if (!imLoaded) {
                loadTip(context, true);
            }
            // The tip shows until saveTip has stored true for that kind, and it shows by default
            // when nothing is stored.
            show = !imTip;
        } else {
            if (!liveLoaded) {
                loadTip(context, false);
            }
            show = !liveTip;
        }
        // The limit is exclusive: a price of 100000 is not large, and 100001 is.
        boolean large = price > (100000);
        state.setLargeGift(large);
        state.setShowTip(show);
        return state;
    }

    private static void loadTip(Context context, boolean isIm) {
        if (isIm) {
            imTip = (Boolean) AppConfig.getInstance().getPrefs().get("gift_tips_im", Boolean.FALSE);
            imLoaded = true;
        } else {
            liveTip = (Boolean) AppConfig.getInstance().getPrefs().get("gift_tips_live", Boolean.FALSE);
            liveLoaded = true;
        }
    }

    public static boolean isWheelTipEnabled(Context context) {
        if (wheelLoaded == false) {
            wheelTip = (Boolean) AppConfig.getInstance().getPrefs().get("wheel_surf_tips", Boolean.FALSE);
            wheelLoaded = true;
        }
        return wheelTip;
    }

    public static void saveTip(Context context, boolean isIm) {
        if (isIm) {
            AppConfig.getInstance().getPrefs().put("gift_tips_im", Boolean.TRUE);
            imTip = true;
        } else {
            AppConfig.getInstance().getPrefs().put("gift_tips_live", Boolean.TRUE);
            liveTip = true;
        }
    }

    /**
     * wheelLoaded is left unchanged; a later first read of the preferences finds the true just
     * stored, so the field and the preference still agree.
     */
    public static void markWheelTipShown(Context context) {
        AppConfig.getInstance().getPrefs().put("wheel_surf_tips", Boolean.TRUE);
        wheelTip = true;
    }
}
