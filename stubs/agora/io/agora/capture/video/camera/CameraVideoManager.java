// Stand-in for the Agora video capture framework (io.agora.capture.video.camera.CameraVideoManager).
// There is no camera and no GL thread here: the manager keeps its settings and capture state, and
// no frame ever reaches the preprocessor (which the real framework initialises on its GL thread
// when the first frame arrives).
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.View;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    private static final int FACING_BACK = 0;
    private static final int FACING_FRONT = 1;

    private final Context context;
    private final IPreprocessor preprocessor;
    private int pictureWidth = 640;
    private int pictureHeight = 480;
    private int frameRate = 15;
    private int facing = FACING_FRONT;
    private boolean capturing;
    private View localPreview;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.context = context;
        this.preprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setPictureSize(int width, int height) {
        this.pictureWidth = width;
        this.pictureHeight = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setLocalPreview(View preview) {
        this.localPreview = preview;
    }

    public void startCapture() {
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
    }

    public void switchCamera() {
        facing = facing == FACING_FRONT ? FACING_BACK : FACING_FRONT;
    }
}
