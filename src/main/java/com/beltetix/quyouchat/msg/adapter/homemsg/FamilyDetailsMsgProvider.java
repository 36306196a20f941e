package com.beltetix.quyouchat.msg.adapter.homemsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.view.NetTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.friendlist.SwitchState;
import com.beltetix.quyouchat.friendship.FriendShipManager;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.attachment.ChestStartPacket;
import com.beltetix.quyouchat.attachment.RedBagPacket;
import com.beltetix.quyouchat.attachment.UserPairPacket;
import com.beltetix.quyouchat.chat.span.MsgSpans;
import com.beltetix.quyouchat.bean.Family;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.filter.TextCodec;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.utils.NIMSPUtils;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import app.core.CoreServices;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * Row for a team ("family") recent contact, registered as view type 3. Every field of the row is
 * rebound on each call.
 */
public class FamilyDetailsMsgProvider extends BaseItemProvider<RecentContact, BaseViewHolder> {

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return LayoutRes.home_msg_list_item_family_details;
    }

    /**
     * Binds every part of the row from the contact alone. The row keeps no state between calls.
     */
    @Override
    public void convert(BaseViewHolder helper, RecentContact recentContact, int position) {
        bindBackground(helper.getView(ViewIds.home_msg_item_container), recentContact);
        bindTeamInfo(helper.getView(ViewIds.home_msg_item_head), helper.getView(ViewIds.home_msg_item_nickname), recentContact);
        bindStatus(helper.getView(ViewIds.home_msg_item_status), recentContact);
        bindFamilyTag(helper.getView(ViewIds.home_msg_item_tag), recentContact);
        bindTime(helper.getView(ViewIds.home_msg_item_time), recentContact);
        bindDnd(helper.getView(ViewIds.home_msg_item_dnd), helper.getView(ViewIds.home_msg_item_gold_box), recentContact);
        bindUnread(helper.getView(ViewIds.home_msg_item_unread_number_tip),
                helper.getView(ViewIds.home_msg_item_unread_point), recentContact);
        bindContent(helper.getView(ViewIds.home_msg_item_content), recentContact);

        // The @ marker is shown only while a stored tag exists for this contact id. It is hidden
        // otherwise.
        boolean isShowAta = NIMSPUtils.haveAtaTag(recentContact.getContactId());
        helper.setGone(ViewIds.home_msg_item_ata, isShowAta);
    }

    private void bindTeamInfo(ImageView headView, TextView nameView, RecentContact recentContact) {
        Team team = NimUIKit.getTeamProvider().getTeamById(recentContact.getContactId());
        // If the team is not found in the local provider, the name and avatar are left untouched.
        if (team != null) {
            String nickName = team.getName();

            // Names over 6 characters are cut to 5 plus "...". A 7-character name shows as 5
            // characters and the ellipsis, while a name of exactly 6 stays whole.
            if (nickName.length() > 6) {
                nameView.setText(nickName.substring(0, 5) + "...");
            } else {
                nameView.setText(nickName);
            }

            GlideImageLoader.loadCircleImage(headView, team.getIcon());
        }
    }

    private void bindBackground(View itemView, RecentContact recentContact) {
        // Pinned contacts get a flat colour. Other rows get the selector drawable so they still
        // show press feedback.
        if (FriendShipManager.getInstanceLazy().isPinned(recentContact.getContactId())) {
            itemView.setBackgroundResource(ColorRes.color_f0f0f0);
        } else {
            itemView.setBackgroundResource(DrawableResources.item_selector_white_gray);
        }
    }

    private void bindDnd(View dndView, View giftView, RecentContact recentContact) {
        // With the switch flag set, the gift box is shown and the do-not-disturb view is not
        // touched. Otherwise the gift box is hidden and the do-not-disturb view follows the
        // relation check.
        if (SwitchState.instance.getFlag()) {
            giftView.setVisibility(View.VISIBLE);
        } else {
            giftView.setVisibility(View.GONE);
            // The relation lookup is keyed by the user's gender as a string plus the contact id.
            // bindUnread uses the same lookup.
            if (CoreServices.getCoreService().getRelationService().isRelated(AppConfig.getInstance().getGender() + "",
                    recentContact.getContactId())) {
                dndView.setVisibility(View.VISIBLE);
            } else {
                dndView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The tag appears only on the team whose id equals the user's own family tid. When no family
     * is set, the tag is hidden.
     */
    private void bindFamilyTag(ImageView tagView, RecentContact recentContact) {
        Family family = FriendShipManager.getInstanceLazy().getFamily();
        if (family != null && family.getTid().equals(recentContact.getContactId())) {
            tagView.setImageResource(DrawableResources.icon_family_my_family_tag);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    /**
     * Attachment types are tested in this order. Anything unmatched falls through to the plain
     * text summary.
     */
    private void bindContent(NetTextView contentView, RecentContact recentContact) {
        if (recentContact.getAttachment() instanceof RedBagPacket) {
            RedBagPacket redBagPacket = (RedBagPacket) recentContact.getAttachment();
            SimplifySpanBuild builder = new SimplifySpanBuild();
            // Both dimensions come from the same call with 16, so the icon is square.
            SpecialImageUnit bitmapSpan = new SpecialImageUnit(AppContext.getContext(),
                    ChatUtils.decodeScaledBitmap(AppContext.getContext().getResources(),
                            DrawableResources.icon_msg_family_red_bag,
                            com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16.0F), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16.0F)));
            builder.append(bitmapSpan);
            // The text reads as sender nickname, colon, the bracketed red-packet label, then the
            // packet content.
            SpecialTextUnit specialTextUnit = new SpecialTextUnit(recentContact.getFromNick() + ": [拼手气红包] " + redBagPacket.getContent());
            builder.append(specialTextUnit);
            contentView.setText(builder.build());
        } else if (recentContact.getAttachment() instanceof UserPairPacket) {
            UserPairPacket attachment = (UserPairPacket) recentContact.getAttachment();
            CharSequence format = MsgSpans.format(attachment);
            contentView.setText(format);
        } else if (recentContact.getAttachment() instanceof ChestStartPacket) {
            ChestStartPacket attachment = (ChestStartPacket) recentContact.getAttachment();
            String content = recentContact.getFromNick() + ": " + attachment.getMsg();
            contentView.setText(content);
        } else {
            String summary = getSummary(recentContact);
            contentView.setText(summary);
        }
    }

    /**
     * Text messages are decoded through TextCodec. Tip messages are summarised with a null
     * attachment. Any other type uses its attachment if present, and with none the result is "".
     */
    protected String getSummary(RecentContact recent) {
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return TextCodec.decode(recent.getContent());
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            return ChatHelper.getRecentSummary(null, recent);
        } else if (recent.getAttachment() != null) {
            return ChatHelper.getRecentSummary(recent.getAttachment(), recent);
        }

        return "";
    }

    /**
     * Only fail and sending show an icon. Every other status hides the view.
     */
    private void bindStatus(ImageView recentMsgStatus, RecentContact recentContact) {
        MsgStatusEnum status = recentContact.getMsgStatus();
        switch (status) {
            case fail:
                recentMsgStatus.setImageResource(DrawableResources.nim_g_ic_failed_small);
                recentMsgStatus.setVisibility(View.VISIBLE);
                break;
            case sending:
                recentMsgStatus.setImageResource(DrawableResources.nim_recent_contact_ic_sending);
                recentMsgStatus.setVisibility(View.VISIBLE);
                break;
            default:
                recentMsgStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Related contacts get a plain dot instead of a number. Everyone else gets the numeric badge,
     * and a count of 0 hides both.
     */
    private void bindUnread(TextView unreadCount, View unreadPoint, RecentContact recentContact) {
        int count = recentContact.getUnreadCount();
        if (CoreServices.getCoreService().getRelationService().isRelated(AppConfig.getInstance().getGender() + "",
                recentContact.getContactId())) {
            unreadCount.setVisibility(View.GONE);
            unreadPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        } else {
            unreadPoint.setVisibility(View.GONE);
            unreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // The text is set even when the badge is hidden.
            unreadCount.setText(String.valueOf(count));
        }
    }

    private void bindTime(TextView timeView, RecentContact recentContact) {
        timeView.setText(TimeUtil.getTimeShowString(recentContact.getTime(), false));
    }
}
