/*
 * Keeps the top bar of the call screen in step with the call. It finds its views in the root it is
 * given and starts hidden; onCallStateChange shows it only in a connected state. setUserInfo and
 * onCallTimeUpdate fill it in. The follow button posts the manager's current peer id to the follow
 * service and hides itself once the server returns result 1.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.avchat.call.CallState;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.Locale;

/**
 * The bar shown over a connected call: the peer's avatar and nickname, the call time and a follow
 * button (hidden once the peer is followed).
 */
public class BottomGiftPanel {

    private final View topLayout;
    private final ImageView photoImage;
    private final TextView nicknameText;
    private final TextView timeText;
    private final View followButton;

    public BottomGiftPanel(View rootView) {
        topLayout = rootView.findViewById(ViewIds.agora_avchat_calling_top_layout);
        photoImage = rootView.findViewById(ViewIds.agora_avchat_calling_top_photo);
        nicknameText = rootView.findViewById(ViewIds.agora_avchat_calling_top_nickname);
        timeText = rootView.findViewById(ViewIds.agora_avchat_calling_top_time);
        followButton = rootView.findViewById(ViewIds.agora_avchat_calling_top_follow);
        // The click goes through DotOnclickListener's wrapper before follow runs.
        followButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> follow()));
        topLayout.setVisibility(View.GONE);
    }

    /** follow: 1 when the user already follows the peer. */
    void setUserInfo(String nickname, String appface, int follow) {
        nicknameText.setText(nickname);
        GlideImageLoader.loadCircleImage(photoImage, appface);
        // Any value other than 1, such as 0 or -1, leaves the button visible.
        followButton.setVisibility(follow == 1 ? View.GONE : View.VISIBLE);
    }

    void onCallStateChange(CallState callState) {
        // Every other state, including the ringing ones, hides the bar.
        boolean connected = callState == CallState.AUDIO || callState == CallState.VIDEO;
        topLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    /** time: milliseconds since the call connected, shown as mm:ss (hh:mm:ss past an hour). */
    void onCallTimeUpdate(long time) {
        // Example: 3725000 ms gives h=1, m=2, s=5 and shows "01:02:05"; 125000 ms gives h=0 and
        // shows "02:05".
        long seconds = time / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        timeText.setText(h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s));
    }

    private void follow() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        // The peer id is read when the button is pressed, not when the panel is built.
        params.put("follow_uid", AgoraAVChatManager.getInstance().getPeerId());
        SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only result 1 hides the button. For any other result it stays so the user can
                // try again, and the server's message is shown.
                if (response.getResult() == 1) {
                    followButton.setVisibility(View.GONE);
                    ChatUtils.showToast("关注成功");
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showNetworkUnstableToast();
            }
        });
    }
}
