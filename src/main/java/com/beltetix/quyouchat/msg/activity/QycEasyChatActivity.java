/*
 * A one-to-one chat screen with a strip of recent conversations. onCreate builds the views and the
 * ChatFragment, and defers opening the session to the first onStart, when the fragment's views
 * exist. openSession sets the shown account, title and placeholder and switches the fragment's
 * session. onNewIntent does the same for a new target. The strip is rebuilt from NIM's recent
 * contacts on every resume and every filter change, keeping one-to-one sessions only and splitting
 * them by FriendShipManager's special flag. The adapter highlights the row of the account
 * currently shown.
 */
package com.beltetix.quyouchat.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.dialog2.EasyChatFilterDialog;
import com.beltetix.quyouchat.friendlist.ChatFragment;
import com.beltetix.quyouchat.friendship.FriendShipManager;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-to-one chat screen: the chat (ChatFragment) with the peer named by EXTRA_ACCOUNT, and a
 * strip of the recent one-to-one conversations (filtered: all / close friends / strangers) to
 * switch to another one in place. The ear icon shows while voice messages play on the earpiece.
 */
public class QycEasyChatActivity extends P2PMessageActivity {

    /**
     * These are the filter values; filter starts at FILTER_ALL.
     */
    private static final int FILTER_ALL = 0;
    private static final int FILTER_FRIENDS = 1;
    private static final int FILTER_STRANGER = 2;

    private ChatFragment chatFragment;
    private TextView titleText;
    private ImageView earIcon;
    private View defaultLayout;
    private ContactAdapter contactAdapter;
    private EasyChatFilterDialog filterDialog;
    private int filter = FILTER_ALL;
    /**
     * The account shown in the chat. It stays null until openSession gets a non-empty one.
     */
    private String account;
    /**
     * Set in onCreate and cleared on the first onStart. While it is set, onNewIntent leaves the
     * opening to onStart.
     */
    private boolean sessionPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_chat);
        titleText = findViewById(ViewIds.easy_chat_title);
        earIcon = findViewById(ViewIds.easy_chat_ear_icon);
        defaultLayout = findViewById(ViewIds.easy_chat_default_layout);
        findViewById(ViewIds.easy_chat_back).setOnClickListener(v -> finish());
        findViewById(ViewIds.easy_chat_right_filter).setOnClickListener(v -> showFilterDialog());
        findViewById(ViewIds.easy_chat_right_more).setOnClickListener(v -> openChatSetting());

        RecyclerView list = findViewById(ViewIds.easy_chat_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter();
        list.setAdapter(contactAdapter);
        // A tap on a row switches the chat to that contact in place, without starting a new
        // screen.
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecentContact contact = contactAdapter.getItem(position);
            if (contact != null) {
                openSession(contact.getContactId());
            }
        });

        chatFragment = new ChatFragment();
        // commitNow runs the transaction at once instead of queueing it.
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.easy_chat_message_content, chatFragment)
                .commitNow();

        setEarIcon();
        // The fragment's views exist once the activity has started (onStart), not yet here.
        sessionPending = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (sessionPending) {
            sessionPending = false;
            // The session opens before the call check, because startRequestedCall needs account to
            // be set.
            openSession(getAccount());
            startRequestedCall(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent reads, such as EXTRA_TITLE in openSession, see the new
        // intent.
        setIntent(intent);
        // If the first onStart has not run yet, it will open the new intent itself.
        if (!sessionPending) {
            openSession(getAccount());
            startRequestedCall(intent);
        }
    }

    /** Results of screens the chat's actions started from this activity (the picture picker...). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come to the activity that started the screen, so they are passed on to the
        // fragment that asked for them.
        chatFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume so the strip reflects what changed while away.
        loadContacts();
    }

    /** Shows the chat with account (nothing but the placeholder when there is none). */
    private void openSession(String account) {
        // An empty account shows the placeholder but keeps the previous account and the fragment's
        // session.
        if (TextUtils.isEmpty(account)) {
            defaultLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.account = account;
        defaultLayout.setVisibility(View.GONE);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // The intent's title is used only for the intent's own account. Opening the intent for A
        // with title "X" and then tapping B shows B's display name.
        if (TextUtils.isEmpty(title) || !account.equals(getAccount())) {
            title = UserInfoHelper.getUserDisplayName(account);
        }
        titleText.setText(title);
        chatFragment.switchSession(account);
        // Redraws the strip so the highlight moves to the new account.
        contactAdapter.notifyDataSetChanged();
    }

    /** The chat was opened to call the peer at once (the call button of a profile ...). */
    private void startRequestedCall(Intent intent) {
        Object callType = intent.getSerializableExtra(EXTRA_CALL_TYPE);
        // The extra is removed once used so a later pass over the same intent does not start the
        // call again. Without an account the extra is left in place.
        if (callType instanceof CallType && !TextUtils.isEmpty(account)) {
            intent.removeExtra(EXTRA_CALL_TYPE);
            chatFragment.startAudioVideoCallWhenLoaded((CallType) callType);
        }
    }

    /** The speaker / earpiece mode of voice messages changed: the ear icon tells which one. */
    public void setEarIcon() {
        // earIcon is null until onCreate has found it.
        if (earIcon != null) {
            earIcon.setVisibility(UserPreferences.isEarPhoneModeEnable() ? View.VISIBLE : View.GONE);
        }
    }

    public String getCurrentAccount() {
        return account;
    }

    private void openChatSetting() {
        // Without a session there is nothing to configure.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        Intent intent = new Intent(this, QycMsgChatSettingActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("nickname", titleText.getText().toString());
        startActivity(intent);
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            // The dialog is built once and reused. A tapped id that matches none of the three
            // keeps the filter, but the dialog is still closed and the list reloaded.
            filterDialog = new EasyChatFilterDialog(this, v -> {
                int id = v.getId();
                if (id == ViewIds.easy_chat_filter_all) {
                    filter = FILTER_ALL;
                } else if (id == ViewIds.easy_chat_filter_friends) {
                    filter = FILTER_FRIENDS;
                } else if (id == ViewIds.easy_chat_filter_stranger) {
                    filter = FILTER_STRANGER;
                }
                filterDialog.dismiss();
                loadContacts();
            });
        }
        filterDialog.show();
    }

    /** The recent one-to-one conversations that pass the filter, newest first (as NIM keeps them). */
    private void loadContacts() {
        // A synchronous query on the calling thread. A null result leaves the strip empty.
        List<RecentContact> all = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        List<RecentContact> shown = new ArrayList<>();
        if (all != null) {
            for (RecentContact contact : all) {
                if (contact.getSessionType() != SessionTypeEnum.P2P) {
                    continue;
                }
                boolean friend = FriendShipManager.getInstance().isSpecial(contact.getContactId());
                // && binds tighter than ||: the friends filter drops non-special contacts, the
                // stranger filter drops special ones, and all keeps both. With filter 2 and a
                // special contact the row is skipped.
                if (filter == FILTER_FRIENDS && !friend || filter == FILTER_STRANGER && friend) {
                    continue;
                }
                shown.add(contact);
            }
        }
        // Replaces the whole list instead of appending to it.
        contactAdapter.setNewData(shown);
    }

    private class ContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

        ContactAdapter() {
            // Starts empty. loadContacts fills it.
            super(R.layout.easy_chat_user_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, RecentContact item) {
            ImageView photo = helper.getView(ViewIds.easy_chat_user_item_photo);
            GlideImageLoader.loadCircleImage(photo, UserInfoHelper.getUserAppface(item.getContactId()));
            helper.getView(ViewIds.easy_chat_user_item_layout).setBackgroundResource(
                    item.getContactId().equals(account) ? DrawableResources.easy_chat_select_bg : 0);
        }
    }
}
