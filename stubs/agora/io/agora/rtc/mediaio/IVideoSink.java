// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.mediaio.IVideoSink): a custom remote-video renderer.
package io.agora.rtc.mediaio;

public interface IVideoSink {
    default boolean onInitialize() {
        return true;
    }

    default boolean onStart() {
        return true;
    }

    default void onStop() {
    }

    default void onDispose() {
    }
}
