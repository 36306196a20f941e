// Stand-in for the Agora video capture framework (io.agora.capture.video.camera.VideoCaptureFrame):
// one captured frame as handed to a preprocessor.
package io.agora.capture.video.camera;

import android.graphics.SurfaceTexture;

public class VideoCaptureFrame {
    public VideoCaptureFormat format;
    public int textureId;
    public float[] textureTransform;
    public SurfaceTexture surfaceTexture;
    public byte[] image;
    public int rotation;
    public long timestamp;
    public boolean mirrored;

    public VideoCaptureFrame(VideoCaptureFormat format, SurfaceTexture surfaceTexture, int textureId,
                             byte[] image, float[] matrix, long timestamp, int rotation, boolean mirrored) {
        this.format = format;
        this.surfaceTexture = surfaceTexture;
        this.textureId = textureId;
        this.image = image;
        this.textureTransform = matrix;
        this.timestamp = timestamp;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}
