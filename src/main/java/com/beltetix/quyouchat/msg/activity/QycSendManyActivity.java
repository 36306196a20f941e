/*
 * Builds one message in a shared input panel and sends a separate copy to each picked friend.
 * start copies the list into an ArrayList so it can travel as a Serializable extra next to the
 * session customization. onCreate reads both back, titles the screen with the count and lists the
 * nicknames. The InputPanel is bound to a P2P Container for the first friend only, while
 * sendMessage, called by the panel through this ModuleProxy, fans each message out to every
 * friend. Several proxy callbacks are no-ops here.
 */
package com.beltetix.quyouchat.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.Friends;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Group send: one input panel whose message goes, one copy each, to every close friend picked on
 * the friend list. The screen closes once the copies are sent.
 */
public class QycSendManyActivity extends BaseActivity implements ModuleProxy {

    private static final String EXTRA_FRIENDS = "friends";
    private static final String EXTRA_CUSTOMIZATION = "customization";

    private List<Friends> friends = new ArrayList<>();
    private InputPanel inputPanel;

    @SuppressWarnings("unchecked")
    public static void start(Activity activity, SessionCustomization customization, List<Friends> list) {
        Intent intent = new Intent(activity, QycSendManyActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customization);
        // The copy is an ArrayList, which is Serializable even if the caller's List type is not,
        // and later changes to the caller's list do not reach this screen.
        intent.putExtra(EXTRA_FRIENDS, (Serializable) new ArrayList<>(list));
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_many);
        Object extra = getIntent().getSerializableExtra(EXTRA_FRIENDS);
        // A missing or wrong-typed extra leaves friends as the empty list, so the title reads 0
        // people and sending is refused.
        if (extra instanceof List) {
            friends = (List<Friends>) extra;
        }
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(ViewIds.activity_send_many_title)).setText("群发消息(" + friends.size() + "人)");
        StringBuilder names = new StringBuilder();
        for (Friends f : friends) {
            // The separator goes only between names: three friends give "a、b、c".
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(f.getNickname());
        }
        ((TextView) findViewById(ViewIds.activity_send_many_content)).setText(names);

        // The container needs one session id; it takes the first friend's uid, or an empty string
        // when none was picked.
        String first = friends.isEmpty() ? "" : friends.get(0).getUid();
        Container container = new Container(this, first, SessionTypeEnum.P2P, this);
        View root = findViewById(ViewIds.activity_send_many_parent);
        SessionCustomization customization = (SessionCustomization) getIntent().getSerializableExtra(EXTRA_CUSTOMIZATION);
        inputPanel = new InputPanel(container, root, null, this);
        inputPanel.setCustomization(customization);
    }

    /** A copy of message for each picked friend; text is rebuilt, other kinds are forwarded. */
    @Override
    public boolean sendMessage(IMMessage msg, File audioFile) {
        // Returning false with no friends leaves the typed text in the panel, since resetInputText
        // below is never reached.
        if (friends.isEmpty()) {
            ChatUtils.showToast("请至少选择1位密友");
            return false;
        }
        MsgService service = NIMClient.getService(MsgService.class);
        for (Friends friend : friends) {
            // Friends without a uid are skipped silently, and the success toast still shows.
            if (TextUtils.isEmpty(friend.getUid())) {
                continue;
            }
            // Text is rebuilt from its content for each receiver; every other kind is forwarded
            // from the one message the panel built.
            IMMessage copy = msg.getMsgType() == MsgTypeEnum.text
                    ? MessageBuilder.createTextMessage(friend.getUid(), SessionTypeEnum.P2P, msg.getContent())
                    : MessageBuilder.createForwardMessage(msg, friend.getUid(), SessionTypeEnum.P2P);
            // The returned call is not observed, so the toast and finish follow once every copy is
            // handed to MsgService, not when delivery is confirmed.
            service.sendMessage(copy, false);
        }
        inputPanel.resetInputText();
        ChatUtils.showToast("群发成功");
        finish();
        return true;
    }

    @Override
    public void onInputPanelExpand() {
    }

    @Override
    public void shouldCollapseInputPanel() {
        // Collapse requests from the panel are passed straight back to it.
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    @Override
    public void setAudioPlayMode() {
    }

    @Override
    public void sendMsgSuccess(boolean isSuccess) {
    }

    @Override
    public void startAudioVideoCall(CallType callType) {
    }

    @Override
    public void sendGiftMessage(String giftId, int giftNum, int giftPrice, String giftName, int source) {
    }

    @Override
    public void showQuweiLayout() {
        inputPanel.showQuweiLayout();
    }

    @Override
    public void showEmojiLayout() {
        inputPanel.showEmojiLayout();
    }

    @Override
    public void showGiftMsgDialog(String imageUrl, String title, String content) {
    }

    @Override
    public EnergyQMDBean getIMEnergyQMDBean() {
        return null;
    }

    @Override
    public void updateEnergyQMDBeanCoin(int coin) {
    }

    @Override
    public boolean isSendMany() {
        return true;
    }
}
