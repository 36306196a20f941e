/*
 * Shows a centered notice without an avatar, saying the other side's messages contain sensitive
 * words and offering a highlighted report link. Tapping the text opens the chat settings screen
 * for this conversation. The HTML text is fixed, so it is set once at inflation, and binding only
 * attaches the click handler.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.msg.activity.QycMsgChatSettingActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 安全提示item
 */
public class SensitiveWarnViewHolder extends MsgViewHolderBase {

    protected TextView warnText;

    @Override
    protected int getContentResId() {
        return LayoutRes.im_msg_warn_layout;
    }

    @Override
    protected void inflateContentView() {
        warnText = view.findViewById(ViewIds.im_msg_warn_text);
        warnText.setText(Html.fromHtml("对方聊天内容涉及敏感词汇，若冒犯到你，可点击 <strong><font color='#ff464a'>举报ta<font/></strong> "));
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean onItemLongClick() {
        // Returns true and does no other work.
        return true;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        // Attached on every bind, so the handler always reads the session id of the message bound
        // at that moment.
        warnText.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> openChatSetting(v)));
    }

    private void openChatSetting(View v){
        Intent intent = new Intent(context, QycMsgChatSettingActivity.class);
        // The session id is passed as the account, and the nickname is looked up for that same id.
        intent.putExtra("account", message.getSessionId());
        intent.putExtra("nickname", UserInfoHelper.getUserDisplayName(message.getSessionId()));
        context.startActivity(intent);
    }
}
