package com.mt.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.start.AppBoot;
import com.mt.voice.room.VoiceRoomHostTest;
import com.mt.family.adapter.ChatMessageAdapter;
import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.core.CoreServices;
import localserver.FamilyRoutes;
import localserver.LocalServer;

/** A member opens the family chat and sends a text (or pins it), gift, game, image or voice; another member's avatar asks for the member's card; notices show as banners. */
@RunWith(RobolectricTestRunner.class)
public class FamilyChatTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @Test
    public void memberSendsTextInFamilyChat() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "晨曦家族");
        String gid = FamilyTestSupport.gidOf(chat);
        assertEquals("the chat enters the family", gid, LocalServer.lastRequest("/group/room/enterGroup").param("gid"));
        // (the text is checked by /group/message/checkMsg before it is sent)

        ((EditText) chat.findViewById(FamilyTestSupport.id("family_message_input"))).setText("大家好");
        chat.findViewById(FamilyTestSupport.id("family_message_send")).performClick();
        SimpleSmartRefreshLayout list = chat.findViewById(FamilyTestSupport.id("family_chat_list"));
        boot.runUntil(() -> rowShows(list, "大家好"));

        // Sent through the IM host and appended to the chat's list (after the rules notice).
        IMMessage last = lastMessage(chat);
        // A typed text goes out as the family chat packet (custom attachment) holding the text.
        assertTrue(last.getAttachment() instanceof com.beltetix.quyouchat.attachment.FamilyChatPacket);
        assertTrue(last.getAttachment().toJson(false), last.getAttachment().toJson(false).contains("大家好"));
        assertEquals("team" + gid, last.getSessionId());
        // ... and drawn as a row of the list.
        assertTrue("the text is a row on screen: " + boot.texts(), rowShows(list, "大家好"));
        // The message tab's row of the family: its name, and the text after the sender's nickname.
        chat.startActivity(new Intent(boot.app(), com.beltetix.quyouchat.home.activity.QycMainActivity.class).putExtra("tab", "msg"));
        View tab = boot.settle().getWindow().getDecorView();
        boot.runUntil(() -> FamilyTestSupport.viewWithText(tab, "游客" + FamilyTestSupport.me() + ": 大家好") != null);
        View summary = FamilyTestSupport.viewWithText(tab, "游客" + FamilyTestSupport.me() + ": 大家好");
        assertNotNull("the summary names the sender: " + FamilyTestSupport.texts(tab), summary);
        View familyRow = summary;
        while (familyRow.getId() != FamilyTestSupport.id("home_msg_item_container")) familyRow = (View) familyRow.getParent();
        assertEquals("晨曦家族", ((TextView) familyRow.findViewById(FamilyTestSupport.id("home_msg_item_nickname"))).getText().toString());

        // 置顶 at the start of the input: the next text is sent as the family's top message.
        AppBoot.drawn(chat.findViewById(FamilyTestSupport.id("family_message_top"))).performClick();
        ((EditText) chat.findViewById(FamilyTestSupport.id("family_message_input"))).setText("今晚八点开会");
        chat.findViewById(FamilyTestSupport.id("family_message_send")).performClick();
        boot.runUntil(() -> FamilyTestSupport.family(gid).get("top_message") != null);
        assertTrue("the backend pins the text", String.valueOf(FamilyTestSupport.family(gid).get("top_message")).contains("今晚八点开会"));
        java.util.function.Supplier<View> pinned = () -> rowShows(list, "今晚八点开会") ? rowOf(list, "今晚八点开会").findViewById(FamilyTestSupport.id("item_chat_top_view")) : null;
        boot.runUntil(() -> AppBoot.seenAtSize(pinned.get()));
        assertTrue("the pinned text shows 置顶", AppBoot.seenAtSize(pinned.get()));
        assertFalse("the plain text does not", rowOf(list, "大家好").findViewById(FamilyTestSupport.id("item_chat_top_view")).isShown());
        assertTrue("the title tells the chat notifies", AppBoot.seenAtSize(chat.findViewById(FamilyTestSupport.id("family_chat_title_notify"))));

        // Another member writes: the avatar of that row asks the backend for the member's card.
        FamilyRoutes.joinFamily(gid, "300305");
        receiveFrom("300305", gid, "晚上好");
        boot.runUntil(() -> rowShows(list, "晚上好"));
        AppBoot.drawn(rowOf(list, "晚上好").findViewById(FamilyTestSupport.id("family_message_item_appface"))).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/group/room/userinfoCard") != null);
        assertEquals("300305", LocalServer.lastRequest("/group/room/userinfoCard").param("touid"));
        boot.runUntil(() -> !AppBoot.shownDialogs().isEmpty());
        android.app.Dialog card = AppBoot.shownDialogs().get(AppBoot.shownDialogs().size() - 1);
        TextView name = card.findViewById(FamilyTestSupport.id("family_single_gift_nickname"));
        assertEquals("the member's card shows", "用户300305", name == null ? null : name.getText().toString());
        // The card's avatar opens the member's page.
        Thread.sleep(600); // past the app's tap throttle (500 ms of wall time)
        AppBoot.drawn(card.findViewById(FamilyTestSupport.id("family_single_gift_appface"))).performClick();
        Intent page = boot.runUntilStarted();
        assertEquals(com.common.diff.activity.UserInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("300305", page.getStringExtra("touid"));
        card.dismiss();

        // Scrolled up while the member writes on, the chat tells of the new message; the tip scrolls to it.
        for (int i = 0; i < 15; i++) receiveFrom("300305", gid, "第" + i + "条");
        boot.runUntil(() -> rowShows(list, "第14条"));
        list.getRecyclerView().scrollToPosition(0);
        receiveFrom("300305", gid, "最新一条");
        View tip = chat.findViewById(FamilyTestSupport.id("family_message_tips_new"));
        boot.runUntil(() -> AppBoot.seen(tip));
        AppBoot.drawn(tip).performClick();
        boot.runUntil(() -> rowShows(list, "最新一条"));
        assertTrue("the tip scrolls to the new message", rowShows(list, "最新一条"));
        assertFalse("and goes", tip.isShown());

        // The emoji button beside the input opens the emoji keyboard below it.
        chat.findViewById(FamilyTestSupport.id("family_message_expression")).performClick();
        android.view.ViewGroup content = chat.findViewById(FamilyTestSupport.id("family_message_content_layout"));
        java.util.function.BooleanSupplier keyboard = () -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof com.valnezo.store.widget.DTStoreKeyboard && content.getChildAt(i).isShown()) return true;
            }
            return false;
        };
        boot.runUntil(keyboard);
        assertTrue("the emoji keyboard shows", keyboard.getAsBoolean());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void memberSendsGiftToChosenMembers() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "花语家族");
        String gid = FamilyTestSupport.gidOf(chat);
        FamilyRoutes.joinFamily(gid, "300301");
        java.util.Map<String, Object> wallet = new java.util.concurrent.ConcurrentHashMap<>();
        wallet.put("coin", 10000);
        wallet.put("bean", 0);
        wallet.put("gold", 0);
        ((java.util.Map<String, Object>) LocalServer.state.computeIfAbsent("wallets", k -> new java.util.concurrent.ConcurrentHashMap<String, Object>())).put(FamilyTestSupport.me(), wallet);

        // The gift item of the toolbar (an animation) shows, and opens the family gift panel; its
        // member row picks receivers.
        android.view.View gift = ((android.view.ViewGroup) chat.findViewById(FamilyTestSupport.id("family_message_ext_layout"))).getChildAt(2);
        assertNotNull("the gift item shows its animation's place", ((android.widget.ImageView) gift).getDrawable());
        gift.performClick();
        boot.runUntil(() -> FamilyTestSupport.dialog(app.family.dialog.FamilyGiftMultiExt.class) != null);
        android.app.Dialog panel = FamilyTestSupport.dialog(app.family.dialog.FamilyGiftMultiExt.class);
        assertNotNull("the gift panel opens", panel);
        boot.runUntil(() -> AppBoot.seen(panel.findViewById(FamilyTestSupport.id("dialog_family_gift_choose"))));
        panel.findViewById(FamilyTestSupport.id("dialog_family_gift_choose")).performClick();
        Activity choose = boot.settle();
        assertEquals(FamilyChooseGiftActivity.class, choose.getClass());
        choose.findViewById(FamilyTestSupport.id("family_gift_choose_bottom_choice")).performClick();
        choose.findViewById(FamilyTestSupport.id("family_gift_choose_bottom_confirm")).performClick();
        boot.runUntil(() -> FamilyTestSupport.viewWithText(panel.getWindow().getDecorView(), "玫瑰") != null);

        // A gift chosen, then sent, goes to the chosen members.
        assertNotNull("the family gifts show: " + FamilyTestSupport.texts(panel.getWindow().getDecorView()),
                FamilyTestSupport.viewWithText(panel.getWindow().getDecorView(), "玫瑰"));
        com.mt.voice.room.gift.VoiceGiftPanelTest.sendFromPanel(boot, panel, "玫瑰");
        boot.runUntil(() -> FamilyTestSupport.viewWithText(chat.getWindow().getDecorView(), "送了1个玫瑰") != null);
        LocalServer.Request sent = LocalServer.lastRequest("/group/gift/sendManyGift");
        assertNotNull("the gift was sent", sent);
        assertEquals(gid, sent.param("gid"));
        assertTrue(sent.param("tuids"), sent.param("tuids").contains("300301"));
        // The family's session is told of the gift (team notification): the chat's banner shows it.
        View banner = FamilyTestSupport.viewWithText(chat.getWindow().getDecorView(), "送了1个玫瑰");
        assertNotNull("the gift banner shows: " + boot.texts(), banner);
        // (each chosen member in turn: the user and 用户300301)
        String names = ((TextView) banner).getText().toString().replace(" 送了1个玫瑰 x1", "");
        assertTrue("it names both sides by nickname: " + names, names.equals("游客" + FamilyTestSupport.me() + " 送给 游客" + FamilyTestSupport.me())
                || names.equals("游客" + FamilyTestSupport.me() + " 送给 用户300301"));
    }

    @Test
    public void mentionAndMutedUnreadShowOnTheFamilysMessageRow() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "星河家族");
        String gid = FamilyTestSupport.gidOf(chat);
        // The chat's 更多, the family's home, its edit: the manage screen's switch mutes the family.
        AppBoot.drawn(chat.findViewById(FamilyTestSupport.id("family_chat_more"))).performClick();
        Activity home = boot.settle();
        AppBoot.drawn(home.findViewById(FamilyTestSupport.id("family_home_edit"))).performClick();
        Activity manage = boot.settle();
        View notify = AppBoot.drawn(manage.findViewById(FamilyTestSupport.id("family_manage_msg_notify_switch")));
        assertEquals("the switch's word", "消息通知", ((TextView) ((android.view.ViewGroup) notify.getParent()).getChildAt(0)).getText().toString());
        assertTrue("on: the family notifies", ((android.widget.Checkable) notify).isChecked());
        notify.performClick();

        // A member writes to all (@所有人).
        FamilyRoutes.joinFamily(gid, "300306");
        IMMessage all = com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage("team" + gid, SessionTypeEnum.Team, withSession ->
                "{\"type\":1000,\"data\":{\"content\":\"@所有人 今晚开会\",\"rule\":[{\"k\":\"@所有人\",\"start\":0,\"end\":4,\"uri_type\":\"family_user_card\",\"uri_value\":\"-1000\"}]}}");
        all.setFromAccount("300306");
        LocalIm.get().receive(all);

        // The message tab's row of the family: the @ mark, and a dot (no count) for the muted family.
        manage.startActivity(new Intent(boot.app(), com.beltetix.quyouchat.home.activity.QycMainActivity.class).putExtra("tab", "msg"));
        Activity main = boot.settle();
        boot.runUntil(() -> FamilyTestSupport.viewWithText(main.getWindow().getDecorView(), "[有人@我]") != null);
        View ata = FamilyTestSupport.viewWithText(main.getWindow().getDecorView(), "[有人@我]");
        assertNotNull("the @ mark shows: " + boot.texts(), ata);
        View row = ata;
        while (row.getId() != FamilyTestSupport.id("home_msg_item_container")) row = (View) row.getParent();
        for (View mark : new View[]{AppBoot.drawn(ata), row.findViewById(FamilyTestSupport.id("home_msg_item_unread_point"))}) {
            assertTrue("a mark shows", AppBoot.seenAtSize(mark));
        }
        assertFalse("no count", row.findViewById(FamilyTestSupport.id("home_msg_item_unread_number_tip")).isShown());
    }

    @Test
    public void memberEntersTheOpenFamilyVoiceRoomFromTheChat() throws Exception {
        AppBoot boot = new AppBoot();
        String gid = FamilyTestSupport.headOfNewFamily(boot, "夜话家族");
        // Another member opens the family's voice room on her phone.
        FamilyRoutes.joinFamily(gid, "300311");
        FamilyTestSupport.otherPhonePosts("/group/talkroom/createTalkRoom", "uid=300311&gid=" + gid + "&name=%E5%A4%9C%E8%AF%9D");

        // The head opens the chat from the family's home: its bar tells of the room and the one in it.
        CoreServices.getCoreService().getFamilyService().openFamilyHome(gid);
        Activity home = boot.settle();
        View enter = home.findViewById(FamilyTestSupport.id("family_home_chat_self"));
        boot.runUntil(enter::isShown);
        AppBoot.drawn(enter).performClick();
        Activity chat = boot.settle();
        View bar = chat.findViewById(FamilyTestSupport.id("family_layer_voice_room_layout"));
        boot.runUntil(() -> AppBoot.seen(bar));
        assertEquals("1人嗨聊中", ((android.widget.TextView) chat.findViewById(FamilyTestSupport.id("family_layer_voice_room_text"))).getText().toString());

        // Tapping the bar enters that room.
        LocalServer.Request before = LocalServer.lastRequest("/group/talkroom/enterTalkRoom");
        AppBoot.drawn(bar).performClick();
        assertEquals(com.mt.voice.room.VoiceRoomActivity.class, boot.settle().getClass());
        boot.runUntil(() -> LocalServer.lastRequest("/group/talkroom/enterTalkRoom") != before);
        java.util.Map<?, ?> room = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) LocalServer.state.get("voice_rooms"))
                .get(LocalServer.lastRequest("/group/talkroom/enterTalkRoom").param("roomid"));
        assertEquals("the family's room is entered", gid, room.get("gid"));
        assertEquals("夜话", room.get("name"));
    }

    @Test
    public void rockPaperScissorsStaysInTheChatHistory() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "游戏家族");

        // The more panel's game: a hand is drawn and sent to the family.
        tapMoreItem(boot, chat, "猜拳");
        boot.runUntil(() -> lastMessage(chat) != null && lastMessage(chat).getAttachment() instanceof com.beltetix.quyouchat.attachment.IntStatusPacket);

        // Opened again (更多: the family's home, 进入群聊), the chat reads its history back: the game is still a game.
        chat.findViewById(FamilyTestSupport.id("family_chat_more")).performClick();
        Activity home = boot.settle();
        assertEquals(FamilyHomeActivity.class, home.getClass());
        home.findViewById(FamilyTestSupport.id("family_home_chat_self")).performClick();
        Activity again = boot.settle();
        assertTrue("a new chat opens", again instanceof FamilyMessageActivity && again != chat);
        SimpleSmartRefreshLayout list = again.findViewById(FamilyTestSupport.id("family_chat_list"));
        List<IMMessage> messages = ((ChatMessageAdapter) list.getRecyclerView().getAdapter()).getData();
        boolean game = false;
        for (IMMessage m : messages) game |= m.getAttachment() instanceof com.beltetix.quyouchat.attachment.IntStatusPacket;
        assertTrue("the history holds the game", game);
    }

    @Test
    public void pickedImageIsSentToTheChat() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "相册家族");

        // The more panel's 照片 opens the picker (storage allowed), which answers one image. The
        // picker ignores an open within 800 ms (real time) of the last, the family's avatar: a person's pace.
        Thread.sleep(800);
        tapMoreItem(boot, chat, "照片");
        Intent picker = boot.runFor(Duration.ofSeconds(5));
        assertNotNull("the image picker opens", picker);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, FamilyTestSupport.pickerAnswer(new File(chat.getCacheDir(), "picked.jpg")));
        boot.runUntil(() -> LocalServer.lastRequest("/group/message/checkMsg") != null && lastMessage(chat) != null && lastMessage(chat).getMsgType() == MsgTypeEnum.image);

        assertEquals("pic", LocalServer.lastRequest("/group/message/checkMsg").param("cat"));
        IMMessage last = lastMessage(chat);
        assertEquals(MsgTypeEnum.image, last.getMsgType());
        assertEquals("team" + FamilyTestSupport.gidOf(chat), last.getSessionId());
    }

    @Test
    public void heldRecordButtonSendsVoice() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "语音家族");

        // The input type button switches to the record button (microphone allowed).
        shadowOf(boot.app()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        chat.findViewById(FamilyTestSupport.id("family_message_input_type")).performClick();
        View record = chat.findViewById(FamilyTestSupport.id("family_message_voice_record"));
        boot.runUntil(() -> record.isShown() && record.getWidth() > 0);
        assertTrue("the record button shows", record.isShown());
        int[] at = new int[2];
        record.getLocationOnScreen(at);
        float x = at[0] + record.getWidth() / 2f;
        float y = at[1] + record.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        boot.runFor(Duration.ofSeconds(2)); // held for 2 s
        assertTrue("the recording animation plays",
                ((AnimationDrawable) chat.findViewById(FamilyTestSupport.id("family_record_audio_anim_view")).getBackground()).isRunning());
        android.widget.TextView hint = chat.findViewById(FamilyTestSupport.id("family_timer_tip"));
        assertTrue("the hint shows while held", hint.isShown());
        assertEquals("手指上滑，取消发送", hint.getText().toString());
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        boot.runUntil(() -> LocalServer.lastRequest("/group/message/checkMsg") != null && lastMessage(chat) != null && lastMessage(chat).getMsgType() == MsgTypeEnum.audio);

        assertEquals("voice", LocalServer.lastRequest("/group/message/checkMsg").param("cat"));
        assertEquals(MsgTypeEnum.audio, lastMessage(chat).getMsgType());
        assertFalse("the hint goes after recording", hint.isShown());
    }

    @Test
    public void noticesArrivingTogetherAllShow() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "热闹家族");
        String gid = FamilyTestSupport.gidOf(chat);
        View decor = chat.getWindow().getDecorView();

        // Two members join at once: the IM host hands both notices on together; each gets its turn.
        notice("team" + gid, "{\"type\":2009,\"data\":{\"uid\":\"300302\",\"nickname\":\"小新\"}}");
        notice("team" + gid, "{\"type\":2009,\"data\":{\"uid\":\"300303\",\"nickname\":\"小葵\"}}");
        boot.runUntil(() -> FamilyTestSupport.viewWithText(decor, "小新 加入了家族") != null);
        assertNotNull("the first join banner shows: " + boot.texts(), FamilyTestSupport.viewWithText(decor, "小新 加入了家族"));
        boot.runUntil(() -> FamilyTestSupport.viewWithText(decor, "小葵 加入了家族") != null);
        assertNotNull("the second join banner follows", FamilyTestSupport.viewWithText(decor, "小葵 加入了家族"));

        // A gift sent in a family runs as a marquee line.
        notice("team" + gid, "{\"type\":2010,\"data\":{\"giftid\":601,\"richText\":[{\"content\":\"小新送了玫瑰\",\"color\":\"#FFFFFF\"}]}}");
        android.view.ViewGroup marquee = chat.findViewById(FamilyTestSupport.id("notify_barrage_container"));
        boot.runUntil(() -> marquee.getChildCount() > 0);
        assertTrue("the gift marquee shows", marquee.isShown() && marquee.getChildCount() == 1);
    }

    /** Opens the more panel of the toolbar and taps its item of that title. */
    public static void tapMoreItem(AppBoot boot, Activity chat, String title) {
        android.view.ViewGroup toolbar = chat.findViewById(FamilyTestSupport.id("family_message_ext_layout"));
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        View content = chat.findViewById(FamilyTestSupport.id("family_message_content_layout"));
        boot.runUntil(() -> FamilyTestSupport.viewWithText(content, title) != null);
        View item = FamilyTestSupport.viewWithText(content, title);
        assertNotNull("the more panel offers " + title, item);
        while (!(item.getParent() instanceof android.widget.GridView)) item = (View) item.getParent();
        AppBoot.touchItem(item);
    }

    /** A member's text to the family's team, as the IM host delivers it. */
    private static void receiveFrom(String uid, String gid, String text) {
        IMMessage m = com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage("team" + gid, SessionTypeEnum.Team, text);
        m.setFromAccount(uid);
        LocalIm.get().receive(m);
    }

    /** The row of the chat's list that shows the text. */
    private static View rowOf(SimpleSmartRefreshLayout list, String text) {
        View row = FamilyTestSupport.viewWithText(list, text);
        while (row.getParent() != list.getRecyclerView()) row = (View) row.getParent();
        return row;
    }

    /** A mark a person sees: shown, laid out and at least 8 dp on each side. */

    /** Whether a row of the chat's list shows the text. */
    private static boolean rowShows(SimpleSmartRefreshLayout list, String text) {
        androidx.recyclerview.widget.RecyclerView rows = list.getRecyclerView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (FamilyTestSupport.texts(rows.getChildAt(i)).contains(text)) return true;
        }
        return false;
    }

    /** The chat's last message, or null. */
    private static IMMessage lastMessage(Activity chat) {
        SimpleSmartRefreshLayout list = chat.findViewById(FamilyTestSupport.id("family_chat_list"));
        List<IMMessage> messages = ((ChatMessageAdapter) list.getRecyclerView().getAdapter()).getData();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** A custom notification of the family's team, as the IM host delivers it. */
    private static void notice(String tid, String content) {
        CustomNotification n = new CustomNotification();
        n.setSessionId(tid);
        n.setSessionType(SessionTypeEnum.Team);
        n.setContent(content);
        LocalIm.get().receiveNotification(n);
    }
}
