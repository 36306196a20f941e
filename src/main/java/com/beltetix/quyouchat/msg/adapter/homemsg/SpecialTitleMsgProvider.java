package com.beltetix.quyouchat.msg.adapter.homemsg;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.friendship.FriendShipManager;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.netease.nim.uikit.bean.SystemMessageConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Rows for fixed-id entries, registered as view type 1. Each known contact id maps to its own
 * title, icon and unread rule, and any other id gets a placeholder row.
 */
public class SpecialTitleMsgProvider extends BaseItemProvider<RecentContact, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return LayoutRes.home_msg_list_item_title;
    }

    @Override
    public void convert(BaseViewHolder helper, RecentContact recentContact, int position) {
        final String contactId = recentContact.getContactId();
        ImageView imgHead = helper.getView(ViewIds.home_msg_item_head);
        final TextView tvUnreadCount = helper.getView(ViewIds.home_msg_item_unread_number_tip);
        View unReadDot = helper.getView(ViewIds.home_msg_item_unread_point);
        ImageView dynamicAppface = helper.getView(ViewIds.home_msg_item_dynamic_appface);
        // This entry never shows a number. The dot and the small avatar appear only while the
        // stored "sweet_circle_point_appface" value is non-empty.
        if (contactId.equals("10012")) {
            tvUnreadCount.setVisibility(View.GONE);
            imgHead.setImageResource(DrawableResources.im_sweet_circle);
            helper.setText(ViewIds.home_msg_item_nickname, "密友圈");
            String temp = (String) AppConfig.getInstance().getPrefs().get("sweet_circle_point_appface", "");
            if (!TextUtils.isEmpty(temp)) {
                dynamicAppface.setVisibility(View.VISIBLE);
                GlideImageLoader.loadCircleImageWithPlaceholder(dynamicAppface, temp, DrawableResources.default_circle_bg);
                unReadDot.setVisibility(View.VISIBLE);
            } else {
                dynamicAppface.setVisibility(View.GONE);
                unReadDot.setVisibility(View.GONE);
            }
        } else {
            // These views are reset for every other id because view holders are reused between
            // rows.
            dynamicAppface.setVisibility(View.GONE);
            unReadDot.setVisibility(View.GONE);
            if (contactId.equals("10011")) {
                imgHead.setImageResource(DrawableResources.im_sweet_circle_msg);
                helper.setText(ViewIds.home_msg_item_nickname, "互动消息");
                bindUnreadCount(tvUnreadCount, recentContact);
            } else if (contactId.equals("123460")) {
                // An age value of 1 selects the girl icon, and any other value selects the boy
                // icon. The title is the same in both cases.
                if (AppConfig.getInstance().getAge() == 1) {
                    helper.setText(ViewIds.home_msg_item_nickname, "陌生人");
                    imgHead.setImageResource(DrawableResources.im_stranger_girl);
                } else {
                    helper.setText(ViewIds.home_msg_item_nickname, "陌生人");
                    imgHead.setImageResource(DrawableResources.im_stranger_boy);
                }
                // Sum the unread counts of all non-official, non-special contacts
                NIMClient.getService(MsgService.class).queryRecentContacts()
                        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                            @Override
                            public void onResult(int code, List<RecentContact> recentContacts, Throwable throwable) {
                                // The total starts at 0. A null list therefore leaves the badge
                                // hidden, and the callback runs after convert has returned.
                                int unreadCount = 0;
                                if (recentContacts != null) {
                                    for (RecentContact recentContact : recentContacts) {
                                        // Official ids and contacts marked special are left out of
                                        // the total, so their unread messages are not counted
                                        // here.
                                        if (!SystemMessageConfig.isOfficialId(recentContact.getContactId())
                                                && !FriendShipManager.getInstanceLazy().isSpecial(recentContact.getContactId())) {
                                            unreadCount += recentContact.getUnreadCount();
                                        }
                                    }
                                }
                                if (unreadCount > 0) {
                                    tvUnreadCount.setVisibility(View.VISIBLE);
                                    tvUnreadCount.setText(String.valueOf(unreadCount));
                                } else {
                                    tvUnreadCount.setVisibility(View.GONE);
                                }
                            }
                        });
            } else {
                // Unknown ids get a placeholder avatar and title, and never a badge.
                imgHead.setImageResource(DrawableResources.default_circle_bg);
                helper.setText(ViewIds.home_msg_item_nickname, "未定义");
                tvUnreadCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The count text is set even when the badge is hidden.
     */
    private void bindUnreadCount(TextView imgUnReadCount, RecentContact recent) {
        int unreadCount = recent.getUnreadCount();
        imgUnReadCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        imgUnReadCount.setText(String.valueOf(unreadCount));
    }

}
