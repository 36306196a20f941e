// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.mediaio.IVideoSource): the type of a custom video
// source given to RtcEngine.setVideoSource. The stand-in engine sends no video, so it asks nothing of it.
package io.agora.rtc.mediaio;

public interface IVideoSource {
}
