/*
 * Builds a set of SenseTime effect handles from a Builder and applies them to a camera texture.
 * The Builder's flags decide which handles are constructed, and a handle counts as ready only when
 * its createInstance returned 0. Every setter and every processing step checks that ready flag
 * first, so a call for a part that is switched off or failed to start does nothing. processTexture
 * chains the ready parts in a fixed order on one texture id, and release destroys every handle
 * that was constructed.
 */
package com.beltetix.quyouchat.effect.engine;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.sensetime.stmobile.STBeautifyNative;
import com.sensetime.stmobile.STMobileMakeupNative;
import com.sensetime.stmobile.STMobileStickerNative;
import com.sensetime.stmobile.STMobileStreamFilterNative;

/**
 * Runs the SenseTime beauty, filter, sticker and makeup handles over camera textures. A part whose
 * handle could not be created (no licence) is skipped, and a frame no part touched is returned as
 * it came in.
 */
public class BeautyEngine {
    /** SenseTime filter strength parameter. */
    private static final int FILTER_STRENGTH = 0;

    /**
     * Each handle is null when its Builder flag was false, and its ready flag below is true only
     * when the handle exists and createInstance returned 0.
     */
    private final STBeautifyNative beautify;
    private final STMobileStreamFilterNative filter;
    private final STMobileStickerNative sticker;
    private final STMobileMakeupNative makeup;
    private final boolean beautyReady;
    private final boolean filterReady;
    private final boolean stickerReady;
    private final boolean makeupReady;
    private final boolean logEnabled;

    private BeautyEngine(Builder builder) {
        logEnabled = builder.logEnabled;
        beautify = builder.beautyEnabled ? new STBeautifyNative() : null;
        // The short-circuit keeps createInstance from running on a null handle. For example, if
        // beauty is enabled but createInstance returns -1, beautyReady is false while beautify
        // stays non-null.
        beautyReady = beautify != null && beautify.createInstance() == 0;
        filter = builder.filterEnabled ? new STMobileStreamFilterNative() : null;
        filterReady = filter != null && filter.createInstance() == 0;
        sticker = builder.stickerEnabled ? new STMobileStickerNative() : null;
        // Sticker is the only handle created with the Builder's context, which is null when
        // setContext was never called.
        stickerReady = sticker != null && sticker.createInstance(builder.context) == 0;
        makeup = builder.makeupEnabled ? new STMobileMakeupNative() : null;
        makeupReady = makeup != null && makeup.createInstance() == 0;
        log("beauty=" + beautyReady + " filter=" + filterReady + " sticker=" + stickerReady
                + " makeup=" + makeupReady);
    }

    /**
     * True when at least one part started; it is false when every flag is off or every
     * createInstance failed.
     */
    public boolean isActive() {
        return beautyReady || filterReady || stickerReady || makeupReady;
    }

    public void setFilter(String path) {
        if (filterReady) {
            filter.setStyle(path);
        }
    }

    public void setFilterLevel(float level) {
        if (filterReady) {
            // FILTER_STRENGTH selects the strength parameter, and level is handed to the filter as
            // given, with no clamping here.
            filter.setParam(FILTER_STRENGTH, level);
        }
    }

    public void setSticker(String path) {
        if (stickerReady) {
            sticker.changeSticker(path);
        }
    }

    public void setMakeup(int type, String path) {
        if (makeupReady) {
            makeup.setMakeupForType(type, path);
        }
    }

    public void clearMakeup(int type) {
        if (makeupReady) {
            // A null path for the type is how this removes that makeup type.
            makeup.setMakeupForType(type, null);
        }
    }

    public void setMakeupIntensity(String path, int type, float value) {
        if (makeupReady) {
            makeup.setStrengthForType(type, value);
        }
    }

    public void setBeautyParam(int type, float value, boolean reset) {
        if (beautyReady) {
            beautify.setParam(type, value);
        }
    }

    /**
     * Runs the ready parts over textureId, each writing its result back into it, and returns the
     * texture that holds the result.
     */
    public int processTexture(int textureId, SurfaceTexture surfaceTexture, int width, int height,
                              int outWidth, int outHeight, int rotation, float[] transform) {
        final int texture = textureId;
        // The order is beauty, makeup, sticker, then filter, and each step reads what the previous
        // one wrote into the same texture id, so the filter runs last, over the stickers too.
        if (beautyReady) {
            beautify.processTexture(texture, width, height, rotation, null, texture, null);
        }
        if (makeupReady) {
            makeup.processTexture(texture, null, rotation, width, height, texture);
        }
        if (stickerReady) {
            sticker.processTexture(texture, null, rotation, rotation, width, height, false, null, texture);
        }
        if (filterReady) {
            // Unlike the earlier steps, the filter works at outWidth x outHeight rather than the
            // input width x height.
            filter.processTexture(texture, outWidth, outHeight, texture);
        }
        return texture;
    }

    /**
     * Destroys by non-null handle, not by ready flag, so a handle whose createInstance failed is
     * destroyed as well.
     */
    public void release() {
        if (beautify != null) {
            beautify.destroyBeautify();
        }
        if (filter != null) {
            filter.destroyInstance();
        }
        if (sticker != null) {
            sticker.destroyInstance();
        }
        if (makeup != null) {
            makeup.destroyInstance();
        }
    }

    private void log(String msg) {
        if (logEnabled) {
            android.util.Log.d("BeautyEngine", msg);
        }
    }

    /**
     * Every flag defaults to false, so a bare build() yields an engine with no parts whose
     * isActive() is false.
     */
    public static class Builder {
        private Context context;
        private boolean beautyEnabled;
        private boolean filterEnabled;
        private boolean stickerEnabled;
        private boolean makeupEnabled;
        private boolean logEnabled;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBeautyEnabled(boolean enabled) {
            beautyEnabled = enabled;
            return this;
        }

        public Builder setFilterEnabled(boolean enabled) {
            filterEnabled = enabled;
            return this;
        }

        public Builder setStickerEnabled(boolean enabled) {
            stickerEnabled = enabled;
            return this;
        }

        public Builder setMakeupEnabled(boolean enabled) {
            makeupEnabled = enabled;
            return this;
        }

        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        /**
         * Each build() constructs fresh native handles, so two engines never share a handle.
         */
        public BeautyEngine build() {
            return new BeautyEngine(this);
        }
    }
}
