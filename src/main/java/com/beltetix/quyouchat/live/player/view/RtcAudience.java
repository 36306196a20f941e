package com.beltetix.quyouchat.live.player.view;

import android.view.TextureView;

/**
 * A viewer's RTC connection: joins a room's channel as audience, shows the remote streams and
 * turns into a broadcaster for link-mic.
 */
public interface RtcAudience {
    void onCreate();

    void onDestroy();

    void joinChannel(String key, String name);

    void leaveChannel();

    TextureView createTextureView();

    void setupRemoteView(int uid, TextureView view);

    void renewTokenAndRole(boolean broadcaster, String token);
}
