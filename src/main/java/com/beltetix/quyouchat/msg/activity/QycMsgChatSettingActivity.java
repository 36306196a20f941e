/*
 * Shows the settings of one private chat and sends each change to the server through SignedApi.
 * Every request carries the auth params plus the peer's uid. The on-screen state changes only in
 * onSuccess when the server's result is 1. Any other result shows the server's message, and a
 * network failure shows the fail_to_net text; both leave the controls as they were. Pinning is
 * also written into FriendShipManager, which the conversation list reads to colour pinned rows,
 * while remark name, clear history and report hand the peer's uid to other screens or a dialog.
 */
package com.beltetix.quyouchat.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.dialog2.ClearChatRecordDialog;
import com.beltetix.quyouchat.friendship.FriendShipManager;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.my.activity.QycReportActivity;
import com.beltetix.quyouchat.my.activity.QycSetRemarkNameActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

import java.util.HashMap;

/**
 * Settings of one one-to-one chat (extras "account" = the peer's uid, "nickname"): the peer's card,
 * pin the conversation, mute it, follow, remark name, clear the history, block and report.
 */
public class QycMsgChatSettingActivity extends BaseActivity {

    private String account;
    private String nickname;
    private View upSwitch;
    private View disturbSwitch;
    private View blackSwitch;
    private TextView followText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_chat_setting);
        account = getIntent().getStringExtra("account");
        nickname = getIntent().getStringExtra("nickname");
        // An empty or missing nickname extra falls back to the display name NIM knows for the uid,
        // but only when a uid was passed; with no uid the nickname stays as given.
        if (TextUtils.isEmpty(nickname) && account != null) {
            nickname = UserInfoHelper.getUserDisplayName(account);
        }
        ((TextView) findViewById(R.id.top_title)).setText("聊天设置");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());

        ((TextView) findViewById(ViewIds.chat_settings_userinfo_nickname)).setText(nickname);
        GlideImageLoader.loadCircleImage((ImageView) findViewById(ViewIds.chat_settings_userinfo_photo),
                UserInfoHelper.getUserAppface(account));
        // Tapping the card opens the peer's profile, passing "聊天设置" as the last argument.
        findViewById(ViewIds.chat_settings_userinfo_layout).setOnClickListener(v ->
                LinkRouter.openUserInfo(this, account, null, "聊天设置"));

        upSwitch = findViewById(ViewIds.chat_settings_up);
        disturbSwitch = findViewById(ViewIds.chat_settings_disturb);
        blackSwitch = findViewById(ViewIds.chat_settings_black);
        followText = findViewById(ViewIds.chat_settings_follow);
        // The pin switch starts from the local relations, the same isPinned that MsgAdapter uses
        // for the conversation row's background.
        upSwitch.setSelected(FriendShipManager.getInstance().isPinned(account));
        disturbSwitch.setSelected(FriendShipManager.getInstance().isFollow(account));

        // The target state is the opposite of what the switch shows now; the switch itself flips
        // only after the server accepts it.
        upSwitch.setOnClickListener(v -> setPinned(!upSwitch.isSelected()));
        // Mute and block share setFlag and differ only by endpoint path and the switch they drive.
        disturbSwitch.setOnClickListener(v -> setFlag("/social/friend/nopush", disturbSwitch));
        blackSwitch.setOnClickListener(v -> setFlag("/social/friend/black", blackSwitch));
        followText.setOnClickListener(v -> follow());
        findViewById(ViewIds.chat_settings_remarkname).setOnClickListener(v -> {
            Intent intent = new Intent(this, QycSetRemarkNameActivity.class);
            intent.putExtra("uid", account);
            intent.putExtra("nickname", nickname);
            intent.putExtra("remarkname", FriendShipManager.getInstance().getRemarkName(account));
            startActivity(intent);
        });
        findViewById(ViewIds.chat_settings_clear_record).setOnClickListener(v -> confirmClear());
        findViewById(ViewIds.chat_settings_report).setOnClickListener(v ->
                QycReportActivity.startForUser(this, account, null, "聊天设置"));
    }

    /** Pins (or unpins) the conversation on the server, then in the local relations. */
    private void setPinned(final boolean pinned) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("tuid", account);
        // The server is sent the wanted state, not a toggle: "1" to pin, "0" to unpin.
        params.put("type", pinned ? "1" : "0");
        SignedApi.post(ServerUrls.getApiUrl("/social/friend/up"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Any result other than 1 is a refusal: the server's message is shown, and neither
                // the local relations nor the switch change.
                if (response.getResult() != 1) {
                    ChatUtils.showToast(response.getMsg());
                    return;
                }
                // Updating FriendShipManager here keeps isPinned in step for the conversation
                // list, which greys pinned rows.
                if (pinned) {
                    FriendShipManager.getInstance().addPinnedUid(account);
                } else {
                    FriendShipManager.getInstance().unpinUid(account);
                }
                upSwitch.setSelected(pinned);
            }

            @Override
            public void onFailure(Throwable e) {
                // A network failure leaves the switch and the local relations as they were.
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }
        });
    }

    /** Turns a yes/no relation (mute, block) the other way; the switch follows the server. */
    private void setFlag(String path, final View flagSwitch) {
        // Read at tap time: if the switch shows as selected, on is false and the request sends
        // type "0".
        final boolean on = !flagSwitch.isSelected();
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("tuid", account);
        params.put("type", on ? "1" : "0");
        SignedApi.post(ServerUrls.getApiUrl(path), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    flagSwitch.setSelected(on);
                    if (flagSwitch == disturbSwitch) {
                        FriendShipManager.getInstance().setFollow(account, on);
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }
        });
    }

    /**
     * Follows the peer; after success the label becomes "已关注" and is disabled, so it cannot be
     * sent again from this screen.
     */
    private void follow() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("follow_uid", account);
        SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    followText.setText("已关注");
                    followText.setEnabled(false);
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }
        });
    }

    private void confirmClear() {
        // The confirm dialog is handed the peer's uid; this screen does not wait for its outcome.
        new ClearChatRecordDialog(this, account).show();
    }
}
