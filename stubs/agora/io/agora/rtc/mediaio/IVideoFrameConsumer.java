// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.mediaio.IVideoFrameConsumer): where a custom video
// source pushes its frames. The stand-in engine sends no frames anywhere.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);

    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);
}
