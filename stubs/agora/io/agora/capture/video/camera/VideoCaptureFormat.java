// Stand-in for the Agora video capture framework (io.agora.capture.video.camera.VideoCaptureFormat):
// size, frame rate and pixel/texture format of a captured frame.
package io.agora.capture.video.camera;

public class VideoCaptureFormat {
    private int width;
    private int height;
    private int frameRate;
    private int pixelFormat;
    private int texFormat;

    public VideoCaptureFormat(int width, int height, int frameRate, int pixelFormat, int texFormat) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.pixelFormat = pixelFormat;
        this.texFormat = texFormat;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFramerate() {
        return frameRate;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public int getTexFormat() {
        return texFormat;
    }

    public void setTexFormat(int texFormat) {
        this.texFormat = texFormat;
    }
}
