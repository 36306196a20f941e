// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.mediaio.SurfaceTextureHelper). The helper needs an
// EGL context on its own thread; there is none here, so create reports failure with null, as the SDK
// does when EGL setup fails.
package io.agora.rtc.mediaio;

import io.agora.rtc.gl.EglBase;

public class SurfaceTextureHelper {
    private final EglBase.Context eglContext;

    private SurfaceTextureHelper(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return null;
    }

    public EglBase.Context getEglContext() {
        return eglContext;
    }
}
