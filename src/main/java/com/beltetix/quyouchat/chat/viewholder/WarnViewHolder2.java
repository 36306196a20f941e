/*
 * Shows a fixed, centered warning about fraud risk when property or account details such as bank
 * cards or phone numbers come up, without an avatar. The HTML text is set once at inflation, so
 * bindContentView has nothing to do. Long clicks return true without other work.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.text.Html;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

public class WarnViewHolder2 extends MsgViewHolderBase {

    private TextView warnText;

    @Override
    protected int getContentResId() {
        return LayoutRes.im_msg_warn_layout;
    }

    @Override
    protected void inflateContentView() {
        warnText = view.findViewById(ViewIds.im_msg_warn_text);
        warnText.setText(Html.fromHtml("警惕！涉及财产或账户等信息(如银行卡，手机号)，可能存在 <strong><font color='#ff464a'>欺诈风险！<font/></strong> "));
    }

    @Override
    protected void bindContentView() {

    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
