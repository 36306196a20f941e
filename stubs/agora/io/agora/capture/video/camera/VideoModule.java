// Stand-in for the Agora video capture framework (io.agora.capture.video.camera.VideoModule): the
// process-wide module that owns the capture channels.
package io.agora.capture.video.camera;

public class VideoModule {
    private static VideoModule instance;

    private VideoModule() {
    }

    public static synchronized VideoModule instance() {
        if (instance == null) {
            instance = new VideoModule();
        }
        return instance;
    }
}
