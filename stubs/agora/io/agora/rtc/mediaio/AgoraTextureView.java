// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.mediaio.AgoraTextureView): a TextureView that
// renders a remote stream. It keeps its settings; no frames arrive here.
package io.agora.rtc.mediaio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import io.agora.rtc.gl.EglBase;

public class AgoraTextureView extends TextureView implements IVideoSink {
    private EglBase.Context sharedContext;
    private MediaIO.BufferType bufferType = MediaIO.BufferType.BYTE_ARRAY;
    private MediaIO.PixelFormat pixelFormat = MediaIO.PixelFormat.I420;

    public AgoraTextureView(Context context) {
        super(context);
    }

    public AgoraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext) {
        this.sharedContext = sharedContext;
    }

    public void setBufferType(MediaIO.BufferType bufferType) {
        this.bufferType = bufferType;
    }

    public void setPixelFormat(MediaIO.PixelFormat pixelFormat) {
        this.pixelFormat = pixelFormat;
    }
}
