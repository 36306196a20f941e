package com.netease.nim.uikit.dealfactory.globa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.beltetix.quyouchat.attachment.WarnAttachment;
import com.beltetix.quyouchat.start.AppBoot;
import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import localserver.LocalServer;

/**
 * Notices the official account (session 911) sends over IM, as a signed-in user gets them: a
 * warning lands in the chat it is about; a video invitation is checked with the backend and opens
 * the call screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private AppBoot boot;

    /** Signs in as a guest from the login chooser (the screen after it is not opened). */
    @Before
    public void signIn() {
        boot = new AppBoot();
        assertNotNull("signed in, the app goes on", boot.signInAsGuest());
        assertNotNull("IM is signed in", NIMClient.getCurrentAccount());
    }

    /** An incoming 911 message carrying a system-tips attachment of the given JSON. */
    private static IMMessage notice(final String json) {
        IMMessage m = MessageBuilder.createCustomMessage("911", SessionTypeEnum.P2P, send -> json);
        m.setFromAccount("911");
        return m;
    }

    @Test
    public void warningLandsInTheChatItIsAbout() {
        LocalIm.get().receive(notice("{\"type\":216,\"data\":{\"tuid\":424242,\"msg\":\"请文明聊天\"}}"));
        boot.runUntil(() -> NIMClient.getService(MsgService.class).queryLastMessage("424242", SessionTypeEnum.P2P) != null);
        IMMessage last = NIMClient.getService(MsgService.class).queryLastMessage("424242", SessionTypeEnum.P2P);
        assertNotNull("a warning tip is stored in the chat with 424242", last);
        assertTrue(last.getAttachment() instanceof WarnAttachment);
        assertEquals("请文明聊天", ((WarnAttachment) last.getAttachment()).getMsg());
    }

    @Test
    public void videoInviteIsCheckedAndOpensTheCall() {
        LocalIm.get().receive(notice("{\"type\":234,\"data\":{\"type\":3,\"uid\":\"424243\",\"rt_id\":\"rt77\",\"from_type\":\"\",\"tappface\":\"\"}}"));
        Intent call = boot.runUntilStarted();
        LocalServer.Request check = LocalServer.lastRequest("/v1-1/im/avchat_receive_check");
        assertNotNull("the invitation is checked with the backend", check);
        assertEquals("rt77", check.param("rt_id"));
        assertNotNull("the call screen is opened", call);
        assertEquals(PKG + ".agora.avchat.activity.QycAgoraAVChatActivity", call.getComponent().getClassName());
    }
}
