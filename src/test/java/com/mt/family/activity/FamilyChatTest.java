package com.mt.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.start.AppBoot;
import com.mt.family.adapter.ChatMessageAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.core.CoreServices;
import localserver.FamilyRoutes;
import localserver.LocalServer;

/** A member opens the family chat and sends a text: checked by the backend, sent, listed. */
@RunWith(RobolectricTestRunner.class)
public class FamilyChatTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @Test
    public void memberSendsTextInFamilyChat() {
        AppBoot boot = new AppBoot();
        String gid = FamilyTestSupport.headOfNewFamily(boot, "晨曦家族");

        CoreServices.getCoreService().getFamilyService().openFamilyChat(gid, "team" + gid);
        Activity chat = boot.settle();
        assertEquals(FamilyMessageActivity.class, chat.getClass());
        assertNotNull("the chat enters the family", LocalServer.lastRequest("/group/room/enterGroup"));
        // (the text is checked by /group/message/checkMsg before it is sent)

        ((EditText) chat.findViewById(FamilyTestSupport.id("family_message_input"))).setText("大家好");
        chat.findViewById(FamilyTestSupport.id("family_message_send")).performClick();
        boot.runFor(Duration.ofSeconds(3));

        // Sent through the IM host and appended to the chat's list (after the rules notice).
        SimpleSmartRefreshLayout list = chat.findViewById(FamilyTestSupport.id("family_chat_list"));
        List<IMMessage> messages = ((ChatMessageAdapter) list.getRecyclerView().getAdapter()).getData();
        IMMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        assertNotNull(last);
        // A typed text goes out as the family chat packet (custom attachment) holding the text.
        assertTrue(last.getAttachment() instanceof com.beltetix.quyouchat.attachment.FamilyChatPacket);
        assertTrue(last.getAttachment().toJson(false), last.getAttachment().toJson(false).contains("大家好"));
        assertEquals("team" + gid, last.getSessionId());
        // ... and drawn as a row of the list.
        androidx.recyclerview.widget.RecyclerView rows = list.getRecyclerView();
        boolean shown = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown |= FamilyTestSupport.texts(rows.getChildAt(i)).contains("大家好");
        }
        assertTrue("the text is a row on screen: " + boot.texts(), shown);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void memberSendsGiftToChosenMembers() {
        AppBoot boot = new AppBoot();
        String gid = FamilyTestSupport.headOfNewFamily(boot, "花语家族");
        FamilyRoutes.joinFamily(gid, "300301");
        java.util.Map<String, Object> wallet = new java.util.concurrent.ConcurrentHashMap<>();
        wallet.put("coin", 10000);
        wallet.put("bean", 0);
        wallet.put("gold", 0);
        ((java.util.Map<String, Object>) LocalServer.state.computeIfAbsent("p8_wallets", k -> new java.util.concurrent.ConcurrentHashMap<String, Object>())).put(FamilyTestSupport.me(), wallet);

        CoreServices.getCoreService().getFamilyService().openFamilyChat(gid, "team" + gid);
        Activity chat = boot.settle();
        // The gift item of the toolbar opens the family gift panel; its member row picks receivers.
        ((android.view.ViewGroup) chat.findViewById(FamilyTestSupport.id("family_message_ext_layout"))).getChildAt(2).performClick();
        boot.runFor(Duration.ofSeconds(2));
        android.app.Dialog panel = FamilyTestSupport.dialog(app.family.dialog.FamilyGiftMultiExt.class);
        assertNotNull("the gift panel opens", panel);
        panel.findViewById(FamilyTestSupport.id("dialog_family_gift_choose")).performClick();
        Activity choose = boot.settle();
        assertEquals(FamilyChooseGiftActivity.class, choose.getClass());
        choose.findViewById(FamilyTestSupport.id("family_gift_choose_bottom_choice")).performClick();
        choose.findViewById(FamilyTestSupport.id("family_gift_choose_bottom_confirm")).performClick();
        boot.runFor(Duration.ofMillis(500));

        // A gift tapped twice (select, send) goes to the chosen members.
        android.view.View rose = FamilyTestSupport.viewWithText(panel.getWindow().getDecorView(), "玫瑰");
        assertNotNull("the family gifts show: " + FamilyTestSupport.texts(panel.getWindow().getDecorView()), rose);
        while (!(rose.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) rose = (android.view.View) rose.getParent();
        rose.performClick();
        rose.performClick();
        boot.runFor(Duration.ofSeconds(1));
        LocalServer.Request sent = LocalServer.lastRequest("/group/gift/sendManyGift");
        assertNotNull("the gift was sent", sent);
        assertEquals(gid, sent.param("gid"));
        assertTrue(sent.param("tuids"), sent.param("tuids").contains("300301"));
        // The family's session is told of the gift (team notification): the chat's banner shows it.
        assertNotNull("the gift banner shows: " + boot.texts(), FamilyTestSupport.viewWithText(chat.getWindow().getDecorView(), "送了1个玫瑰"));
    }

    @Test
    public void rockPaperScissorsStaysInTheChatHistory() {
        AppBoot boot = new AppBoot();
        String gid = FamilyTestSupport.headOfNewFamily(boot, "游戏家族");
        CoreServices.getCoreService().getFamilyService().openFamilyChat(gid, "team" + gid);
        Activity chat = boot.settle();

        // The more panel's game: a hand is drawn and sent to the family.
        android.view.ViewGroup toolbar = chat.findViewById(FamilyTestSupport.id("family_message_ext_layout"));
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        android.view.View content = chat.findViewById(FamilyTestSupport.id("family_message_content_layout"));
        boot.runFor(Duration.ofMillis(300));
        android.view.View item = FamilyTestSupport.viewWithText(content, "猜拳");
        assertNotNull("the more panel offers the game", item);
        while (!(item.getParent() instanceof android.widget.GridView)) item = (android.view.View) item.getParent();
        android.widget.GridView grid = (android.widget.GridView) item.getParent();
        int position = grid.getFirstVisiblePosition() + grid.indexOfChild(item);
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
        boot.runFor(Duration.ofSeconds(1));

        // Opened again, the chat reads its history back: the game is still a game.
        chat.finish();
        CoreServices.getCoreService().getFamilyService().openFamilyChat(gid, "team" + gid);
        Activity again = boot.settle();
        SimpleSmartRefreshLayout list = again.findViewById(FamilyTestSupport.id("family_chat_list"));
        List<IMMessage> messages = ((ChatMessageAdapter) list.getRecyclerView().getAdapter()).getData();
        boolean game = false;
        for (IMMessage m : messages) game |= m.getAttachment() instanceof com.beltetix.quyouchat.attachment.IntStatusPacket;
        assertTrue("the history holds the game", game);
    }
}
