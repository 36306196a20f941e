package com.beltetix.quyouchat.facedetect.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.beltetix.quyouchat.sense.SenseManager;

import java.io.File;

/**
 * What the liveness screen checks before it starts: the face model/licence file the server hands
 * out (downloaded by SenseManager.downloadSenseMe) and the face engine.
 */
public class LivenessViewModel extends ViewModel {

    public boolean isLicenseValid() {
        try {
            String path = SenseManager.Companion.getInstance().getSenseMeCachePath();
            return path != null && new File(path).exists();
        } catch (RuntimeException e) {
            // SenseManager not set up yet
            return false;
        }
    }

    /**
     * The face engine is not part of this build, so it is never initialised and no liveness
     * check runs.
     */
    public boolean isSdkInitialized() {
        return false;
    }
}
