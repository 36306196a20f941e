package com.beltetix.quyouchat.app.chat.viewholder;

import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

/**
 * Row of a custom message whose type this version has no view for: a centred hint instead of the
 * content.
 */
public class CustomAttachmentViewHolder extends MsgViewHolderBase {
    private TextView hintView;

    @Override
    protected int getContentResId() {
        return R.layout.im_msg_custom_unknown;
    }

    @Override
    protected void inflateContentView() {
        hintView = view.findViewById(R.id.im_msg_custom_unknown_text);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected void bindContentView() {
        hintView.setText("[当前版本暂不支持查看此消息]");
    }
}
