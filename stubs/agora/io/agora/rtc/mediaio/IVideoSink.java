// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.mediaio.IVideoSink): the type of a custom renderer
// given to RtcEngine.setRemoteVideoRenderer. No remote video arrives, so it asks nothing of it.
package io.agora.rtc.mediaio;

public interface IVideoSink {
}
