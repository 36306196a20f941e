/*
 * Wraps a face-beautification plugin behind the BeautyEffects interface so camera frames can be
 * retouched as GL textures or YUV buffers. The constructor builds the plugin and checks its
 * license, and startPlugin and destroyPlugin call the plugin's init and destroy. On the first
 * processTexture call the per-item values from the BeautyConfig are pushed into the plugin, while
 * resetBeauty pushes each item's default value instead. The effect setters for beauty, filter,
 * makeup and sticker forward to the one shared plugin instance, and some scale the requested
 * strength first.
 */
package com.beltetix.quyouchat.beauty.engine;

import android.content.Context;
import android.text.TextUtils;

import com.beltetix.quyouchat.beauty.bean.BeautyParamItem;
import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beautyfx.effects.BeautyEffects;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.sense.SenseManager;
import com.qiniu.sensetimeplugin.QNSenseTimePlugin;

public class BeautyProcessor implements BeautyEffects {
    private static final String tag = "a";
    private boolean beautyApplied = false; //默认美颜参数是否已经应用过，默认应用一次
    private Context context;
    private BeautyConfig paramProvider;
    private QNSenseTimePlugin sensePlugin;
    public BeautyProcessor(Context context, BeautyConfig paramProvider) {
        this.context = context;
        this.paramProvider = paramProvider;
        initPlugin();
    }

    /**
     * Runs on the first processed texture. The flag is set only after the loop finishes, so if a
     * setBeautyValue call throws, the whole list is applied again on the next frame.
     */
    private void applyDefaultsOnce() {
        if (beautyApplied) {
            return;
        }
        java.util.List<BeautyParamItem> items = paramProvider.getBeautyItems2();
        for (BeautyParamItem item : items) {
            setBeautyValue(item.getBeauty_type(), item.getValue());
        }
        beautyApplied = true;
    }

    @Override
    public void resetBeauty () {
        // Uses getDefaultValue rather than getValue, so this restores the config's defaults. It
        // leaves beautyApplied unchanged.
        java.util.List<BeautyParamItem> items = paramProvider.getBeautyItems2();
        for (BeautyParamItem item : items) {
            setBeautyValue(item.getBeauty_type(), item.getDefaultValue());
        }
    }

    @Override
    public void setSticker(String stickerId) {
        applySticker(stickerId);
    }

    @Override
    public void setFilter(String filterValue) {
        if (sensePlugin != null) {
            applyFilter(filterValue);
        }
    }
    @Override
    public void setMakeup(String makeupValue) {
        applyMakeup(makeupValue);
    }
    @Override
    public void clearMakeup() {
        if (sensePlugin != null) {
            applyMakeup(null);
        }
    }
    @Override
    public void adjustBeauty(int mode, float level, boolean synced) {
        if (sensePlugin != null) {
            // 按美颜类型缩放实际强度
            float adjusted = level;

            // Example: mode 11 at level 0.5 is sent as 0.3. Modes not listed here are sent
            // unscaled.
            if(mode == 11 ){
                adjusted = adjusted * 0.6f;
            }else if(mode == 13){
                adjusted = adjusted * 0.9f;
            }else if(mode == 22){
                adjusted = adjusted * 0.8f;
            }else if(mode == 20){
                adjusted = adjusted * 0.9f;
            }else if(mode == 6){// 类型6同时联动设置类型26的强度
                adjusted = adjusted * 0.95f;
                // Example: level 1.0 sends 0.95 for type 6 and 0.95 × 0.25 = 0.2375 for type 26.
                setBeautyValue(26, adjusted * 0.25f);
            }
            setBeautyValue(mode, adjusted);
        }
    }

    @Override
    public void setMakeupWithStrength(String makeupId, float strength) {
        applyMakeup(makeupId);
        // The makeup is selected before its strength is set, and both calls use makeup type 10.
        setMakeupStrength(strength);
    }

    public void initPlugin () {

        String isCachePath = SenseManager.Companion.getInstance().getSenseMeCachePath();
        QNSenseTimePlugin.Builder builder = new QNSenseTimePlugin.Builder(context);
        // A non-empty cached license path is used first; otherwise the license bundled in the
        // assets is used. Online license fetch and online activation are both turned off.
        if (!TextUtils.isEmpty(isCachePath)) {
            builder.setLicenseLocalPath(isCachePath);
        } else {
            builder.setLicenseAssetPath("SenseME.lic");
        }
        sensePlugin = builder.setModelActionAssetPath("M_SenseME_Face_Video_7.0.0.model")
                .setOnlineLicense(false)
                .setOnlineActivate(false)
                .build();

         // The license result is only logged, and the plugin stays assigned whether or not the
         // check passes.
         boolean ischeck = sensePlugin.checkLicense();

        Logger.getInstance().log(tag, "isCachePath:"+ isCachePath +" 美颜鉴权："+ ischeck);


    }

    public void startPlugin() {
        sensePlugin.init();
        sensePlugin.recoverEffects();
    }
    public void destroyPlugin() {
        sensePlugin.destroy();
    }

    // 在Texture上进行美颜处理 textureId是输入纹理，width和height是纹理的宽高，返回处理后的纹理id
    public int processTexture(int textureId, int width, int height) {
        // Because defaults are applied here on the render path, config values reach the plugin
        // only once frames start being processed.
        applyDefaultsOnce();
        return sensePlugin.processTexture(textureId, width, height, true);
    }

    // 处理Yuv数据
    public boolean processYuvData (byte[] data) {
        return sensePlugin.processYUVData(data);
    }

    // 设置美颜参数
    public void setBeautyValue(int beautyType, float level) {
        sensePlugin.setBeauty(beautyType, level);
    }


    public void applyFilter (String filterValue) {
        sensePlugin.setFilter(filterValue);
        // Every filter change resets the filter strength to the fixed value 0.7.
        sensePlugin.setFilterStrength(0.7f);
    }

    public void applyMakeup (String makeupValue) {
        // Type 10 is passed for both makeup selection and makeup strength. clearMakeup passes a
        // null value here.
        sensePlugin.setMakeup(10, makeupValue);
    }
    public void setMakeupStrength (float strength) {
        sensePlugin.setMakeupStrength(10, strength);
    }
    public void applySticker (String stickerID) {
        sensePlugin.setSticker(stickerID);
    }

    public void setYuvProcessEnabled (boolean enable) {
        sensePlugin.setYUVProcessEnabled(enable);
    }

    public void updateDirection(int deviceDirection, boolean isFront, boolean realFront) {
        sensePlugin.updateDirection(deviceDirection, isFront, realFront);
    }


}
