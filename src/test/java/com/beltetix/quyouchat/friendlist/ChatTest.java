/*
 * Drives the app's chat features end to end under Robolectric, against a local HTTP backend
 * (LocalServer) and a local IM layer (LocalIm). Before each test, signIn builds a fresh AppBoot
 * and signs in as a guest; each test then taps real views through AppBoot helpers, pumps queued
 * work with boot.runUntil, runFor or settle, and asserts on the requests LocalServer recorded, on
 * messages read back from MsgService and on what the views show. LocalServer.state is a mutable
 * map shared with the backend: tests seed prices, wallets, event banners, levels and relations in
 * it, and unpriced removes some of those keys after each test. The helpers layout, find,
 * tapHolderOf and page make lists bind their rows and locate views by type, text or id, and the
 * backend must be started once, in backend, before any AppBoot exists.
 */
package com.beltetix.quyouchat.friendlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.attachment.BqmmAttachment;
import com.beltetix.quyouchat.attachment.FileMsgAttachment;
import com.beltetix.quyouchat.attachment.GiftAttachment2;
import com.beltetix.quyouchat.attachment.TextAttachment2;
import com.beltetix.quyouchat.base.ui.view.dialog.IntimacyDialog;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.dialog2.AvChatTypeDialog;
import com.beltetix.quyouchat.start.AppBoot;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.emoji.tab.TabCell;
import com.valnezo.store.emoji.view.KeyboardTest;
import com.valnezo.store.widget.DTStoreKeyboard;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import localserver.LocalServer;

/**
 * A one-to-one chat as a signed-in user has it: opened from ChatHelper (as profiles and the
 * message list open it), a typed text is checked with the backend, sent over IM and reported; a
 * video call from the chat is checked with the backend and opens the call screen, or, when the
 * user's coins do not cover a priced call, the pay screen; answered by the peer, it is billed by
 * the minute. The conversation list (home, message tab) pins a conversation on the backend and
 * puts it first; its menu marks all read and clears the list. Close friends picked on the
 * contacts screen get one message together.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The application package, used both to resolve view ids by resource name and to build the
     * expected activity class names; if the package changes, getIdentifier returns 0 for every
     * name and the id lookups no longer reach the views.
     */
    private static final String PKG = "com.beltetix.quyouchat";
    /**
     * The other side of every one-to-one chat here; it also keys backend state such as
     * "im_events_" + PEER and is parsed with Integer.parseInt as the remote RTC user, so it must
     * stay a numeric uid.
     */
    private static final String PEER = "525252";

    @BeforeClass
    public static void backend() {
        // The backend is shared by all tests of the class, which is why state a test sets has to
        // be removed again in unpriced.
        AppBoot.startBackend();
    }

    /**
     * Replaced in signIn before each test; every wait, activity lookup and id resolution goes
     * through this instance.
     */
    private AppBoot boot;

    /**
     * Instance shorthand for the static lookup below; it needs boot, so it only works after signIn
     * has run.
     */
    private int id(String name) {
        return id(boot, name);
    }

    /**
     * Ids are found by name through the app's resources instead of compile-time constants, and the
     * static form lets the public static openStickerKeyboard resolve ids with a caller's own
     * AppBoot.
     */
    private static int id(AppBoot boot, String name) {
        return boot.app().getResources().getIdentifier(name, "id", PKG);
    }

    /** Signs in as a guest from the login chooser (the screen after it is not opened). */
    @Before
    public void signIn() {
        // A new AppBoot for every test, so one test's boot is never reused by the next.
        boot = new AppBoot();
        // Failing here gives a clear message when sign-in breaks, instead of a null activity
        // surfacing later in a test.
        assertNotNull("signed in, the app goes on", boot.signInAsGuest());
        // Later assertions read this account's P2P sessions from MsgService, so the IM sign-in is
        // checked up front.
        assertNotNull("IM is signed in", NIMClient.getCurrentAccount());
    }

    /** Prices and wallets set by a test are the backend's again: nothing is priced, nothing paid. */
    @After
    public void unpriced() {
        // Removing the whole entry, not just the keys a test put, means the next
        // computeIfAbsent("im_prices", ...) starts from an empty map and nothing stays priced.
        LocalServer.state.remove("im_prices");
        // Tests change coin balances inside this map in place; dropping it keeps a balance set by
        // one test out of the next.
        LocalServer.state.remove("wallets");
        // Drops the banners tapEventBanner and weekStarBannerShowsItsGiftWithRoundedCorners queue,
        // and the string eventsFailingAfterTheChatIsLeftAreLetGo puts under this key, so the next
        // chat opens without them.
        LocalServer.state.remove("im_events_" + PEER);
    }

    /**
     * Instance shorthand that passes this test's boot to the static form.
     */
    private Activity openChat() {
        return openChat(boot);
    }

    /** Opens the chat with PEER from ChatHelper, as profiles and the message list open it. */
    public static Activity openChat(AppBoot boot) {
        // The chat is started from whatever activity boot reports as current, the way other
        // screens call ChatHelper; the screen itself is only known after settle.
        ChatHelper.startChatting(boot.current(), PEER, null, "", "test");
        // settle hands back the activity in front once the start has gone through; it is checked
        // by class name below.
        Activity chat = boot.settle();
        // A class-name string is compared, so the test does not need the chat activity class on
        // its import list.
        assertEquals(PKG + ".msg.activity.QycEasyChatActivity", chat.getClass().getName());
        // The chat requests its room state in the background; waiting for that request lets
        // callers go on with a loaded chat.
        boot.runUntil(() -> LocalServer.lastRequest("/social/im/chat_room") != null);
        // Repeats the wait's condition as an assertion, so a wait that ends without the request
        // still fails with a clear message.
        assertNotNull("the chat loads its state", LocalServer.lastRequest("/social/im/chat_room"));
        return chat;
    }

    @Test
    public void typedTextIsSentAndReported() {
        // Every chat test starts from this same path, so openChat's own checks also run first
        // here.
        Activity chat = openChat();
        ((EditText) chat.findViewById(id("editTextMessage"))).setText("你好呀");
        // The last send_msg request before the tap, possibly null, is kept so the wait below ends
        // only when a different request object is recorded for that path, not on one an earlier
        // step left.
        LocalServer.Request was = LocalServer.lastRequest("/v1-1/im/send_msg");
        AppBoot.drawn(chat.findViewById(id("buttonSendMessage"))).performClick();
        // lastRequest is compared by reference: any newer send_msg record ends the wait, even one
        // with the same parameters.
        boot.runUntil(() -> LocalServer.lastRequest("/v1-1/im/send_msg") != was);

        // The backend check is asserted here, after the send, because only its presence matters,
        // not when it came.
        assertNotNull("the message is checked", LocalServer.lastRequest("/v1-1/im/check"));
        // queryLastMessage reads the newest message of PEER's P2P session, the one the tap just
        // sent.
        IMMessage last = NIMClient.getService(MsgService.class).queryLastMessage(PEER, SessionTypeEnum.P2P);
        assertNotNull("the message went out over IM", last);
        assertEquals(MsgTypeEnum.text, last.getMsgType());
        assertEquals("你好呀", last.getContent());
        LocalServer.Request sent = LocalServer.lastRequest("/v1-1/im/send_msg");
        assertNotNull("the backend is told of the message", sent);
        // touid must be the peer, not the signed-in user, for the backend to file the report under
        // the right chat.
        assertEquals(PEER, sent.param("touid"));
        // The uuid ties the backend report to the very IM message that went out; a mismatch would
        // mean two different messages.
        assertEquals(last.getUuid(), sent.param("uuid"));
        assertTrue("the input is cleared", ((EditText) chat.findViewById(id("editTextMessage"))).getText().length() == 0);
        // The message list binds rows only after a layout pass, so layout runs before its children
        // are searched.
        RecyclerView list = chat.findViewById(id("messageListView"));
        layout(list);
        View line = null;
        // Every laid-out row is checked and the last matching body wins, so an earlier line with
        // the same text does not hide the new one.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView body = list.getChildAt(i).findViewById(id("nim_message_item_text_body"));
            if (body != null && "你好呀".equals(body.getText().toString())) line = body;
        }
        // A null here means no bound row holds the text, either because it was not added or
        // because layout bound too few rows.
        assertNotNull("the line shows", line);
        // A drawable behind the text shows the own line is drawn on its bubble rather than as bare
        // text.
        assertNotNull("the own line sits on its bubble", line.getBackground());
    }

    @Test
    public void pickedImageIsSent() throws Exception {
        // Declared throws Exception because the temporary file and the JPEG are written with
        // java.io, which can throw IOException.
        Activity chat = openChat();
        // The gallery button only starts the picker; the picker's result is fed back by hand
        // below.
        AppBoot.drawn(chat.findViewById(id("im_bottom_pic_btn"))).performClick();
        // runUntilStarted returns the intent of the next activity the app starts, here the picker;
        // it is recorded, not run.
        Intent pick = boot.runUntilStarted();
        assertEquals("the picture picker opens", "com.netease.nim.uikit.common.media.picker.activity.PickImageActivity", pick.getComponent().getClassName());
        // The picker answers with the picture the user chose.
        java.io.File photo = java.io.File.createTempFile("picked", ".jpg");
        // A real 300 by 200 JPEG is written so the app can read a true width, which the last
        // assertion compares with the attachment's.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult delivers the picker's answer to the chat's onActivityResult with the
        // picked path under "file_path".
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file_path", photo.getPath()));
        MsgService im = NIMClient.getService(MsgService.class);
        // The supplier queries twice so a session with no message yet gives null instead of
        // throwing on getMsgType.
        java.util.function.Supplier<MsgTypeEnum> last = () -> im.queryLastMessage(PEER, SessionTypeEnum.P2P) == null ? null : im.queryLastMessage(PEER, SessionTypeEnum.P2P).getMsgType();
        // Sending an image runs in the background, so the wait polls until the newest message
        // turns into an image.
        boot.runUntil(() -> last.get() == MsgTypeEnum.image);
        assertEquals("the image went out over IM", MsgTypeEnum.image, last.get());
        // The image is checked with the backend under the category imgMsg, read from the last
        // check request.
        assertEquals("imgMsg", LocalServer.lastRequest("/v1-1/im/check").param("cat"));
        RecyclerView list = chat.findViewById(id("messageListView"));
        layout(list);
        // The last child after layout is the newest row; find walks its content depth first and
        // takes the first ImageView.
        android.widget.ImageView shown = find(list.getChildAt(list.getChildCount() - 1).findViewById(id("message_item_content")), android.widget.ImageView.class);
        // Widths are compared, not pixels: the drawn bitmap must be as wide as the attachment
        // records, so any scaling on the way fails it.
        assertTrue("the chat shows the picture", shown != null && shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == ((ImageAttachment) lastMessage().getAttachment()).getWidth());
    }

    /** Taps the call button of the input row and picks the video call. */
    private Intent videoCallFromChat(Activity chat) {
        // Both permissions are granted on the shadowed application before the tap, so every caller
        // of this helper places the call with them held.
        shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppBoot.drawn(chat.findViewById(id("im_bottom_avchat_btn"))).performClick();
        // The call button shows the type dialog synchronously, so the latest dialog right after
        // the click is the one it opened.
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue("audio or video is offered", choose instanceof AvChatTypeDialog && choose.isShowing());
        // Picking video dismisses the choice and starts the backend check; its outcome is the
        // started intent.
        AppBoot.drawn(choose.findViewById(id("dialog_avchat_video"))).performClick();
        // Returns the call screen's intent, or the pay screen's when the backend check turns the
        // call down for lack of coins; callers assert which.
        return boot.runUntilStarted();
    }

    @Test
    public void videoCallIsCheckedAndOpensTheCallOrThePayScreen() {
        // The first part runs with nothing priced, so the backend lets the call through and the
        // call screen opens.
        Activity chat = openChat();
        Intent call = videoCallFromChat(chat);
        // The check's touid shows the backend is asked about this peer, before any screen is
        // opened.
        LocalServer.Request check = LocalServer.lastRequest("/v1-1/im/avchat_check");
        assertNotNull("the call is checked with the backend", check);
        assertEquals(PEER, check.param("touid"));
        assertNotNull("the call screen is opened", call);
        assertEquals(PKG + ".agora.avchat.activity.QycAgoraAVChatActivity", call.getComponent().getClassName());

        // The peer's tip card (410) asks for a video call: a finger on its word 去视频 places the call too.
        receiveCustom(PEER, "{\"type\":410,\"data\":{\"icon\":\"\",\"title\":\"视频邀请\",\"content\":\"TA想和你视频聊天\",\"btn\":\"去视频\",\"uri_type\":\"video\",\"uri_value\":\"\"}}");
        // A one-element array lets the lambda hand back the view it found to the test.
        View[] word = new View[1];
        // The tip card arrives over IM and is bound later, so the wait polls until the word shows
        // somewhere in the chat window.
        boot.runUntil(() -> (word[0] = AppBoot.find(chat.getWindow().getDecorView(), "去视频")) != null);
        // The word's parent must be the tip card itself; the id assertion below fails if the
        // card's layout changes.
        View card = (View) word[0].getParent();
        assertEquals(id("item_msg_view_tips_layout"), card.getId());
        // The touch lands on the card, at the centre of the word in the card's coordinates: a word
        // at left 100 and 60 wide gives x = 100 + 30 = 130.
        AppBoot.touch(card, word[0].getLeft() + word[0].getWidth() / 2f, word[0].getTop() + word[0].getHeight() / 2f);
        Intent again = boot.runUntilStarted();
        // A reference inequality is enough: a new avchat_check record means the card's touch ran
        // the check again.
        assertTrue("the call is checked again", check != LocalServer.lastRequest("/v1-1/im/avchat_check"));
        assertEquals(PKG + ".agora.avchat.activity.QycAgoraAVChatActivity", again.getComponent().getClassName());

        // A priced video call the user's coins (none: nothing is paid) do not cover opens the pay screen.
        @SuppressWarnings("unchecked")
        Map<String, Integer> prices = (Map<String, Integer>) LocalServer.state.computeIfAbsent("im_prices", k -> new java.util.concurrent.ConcurrentHashMap<String, Integer>());
        // Video now costs 10, and the wallet holds nothing, as nothing was paid in this test.
        prices.put("video", 10);
        // The number of recorded calls before the attempt, so the assertion below can show none is
        // added.
        int calls = LocalServer.list("im_calls").size();
        Intent pay = videoCallFromChat(chat);
        // An unchanged count means the refused check placed no call on the backend.
        assertEquals("no call is placed", calls, LocalServer.list("im_calls").size());
        assertNotNull("the pay screen is opened", pay);
        assertEquals(PKG + ".pay.activity.QycPayDialogActivity", pay.getComponent().getClassName());
    }

    /** Places a video call from the chat and opens its screen (it joins the call's channel). */
    private Activity openCall(Activity chat) {
        // The same path as the test above; a null intent here means the check sent the user
        // elsewhere.
        Intent open = videoCallFromChat(chat);
        assertNotNull("the call screen is opened", open);
        // runUntilStarted only records the intent, so the call screen is built and set up here to
        // run its joining of the channel.
        return org.robolectric.Robolectric.buildActivity(com.beltetix.quyouchat.agora.avchat.activity.QycAgoraAVChatActivity.class, open).setup().get();
    }

    /** The peer's phone accepts the call and joins its channel. */
    private static void peerJoins() {
        // remoteUserJoins returns true only if a channel with the call's rt_id is open to be
        // joined; the peer joins as the numeric uid PEER.
        assertTrue("the peer joins the call's channel", io.agora.rtc.RtcEngine.remoteUserJoins(lastRtId(), Integer.parseInt(PEER)));
    }

    private static String lastRtId() {
        // Calls the backend records in order; the newest is the one just placed.
        java.util.List<Map<String, Object>> calls = LocalServer.list("im_calls");
        // Needs at least one recorded call: on an empty list get(-1) throws, and a missing rt_id
        // reads as the string "null".
        return String.valueOf(calls.get(calls.size() - 1).get("rt_id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void videoCallIsBilledPerMinuteAndHungUpOnARefusedMinute() {
        // The chat is opened first, so myUid below finds the uid on the requests the chat made.
        Activity chat = openChat();
        Map<String, Integer> prices = (Map<String, Integer>) LocalServer.state.computeIfAbsent("im_prices", k -> new java.util.concurrent.ConcurrentHashMap<String, Integer>());
        // The wallet is this user's map inside the backend's state; it is changed in place and
        // read back after the minute is billed.
        Map<String, Object> wallet = ((Map<String, Map<String, Object>>) LocalServer.state.get("wallets")).get(myUid());
        // A price of 10 and a balance of 10 cover exactly one minute: after the first bill 10 - 10
        // = 0 coins remain.
        prices.put("video", 10);
        wallet.put("coin", 10);
        // The peer answers: the call connects and its first minute is billed.
        Activity call = openCall(chat);
        // Billing starts only when the peer is in the channel, so nothing is spent before this
        // line.
        peerJoins();
        // The first minute's bill is sent in the background once the peer has joined.
        boot.runUntil(() -> LocalServer.lastRequest("/v1-1/im/realtime_spend") != null);
        LocalServer.Request minute = LocalServer.lastRequest("/v1-1/im/realtime_spend");
        assertEquals(PEER, minute.param("touid"));
        // The bill names the call by its rt_id, so it must match the newest recorded call.
        assertEquals(lastRtId(), minute.param("rt_id"));
        // liveMin is the category the test expects for a call minute.
        assertEquals("liveMin", minute.param("cat"));
        assertEquals("the minute is paid", 0, ((Number) wallet.get("coin")).intValue());
        // The hang-up button of the connected video call finishes the call screen.
        AppBoot.drawn(call.findViewById(id("agora_chat_video_hangup"))).performClick();
        boot.runUntil(call::isFinishing);
        assertTrue("hung up, the call screen closes", call.isFinishing());

        // A call checked free whose minute then costs more than the balance is hung up, and the pay screen opens.
        prices.put("video", 0);
        openCall(chat);
        // Raised again before the peer joins, so the first minute's bill of 10 now exceeds the
        // balance of 0.
        prices.put("video", 10);
        peerJoins();
        // The refused minute sends the user to the pay screen; this is the started intent.
        Intent pay = boot.runUntilStarted();
        assertNotNull("the pay screen opens", pay);
        assertEquals(PKG + ".pay.activity.QycPayDialogActivity", pay.getComponent().getClassName());
        String rtId = lastRtId();
        // The wait ends only when the newest session_cost request names this call's rt_id, not an
        // earlier call.
        boot.runUntil(() -> rtId.equals(LocalServer.lastRequest("/v1-1/im/session_cost").param("rt_id")));
        assertEquals("the call is hung up and its cost asked for", rtId, LocalServer.lastRequest("/v1-1/im/session_cost").param("rt_id"));
    }

    @Test
    public void unansweredVideoCallHungUpIsRefusedAsAVideoCall() {
        // openChat's result goes straight into openCall; the call screen is set up and waiting for
        // the peer.
        Activity call = openCall(openChat());
        // The rt_id is read before the hang-up, as the call's record is the newest one now.
        String rtId = lastRtId();
        AppBoot.drawn(call.findViewById(id("agora_avchat_bottom_cancel_btn"))).performClick();   // before the peer joins
        // The refusal is sent in the background; the wait checks its rt_id, so a refusal left by
        // another call does not end it.
        boot.runUntil(() -> LocalServer.lastRequest("/v1-1/im/avchat_refuse") != null
                && rtId.equals(LocalServer.lastRequest("/v1-1/im/avchat_refuse").param("rt_id")));
        LocalServer.Request refuse = LocalServer.lastRequest("/v1-1/im/avchat_refuse");
        assertTrue("the unanswered call is refused", refuse != null && rtId.equals(refuse.param("rt_id")));
        // The test expects type "2" for a refused video call.
        assertEquals("as a video call", "2", refuse.param("type"));
    }

    private static void receiveText(String from, String text) {
        // The first argument is the session id: the message is filed under the sender's P2P
        // session.
        IMMessage m = MessageBuilder.createTextMessage(from, SessionTypeEnum.P2P, text);
        // Setting the sender makes the message incoming from that account rather than one the
        // signed-in user wrote.
        m.setFromAccount(from);
        // LocalIm.receive delivers the message as the IM server would, to every receiver the app
        // has registered.
        LocalIm.get().receive(m);
    }

    @Test
    public void pinnedConversationComesFirst() {
        // Two senders give two conversations; a pinned one must rise above a newer one.
        receiveText("610001", "在吗");
        // The pause gives the second message a later time, so 610002 is the newer conversation.
        boot.runFor(Duration.ofMillis(300));
        receiveText("610002", "晚上好");
        // The "tab" extra "msg" opens the main screen on its message tab.
        boot.current().startActivity(new Intent(boot.app(), com.beltetix.quyouchat.home.activity.QycMainActivity.class).putExtra("tab", "msg"));
        Activity home = boot.settle();
        assertEquals(PKG + ".home.activity.QycMainActivity", home.getClass().getName());
        RecyclerView list = home.findViewById(id("fragment_msg_msg_list"));
        assertNotNull("the message tab shows the conversation list", list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Maps a uid to its index in the adapter's data, with -1 when the conversation is not
        // listed; called again after each change.
        java.util.function.Function<String, Integer> at = uid -> adapter.getData().stream()
                .map(c -> ((RecentContact) c).getContactId()).collect(java.util.stream.Collectors.toList()).indexOf(uid);
        int older = at.apply("610001");
        int newer = at.apply("610002");
        // newer >= 0 with older > newer checks both are listed and the newest comes first; older
        // is then above -1 too.
        assertTrue("both conversations are listed, newest first", newer >= 0 && older > newer);

        layout(list);
        // A long press is only possible on a bound row, hence the layout just before it.
        list.findViewHolderForAdapterPosition(older).itemView.performLongClick();
        // The long-press menu is a PopupWindow, read from the shadowed application.
        PopupWindow menu = shadowOf(boot.app()).getLatestPopupWindow();
        assertNotNull("the long-press menu shows", menu);
        AppBoot.drawn(menu.getContentView().findViewById(id("popu_long_click_item_up"))).performClick();
        // Reordering follows the backend's answer, so the wait polls until 610001 is listed and
        // above 610002.
        boot.runUntil(() -> at.apply("610001") >= 0 && at.apply("610001") < at.apply("610002"));

        LocalServer.Request up = LocalServer.lastRequest("/social/friend/up");
        assertNotNull("the pin is sent to the backend", up);
        assertEquals("610001", up.param("tuid"));
        // type "1" is what the pin action sends, checked against the request.
        assertEquals("1", up.param("type"));
        int pinned = at.apply("610001");
        int other = at.apply("610002");
        // Checked again after the wait, as an assertion with a message.
        assertTrue("the pinned conversation comes before the newer one", pinned >= 0 && pinned < other);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        // The view itself counts, so a match at the root is returned without searching deeper.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            // Children are searched depth first in index order, so the first match found is
            // returned, not the nearest one.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // No view of the type under v: callers assert on null.
        return null;
    }

    /** Opens the gift panel of the input row and taps its first gift (a rose, 1 coin). */
    private Intent sendFirstGift(Activity chat) {
        // The gift button shows the panel, whose pages are set up in the background.
        AppBoot.drawn(chat.findViewById(id("im_bottom_gift_btn"))).performClick();
        // The panel's ViewPager gets its adapter once the chat's gifts are loaded; the wait ends
        // there.
        boot.runUntil(() -> find(chat.findViewById(id("im_gift_layout")), ViewPager.class).getAdapter() != null);
        // The whole window is laid out so the grid of the first page binds its cells.
        layout(chat.getWindow().getDecorView());
        GridView gifts = find(chat.findViewById(id("im_gift_layout")), GridView.class);
        assertNotNull("the gift panel shows the chat's gifts", gifts);
        // touchItem taps the first cell as a user would; the gift is sent to the backend from
        // there.
        AppBoot.touchItem(gifts.getChildAt(0));
        // The tap shows a loading dialog while the gift request runs; the loop below watches it.
        Dialog loading = ShadowDialog.getLatestDialog();
        Intent next; // the pay screen, or none once the gift is answered (the tap may have seen the answer already)
        // A 30-second wall-clock cap on top of the boot's own waiting, so a loading dialog that
        // never closes cannot hang the test.
        long end = System.nanoTime() + 30_000_000_000L;
        do {
            // Each 200 ms step returns the intent of an activity started in it, if any; a pay
            // screen ends the loop.
            next = boot.runFor(Duration.ofMillis(200));
        } while (next == null && loading.isShowing() && System.nanoTime() < end);
        // The pay screen's intent, or null when the loading dialog closed without starting
        // anything, meaning the gift went through.
        return next;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void giftIsRefusedUnpaidAndArrivesWhenPaidFromTheBalance() {
        // The chat is opened with no coins in the wallet, so the first gift must be turned down.
        Activity chat = openChat();
        // The backend's count of delivered gifts before any attempt; a refused gift must leave it
        // unchanged.
        int sent = LocalServer.list("gift_sent").size();
        Intent pay = sendFirstGift(chat);
        LocalServer.Request send = LocalServer.lastRequest("/social/gift/send");
        assertNotNull("the gift is sent to the backend", send);
        assertEquals(PEER, send.param("touid"));
        // "101" is the id of the first gift in the panel.
        assertEquals("101", send.param("giftId"));
        assertNotNull("no coins (nothing is paid): the pay screen opens", pay);
        assertEquals(PKG + ".pay.activity.QycPayDialogActivity", pay.getComponent().getClassName());
        // Unchanged: the refused gift reached no one.
        assertEquals(sent, LocalServer.list("gift_sent").size());

        // A balance the test gives the account pays for the gift: it arrives as a gift message.
        Map<String, Map<String, Object>> wallets = (Map<String, Map<String, Object>>) LocalServer.state.get("wallets");
        // Five coins are enough for one gift of 1 coin.
        wallets.get(send.param("uid")).put("coin", 5);
        // null from sendFirstGift means no pay screen was started this time.
        assertEquals("no pay screen", null, sendFirstGift(chat));
        assertEquals(sent + 1, LocalServer.list("gift_sent").size());
        // 5 coins minus the rose's 1 coin leaves 4.
        assertEquals(4, ((Number) wallets.get(send.param("uid")).get("coin")).intValue());
        IMMessage last = NIMClient.getService(MsgService.class).queryLastMessage(PEER, SessionTypeEnum.P2P);
        assertTrue("a gift message is in the chat", last != null && last.getAttachment() instanceof GiftAttachment2);
        assertEquals("玫瑰", ((GiftAttachment2) last.getAttachment()).getGiftName());
        // The chat's own coin label is updated to the new balance of 4 as well.
        assertEquals("the balance shown is updated", "4", ((android.widget.TextView) chat.findViewById(id("p2p_chat_coin_text"))).getText().toString());
        // The own gift's label is drawn only after the message arrives, so it is waited for.
        boot.runUntil(() -> AppBoot.find(chat.getWindow().getDecorView(), "送给TA的礼物") != null);
        // The own gift must not show the label the peer's gifts carry.
        assertNull("the user's own gift is not shown as the peer's", AppBoot.find(chat.getWindow().getDecorView(), "TA送的礼物"));

        // The peer's gift arrives over IM: its bubble opens the gift's dialog.
        receiveCustom(PEER, "{\"type\":2,\"data\":{\"giftID\":\"101\",\"giftNum\":3,\"giftName\":\"玫瑰\",\"pic\":\"" + LocalServer.baseUrl() + "/img/gift/101.webp\",\"send_uid\":\"" + PEER + "\",\"coin_explain\":\"\"}}");
        // The text is found first, then the nearest im_gift_layout ancestor is tapped, as a tap on
        // the bubble would be.
        tapHolderOf(chat, "玫瑰*3", "im_gift_layout");
        Dialog shown = ShadowDialog.getLatestDialog();
        // The latest dialog right after the tap must be the gift's dialog, and showing.
        assertTrue("the gift's dialog shows", shown instanceof com.beltetix.quyouchat.gift.dialog.GiftMessageDialog && shown.isShowing());
        assertEquals("玫瑰*3", ((android.widget.TextView) shown.findViewById(id("dialog_gift_msg_giftinfo"))).getText().toString());
        // Dismissed so the next getLatestDialog cannot return this dialog by mistake.
        shown.dismiss();

        // A gift the system notice (416) keeps in the chat: its card opens the gift's dialog too.
        receiveCustom("911", "{\"type\":416,\"data\":{\"gift_url\":\"\",\"gift_name\":\"玫瑰\",\"gift_num\":2,\"coin_explain\":\"\",\"touid\":\"" + PEER + "\"}}");
        // The card is found by its label and tapped at its im_msg_local_gift_root ancestor.
        tapHolderOf(chat, "玫瑰*2", "im_msg_local_gift_root");
        // The newest dialog now shows 玫瑰*2, the notice's gift.
        assertEquals("玫瑰*2", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(id("dialog_gift_msg_giftinfo"))).getText().toString());
    }

    /** A custom message (envelope JSON) from [from] in its P2P session, as the IM server delivers it. */
    private static void receiveCustom(String from, String json) {
        // The lambda is the attachment's serializer: it ignores its argument and always returns
        // the envelope given.
        IMMessage m = MessageBuilder.createCustomMessage(from, SessionTypeEnum.P2P, withSession -> json);
        // Sender set as in receiveText, so the custom message arrives as incoming from that
        // account.
        m.setFromAccount(from);
        // Delivered through LocalIm like any incoming message.
        LocalIm.get().receive(m);
    }

    /** Waits until the chat shows [text], then taps the view [idName] that holds it. */
    private void tapHolderOf(Activity chat, String text, String idName) {
        // The lambda stores the found view in this array so the test can use it after the wait.
        View[] found = new View[1];
        // AppBoot.find looks for the text anywhere in the chat window, so messages bound later are
        // found once shown.
        boot.runUntil(() -> (found[0] = AppBoot.find(chat.getWindow().getDecorView(), text)) != null);
        assertNotNull("the chat shows " + text, found[0]);
        View holder = found[0];
        while (holder.getId() != id(idName)) holder = (View) holder.getParent();
        // drawn is applied before the click, as in every tap here.
        AppBoot.drawn(holder).performClick();
    }

    /** Lays the view out where and as large as the screen has it (lists bind their rows only when laid out). */
    private static void layout(View v) {
        // A view that already has a size keeps it; a view not yet laid out, width 0, gets the
        // screen's width in pixels.
        int w = v.getWidth() > 0 ? v.getWidth() : v.getResources().getDisplayMetrics().widthPixels;
        int h = v.getHeight() > 0 ? v.getHeight() : v.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force that size: a list of width 0 on a 480-pixel-wide screen is measured
        // 480 wide.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Left and top stay where they are; only the right and bottom edges follow the forced
        // size.
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
    }

    @Test
    public void peersCommentOnAMomentOpensTheMoment() {
        // The comment's envelope is handled inside the open chat, where its card must show.
        Activity chat = openChat();
        // A type 400 envelope carries both the comment and the commented moment, here with
        // dynamic_id d77.
        receiveCustom(PEER, "{\"type\":400,\"data\":{\"bqmm_content\":{\"type\":1,\"contentArray\":\"拍得真好\"},"
                + "\"feed\":{\"dynamic_id\":\"d77\",\"type\":\"pic\",\"content\":\"今天天气真好\",\"imgs\":[{\"url\":\"\"}]}}}");
        // The card is found by the moment's text and tapped at its msg_item_sweet_circle_top
        // ancestor.
        tapHolderOf(chat, "今天天气真好", "msg_item_sweet_circle_top");
        Intent open = boot.runUntilStarted();
        assertNotNull("the moment opens", open);
        assertEquals(PKG + ".sweetcircle.activity.QycSweetCircleListActivity", open.getComponent().getClassName());
        // The opened list is given the commented moment's id, d77 from the envelope.
        assertEquals("d77", open.getStringExtra("dynamic_id"));
        // The tip line must show in the chat as well as the card.
        assertNotNull("with the comment and its tip", AppBoot.find(chat.getWindow().getDecorView(), "TA评论了你的动态，快回复TA吧"));
    }

    @Test
    public void peersStickerShowsItsCode() {
        Activity chat = openChat();
        // The sticker's contentArray is a JSON array nested inside a string, escaped twice; the
        // chat must read it and show its code.
        receiveCustom(PEER, "{\"type\":101,\"data\":{\"bqmm_content\":{\"type\":1,\"contentArray\":\"[[\\\"比心\\\",\\\"2\\\"]]\"}}}");
        boot.runUntil(() -> AppBoot.find(chat.getWindow().getDecorView(), "比心") != null);
        // The code found as a text view in the chat window shows the nested array was read, not
        // printed raw.
        assertNotNull("the sticker shows its code, not the message's raw array", AppBoot.find(chat.getWindow().getDecorView(), "比心"));
    }

    @Test
    public void helloGiftTipShowsItsGiftIconsAtTheirSize() {
        Activity chat = openChat();
        // A type 411 envelope with an empty showContent; the tip line draws its gift icons as
        // spans.
        receiveCustom(PEER, "{\"type\":411,\"data\":{\"tuid\":0,\"showContent\":\"\"}}");
        android.widget.TextView[] tip = new android.widget.TextView[1];
        // The wait ends when the tip's text view exists and is shown, since it is bound after the
        // message arrives.
        boot.runUntil(() -> (tip[0] = chat.findViewById(id("im_msg_hello_gift_tips_nettextview"))) != null && tip[0].isShown());
        assertNotNull("the hello gift tip shows", tip[0]);
        android.text.Spanned text = (android.text.Spanned) tip[0].getText();
        // Every ReplacementSpan in the tip's text is taken to be a gift icon; there must be at
        // least one.
        android.text.style.ReplacementSpan[] icons = text.getSpans(0, text.length(), android.text.style.ReplacementSpan.class);
        assertTrue("with its gift icons", icons.length > 0);
        for (android.text.style.ReplacementSpan icon : icons) {
            // getSize returns the width the span takes in the line; each must equal 15 dp as
            // DensityUtil.dp2px converts it.
            assertEquals("a gift icon is drawn 15 dp wide", com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15),
                    icon.getSize(tip[0].getPaint(), text, text.getSpanStart(icon), text.getSpanEnd(icon), null));
        }
    }

    @Test
    public void topicCardTruthOrDareAndRatingReachTheBackend() {
        // Every feature of this test lives on the open chat's input row.
        Activity chat = openChat();
        // The topic button opens the row's topic layout, which must be visible before its buttons
        // are used.
        AppBoot.drawn(chat.findViewById(id("im_bottom_quwei_btn"))).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(id("im_bottom_layout_topic")).getVisibility());

        // A topic card: the list comes from the backend, the tapped one lands in the chat.
        AppBoot.drawn(chat.findViewById(id("im_huati_bottom_big_btn"))).performClick();
        // The topic button shows its dialog synchronously, so the latest dialog is the topic list.
        Dialog topics = ShadowDialog.getLatestDialog();
        RecyclerView list = topics.findViewById(id("dialog_avchat_huati_recyclerview"));
        // The list is filled from the backend, so the wait polls until it has an item.
        boot.runUntil(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        assertTrue("the topics show", list.getAdapter().getItemCount() > 0);
        // The first topic's text view is tapped; a bound holder exists only after the layout
        // above.
        AppBoot.drawn(list.findViewHolderForAdapterPosition(0).itemView.findViewById(id("avchat_huati_item_text"))).performClick();
        // The dialog closes once the topic has been sent, so its closing ends the wait.
        boot.runUntil(() -> !topics.isShowing());
        LocalServer.Request topic = LocalServer.lastRequest("/social/topic/send");
        assertNotNull("the topic is sent", topic);
        assertEquals(PEER, topic.param("tuid"));
        // The request names the chat as its source with from set to "im".
        assertEquals("im", topic.param("from"));
        assertTrue("the dialog closes", !topics.isShowing());
        IMMessage last = NIMClient.getService(MsgService.class).queryLastMessage(PEER, SessionTypeEnum.P2P);
        // The topic card lands in the chat as a TextAttachment2 message.
        assertTrue("the topic card is in the chat", last != null && last.getAttachment() instanceof TextAttachment2);

        // Truth-or-dare: the invitation is confirmed and sent.
        AppBoot.drawn(chat.findViewById(id("im_truewords_bottom_big_btn"))).performClick();
        // The invitation needs a confirmation: the OK button of the standard dialog shown by the
        // tap.
        AppBoot.drawn(ShadowDialog.getLatestDialog().findViewById(id("dialog_standard_btn_ok"))).performClick();
        // The invitation is sent in the background, so the wait polls for the request.
        boot.runUntil(() -> LocalServer.lastRequest("/social/trueordare/apply") != null);
        LocalServer.Request truth = LocalServer.lastRequest("/social/trueordare/apply");
        assertNotNull("the invitation is sent", truth);
        assertEquals(PEER, truth.param("tuid"));

        // After a call the official account asks to rate the partner: a mood is picked and sent.
        IMMessage ask = MessageBuilder.createCustomMessage("911", SessionTypeEnum.P2P,
                send -> "{\"type\":227,\"data\":{\"tuid\":" + PEER + ",\"rt_id\":\"rt9\",\"rate_tag\":[\"有趣\"]}}");
        ask.setFromAccount("911");
        LocalIm.get().receive(ask);
        // The rating dialog opens as the message arrives; the wait polls for it.
        boot.runUntil(() -> ShadowDialog.getLatestDialog() instanceof com.beltetix.quyouchat.dialog2.JudgeDialog);
        Dialog judge = ShadowDialog.getLatestDialog();
        // A mood is picked before OK; without a pick the rating would not have the score below.
        AppBoot.drawn(judge.findViewById(id("dialog_judge_kaixin_layout"))).performClick();
        AppBoot.drawn(judge.findViewById(id("dialog_judge_ok_btn"))).performClick();
        boot.runUntil(() -> !judge.isShowing());
        LocalServer.Request rate = LocalServer.lastRequest("/social/im/rate");
        assertNotNull("the rating is sent", rate);
        assertEquals(PEER, rate.param("tuid"));
        assertEquals("rt9", rate.param("rt_id"));
        // The mood picked above is sent as score "5".
        assertEquals("5", rate.param("score"));
        assertTrue("the rating dialog closes", !judge.isShowing());
    }

    /** The signed-in user's uid, as the app sends it with each request. */
    private static String myUid() {
        // The backend keeps every request; they are scanned newest first.
        java.util.List<LocalServer.Request> all = LocalServer.received();
        for (int i = all.size() - 1; i >= 0; i--) {
            String uid = all.get(i).param("uid");
            // The newest request with a non-empty uid wins, so the user's own uid is found as long
            // as signIn made a request carrying it.
            if (uid != null && !uid.isEmpty()) return uid;
        }
        // No request carried a uid: callers that key backend state with it then use null.
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void voiceCaptchaAndBurnAfterReadImage() {
        // The backend asks this user for a voice captcha: the chat shows it until the code is right.
        ((Map<String, java.util.Set<String>>) LocalServer.state.computeIfAbsent("im_need_verify", k -> new java.util.concurrent.ConcurrentHashMap<>()))
                .computeIfAbsent("", k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(myUid());
        // The requirement is set before the chat opens, since the chat checks it as it loads.
        Activity chat = openChat();
        // The captcha dialog shows as the chat opens, so the latest dialog right after is it.
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue("the voice captcha shows", verify != null && verify.isShowing());
        // The get-code button asks the backend to send a voice code to the account.
        AppBoot.drawn(verify.findViewById(id("dialog_standard_tips_content_three_get"))).performClick();
        // The button turns unclickable once the code is sent, which ends the wait.
        boot.runUntil(() -> !verify.findViewById(id("dialog_standard_tips_content_three_get")).isClickable());
        LocalServer.Request call = LocalServer.lastRequest("/passport/phone_code");
        // The voice code is requested with code_type "10".
        assertEquals("10", call.param("code_type"));
        // The backend keeps the code under "uid:" plus the user's uid, so the test can read the
        // right one.
        String code = ((Map<String, String>) LocalServer.state.get("sms_codes")).get("uid:" + myUid());
        assertNotNull("a voice code is sent to the account", code);
        EditText input = verify.findViewById(id("dialog_standard_tips_content_three_input"));
        // The wrong code is sure to differ from the real one: if the real code is 000000, 111111
        // is typed instead.
        input.setText("000000".equals(code) ? "111111" : "000000");
        AppBoot.drawn(verify.findViewById(id("dialog_standard_btn_ok"))).performClick();
        // A wrong code shows this toast and keeps the dialog open.
        boot.runUntil(() -> "验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue("a wrong code keeps it", verify.isShowing());
        // The real code now; the same OK button closes the dialog.
        input.setText(code);
        AppBoot.drawn(verify.findViewById(id("dialog_standard_btn_ok"))).performClick();
        boot.runUntil(() -> !verify.isShowing());
        assertTrue("the right code closes it", !verify.isShowing());

        // A burn-after-read image (10 s) from the peer: it can be watched, then it is destroyed.
        IMMessage image = MessageBuilder.createCustomMessage(PEER, SessionTypeEnum.P2P,
                send -> "{\"type\":9,\"data\":{\"url\":\"http://127.0.0.1/a.jpg\",\"size\":10,\"time\":10,\"send_time\":" + System.currentTimeMillis() + "}}");
        image.setFromAccount(PEER);
        RecyclerView list = chat.findViewById(id("messageListView"));
        // The row count before delivery, so the wait can see a row being added.
        int rows = list.getAdapter().getItemCount();
        LocalIm.get().receive(image);
        // The row is added in the background after LocalIm delivers the message.
        boot.runUntil(() -> list.getAdapter().getItemCount() > rows);
        View[] timed = new View[1];
        // timedRow scrolls and lays out on each poll; the wait also needs the content to take up
        // space on screen, as drawn rows only are tappable.
        boot.runUntil(() -> (timed[0] = timedRow(list)) != null   // the list has drawn the row
                && timed[0].findViewById(id("message_item_content")).getGlobalVisibleRect(new android.graphics.Rect()));
        View row = timed[0];
        assertNotNull("the timed image shows, covered", row);
        // The progress text is for running transfers; it must stay hidden for this image.
        assertTrue("no transfer runs: no progress shows", !row.findViewById(id("message_item_thumb_progress_text")).isShown());
        // A tap on the covered image opens the viewer dialog.
        AppBoot.drawn(row.findViewById(id("message_item_content"))).performClick();
        Dialog watch = ShadowDialog.getLatestDialog();
        assertEquals("com.beltetix.quyouchat.dialog2.ChatImageWatchDialog", watch.getClass().getName());
        boot.runFor(Duration.ofSeconds(12)); // the viewer's whole time (11 s left on the row, and 1 s), no slack
        assertTrue("the viewer closes when the time is up", !watch.isShowing());
        // Once the time is up the row's destroyed layout is shown instead of the image.
        assertEquals("the image is destroyed", View.VISIBLE, row.findViewById(id("nim_message_item_bar_image_destory_layout")).getVisibility());
        IMMessage stored = NIMClient.getService(MsgService.class).queryLastMessage(PEER, SessionTypeEnum.P2P);
        // The stored attachment's time is 0, so the image stays destroyed when the chat is opened
        // again.
        assertEquals("it stays destroyed", 0, ((FileMsgAttachment) stored.getAttachment()).getTime());
    }

    /** The row of the list showing a covered timed image, scrolled down to the newest line and laid out. */
    private View timedRow(RecyclerView list) {
        // Scrolled to the last position so the newest row is among the children once laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        View row = null;
        // All laid-out rows are checked; the last one whose cover is visible is returned, or null
        // when none is.
        for (int i = 0; i < list.getChildCount(); i++) {
            View look = list.getChildAt(i).findViewById(id("nim_message_item_bar_image_look"));
            if (look != null && look.getVisibility() == View.VISIBLE) row = list.getChildAt(i);
        }
        return row;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void intimacyLevelShowsAndChatsAreCounted() {
        ((Map<String, Integer>) LocalServer.state.computeIfAbsent("im_levels", k -> new java.util.concurrent.ConcurrentHashMap<String, Integer>()))
                .put(myUid() + ":" + PEER, 3);
        Activity chat = openChat();
        // The chat header shows the pair's level from the backend.
        assertEquals("the header shows the pair's level", "3", ((android.widget.TextView) chat.findViewById(id("message_sweet_friend_level_tv"))).getText().toString());
        // The level group opens the intimacy dialog, which shows the same level.
        AppBoot.drawn(chat.findViewById(id("message_sweet_friend_group"))).performClick();
        boot.runUntil(() -> ShadowDialog.getLatestDialog() instanceof IntimacyDialog);
        Dialog intimacy = ShadowDialog.getLatestDialog();
        assertTrue("the intimacy dialog shows the level",
                ((android.widget.TextView) intimacy.findViewById(id("dialog_intimacy_title"))).getText().toString().contains("密友3级"));
        // Granted first, as the dialog's video button places a call like the chat's own button.
        shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppBoot.drawn(intimacy.findViewById(id("dialog_intimacy_video_btn"))).performClick();
        Intent call = boot.runUntilStarted();
        assertNotNull("a video call is placed from it", call);
        assertEquals(PKG + ".agora.avchat.activity.QycAgoraAVChatActivity", call.getComponent().getClassName());

        // The peer's texts (sent with the app's message config) are counted per chat in the Room database.
        java.util.function.Supplier<com.beltetix.quyouchat.database.chatstatus.ChatStatus> counted = () -> com.beltetix.quyouchat.chatstatus.ChatStatusHelper.Companion.getInstance()
                .getChatStatus(String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getGender()), PEER);
        // Two texts, each waited on before the next, so the count must reach 1 and then 2 rather
        // than jump.
        for (int i = 0; i < 2; i++) {
            IMMessage m = MessageBuilder.createTextMessage(PEER, SessionTypeEnum.P2P, "在吗" + i);
            m.setFromAccount(PEER);
            // Each text carries a CustomMessageConfig, as the app's own messages do, for the
            // counter to take it.
            m.setConfig(new com.netease.nimlib.sdk.msg.model.CustomMessageConfig());
            LocalIm.get().receive(m);
            // A fresh final copy of the loop count, so the lambda below can capture it.
            int n = i + 1;
            boot.runUntil(() -> counted.get() != null && counted.get().getChatHistory() >= n);
        }
        com.beltetix.quyouchat.database.chatstatus.ChatStatus status = counted.get();
        // Both texts were counted.
        assertEquals(2, status.getChatHistory());
        assertEquals("a text from the peer marks the chat", 1, status.getTextAudioStatus());
    }

    @Test
    public void conversationIsFoundBySearchAndDeleted() {
        // Two senders with nicknames, so a search by one name finds one conversation.
        for (String[] from : new String[][]{{"620001", "小鹿"}, {"620002", "阿星"}}) {
            IMMessage m = MessageBuilder.createTextMessage(from[0], SessionTypeEnum.P2P, "你好");
            m.setFromAccount(from[0]);
            ((com.netease.nimlib.local.MessageImpl) m).setFromNick(from[1]);
            LocalIm.get().receive(m);
            // The pause gives each conversation a later time than the one before.
            boot.runFor(Duration.ofMillis(300));
        }
        boot.current().startActivity(new Intent(boot.app(), com.beltetix.quyouchat.home.activity.QycMainActivity.class).putExtra("tab", "msg"));
        Activity home = boot.settle();
        // The search results have their own list, separate from the conversation list.
        BaseQuickAdapter<?, ?> results = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(id("fragment_msg_close_search_result_list"))).getAdapter();
        ((EditText) home.findViewById(id("fragment_msg_search_et"))).setText("小鹿");
        // The search runs in the background, so the wait polls until the results are filled.
        boot.runUntil(() -> !results.getData().isEmpty());
        assertEquals("the search finds the one by name", 1, results.getData().size());
        // The one result is the sender named 小鹿.
        assertEquals("620001", ((com.beltetix.quyouchat.bean.SearchResult) results.getData().get(0)).getUid());
        ((EditText) home.findViewById(id("fragment_msg_search_et"))).setText("");
        // An empty field gives the conversation list back; one second lets that happen.
        boot.runFor(Duration.ofSeconds(1));

        RecyclerView list = home.findViewById(id("fragment_msg_msg_list"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        layout(list);
        int at = -1;
        // Finds the adapter position of 620001; the last match wins.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("620001".equals(((RecentContact) adapter.getData().get(i)).getContactId())) at = i;
        }
        // Long press on the bound row opens the menu with delete.
        list.findViewHolderForAdapterPosition(at).itemView.performLongClick();
        AppBoot.drawn(shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(id("popu_long_click_item_delete"))).performClick();
        // The row leaves the adapter's data after the deletion; the wait polls for it.
        boot.runUntil(() -> adapter.getData().stream().noneMatch(o -> "620001".equals(((RecentContact) o).getContactId())));
        for (Object o : adapter.getData()) {
            assertTrue("the deleted conversation leaves the list", !"620001".equals(((RecentContact) o).getContactId()));
        }
        // queryRecentContactsBlock reads IM's recent contacts at once, so the deletion must reach
        // IM too.
        for (RecentContact c : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            assertTrue("the conversation is deleted from IM", !"620001".equals(c.getContactId()));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ownGreetingIsAddedAndSaidToAUser() {
        // Greeting settings (link "autosayhi"): a text greeting joins the user's library.
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(boot.current()), "autosayhi", "");
        Activity settings = boot.settle();
        assertEquals(PKG + ".settings.activity.QycGreetActivity", settings.getClass().getName());
        // The add button opens the input; the text is typed and saved.
        AppBoot.drawn(settings.findViewById(id("greet_add_btn"))).performClick();
        ((EditText) settings.findViewById(id("greet_input_edit"))).setText("周末一起看电影吗");
        BaseQuickAdapter<?, ?> mine = (BaseQuickAdapter<?, ?>) ((RecyclerView) settings.findViewById(id("greet_list"))).getAdapter();
        AppBoot.drawn(settings.findViewById(id("greet_input_save_btn"))).performClick();
        // The list fills after saving, so the wait polls for a first item.
        boot.runUntil(() -> !mine.getData().isEmpty());
        assertEquals("the greeting is listed", 1, mine.getData().size());

        // Saying hi from a user's moments page: only a verified user may; the check is the backend's.
        localserver.HomeRoutes.addDynamic("d" + PEER, PEER, "小鹿", "今天天气真好");
        Intent page = new Intent(boot.app(), com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity.class)
                .putExtra("touid", PEER).putExtra("nickname", "小鹿").putExtra("dynamic_id", "d" + PEER);
        Activity moments = org.robolectric.Robolectric.buildActivity(com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity.class, page).setup().get();
        View sayHi = moments.findViewById(id("activity_userinfo_to_say_hi"));
        // The to-IM button turns GONE once the page has loaded for this user; that is the signal
        // used here.
        boot.runUntil(() -> moments.findViewById(id("activity_userinfo_to_im")).getVisibility() == View.GONE); // loaded
        assertEquals(View.VISIBLE, sayHi.getVisibility());
        AppBoot.drawn(sayHi).performClick();
        // An unverified user gets this toast from the backend's answer instead of the dialog.
        boot.runUntil(() -> "暂无认证记录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue("unverified: no greeting dialog", !(ShadowDialog.getLatestDialog() instanceof com.beltetix.quyouchat.my.view.GreetDialog));

        // The user's account in the backend, keyed "uid:" plus the uid; the two fields set below
        // make the backend report the user as verified.
        Map<String, Object> account = ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + myUid());
        account.put("real_person_img", "face.jpg");
        account.put("face_reason", 1);
        // The same button again, now with the account verified.
        AppBoot.drawn(sayHi).performClick();
        boot.runUntil(() -> ShadowDialog.getLatestDialog() instanceof com.beltetix.quyouchat.my.view.GreetDialog);
        Dialog greet = ShadowDialog.getLatestDialog();
        assertTrue("verified: the greeting dialog shows", greet instanceof com.beltetix.quyouchat.my.view.GreetDialog && greet.isShowing());
        RecyclerView greets = greet.findViewById(id("dialog_greet_recyclerview"));
        // The dialog's list fills from the backend, so the wait polls for its first item.
        boot.runUntil(() -> greets.getAdapter().getItemCount() > 0);
        // The user's own greeting is marked 推荐; the backend's voice greeting plays on a tap on it.
        boot.runUntil(() -> AppBoot.find(greets, "推荐") != null);
        View mark = AppBoot.drawn(AppBoot.find(greets, "推荐"));
        assertTrue("推荐 shows", AppBoot.seenAtSize(mark));
        // Every media player created from now on reports a 5000 ms clip that prepares with no
        // delay.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        java.util.List<org.robolectric.shadows.ShadowMediaPlayer> players = new java.util.ArrayList<>();
        // Each new player's shadow is kept, so the test can read its state after the dialog
        // closes.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The voice greeting's duration label sits inside its row; the row is its parent.
        View voice = (View) AppBoot.find(greets, "5''").getParent();
        AppBoot.drawn(voice).performClick();
        // The voice icon's animation runs while the voice plays.
        assertTrue("the voice greeting plays", ((android.graphics.drawable.AnimationDrawable) voice.findViewById(id("dialog_greet_item_voice_icon")).getBackground()).isRunning());
        AppBoot.drawn(greet.findViewById(id("dialog_greet_ok_btn"))).performClick();
        boot.runUntil(() -> !greet.isShowing());
        // END means the player was released, not only stopped, when the dialog closed.
        assertEquals("its voice stops and the player is freed", org.robolectric.shadows.ShadowMediaPlayer.State.END, players.get(0).getState());
        LocalServer.Request said = LocalServer.lastRequest("/social/autoreply/greet");
        assertNotNull("the greeting is sent", said);
        assertEquals(PEER, said.param("tuid"));
        assertTrue("the dialog closes", !greet.isShowing());
        IMMessage last = NIMClient.getService(MsgService.class).queryLastMessage(PEER, SessionTypeEnum.P2P);
        // The greeting the user added in the settings is the newest message in the peer's chat.
        assertEquals("the user's own greeting lands in the chat", "周末一起看电影吗", last.getContent());
        // Direction Out means the message is the user's own, not the peer's.
        assertEquals("as the user's own", com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum.Out, last.getDirect());
    }

    @Test
    public void messageTabMenuMarksAllReadAndClearsTheList() {
        // Two incoming texts, so both conversations have unread messages.
        receiveText("640001", "在吗");
        receiveText("640002", "晚上好");
        boot.current().startActivity(new Intent(boot.app(), com.beltetix.quyouchat.home.activity.QycMainActivity.class).putExtra("tab", "msg"));
        Activity home = boot.settle();
        MsgService im = NIMClient.getService(MsgService.class);
        // The more button opens the menu; its read item marks every conversation read.
        AppBoot.drawn(home.findViewById(id("home_msg_top_more"))).performClick();
        AppBoot.drawn(shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(id("popupwindow_home_msg_read"))).performClick();
        // Marking read runs in the background; the wait polls IM until no conversation has unread
        // messages.
        boot.runUntil(() -> im.queryRecentContactsBlock().stream().allMatch(c -> c.getUnreadCount() == 0));
        for (RecentContact c : im.queryRecentContactsBlock()) {
            assertEquals("all is read: " + c.getContactId(), 0, c.getUnreadCount());
        }

        AppBoot.drawn(home.findViewById(id("home_msg_top_more"))).performClick();
        // The clear item shows its options dialog, which must be the one shown next.
        AppBoot.drawn(shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(id("popupwindow_home_msg_clear"))).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        assertTrue("the clear options show", clear instanceof com.beltetix.quyouchat.dialog2.ClearChatDialog && clear.isShowing());
        // The list button clears the conversations, not the messages inside them.
        AppBoot.drawn(clear.findViewById(id("dialog_clear_list_btn"))).performClick();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(id("fragment_msg_msg_list"))).getAdapter();
        // The wait ends when 640001 is gone from the adapter's data.
        boot.runUntil(() -> list.getData().stream().noneMatch(o -> "640001".equals(((RecentContact) o).getContactId())));
        // IM's recent contacts are empty too, so every conversation is deleted, not only hidden.
        assertTrue("the conversations are deleted", im.queryRecentContactsBlock().isEmpty());
        for (Object o : list.getData()) {
            assertTrue("the list is cleared", !"640001".equals(((RecentContact) o).getContactId()));
        }
    }

    @Test
    public void officialAssistantRowOpensItsHelpCenter() {
        // the assistant's notice (a list card, attachment 420)
        IMMessage notice = MessageBuilder.createCustomMessage("10005", SessionTypeEnum.P2P,
                send -> "{\"type\":420,\"data\":{\"type\":1,\"list\":\"[]\",\"show_content\":\"有问题可以问我\"}}");
        notice.setFromAccount("10005");
        LocalIm.get().receive(notice);
        boot.current().startActivity(new Intent(boot.app(), com.beltetix.quyouchat.home.activity.QycMainActivity.class).putExtra("tab", "msg"));
        Activity home = boot.settle();
        RecyclerView list = home.findViewById(id("fragment_msg_msg_list"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        java.util.function.IntSupplier at = () -> adapter.getData().stream()
                .map(c -> ((RecentContact) c).getContactId()).collect(java.util.stream.Collectors.toList()).indexOf("10005");
        // The conversation appears in the list in the background; the wait polls for its row.
        boot.runUntil(() -> at.getAsInt() >= 0);
        layout(list);
        // A tap on the assistant's row opens its own screen, not the chat.
        AppBoot.drawn(list.findViewHolderForAdapterPosition(at.getAsInt()).itemView).performClick();
        Activity assistant = boot.settle();
        assertEquals(PKG + ".msg.activity.OfficialAssistantActivity", assistant.getClass().getName());
        AppBoot.drawn(assistant.findViewById(id("activity_official_assistant_help"))).performClick();
        Intent help = boot.runUntilStarted();
        assertNotNull("the help center opens", help);
        assertEquals(PKG + ".settings.activity.QycHelpActivity", help.getComponent().getClassName());
    }

    @Test
    public void eventBannerAboveTheChatOpensItsPage() {
        // A page on the local backend, whose URL the tapped banner opens.
        String page = LocalServer.baseUrl() + "/event/weekstar";
        tapEventBanner(page);
        Intent next = boot.runUntilStarted();
        assertEquals("the event's page opens", PKG + ".live.activity.QycH5WebViewActivity", next.getComponent().getClassName());
        // The page is handed over under the extra hall_master_data.
        assertEquals(page, next.getStringExtra("hall_master_data"));
    }

    /** Opens the chat with an event banner that links to page, and taps the banner. */
    private void tapEventBanner(String page) {
        // One banner is queued in the backend's event list for this peer, at position 1, linking
        // to the page.
        LocalServer.list("im_events_" + PEER).add(LocalServer.map("title", "周星", "icon", "", "link", page, "position", 1));
        Activity chat = openChat();
        View[] banner = new View[1];
        // The banner appears once the chat has loaded its events.
        boot.runUntil(() -> (banner[0] = chat.findViewById(id("event_banner_layout"))) != null);
        AppBoot.drawn(banner[0]).performClick();
    }

    @Test
    public void eventPageOfAnotherSiteIsOnlyLoaded() {
        // A page on a host other than the backend, so the app's extra parameters must not be added
        // to it.
        String page = "https://events.othersite.example/weekstar";
        tapEventBanner(page);
        Activity web = boot.settle();
        assertEquals(PKG + ".live.activity.QycH5WebViewActivity", web.getClass().getName());
        android.webkit.WebView webView = web.findViewById(id("activity_webview"));
        // The loaded URL must be the page exactly as given, with nothing appended.
        assertEquals("the page loads without the user's params", page, shadowOf(webView).getLastLoadedUrl());
        // No "clientToHtml" JavaScript interface may be added to a page of another site.
        assertNull("the other site gets no bridge to the app", shadowOf(webView).getJavascriptInterface("clientToHtml"));
    }

    @Test
    public void eventsFailingAfterTheChatIsLeftAreLetGo() {
        // A string where the backend expects a list makes it fail the events request.
        LocalServer.state.put("im_events_" + PEER, "unreadable"); // the backend fails the events request
        ChatHelper.startChatting(boot.current(), PEER, null, "", "test");
        // Only the intent is recorded here, so the screen's lifecycle can be driven by hand below.
        Intent opened = boot.runUntilStarted();
        // The whole lifecycle runs before the failing answer arrives.
        org.robolectric.Robolectric.buildActivity(com.beltetix.quyouchat.msg.activity.QycEasyChatActivity.class, opened)
                .setup().pause().stop().destroy();   // the user leaves before the answer comes
        // Three seconds for the failing answer to reach the destroyed screen; the test fails if
        // that throws.
        boot.runFor(Duration.ofSeconds(3));
        assertNotNull("the events were asked for", LocalServer.lastRequest("/social/im/event"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weekStarBannerShowsItsGiftWithRoundedCorners() {
        // A plain square PNG stored on the backend; its URL is the gift picture of the banner.
        String gift = LocalServer.storeFile("weekstar_gift.png", "image/png", LocalServer.plainPng(400, 400, 0xFF5A57));
        // A banner at position 3 with its gift in extend.gift_url.
        LocalServer.list("im_events_" + PEER).add(LocalServer.map("title", "周星", "icon", "", "link", "", "position", 3,
                "font", "第1名", "extend", LocalServer.map("gift_url", gift)));
        Activity chat = openChat();
        android.graphics.Bitmap[] shown = new android.graphics.Bitmap[1];
        // The wait polls until the banner's image shows a bitmap and its centre has the gift's
        // colour, so a placeholder does not end it.
        boot.runUntil(() -> {
            android.widget.ImageView icon = chat.findViewById(id("event_banner_other_iv"));
            shown[0] = icon != null && icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    ? ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap() : null;
            return shown[0] != null && shown[0].getPixel(shown[0].getWidth() / 2, shown[0].getHeight() / 2) == 0xFFFF5A57;
        });
        assertNotNull("the gift's picture shows", shown[0]);
        // A tenth in from the corner lies inside a rounded corner but outside a circle.
        int w = shown[0].getWidth();
        // On a 400-pixel square, w / 10 gives (40, 40): 226 pixels from the centre, outside a
        // circle of radius 200, yet inside the square once small corners are rounded.
        assertEquals("the gift's corner is rounded, not cut to a circle", 0xFFFF5A57, shown[0].getPixel(w / 10, w / 10));
    }

    @Test
    public void chatSettingsClearTheRecord() {
        // One message from the peer, so the chat opens with something to clear.
        receiveText(PEER, "还记得我吗");
        Activity chat = openChat();
        RecyclerView list = chat.findViewById(id("messageListView"));
        // The chat shows at least one message before the clear.
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The more button opens the chat's settings.
        AppBoot.drawn(chat.findViewById(id("easy_chat_right_more"))).performClick();
        Activity settings = boot.settle();
        AppBoot.drawn(settings.findViewById(id("chat_settings_clear_record"))).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("the clear is confirmed first", confirm instanceof com.beltetix.quyouchat.dialog2.ClearChatRecordDialog && confirm.isShowing());
        AppBoot.drawn(confirm.findViewById(id("dialog_chat_clear_record"))).performClick();
        // The list empties after the confirmation; the wait polls for zero rows.
        boot.runUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("the chat shows no messages", 0, list.getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chatSettingsShowAnEarlierMuteAndTurnItOff() {
        // The user muted PEER before this start of the app; the message tab loads the relations.
        ((Map<String, java.util.Set<String>>) LocalServer.state.computeIfAbsent("im_nopush", k -> new java.util.concurrent.ConcurrentHashMap<>()))
                .computeIfAbsent(myUid(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(PEER);
        // The message tab is opened first, so it loads the mute relations before the chat is
        // opened.
        boot.current().startActivity(new Intent(boot.app(), com.beltetix.quyouchat.home.activity.QycMainActivity.class).putExtra("tab", "msg"));
        boot.settle();
        Activity chat = openChat();
        AppBoot.drawn(chat.findViewById(id("easy_chat_right_more"))).performClick();
        Activity settings = boot.settle();
        View mute = settings.findViewById(id("chat_settings_disturb"));
        // The mute switch is selected when the chat is muted.
        assertTrue("the switch shows the mute", mute.isSelected());
        AppBoot.drawn(mute).performClick();
        // The switch is unselected once the backend has answered.
        boot.runUntil(() -> !mute.isSelected());
        // type "0" turns the mute off.
        assertEquals("the tap turns the mute off", "0", LocalServer.lastRequest("/social/friend/nopush").param("type"));
        // Back to the chat, so the settings are opened afresh below.
        AppBoot.drawn(settings.findViewById(id("top_back"))).performClick();
        AppBoot.drawn(chat.findViewById(id("easy_chat_right_more"))).performClick();
        // A fresh settings screen reads the mute state anew and shows it off.
        assertTrue("opened again, the switch shows it off", !boot.settle().findViewById(id("chat_settings_disturb")).isSelected());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closeFriendsAreSortedAndPickedForOneMessage() {
        // Read once before the loop, so every following request is matched against this uid.
        String me = myUid();
        for (String[] u : new String[][]{{"650001", "阿杰"}, {"650002", "小北"}}) {
            // Adds each user to the backend with a name and the city given.
            localserver.HomeRoutes.addUser(u[0], u[1], 1, "上海");
            // Each user follows the signed-in user, so both show as fans.
            localserver.HomeRoutes.follow(u[0], me); // they follow the user from their phones
        }
        // LinkRouter opens the contacts screen from the "jump_contact" link.
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(boot.current()), "jump_contact", "");
        Activity contacts = boot.settle();

        // The user follows each fan back: the fans page's row opens the fan's profile, 关注 there.
        ((ViewPager) contacts.findViewById(id("follow_fans_viewpager"))).setCurrentItem(2, false);   // a swipe to 粉丝
        // The fans list is the first RecyclerView inside the fans fragment's view.
        RecyclerView fans = find(page(contacts, FansListFragment.class).getView(), RecyclerView.class);
        // Two fans, the users added above.
        boot.runUntil(() -> fans.getAdapter() != null && fans.getAdapter().getItemCount() == 2);
        java.util.Set<String> followed = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            // The size of the set before this fan, so the wait below ends when the follow-back is
            // recorded.
            int before = followed.size();
            layout(fans);
            // A fan's row opens that fan's profile.
            AppBoot.drawn(fans.getChildAt(i)).performClick();
            Activity profile = boot.settle();
            AppBoot.drawn(profile.findViewById(id("space_bottom_layout_attention"))).performClick();
            // Each poll scans all recorded requests; the set ignores repeats, so a fan followed
            // twice counts once.
            boot.runUntil(() -> {
                for (LocalServer.Request r : LocalServer.received()) {
                    if ("/live/fans/follow".equals(r.path) && me.equals(r.param("uid"))) followed.add(r.param("follow_uid"));
                }
                return followed.size() > before;
            });
            // Back to the contacts, so the next fan's row can be tapped.
            profile.onBackPressed();
        }
        // Both fans, and no one else, were followed.
        assertEquals("both fans are followed back", new java.util.HashSet<>(java.util.Arrays.asList("650001", "650002")), followed);

        // Close friends, sorted by activity on the backend.
        ((ViewPager) contacts.findViewById(id("follow_fans_viewpager"))).setCurrentItem(0, false);   // a swipe back to 密友
        androidx.fragment.app.Fragment page = page(contacts, com.beltetix.quyouchat.friendlist.multisend.FriendSelectFragment.class);
        RecyclerView list = find(page.getView(), RecyclerView.class);
        // The top right button opens the sort dialog.
        AppBoot.drawn(contacts.findViewById(id("top_right"))).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        assertTrue(order instanceof com.beltetix.quyouchat.dialog2.FriendsOrderDialog);
        // The second sort button asks the backend for close friends sorted by activity.
        AppBoot.drawn(order.findViewById(id("dialog_friends_order_btn2"))).performClick();
        // The list fills from the backend with the two friends.
        boot.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("activetime", LocalServer.lastRequest("/v1-1/match/sweet_friend").param("sort"));
        // Dismissed so the rows can be tapped.
        order.dismiss();

        // Both are picked and get the one message; a picked row shows its mark.
        layout(list);
        // The supplier reads the drawable resource the first row's mark was made from, through its
        // shadow, each time it is called.
        java.util.function.IntSupplier mark = () -> shadowOf(((android.widget.ImageView) list.getChildAt(0)
                .findViewById(id("follow_and_fans_item_state"))).getDrawable()).getCreatedFromResId();
        assertEquals("not picked yet", com.beltetix.quyouchat.R.drawable.nim_picker_preview_unselected, mark.getAsInt());
        // Both rows are tapped, so both are picked.
        for (int i = 0; i < 2; i++) AppBoot.drawn(list.getChildAt(i)).performClick();
        // Laid out again so the first row shows the picked mark.
        layout(list);
        assertEquals("picked", com.beltetix.quyouchat.R.drawable.nim_picker_image_selected, mark.getAsInt());
        // The label counts the picked friends, here 2.
        assertEquals("(已选2人)", ((android.widget.TextView) page.getView().findViewById(id("fragment_send_many_num"))).getText().toString());
        // The send layout opens the screen for one message to all the picked friends.
        AppBoot.drawn(page.getView().findViewById(id("fragment_send_many_layout"))).performClick();
        Activity send = boot.settle();
        assertEquals(PKG + ".msg.activity.QycSendManyActivity", send.getClass().getName());
        ((EditText) send.findViewById(id("editTextMessage"))).setText("周末一起吃饭");
        // The typed text goes to each picked friend as its own P2P message.
        AppBoot.drawn(send.findViewById(id("buttonSendMessage"))).performClick();
        // True when the friend's newest message is the text sent.
        java.util.function.Predicate<String> got = uid -> {
            IMMessage m = NIMClient.getService(MsgService.class).queryLastMessage(uid, SessionTypeEnum.P2P);
            return m != null && "周末一起吃饭".equals(m.getContent());
        };
        // Both sessions must have the message before the wait ends.
        boot.runUntil(() -> got.test("650001") && got.test("650002"));
        for (String uid : new String[]{"650001", "650002"}) {
            assertTrue("the message reaches " + uid, got.test(uid));
        }
    }

    private static androidx.fragment.app.Fragment page(Activity activity, Class<?> type) {
        // Only the fragments the support FragmentManager holds directly are searched, and the
        // first of the type is returned.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        // None of that type: callers then get null when they read its view.
        return null;
    }

    /** Opens the video-date match screen from its link, as banners and the match card do. */
    private Activity openVideoMatch() {
        // The match screen needs the camera and the microphone, so all four permissions are
        // granted first.
        shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host plays the screen's music file: a short clip.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // LinkRouter opens the match screen from the "yueliao_video" link; only the intent is
        // recorded.
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(boot.current()), "yueliao_video", "");
        Intent open = boot.runUntilStarted();
        assertNotNull("the match screen opens", open);
        assertEquals(PKG + ".mission.activity.MissionNewActivity", open.getComponent().getClassName());
        // The last ask request before the screen opens, so the wait can tell the screen's own
        // request.
        LocalServer.Request was = LocalServer.lastRequest("/social/mission/ask");
        // The screen is built from the intent, so its setup asks for a match.
        Activity match = org.robolectric.Robolectric.buildActivity(com.beltetix.quyouchat.mission.activity.MissionNewActivity.class, open).setup().get();
        boot.runUntil(() -> LocalServer.lastRequest("/social/mission/ask") != was);
        LocalServer.Request ask = LocalServer.lastRequest("/social/mission/ask");
        assertNotNull("a match is asked for", ask);
        // The match is asked for with type "4".
        assertEquals("4", ask.param("type"));
        return match;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void videoDateMatchNeedsTheFirstMinuteAndOpensTheCall() {
        ((Map<String, Integer>) LocalServer.state.computeIfAbsent("im_prices", k -> new java.util.concurrent.ConcurrentHashMap<String, Integer>())).put("video", 10);
        ((java.util.List<String>) LocalServer.state.computeIfAbsent("mission_waiting", k -> new java.util.concurrent.CopyOnWriteArrayList<String>())).add("630001");
        Activity match = openVideoMatch();
        // With no coins the screen offers a recharge through MoneyLowDialog.
        boot.runUntil(() -> ShadowDialog.getLatestDialog() instanceof com.beltetix.quyouchat.money.dialog.MoneyLowDialog);
        Dialog low = ShadowDialog.getLatestDialog();
        assertTrue("no coins: the recharge offer shows", low instanceof com.beltetix.quyouchat.money.dialog.MoneyLowDialog && low.isShowing());
        low.dismiss();
        // The first screen is closed, so the second opening starts fresh.
        match.finish();

        // With the first minute covered (coins the test gives), the waiting partner's call opens.
        ((Map<String, Map<String, Object>>) LocalServer.state.get("wallets")).get(myUid()).put("coin", 30);
        Activity again = openVideoMatch();
        // The call screen's intent once the match is found.
        Intent call = boot.runUntilStarted();
        // The waiting partner's invitation is checked with the backend before the call opens.
        LocalServer.Request check = LocalServer.lastRequest("/v1-1/im/avchat_receive_check");
        assertNotNull("the invitation is checked", check);
        assertNotNull("the call screen opens", call);
        assertEquals(PKG + ".agora.avchat.activity.QycAgoraAVChatActivity", call.getComponent().getClassName());
        // The match screen finishes as the call opens.
        assertTrue("the match screen closes", again.isFinishing());
        Activity screen = org.robolectric.Robolectric.buildActivity(com.beltetix.quyouchat.agora.avchat.activity.QycAgoraAVChatActivity.class, call).setup().get();
        // The call screen is set up from the intent; its video layout shows the match was a video
        // call.
        assertTrue("the matched video date opens as a video call", AppBoot.drawn(screen.findViewById(id("agora_avchat_video_layout"))).isShown());
    }

    @Test
    public void girlWaitsOnTheMatchWheatUntilSheLeaves() {
        shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // LinkRouter opens her match screen from the "videopa" link.
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(boot.current()), "videopa", "");
        Intent open = boot.runUntilStarted();
        assertNotNull("the camera screen opens", open);
        assertEquals(PKG + ".mission.activity.QycGirlVideoMatchActivity", open.getComponent().getClassName());
        Activity wheat = org.robolectric.Robolectric.buildActivity(com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity.class, open).setup().get();
        // The first child of the preview's parent is a GLSurfaceView, so her camera preview is up.
        assertTrue("her camera preview shows", ((ViewGroup) wheat.findViewById(id("activity_girl_video_match_preview_parent"))).getChildAt(0) instanceof android.opengl.GLSurfaceView);
        AppBoot.drawn(wheat.findViewById(id("activity_girl_video_match_help"))).performClick();
        // The help button shows the tips dialog right away.
        assertTrue("the help tips show", ShadowDialog.getLatestDialog() instanceof com.beltetix.quyouchat.mission.view.GirlVideoMatchTipsDialog);
        // One second for the screen to settle before she starts.
        boot.runFor(Duration.ofSeconds(1));
        AppBoot.drawn(wheat.findViewById(id("activity_girl_video_match_start"))).performClick();
        // Her window turns GONE once she is on the wheat and being matched.
        boot.runUntil(() -> wheat.findViewById(id("activity_girl_video_match_window")).getVisibility() == View.GONE);
        assertNotNull("she goes on the wheat", LocalServer.lastRequest("/live/videopa/up_wheat"));
        // The backend keeps her uid in its waiting list while she waits.
        assertTrue("the backend lists her as waiting", LocalServer.list("mission_waiting").contains(myUid()));
        assertEquals("the screen shows she is being matched", View.GONE, wheat.findViewById(id("activity_girl_video_match_window")).getVisibility());

        AppBoot.drawn(wheat.findViewById(id("activity_girl_video_match_start_close"))).performClick();
        // Closing sends the on_wheat request, which the wait polls for.
        boot.runUntil(() -> LocalServer.lastRequest("/live/videopa/on_wheat") != null);
        // Her uid has left the backend's waiting list.
        assertTrue("leaving takes her off the wheat", !LocalServer.list("mission_waiting").contains(myUid()));
        assertTrue("the screen closes", wheat.isFinishing());
    }

    /**
     * Her match screen as the videopa link opens it (girlWaitsOnTheMatchWheatUntilSheLeaves), its
     * camera ready; opened by its intent, as a call an earlier case left running blocks the link.
     */
    private org.robolectric.android.controller.ActivityController<com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity> openMatchScreen() {
        // The screen is opened by intent, with from_window false, rather than by link.
        Intent open = new Intent(boot.app(), com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity.class).putExtra("from_window", false);
        org.robolectric.android.controller.ActivityController<com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity> screen =
                org.robolectric.Robolectric.buildActivity(com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity.class, open).setup();
        // One second for the camera to be ready before callers tap.
        boot.runFor(Duration.ofSeconds(1));
        // The controller is returned, so callers can drive the screen's lifecycle further.
        return screen;
    }

    private static long upWheats() {
        // Counts every up_wheat request the backend has recorded; callers compare against a count
        // taken before.
        return LocalServer.received().stream().filter(r -> r.path.equals("/live/videopa/up_wheat")).count();
    }

    @Test
    public void aDoubleTapOnStartGoesOnTheWheatOnce() {
        // The screen is taken from the controller; its lifecycle is not driven here.
        Activity wheat = openMatchScreen().get();
        long before = upWheats();
        View start = AppBoot.drawn(wheat.findViewById(id("activity_girl_video_match_start")));
        // Two clicks in a row, before any answer, as a double tap.
        start.performClick();
        start.performClick();
        boot.runUntil(() -> wheat.findViewById(id("activity_girl_video_match_window")).getVisibility() == View.GONE);
        // One more second, so a late second request would be counted too.
        boot.runFor(Duration.ofSeconds(1));
        // Exactly one new request after the double tap.
        assertEquals("one start, one request for the wheat", 1, upWheats() - before);
        // She leaves the wheat, so the shared waiting list no longer holds her for the next test.
        AppBoot.drawn(wheat.findViewById(id("activity_girl_video_match_start_close"))).performClick();
        boot.runUntil(() -> !LocalServer.list("mission_waiting").contains(myUid()));
    }

    @Test
    public void closingBeforeTheWheatAnswersStartsNothing() {
        org.robolectric.android.controller.ActivityController<com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity> screen = openMatchScreen();
        long before = upWheats();
        // Start, then close at once, before the wheat request is answered.
        AppBoot.drawn(screen.get().findViewById(id("activity_girl_video_match_start"))).performClick();
        AppBoot.drawn(screen.get().findViewById(id("activity_girl_video_match_start_close"))).performClick();
        // The screen's lifecycle ends before the answer.
        screen.pause().stop().destroy();
        // The wait ends when the request reaches the backend.
        boot.runUntil(() -> upWheats() > before);
        // Two seconds for the answer to reach the gone screen.
        boot.runFor(Duration.ofSeconds(2));
        // No failure toast may show after she left.
        assertFalse("nothing tries to go on air after she left", org.robolectric.shadows.ShadowToast.showedToast("开启匹配失败"));
    }

    /** The store SDK gets an id of the test's own (the app's own is hidden). */
    private static void startStore(AppBoot boot) {
        // The store SDK is set up with the test's own id and secret.
        ValnezoStore.initConfig(boot.app(), "test-app-id", "test-app-secret");
        // The user the SDK is told of is a fixed test user.
        ValnezoStore.setUserInfo("1", "user-1", "tester", null, null, null, null);
    }

    /** 表情 of the input row's more list (StickerAction) opens the SDK keyboard below the input. */
    public static DTStoreKeyboard openStickerKeyboard(AppBoot boot, Activity chat) {
        startStore(boot);
        // The more button opens a list dialog of the input row's actions.
        AppBoot.drawn(chat.findViewById(id(boot, "im_bottom_more_btn"))).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The item labelled 表情 is clicked by its index in the dialog's items; the label must be
        // there.
        shadowOf(choose).clickOnItem(java.util.Arrays.asList(shadowOf(choose).getItems()).indexOf("表情"));
        // The keyboard is the first DTStoreKeyboard inside the picker view.
        DTStoreKeyboard keyboard = find(chat.findViewById(id(boot, "emoticon_picker_view")), DTStoreKeyboard.class);
        assertNotNull("the sticker keyboard shows", keyboard);
        // awaitLoaded returns once the keyboard has loaded.
        KeyboardTest.awaitLoaded(keyboard);
        return keyboard;
    }

    /** The GIF searches the backend received for word. */
    private static long gifSearches(String word) {
        // Counts the recorded GIF searches whose query q is the given word.
        return LocalServer.received().stream().filter(r -> "/private/v2/gifs/search/promotion".equals(r.path) && word.equals(r.param("q"))).count();
    }

    @Test
    public void stickerKeyboardTypesAnEmojiAndSendsASticker() {
        Activity chat = openChat();
        EditText input = chat.findViewById(id("editTextMessage"));
        // The store must be set up before typing, so the typed word is searched.
        startStore(boot);
        input.setText("晚安");
        // The search runs in the background; the wait polls for it.
        boot.runUntil(() -> gifSearches("晚安") > 0);
        // Exactly one search for the word, not one per keystroke.
        assertEquals("a word typed in the chat is searched for GIFs once", 1, gifSearches("晚安"));
        // Cleared, so the emoji typed below is the whole input.
        input.setText("");

        DTStoreKeyboard keyboard = openStickerKeyboard(boot, chat);
        // tapFirstEmoji types the first emoji into the chat's input.
        KeyboardTest.tapFirstEmoji(keyboard);
        assertEquals("the emoji is typed into the input", "\uD83D\uDE00", input.getText().toString());
        AppBoot.drawn(chat.findViewById(id("buttonSendMessage"))).performClick();
        // Sending runs in the background; the wait polls for the message.
        boot.runUntil(() -> lastMessage() != null && "\uD83D\uDE00".equals(lastMessage().getContent()));

        // tapFirstSticker sends the first sticker at once, as a message of its own.
        KeyboardTest.tapFirstSticker(keyboard);
        boot.runUntil(() -> lastMessage().getAttachment() instanceof BqmmAttachment);
        // The sticker's content type is 1.
        assertEquals("a sticker", 1, ((BqmmAttachment) lastMessage().getAttachment()).getBqmmContent().getType());
        RecyclerView list = chat.findViewById(id("messageListView"));
        layout(list);
        // The last child after layout is the newest row, the sticker's.
        View row = list.getChildAt(list.getChildCount() - 1);
        assertNotNull("the chat shows the sticker", row.findViewById(id("message_item_bqmm_sticker")));
    }

    private static IMMessage lastMessage() {
        // The newest message in the peer's P2P session.
        return NIMClient.getService(MsgService.class).queryLastMessage(PEER, SessionTypeEnum.P2P);
    }

    /** The colour at the centre of the view as it draws. */
    private static int centre(View v) {
        // The view must be laid out: a width or height of 0 makes createBitmap throw.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // The view draws itself onto the bitmap, as it would on screen.
        v.draw(new android.graphics.Canvas(b));
        // The centre pixel: a 40 by 40 view gives (20, 20).
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stickerKeyboardTabsShowTheirIcons() {
        DTStoreKeyboard keyboard = openStickerKeyboard(boot, openChat());
        // A set, so tabs drawing the same colour count once.
        java.util.Set<Integer> tabs = new java.util.HashSet<>();
        for (TabCell tab : keyboard.tabBar.tabs) {
            // Empty tab slots are null and skipped.
            if (tab != null) tabs.add(centre(tab.iconView));
        }
        // Both colours must be among the tabs' centre colours; the message prints the set.
        assertTrue("the emoji and collection tabs show their icons " + tabs, tabs.contains(0xFFF5A623) && tabs.contains(0xFFE94B6C));
        // The shop tab is drawn on its own view, not among the tabs.
        assertEquals("the shop tab shows its icon", 0xFF2EA85A, centre(keyboard.shopTab));
    }
}
