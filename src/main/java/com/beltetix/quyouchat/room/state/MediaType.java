/*
 * Names the two media modes a room can run in: video or audio.
 */
package com.beltetix.quyouchat.room.state;

public enum MediaType {

    video,      //视频模式
    audio       //音频模式
}
