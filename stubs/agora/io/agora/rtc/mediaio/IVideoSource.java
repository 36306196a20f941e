// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.mediaio.IVideoSource): a custom video source given
// to RtcEngine.setVideoSource.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    default boolean onInitialize(IVideoFrameConsumer consumer) {
        return true;
    }

    default boolean onStart() {
        return true;
    }

    default void onStop() {
    }

    default void onDispose() {
    }

    default int getBufferType() {
        return MediaIO.BufferType.TEXTURE.ordinal();
    }
}
