/*
 * Drives a per-frame effect pipeline over SenseTime native engines for camera textures. Each frame
 * is read back into a byte buffer and run through human-action detection. It then passes through
 * beauty, makeup, sticker and filter stages in that order, each writing its own texture and
 * feeding the next, before a final render and optional YUV conversion. Setters configure the
 * engines and record accepted settings in fields and sparse arrays so restoreEffects can replay
 * them. init creates the native instances and sets humanActionReady, which the sub-model loaders
 * require. Camera changes only set a volatile flag that the next processTexture call acts on.
 */
package com.qiniu.sensetimeplugin.manager;

import android.content.res.Configuration;
import android.hardware.SensorEvent;
import android.opengl.GLES20;
import android.util.SparseArray;

import com.qiniu.sensetimeplugin.QNSenseTimePlugin;
import com.qiniu.sensetimeplugin.gl.TextureFactory;
import com.qiniu.sensetimeplugin.gl.YuvConverter;
import com.qiniu.sensetimeplugin.gl.FrameConfig;
import com.qiniu.sensetimeplugin.gl.TextureRenderer;
import com.qiniu.sensetimeplugin.model.RotationMode;
import com.qiniu.sensetimeplugin.utils.DeviceUtils;
import com.qiniu.sensetimeplugin.utils.Logger;
import com.sensetime.stmobile.STBeautifyNative;
import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.STMobileMakeupNative;
import com.sensetime.stmobile.STMobileStickerNative;
import com.sensetime.stmobile.STMobileStreamFilterNative;
import com.sensetime.stmobile.model.STHumanAction;
import com.sensetime.stmobile.model.STStickerInputParams;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Methods on the frame path touch GL objects, so they run where the GL context is current; setters
 * and updateCameraInfo share state with that path through the fields and locks below.
 */
public class SenseTimeManager {

    private static final String TAG = "SenseTimeManager";

    /**
     * Makeup types 4 and 9 go through these multipliers in setMakeupStrength: a strength of 1.0
     * reaches the engine as 0.7 for type 4 and 0.22 for type 9.
     */
    public static final float STRENGTH_SCALE_4 = 0.7f;
    public static final float STRENGTH_SCALE_9 = 0.22f;

    // config
    private QNSenseTimePlugin.Config config;
    // control
    private boolean effectEnabled;
    private boolean humanActionReady;
    /**
     * Set by updateCameraInfo and cleared by prepareRenderers. It is volatile because
     * prepareRenderers' fast path and the end of processTexture read it outside renderLock.
     */
    private volatile boolean textureUpdatePending;
    /**
     * Bit mask of detections requested from the human-action engine. It combines the sticker and
     * makeup engines' masks and the lowest bit, plus one more bit once a mouth-occlusion model has
     * loaded.
     */
    private long triggerAction = 0;
    //Buffers
    private ByteBuffer inputBuffer;
    /**
     * Latest converter output, replaced on every processed frame while yuvEnabled and read by
     * copyYuvData under yuvLock.
     */
    private ByteBuffer yuvBuffer;
    // texture
    private int[] beautyTextureIds;
    /**
     * Each single-element array holds the output texture of one pipeline stage; null means not
     * created, and prepareTextures creates any that are null.
     */
    private int[] makeupTextureIds;
    private int[] stickerTextureIds;
    private int[] filterTextureIds;
    // sticker
    private int stickerParamType = 0;
    /**
     * After a sticker change exactly one of stickerPath and stickerAssetPath is set, and either
     * being non-null turns the sticker stage on.
     */
    private String stickerPath;
    private String stickerAssetPath;
    // filter
    private String filterStylePath;
    // lock
    private final Object destroyLock = new Object();
    /**
     * Guards the yuvBuffer reference between processTexture and copyYuvData.
     */
    private final Object yuvLock = new Object();
    /**
     * Guards rotation, mirroring and renderer rebuilding between updateCameraInfo and
     * prepareRenderers.
     */
    private final Object renderLock = new Object();
    //Object
    private STMobileStickerNative stickerNative;
    private STBeautifyNative beautifyNative;
    private STMobileHumanActionNative humanActionNative;
    private STMobileStreamFilterNative filterNative;
    private STMobileMakeupNative makeupNative;
    /**
     * Output slot for the beauty engine's adjusted detection; when beauty succeeds, later stages
     * use it instead of the raw detection.
     */
    private STHumanAction humanAction;
    private YuvConverter yuvConverter;

    private TextureRenderer renderer;
    private TextureRenderer outputRenderer;

    /**
     * Keyed by makeup type. A type lives in either makeupPaths or makeupAssetPaths, because each
     * setter removes it from the other map.
     */
    private SparseArray<String> makeupPaths;
    private SparseArray<String> makeupAssetPaths;
    private SparseArray<Float> makeupStrengths;
    /**
     * Only accepted beauty parameters are kept here, and a non-empty map turns the beauty stage
     * on.
     */
    private SparseArray<Float> beautyStrengths;

    private int orientation;
    private boolean frontCamera;
    private boolean flipped;
    private boolean mirrored;
    /**
     * Derived in updateCameraInfo. Values 90 and 270 count as sideways, which swaps width and
     * height for detection, stage textures and the input renderer.
     */
    private int rotation;

    private boolean yuvEnabled;

    /**
     * Turned on once a model whose path contains Segment_MouthOcclusion loads; updateTriggerAction
     * then adds its bit.
     */
    private boolean mouthOcclusion = false;
    /**
     * Starts true and turns false once a model whose path contains Face_Extra loads. While it is
     * true, detectHumanAction clears bit 0x1000000 from the mask.
     */
    private boolean faceExtraEnabled = true;

    /**
     * Only builds Java-side wrappers and starts DeviceUtils, whose static direction and sensor
     * readings are used per frame; the native createInstance calls happen in init.
     */
    public SenseTimeManager(QNSenseTimePlugin.Config config) {
        this.effectEnabled = true;

        this.config = config;

        //init device
        new DeviceUtils(config.context).start();

        //init native
        this.stickerNative = new STMobileStickerNative();
        this.beautifyNative = new STBeautifyNative();
        this.humanActionNative = new STMobileHumanActionNative();
        this.filterNative = new STMobileStreamFilterNative();
        this.makeupNative = new STMobileMakeupNative();

        this.humanAction = new STHumanAction();

        int initialSize = 10;
        this.makeupPaths = new SparseArray<>(initialSize);
        this.makeupAssetPaths = new SparseArray<>(initialSize);
        this.makeupStrengths = new SparseArray<>(initialSize);
        this.beautyStrengths = new SparseArray<>(30);
    }

    /**
     * Subtracts one from the device direction and wraps a negative result with XOR 3. Direction 2
     * gives 1, and direction 0 gives -1, which becomes 0 ^ 3 = 3.
     */
    private int getRotation() {
        int direction = DeviceUtils.getDirection();
        int rotation = direction - 1;
        if (rotation < 0) {
            rotation = direction ^ 3;
        }
        return rotation;
    }

    /**
     * Loads the main model from a file when modelPath is set, otherwise from APK assets, with the
     * same configuration value in both branches. Only a result of 0 makes humanActionReady true.
     */
    private void createHumanActionInstance() {
        int result;
        if (this.config.modelPath != null) {
            result = humanActionNative.createInstance(this.config.modelPath, 131568);
        } else {
            result = humanActionNative.createInstanceFromAssetFile(this.config.modelAssetPath, 131568, this.config.context.getAssets());
        }
        // This flag gates addSubModel and addSubModelFromAssets.
        humanActionReady = result == 0;

        Logger.info(TAG, "the result for createInstance for human_action is %d", result);
    }

    private boolean isSideways() {
        return rotation == 90 || rotation == 270;
    }

    /**
     * Rebuilds the mask from scratch from the current sticker and makeup engines, so it must
     * follow any change to either. The mouth-occlusion bit is reapplied because the rebuild drops
     * it.
     */
    private void updateTriggerAction() {
        triggerAction = stickerNative.getTriggerAction() | makeupNative.getTriggerAction() | 1L;

        if (mouthOcclusion) {
            triggerAction |= 0x80000000000000L;
        }
    }

    /**
     * Returns false without touching the engine until the human-action instance was created
     * successfully. A successful load may switch mouth-occlusion or Face_Extra handling through
     * checkModelFlags.
     */
    public boolean addSubModel(String path) {
        if (!humanActionReady) {
            return false;
        }
        int result = this.humanActionNative.addSubModel(path);
        Logger.info(TAG, "load model result: %d,path: %s", result, path);

        // 检查一些模型的flag配置
        checkModelFlags(path, result);

        return result == 0;
    }

    /**
     * Only the human-action result affects state; the other creation results are logged and not
     * checked.
     */
    public void init() {
        Logger.info(TAG, "init +");

        // init resource
        createHumanActionInstance();

        int result = beautifyNative.createInstance();
        Logger.info(TAG, "beauty create instance result: %d", result);

        result = makeupNative.createInstance();
        Logger.info(TAG, "makeup create instance result: %d", result);

        result = stickerNative.createInstance(this.config.context);
        Logger.info(TAG, "sticker create instance result: %d", result);

        result = filterNative.createInstance();
        Logger.info(TAG, "filter create instance result: %d", result);

        //resource config
        triggerAction = stickerNative.getTriggerAction() | makeupNative.getTriggerAction() | 1L;

        Logger.info(TAG, "init -");
    }

    /**
     * The path is remembered only when the engine accepts it, and a remembered path is what turns
     * the filter stage on in processTexture.
     */
    public void setFilterStyle(String path) {
        int result = filterNative.setStyle(path);
        if (result != 0) {
            Logger.error(TAG, "set filter style path is %s,error code is %d", path, result);
            return;
        }
        filterStylePath = path;
        Logger.info(TAG, "set filter style path is %s,isSuccess: %b", path, true);
    }

    /**
     * Unlike the makeup and filter setters, this stores the path whatever the engine returns, and
     * it logs success as result > 0. The needed-input-params value read back here decides in
     * processTexture whether sensor values are passed.
     */
    public void changeSticker(String path) {
        int result = stickerNative.changeSticker(path);
        updateTriggerAction();
        stickerParamType = stickerNative.getNeededInputParams();
        stickerPath = path;
        stickerAssetPath = null;

        Logger.info(TAG, "set sticker local path is %s,paramType is %d,isSuccess: %b", path, stickerParamType, result > 0);
    }

    /**
     * Asset-file counterpart of changeSticker; it clears stickerPath so only the asset path is
     * replayed.
     */
    public void changeStickerFromAssets(String path) {
        int result = stickerNative.changeStickerFromAssetsFile(path, this.config.context.getAssets());
        updateTriggerAction();
        stickerParamType = stickerNative.getNeededInputParams();
        stickerAssetPath = path;
        stickerPath = null;

        Logger.info(TAG, "set sticker assets path is %s,paramType is %d,isSuccess: %b", path, stickerParamType, result > 0);
    }

    /**
     * Acts only on a successful load (result 0) and matches on substrings of the path; a null path
     * is ignored.
     */
    private void checkModelFlags(String path, int result) {
        // 唇部遮挡
        if (path != null && path.contains("Segment_MouthOcclusion") && result == 0) {
            this.mouthOcclusion = true;
            updateTriggerAction();
        }

        // 是否启用 Face_Extra
        if (path != null && path.contains("Face_Extra") && result == 0) {
            this.faceExtraEnabled = false;
        }
    }

    /**
     * Replays every remembered setting into the engines. Makeup resources are set before their
     * strengths, and strengths go through setMakeupStrength again, so types 4 and 9 are rescaled
     * from the stored unscaled values.
     */
    public void restoreEffects() {
        if (stickerPath != null) {
            changeSticker(this.stickerPath);
        } else {
            changeStickerFromAssets(this.stickerAssetPath);
        }

        if (filterStylePath != null) {
            setFilterStyle(filterStylePath);
            // filterStrength still holds its 0.65 default if setFilterStrength never succeeded.
            setFilterStrength(this.filterStrength);
        }

        // 遍历恢复美妆
        for (int i = 0; i < this.makeupPaths.size(); i++) {
            int key = this.makeupPaths.keyAt(i);
            String value = this.makeupPaths.get(key);
            if (value != null) {
                setMakeup(key, value);
            }
        }

        for (int i = 0; i < this.makeupAssetPaths.size(); i++) {
            int key = this.makeupAssetPaths.keyAt(i);
            String value = this.makeupAssetPaths.get(key);
            if (value != null) {
                setMakeupFromAssets(key, value);
            }
        }

        for (int i = 0; i < this.makeupStrengths.size(); i++) {
            int key = this.makeupStrengths.keyAt(i);
            float value = this.makeupStrengths.get(key);
            setMakeupStrength(key, value);
        }

        // 遍历恢复美颜
        for (int i = 0; i < this.beautyStrengths.size(); i++) {
            int key = this.beautyStrengths.keyAt(i);
            float value = this.beautyStrengths.get(key);
            // Beauty parameters go back through setBeautyParam, which stores them again only if
            // the engine accepts them.
            setBeautyParam(key, value);
        }
    }

    /**
     * Any rotation other than 90, 180 or 270 falls to ROTATE_0. Mirroring appends a horizontal
     * flip after the rotation, so the list has one or two entries.
     */
    private List<RotationMode> getRotationModes() {
        List<RotationMode> rotationModes = new ArrayList<>();
        
        int rotation = this.rotation;
        switch (rotation) {
            case 90:
                rotationModes.add(RotationMode.ROTATE_90);
                break;
            case 180:
                rotationModes.add(RotationMode.ROTATE_180);
                break;
            case 270:
                rotationModes.add(RotationMode.ROTATE_270);
                break;
            default:
                rotationModes.add(RotationMode.ROTATE_0);
        }
        if (this.mirrored) {
            rotationModes.add(RotationMode.FLIPPED_HORIZONTAL);
        }

        return rotationModes;
    }

    /**
     * Deletes each stage texture and nulls its array so prepareTextures recreates it on the next
     * frame; as GL calls, these need the GL context current.
     */
    private void releaseTextures() {
        if (beautyTextureIds != null) {
            GLES20.glDeleteTextures(1, beautyTextureIds, 0);
            beautyTextureIds = null;
        }
        if (makeupTextureIds != null) {
            GLES20.glDeleteTextures(1, makeupTextureIds, 0);
            makeupTextureIds = null;
        }
        if (stickerTextureIds != null) {
            GLES20.glDeleteTextures(1, stickerTextureIds, 0);
            stickerTextureIds = null;
        }
        if (filterTextureIds != null) {
            GLES20.glDeleteTextures(1, filterTextureIds, 0);
            filterTextureIds = null;
        }
    }

    /**
     * The human-action instance is destroyed under destroyLock; renderers, converter and textures
     * are GL objects released in the same call.
     */
    public void destroy() {
        Logger.info(TAG, "destroy +");

        // destroy native resource
        synchronized (destroyLock) {
            humanActionNative.destroyInstance();
        }
        if (yuvConverter != null) {
            yuvConverter.release();
            yuvConverter = null;
        }
        if (renderer != null) {
            renderer.destroy();
            renderer = null;
        }
        if (outputRenderer != null) {
            outputRenderer.destroy();
            outputRenderer = null;
        }
        if (beautifyNative != null) {
            beautifyNative.destroyBeautify();
        }
        if (stickerNative != null) {
            stickerNative.destroyInstance();
        }
        if (filterNative != null) {
            filterNative.destroyInstance();
        }
        if (makeupNative != null) {
            makeupNative.destroyInstance();
        }

        // destroy gl resource
        releaseTextures();

        // set null
        inputBuffer = null;
        // With both buffers dropped, a later processTexture allocates a new inputBuffer, and
        // copyYuvData returns false until a new YUV frame is converted.
        yuvBuffer = null;
        Logger.info(TAG, "destroy -");
    }

    /**
     * Asset-file counterpart of addSubModel, with the same readiness gate and flag checks.
     */
    public boolean addSubModelFromAssets(String path) {
        if (!humanActionReady) {
            return false;
        }

        int result = this.humanActionNative.addSubModelFromAssetFile(path, this.config.context.getAssets());
        Logger.info(TAG, "load model result: %d,path: %s", result, path);

        // 检查一些模型的flag配置
        checkModelFlags(path, result);

        return result == 0;
    }

    /**
     * Only -1 counts as failure. On success the type moves from makeupPaths to makeupAssetPaths,
     * so restoreEffects replays it from assets.
     */
    public void setMakeupFromAssets(int type, String resource) {
        int result = this.makeupNative.setMakeupForTypeFromAssetsFile(type, resource, this.config.context.getAssets());
        if (result == -1) {
            Logger.error(TAG, "set makeup from assets file type: %d ,path: %s ,isSuccess: %b", type, resource, false);
            return;
        }

        updateTriggerAction();
        this.makeupAssetPaths.put(type, resource);
        this.makeupPaths.remove(type);
        Logger.info(TAG, "set makeup from assets file type: %d ,path: %s ,isSuccess: %b", type, resource, true);
    }

    /**
     * The engine gets the scaled value but the map stores the caller's unscaled strength, and the
     * engine's return value is not checked.
     */
    public void setMakeupStrength(int type, float strength) {
        if (type == 4) {
            makeupNative.setStrengthForType(type, strength * STRENGTH_SCALE_4);
        } else if (type == 9) {
            makeupNative.setStrengthForType(type, strength * STRENGTH_SCALE_9);
        } else {
            makeupNative.setStrengthForType(type, strength);
        }
        this.makeupStrengths.put(type, strength);
        Logger.info(TAG, "set makeup strength type: %d ,strength: %f", type, strength);
    }

    /**
     * While on, each processed frame also runs through yuvConverter, and copyYuvData can hand out
     * the result.
     */
    public void setYuvEnabled(boolean enabled) {
        this.yuvEnabled = enabled;
        Logger.info(TAG, "set YUV process enabled: %b", enabled);
    }

    /**
     * Portrait passes getRotation's adjusted direction and landscape passes the raw direction.
     * Detection reads inputBuffer's backing array, which the input renderer filled at the rotated
     * size. For a sideways 720x1280 frame the engine is told 1280x720. A null result is logged and
     * still handed to the stages.
     */
    private STHumanAction detectHumanAction(int width, int height) {
        int orientation;
        if (this.config.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = getRotation();
        } else {
            orientation = DeviceUtils.getDirection();
        }

        // 未加载 Face_Extra 模型时，去掉 face extra 检测位
        long action;
        if (this.faceExtraEnabled) {
            action = triggerAction & ~0x1000000L;
        } else {
            action = triggerAction;
        }

        STHumanAction humanAction;

        if (isSideways()) {
            humanAction = this.humanActionNative.humanActionDetect(this.inputBuffer.array(), 6, action, orientation, height, width);
        } else {
            humanAction = this.humanActionNative.humanActionDetect(this.inputBuffer.array(), 6, action, orientation, width, height);
        }

        if (humanAction == null) {
            Logger.error(TAG, "humanAction detect result is null");
        }

        return humanAction;
    }

    /**
     * Returns the input texture unchanged while effects are off. Otherwise each stage runs only
     * when configured and on success replaces textureId with its own output texture. A failing
     * stage is logged and the previous texture flows on to the next one.
     */
    public int processTexture(int textureId, int width, int height, boolean frontCamera) {
        if (!effectEnabled) {
            return textureId;
        }

        // 处理纹理变更
        prepareTextures(width, height);
        prepareRenderers(width, height, frontCamera);

        if (inputBuffer == null) {
            // Sized width * height * 4, e.g. 3,686,400 bytes for 720x1280. prepareRenderers nulls
            // it after a rebuild so it is allocated again here.
            inputBuffer = ByteBuffer.allocate(width * height * 4);
        }

        int sourceTextureId = textureId;
        // renderToBuffer fills inputBuffer for detection and returns the transformed texture the
        // stages start from; sourceTextureId keeps the caller's original.
        textureId = renderer.renderToBuffer(textureId, inputBuffer);

        // Detect action
        STHumanAction humanAction = detectHumanAction(width, height);
        // effectRotate comes from the device direction, separate from the camera rotation that
        // decides whether width and height are swapped.
        int effectRotate = getRotation();


        // process
        int result;

        if (beautyStrengths.size() != 0) {
            if (isSideways()) {
                result = beautifyNative.processTexture(textureId, height, width, effectRotate, humanAction, this.beautyTextureIds[0], this.humanAction);
            } else {
                result = beautifyNative.processTexture(textureId, width, height, effectRotate, humanAction, this.beautyTextureIds[0], this.humanAction);
            }

            if (result == 0) {
                textureId = beautyTextureIds[0];
                // The makeup and sticker stages then use the beauty engine's adjusted detection.
                humanAction = this.humanAction;
            } else {
                Logger.error(TAG, "beauty process fail: %d", result);
            }
        }

        if (makeupPaths.size() != 0 || makeupAssetPaths.size() != 0) {
            if (isSideways()) {
                result = makeupNative.processTexture(textureId, humanAction, effectRotate, height, width, makeupTextureIds[0]);
            } else {
                result = makeupNative.processTexture(textureId, humanAction, effectRotate, width, height, makeupTextureIds[0]);
            }
            if (result == 0) {
                textureId = makeupTextureIds[0];
            } else {
                Logger.error(TAG, "makeup process fail: %d", result);
            }
        }

        if (stickerPath != null || stickerAssetPath != null) {
            boolean needFlip = false;

            SensorEvent event = DeviceUtils.getSensorEvent();

            STStickerInputParams inputParam;

            // The lowest bit of stickerParamType asks for sensor input. Device sensor values are
            // passed only when that bit is set and an event with values exists; otherwise the
            // identity quaternion (0, 0, 0, 1) is used.
            if ((stickerParamType & 1) == 1 &&
                event != null &&
                event.values != null &&
                event.values.length > 0
            ) {
                inputParam = new STStickerInputParams(event.values, mirrored, 0);
            } else {
                float[] quaternion = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
                inputParam = new STStickerInputParams(quaternion, mirrored, 0);
            }

            if (isSideways()) {
                result = stickerNative.processTexture(textureId, humanAction, effectRotate, 0, height, width, needFlip, inputParam, this.stickerTextureIds[0]);
            } else {
                result = stickerNative.processTexture(textureId, humanAction, effectRotate, 0, width, height, needFlip, inputParam, this.stickerTextureIds[0]);
            }

            if (result == 0) {
                textureId = stickerTextureIds[0];
            } else {
                Logger.error(TAG, "sticker process fail: %d", result);
            }
        }

        if (filterStylePath != null) {
            if (isSideways()) {
                result = filterNative.processTexture(textureId, height, width, filterTextureIds[0]);
            } else {
                result = filterNative.processTexture(textureId, width, height, filterTextureIds[0]);
            }
            if (result == 0) {
                textureId = filterTextureIds[0];
            } else {
                Logger.error(TAG, "filter process fail: %d", result);
            }
        }

        // Renders the last stage's texture with the output transform at the original width and
        // height. The result is both returned and fed to the YUV converter.
        int t = outputRenderer.render(textureId);

        // yuv
        if (this.yuvEnabled) {
            synchronized (yuvLock) {
                if (this.yuvBuffer == null) {
                    this.yuvBuffer = ByteBuffer.allocateDirect(width * height * 3 / 2);
                }

                // The reference is swapped under yuvLock, so copyYuvData sees either the previous
                // buffer or the new one whole.
                this.yuvBuffer = yuvConverter.convert(t);
            }
        }

        // If updateCameraInfo flagged a change while this frame was processed, the caller gets its
        // own texture back instead of output built with the old transforms. The next frame
        // rebuilds.
        if (textureUpdatePending) {
            return sourceTextureId;
        }

        return t;
    }

    /**
     * Copies the latest converted frame into the caller's array, which must have exactly the
     * buffer's length. It returns false when effects or YUV output are off, nothing has been
     * converted yet, or the lengths differ.
     */
    public boolean copyYuvData(byte[] data) {
        if (!this.effectEnabled || !this.yuvEnabled) {
            return false;
        }

        synchronized (yuvLock) {
            if (this.yuvBuffer == null || this.yuvBuffer.array().length != data.length) {
                return false;
            }

            System.arraycopy(yuvBuffer.array(), 0, data, 0, data.length);
            return true;
        }
    }

    // filter
    private float filterStrength = 0.65f;
    /**
     * Filter parameter 0 receives the strength. The value is kept only on success, so
     * restoreEffects replays the last accepted strength.
     */
    public void setFilterStrength(float strength) {
        int result = filterNative.setParam(0, strength);
        if (result != 0) {
            Logger.error(TAG, "set filter strength is %f,error code is %d", strength, result);
            return;
        }
        filterStrength = strength;
        Logger.info(TAG, "set filter strength is %f,isSuccess: %b", strength, true);
    }

    /**
     * A -1 result aborts only for a non-empty resource; a null or empty resource is recorded
     * anyway. A recorded type moves from makeupAssetPaths to makeupPaths, and restoreEffects skips
     * null entries.
     */
    public void setMakeup(int type, String resource) {
        int result;

        result = makeupNative.setMakeupForType(type, resource);
        if (result == -1 && !"".equals(resource) && resource != null) {
            Logger.error(TAG, "set makeup type: %d ,path: %s ,isSuccess: %b", type, resource, false);
            return;
        }
        updateTriggerAction();
        this.makeupPaths.put(type, resource);
        this.makeupAssetPaths.remove(type);

        Logger.info(TAG, "set makeup type: %d ,path: %s ,isSuccess: %b", type, resource, true);
    }

    /**
     * The first accepted parameter turns the beauty stage on for every later frame, since
     * processTexture checks only whether the map is empty.
     */
    public void setBeautyParam(int beautyType, float strength) {
        int result = beautifyNative.setParam(beautyType, strength);
        if (result != 0) {
            Logger.error(TAG, "set beauty type: %d ,strength: %f,error code is %d", beautyType, strength, result);
            return;
        }
        beautyStrengths.put(beautyType, strength);
        Logger.info(TAG, "set beauty type: %d ,strength: %f,isSuccess: %b", beautyType, strength, true);
    }

    /**
     * While off, processTexture returns its input and copyYuvData returns false; no resources are
     * released.
     */
    public void setEffectEnabled(boolean enabled) {
        this.effectEnabled = enabled;
        Logger.info(TAG, "set effect enabled: %b", enabled);
    }

    /**
     * Returns early when nothing changed, so repeating the same values forces no rebuild.
     * Otherwise the pending flag makes the next frame recreate textures and renderers.
     */
    public void updateCameraInfo(int orientation, boolean frontCamera, boolean flipped) {
        if (this.orientation == orientation && this.frontCamera == frontCamera && this.flipped == flipped) {
            return;
        }

        this.orientation = orientation;
        this.frontCamera = frontCamera;
        this.flipped = flipped;

        // 标记纹理更新或创建
        synchronized (renderLock) {
            // Flipping adds 180 degrees and inverts the mirroring rule: orientation 0 with the
            // back camera gives rotation 180 and mirrored true.
            if (this.flipped) {
                // The sum is reduced modulo 360. For example, orientation 270 gives 90, which
                // isSideways and getRotationModes treat as sideways.
                this.rotation = (orientation + 180) % 360;
                this.mirrored = !frontCamera;
            } else {
                // Unflipped, rotation follows orientation and only the front camera is mirrored,
                // e.g. orientation 90 front gives rotation 90, mirrored.
                this.rotation = orientation;
                this.mirrored = frontCamera;
            }

            textureUpdatePending = true;
        }
    }

    /**
     * The fast path skips the lock once all three objects exist and no update is pending. Under
     * renderLock a pending update tears them down, recreates them and reapplies transforms from
     * the current rotation modes.
     */
    private void prepareRenderers(int width, int height, boolean frontCamera) {
        if (this.renderer != null && this.outputRenderer != null && this.yuvConverter != null && !this.textureUpdatePending) {
            return;
        }

        // 资源处理
        synchronized (renderLock) {
            // Teardown runs only when all three exist; otherwise the null checks below create
            // whatever is missing.
            if (this.textureUpdatePending && this.renderer != null && this.outputRenderer != null && this.yuvConverter != null) {
                this.renderer.destroy();
                this.renderer = null;

                this.outputRenderer.destroy();
                this.outputRenderer = null;

                this.yuvConverter.release();
                this.yuvConverter = null;
            }

            if (this.renderer == null) {
                this.renderer = new TextureRenderer();
            }
            if (this.outputRenderer == null) {
                this.outputRenderer = new TextureRenderer();
            }
            if (this.yuvConverter == null) {
                // The converter takes its size from this frame and is rebuilt only after a camera
                // change.
                this.yuvConverter = new YuvConverter(width, height);
            }

            FrameConfig config = new FrameConfig();
            config.setRotationModes(getRotationModes());
            // Only the input renderer's transform also depends on frontCamera; the output renderer
            // gets false.
            renderer.setTransform(config.getInputTransform(), frontCamera);
            outputRenderer.setTransform(config.getOutputTransform(), false);

            if (isSideways()) {
                // The input renderer writes the rotated frame, so sideways frames use height by
                // width, matching the stage textures and the detection size.
                renderer.setSize(height, width);
            } else {
                renderer.setSize(width, height);
            }
            outputRenderer.setSize(width, height);

            // Clearing inputBuffer makes processTexture allocate a fresh one, and clearing the
            // flag ends the rebuild that prepareTextures began on this frame.
            this.inputBuffer = null;
            this.textureUpdatePending = false;
        }
    }

    /**
     * Creates each missing stage texture at the rotated size, e.g. 1280x720 for a sideways
     * 720x1280 frame. A pending camera update first deletes all four so they are rebuilt for the
     * new orientation.
     */
    private void prepareTextures(int width, int height) {
        // 若纹理更新，删除旧纹理
        if (textureUpdatePending) {
            releaseTextures();
        }

        // texture
        if (beautyTextureIds == null) {
            beautyTextureIds = new int[1];
            if (isSideways()) {
                TextureFactory.createTextures(height, width, beautyTextureIds, GLES20.GL_TEXTURE_2D);
            } else {
                TextureFactory.createTextures(width, height, beautyTextureIds, GLES20.GL_TEXTURE_2D);
            }
        }
        if (makeupTextureIds == null) {
            makeupTextureIds = new int[1];
            if (isSideways()) {
                TextureFactory.createTextures(height, width, makeupTextureIds, GLES20.GL_TEXTURE_2D);
            } else {
                TextureFactory.createTextures(width, height, makeupTextureIds, GLES20.GL_TEXTURE_2D);
            }
        }
        if (stickerTextureIds == null) {
            stickerTextureIds = new int[1];
            if (isSideways()) {
                TextureFactory.createTextures(height, width, stickerTextureIds, GLES20.GL_TEXTURE_2D);
            } else {
                TextureFactory.createTextures(width, height, stickerTextureIds, GLES20.GL_TEXTURE_2D);
            }
        }
        if (filterTextureIds == null) {
            filterTextureIds = new int[1];
            if (isSideways()) {
                TextureFactory.createTextures(height, width, filterTextureIds, GLES20.GL_TEXTURE_2D);
            } else {
                TextureFactory.createTextures(width, height, filterTextureIds, GLES20.GL_TEXTURE_2D);
            }
        }
    }

}
