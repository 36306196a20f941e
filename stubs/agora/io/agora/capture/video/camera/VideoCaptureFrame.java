// Stand-in for the Agora video capture framework (io.agora.capture.video.camera.VideoCaptureFrame):
// one captured frame as handed to a preprocessor.
package io.agora.capture.video.camera;

import android.graphics.SurfaceTexture;

public class VideoCaptureFrame {
    public VideoCaptureFormat format = new VideoCaptureFormat();
    public int textureId;
    public float[] textureTransform;
    public SurfaceTexture surfaceTexture;
    public int rotation;
}
