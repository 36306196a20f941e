// Stand-in for the Agora video capture framework (io.agora.capture.framework.modules.channels.VideoChannel):
// only the per-channel context handed to preprocessors.
package io.agora.capture.framework.modules.channels;

public class VideoChannel {
    public static class ChannelContext {
    }
}
