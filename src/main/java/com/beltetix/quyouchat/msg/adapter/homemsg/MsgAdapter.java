/*
 * Turns recent contacts into rows of the message tab, choosing one of four item providers per
 * contact. getViewType routes team sessions first, then a few fixed contact ids, and everything
 * else to the one-to-one row; registerItemProvider registers one provider for each of those types.
 * P2PMsgProvider reads pin state, remark name, online state and intimacy level from
 * FriendShipManager, and profile data from the NIM user info provider.
 */
package com.beltetix.quyouchat.msg.adapter.homemsg;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.friendship.FriendShipManager;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * The conversation list of the message tab. Rows by kind: 0 a one-to-one chat, 1 a fixed entry
 * (sweet circle, interactions, strangers: SpecialTitleMsgProvider), 2 the family entry "10013"
 * (HomeFamilyProvider), 3 a team (family) chat (FamilyDetailsMsgProvider).
 */
public class MsgAdapter extends MultipleItemRvAdapter<RecentContact, BaseViewHolder> {
    public static final int TYPE_P2P = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_FAMILY_ENTRY = 2;
    public static final int TYPE_TEAM = 3;

    /** The close-friends list shows each friend's intimacy level on the row. */
    private final boolean closeFriends;

    public MsgAdapter(List<RecentContact> data, boolean closeFriends) {
        super(data);
        this.closeFriends = closeFriends;
        // finishInitialize is what calls registerItemProvider in this library; without it no row
        // type has a provider.
        finishInitialize();
    }

    @Override
    protected int getViewType(RecentContact contact) {
        // Team sessions are checked first, so a team whose id matched a fixed id below would still
        // get a team row.
        if (contact.getSessionType() == SessionTypeEnum.Team) {
            return TYPE_TEAM;
        }
        String id = contact.getContactId();
        // The fixed ids are matched as exact strings; any other contact id, numeric or not, gets a
        // one-to-one row.
        if ("10013".equals(id)) {
            return TYPE_FAMILY_ENTRY;
        }
        if ("10012".equals(id) || "10011".equals(id) || "123460".equals(id)) {
            return TYPE_TITLE;
        }
        return TYPE_P2P;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new P2PMsgProvider());
        mProviderDelegate.registerProvider(new SpecialTitleMsgProvider());
        mProviderDelegate.registerProvider(new HomeFamilyProvider());
        mProviderDelegate.registerProvider(new FamilyDetailsMsgProvider());
    }

    /** Row of a one-to-one chat: avatar, remark or nickname, last message, time, unread, online. */
    private class P2PMsgProvider extends BaseItemProvider<RecentContact, BaseViewHolder> {
        @Override
        public int viewType() {
            return TYPE_P2P;
        }

        @Override
        public int layout() {
            return R.layout.home_msg_list_item;
        }

        @Override
        public void convert(BaseViewHolder helper, RecentContact contact, int position) {
            String uid = contact.getContactId();
            FriendShipManager ships = FriendShipManager.getInstance();
            IUserInfoProvider provider = NimUIKit.getUserInfoProvider();
            UserInfo info = provider != null ? provider.getUserInfo(uid) : null;

            View container = helper.getView(ViewIds.home_msg_item_container);
            // Pinned chats, as set from the chat settings screen, get a flat grey background in
            // place of the item_selector_white_gray drawable.
            if (ships.isPinned(uid)) {
                container.setBackgroundResource(ColorRes.color_f0f0f0);
            } else {
                container.setBackgroundResource(DrawableResources.item_selector_white_gray);
            }

            // Name order: remark name, then the NIM profile name if not empty, then the sender
            // nickname stored on the recent contact, then the raw uid when that is null too.
            String name = ships.getRemarkName(uid);
            if (TextUtils.isEmpty(name)) {
                name = info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : contact.getFromNick();
            }
            helper.setText(ViewIds.home_msg_item_nickname, name == null ? uid : name);
            // With no profile, null is passed as the url, with the default circle as placeholder.
            GlideImageLoader.loadCircleImageWithPlaceholder((ImageView) helper.getView(ViewIds.home_msg_item_head),
                    info != null ? info.getAvatar() : null, DrawableResources.default_circle_bg);

            // A null last message shows as empty text.
            helper.setText(ViewIds.home_msg_item_content, contact.getContent() == null ? "" : contact.getContent());
            helper.setText(ViewIds.home_msg_item_time, TimeUtil.getTimeShowString(contact.getTime(), false));

            ImageView status = helper.getView(ViewIds.home_msg_item_status);
            // Only failed and sending states show an icon; every other status, and a null status,
            // hides it.
            if (contact.getMsgStatus() != null) {
                switch (contact.getMsgStatus()) {
                    case fail:
                        status.setImageResource(DrawableResources.nim_g_ic_failed_small);
                        status.setVisibility(View.VISIBLE);
                        break;
                    case sending:
                        status.setImageResource(DrawableResources.nim_recent_contact_ic_sending);
                        status.setVisibility(View.VISIBLE);
                        break;
                    default:
                        status.setVisibility(View.GONE);
                        break;
                }
            } else {
                status.setVisibility(View.GONE);
            }

            int unread = contact.getUnreadCount();
            TextView unreadView = helper.getView(ViewIds.home_msg_item_unread_number_tip);
            // Counts above 99 are capped, so 150 shows as "99+"; 0 hides the badge, though its
            // text is still set to "0".
            unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
            unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // The unread dot is always hidden, so the numeric badge is the only unread mark on
            // these rows.
            helper.getView(ViewIds.home_msg_item_unread_point).setVisibility(View.GONE);

            helper.getView(ViewIds.home_msg_item_online_status).setVisibility(ships.isOnline(uid) ? View.VISIBLE : View.GONE);
            int level = ships.getLevel(uid);
            // The level badge needs both the close-friends list and a level above 0; its text is
            // set even when hidden, e.g. "Lv0".
            helper.getView(ViewIds.home_msg_item_close_level).setVisibility(closeFriends && level > 0 ? View.VISIBLE : View.GONE);
            helper.setText(ViewIds.home_msg_item_close_level, "Lv" + level);
        }
    }
}
