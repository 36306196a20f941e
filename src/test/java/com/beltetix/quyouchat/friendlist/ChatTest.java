package com.beltetix.quyouchat.friendlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.start.AppBoot;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

import localserver.LocalServer;

/**
 * A one-to-one chat as a signed-in user has it: opened from ChatHelper (as profiles and the
 * message list open it), a typed text is checked with the backend, sent over IM and reported; a
 * video call from the chat is checked with the backend and opens the call screen, or, when the
 * user's coins do not cover a priced call, the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static final String PKG = "com.beltetix.quyouchat";
    private static final String PEER = "525252";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private AppBoot boot;

    private int id(String name) {
        return boot.app().getResources().getIdentifier(name, "id", PKG);
    }

    /** Signs in as a guest from the login chooser (the screen after it is not opened). */
    @Before
    public void signIn() {
        boot = new AppBoot();
        Activity chooser = boot.launch(".login.activity.QycLoginActivity");
        chooser.findViewById(id("activity_login_btn_guest")).performClick();
        assertNotNull("signed in, the app goes on", boot.runFor(Duration.ofSeconds(8)));
        assertNotNull("IM is signed in", NIMClient.getCurrentAccount());
    }

    private Activity openChat() {
        ChatHelper.startChatting(boot.current(), PEER, null, "", "test");
        Activity chat = boot.settle();
        assertEquals(PKG + ".msg.activity.QycEasyChatActivity", chat.getClass().getName());
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the chat loads its state", LocalServer.lastRequest("/social/im/chat_room"));
        return chat;
    }

    @Test
    public void typedTextIsSentAndReported() {
        Activity chat = openChat();
        ((EditText) chat.findViewById(id("editTextMessage"))).setText("你好呀");
        chat.findViewById(id("buttonSendMessage")).performClick();
        boot.runFor(Duration.ofSeconds(3));

        assertNotNull("the message is checked", LocalServer.lastRequest("/v1-1/im/check"));
        IMMessage last = NIMClient.getService(MsgService.class).queryLastMessage(PEER, SessionTypeEnum.P2P);
        assertNotNull("the message went out over IM", last);
        assertEquals(MsgTypeEnum.text, last.getMsgType());
        assertEquals("你好呀", last.getContent());
        LocalServer.Request sent = LocalServer.lastRequest("/v1-1/im/send_msg");
        assertNotNull("the backend is told of the message", sent);
        assertEquals(PEER, sent.param("touid"));
        assertEquals(last.getUuid(), sent.param("uuid"));
        assertTrue("the input is cleared", ((EditText) chat.findViewById(id("editTextMessage"))).getText().length() == 0);
    }

    /** Taps the call button of the input row and picks the video call. */
    private Intent videoCallFromChat(Activity chat) {
        shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        chat.findViewById(id("im_bottom_avchat_btn")).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("audio or video is offered", choose);
        shadowOf(choose).clickOnItem(0);
        return boot.runFor(Duration.ofSeconds(3));
    }

    @Test
    public void videoCallIsCheckedAndOpensTheCallOrThePayScreen() {
        Activity chat = openChat();
        Intent call = videoCallFromChat(chat);
        LocalServer.Request check = LocalServer.lastRequest("/v1-1/im/avchat_check");
        assertNotNull("the call is checked with the backend", check);
        assertEquals(PEER, check.param("touid"));
        assertNotNull("the call screen is opened", call);
        assertEquals(PKG + ".agora.avchat.activity.QycAgoraAVChatActivity", call.getComponent().getClassName());

        // A priced video call the user's coins (none: nothing is paid) do not cover opens the pay screen.
        @SuppressWarnings("unchecked")
        Map<String, Integer> prices = (Map<String, Integer>) LocalServer.state.computeIfAbsent("im_prices", k -> new java.util.concurrent.ConcurrentHashMap<String, Integer>());
        prices.put("video", 10);
        int calls = LocalServer.list("im_calls").size();
        Intent pay = videoCallFromChat(chat);
        assertEquals("no call is placed", calls, LocalServer.list("im_calls").size());
        assertNotNull("the pay screen is opened", pay);
        assertEquals(PKG + ".pay.activity.QycPayDialogActivity", pay.getComponent().getClassName());
    }
}
