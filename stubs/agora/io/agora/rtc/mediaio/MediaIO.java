// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.mediaio.MediaIO): buffer and pixel format kinds.
package io.agora.rtc.mediaio;

public class MediaIO {
    public enum BufferType {
        BYTE_BUFFER, BYTE_ARRAY, TEXTURE
    }

    public enum PixelFormat {
        I420, NV21, RGBA, TEXTURE_2D, TEXTURE_OES
    }
}
