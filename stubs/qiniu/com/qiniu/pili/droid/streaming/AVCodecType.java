// Stand-in for the Qiniu PLDroid streaming SDK (com.qiniu.pili.droid.streaming.AVCodecType): encoder choice.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC,
    HW_VIDEO_WITH_HW_AUDIO_CODEC,
    SW_VIDEO_WITH_HW_AUDIO_CODEC,
    HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC,
    HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC,
    SW_AUDIO_CODEC,
    HW_AUDIO_CODEC
}
