// Stand-in for the Qiniu SenseTime plugin (com.qiniu.sensetimeplugin.QNSenseTimePlugin): the builder,
// the config and the effect calls, handed to the in-tree SenseTimeManager. There is no licence
// service here, so checkLicense always answers false.
package com.qiniu.sensetimeplugin;

import android.content.Context;

import com.qiniu.sensetimeplugin.manager.SenseTimeManager;

public class QNSenseTimePlugin {

    public static class Config {
        public Context context;
        public String licensePath;
        public String licenseAssetPath;
        public String modelPath;
        public String modelAssetPath;
        public boolean onlineLicense;
        public boolean onlineActivate;
    }

    public static class Builder {
        private final Config config = new Config();

        public Builder(Context context) {
            config.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setLicenseLocalPath(String path) {
            config.licensePath = path;
            return this;
        }

        public Builder setLicenseAssetPath(String path) {
            config.licenseAssetPath = path;
            return this;
        }

        public Builder setModelActionAssetPath(String path) {
            config.modelAssetPath = path;
            return this;
        }

        public Builder setOnlineLicense(boolean online) {
            config.onlineLicense = online;
            return this;
        }

        public Builder setOnlineActivate(boolean online) {
            config.onlineActivate = online;
            return this;
        }

        public QNSenseTimePlugin build() {
            return new QNSenseTimePlugin(config);
        }
    }

    private final Config config;
    private final SenseTimeManager manager;

    private QNSenseTimePlugin(Config config) {
        this.config = config;
        this.manager = new SenseTimeManager(config);
    }

    /** No licence can be verified or activated here. */
    public boolean checkLicense() {
        return false;
    }

    public void init() {
        manager.init();
    }

    public void recoverEffects() {
        manager.restoreEffects();
    }

    public void destroy() {
        manager.destroy();
    }

    public int processTexture(int textureId, int width, int height, boolean frontCamera) {
        return manager.processTexture(textureId, width, height, frontCamera);
    }

    public boolean processYUVData(byte[] data) {
        return manager.copyYuvData(data);
    }

    public void setYUVProcessEnabled(boolean enabled) {
        manager.setYuvEnabled(enabled);
    }

    public void updateDirection(int orientation, boolean frontCamera, boolean flipped) {
        manager.updateCameraInfo(orientation, frontCamera, flipped);
    }

    public void setBeauty(int type, float strength) {
        manager.setBeautyParam(type, strength);
    }

    public void setFilter(String path) {
        manager.setFilterStyle(path);
    }

    public void setFilterStrength(float strength) {
        manager.setFilterStrength(strength);
    }

    public void setMakeup(int type, String path) {
        manager.setMakeup(type, path);
    }

    public void setMakeupStrength(int type, float strength) {
        manager.setMakeupStrength(type, strength);
    }

    public void setSticker(String path) {
        manager.changeSticker(path);
    }
}
