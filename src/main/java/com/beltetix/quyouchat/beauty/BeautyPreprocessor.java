/*
 * Runs each captured camera frame through a BeautyEngine before it moves on in the capture
 * pipeline, and forwards filter, sticker, makeup and beauty-level settings to that engine.
 * initPreprocessor builds the engine and replays the item values held by the BeautyConfig.
 * releasePreprocessor frees the engine and clears the applied flag, so the next init replays the
 * values again. Every setter does nothing while no engine exists, and onPreProcessFrame passes
 * frames through unchanged until the engine is built and the values have been applied.
 */
package com.beltetix.quyouchat.beauty;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Display;
import android.view.WindowManager;

import com.beltetix.quyouchat.beauty.bean.BeautyParamItem;
import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.effect.engine.BeautyEffects;
import com.beltetix.quyouchat.effect.engine.BeautyEngine;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.framework.modules.processors.IPreprocessor;
import io.agora.capture.video.camera.VideoCaptureFrame;

public class BeautyPreprocessor implements IPreprocessor, BeautyEffects {
    private BeautyEngine engine;
    private BeautyConfig paramProvider;
    /**
     * Set to identity in initPreprocessor and handed out as the transform of every processed
     * frame, so all output frames share this one array.
     */
    protected float[] textureMatrix = new float[16];

    private boolean preProcessEnabled = true;
    /**
     * True once the config's items have been pushed into the current engine; frames are not
     * processed until it is set.
     */
    private boolean paramsApplied = false;

    protected Context context;
    private WindowManager windowManager;

    public BeautyPreprocessor(Context context, BeautyConfig provider) {
        this.context = context;
        this.paramProvider = provider;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void setFilterPath(String filterPath) {
        if (engine != null) {
            engine.setFilter(filterPath);
            // The filter strength is fixed at 0.7 for every filter path set here.
            engine.setFilterLevel(0.7f);
        }
    }

    @Override
    public void setStickerPath(String stickerPath) {
        if (engine != null) {
            engine.setSticker(stickerPath);
        }
    }

    @Override
    public void setMakeupPath(String makeupPath) {
        if (engine != null) {
            // Passes the same 10 that clearMakeup and setNamedBeautyParam pass to the engine.
            engine.setMakeup(10, makeupPath);
        }
    }

    @Override
    public void clearMakeup() {
        if (engine != null) {
            engine.clearMakeup(10);
        }
    }

    private void applyCachedParams() {
        // Applies at most once per engine, because releasePreprocessor clears paramsApplied.
        if (paramsApplied) return;
        // Stored values go in with reset false, unlike resetDefaults, which pushes each item's
        // default value with reset true.
        for (BeautyParamItem item : paramProvider.getBeautyItems2()) {
            setBeautyParam(item.getBeauty_type(), item.getValue(), false);
        }
        paramsApplied = true;
    }

    @Override
    public void enablePreProcess(boolean enable) {
        this.preProcessEnabled = enable;
    }

    @Override
    public void setBeautyParam(int key, float value, boolean reset) {
        if (null != engine) {
            engine.setBeautyParam(key, value, reset);
        }
    }

    @Override
    public void setNamedBeautyParam(String makeupPath, float value) {
        if (null != engine) {
            engine.setMakeupIntensity(makeupPath, 10, value);
        }
    }

    @Override
    public void resetDefaults() {
        if (null != engine) {
            for (BeautyParamItem item : paramProvider.getBeautyItems2()) {
                setBeautyParam(item.getBeauty_type(), item.getDefaultValue(), true);
            }
        }
    }

    @Override
    public void initPreprocessor() {
        BeautyEngine.Builder builder = new BeautyEngine.Builder();
        builder.setContext(context);
        builder.setBeautyEnabled(true);
        builder.setFilterEnabled(true);
        builder.setStickerEnabled(true);
        builder.setMakeupEnabled(true);
        builder.setLogEnabled(false);
        engine = builder.build();
        Matrix.setIdentityM(textureMatrix, 0);
        // Runs only after build, because setBeautyParam does nothing while engine is null and the
        // cached values would otherwise be dropped.
        applyCachedParams();
    }

    @Override
    public VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext context) {
        if (engine == null || !preProcessEnabled || !paramsApplied) {
            return frame;
        }

        // screen rotation in degrees
        Display display = windowManager.getDefaultDisplay();
        // getRotation gives a quarter-turn index from 0 to 3, so the product is in degrees: index
        // 1 gives 1*360/4 = 90. With no display the screen counts as unrotated.
        int screenRotation = display != null ? display.getRotation() * 360 / 4 : 0;

        // The engine gets the frame rotation relative to the screen, so a frame at 270 on a screen
        // at 90 gives 180.
        int videoRotation = frame.rotation - screenRotation;
        frame.textureId = engine.processTexture(
                frame.textureId, frame.surfaceTexture,
                frame.format.getWidth(), frame.format.getHeight(),
                frame.format.getWidth(), frame.format.getHeight(),
                videoRotation, frame.textureTransform);
        // Because rotation is reset to 0 below, a sideways frame's size is swapped to match:
        // 960x720 at rotation 90 becomes 720x960.
        if (frame.rotation == 90 || frame.rotation == 270) {
            int w = frame.format.getWidth();
            int h = frame.format.getHeight();
            frame.format.setWidth(h);
            frame.format.setHeight(w);
        }
        frame.rotation = 0;
        frame.textureTransform = textureMatrix;
        // Marks the texture returned by processTexture as a plain 2D texture for the stages after
        // this one.
        frame.format.setTexFormat(GLES20.GL_TEXTURE_2D);

        return frame;
    }

    @Override
    public void releasePreprocessor(VideoChannel.ChannelContext context) {
        if (null != engine) {
            engine.release();
            engine = null;
            // Only reached when an engine existed, so a second release call does nothing.
            paramsApplied = false;
        }
    }
}
