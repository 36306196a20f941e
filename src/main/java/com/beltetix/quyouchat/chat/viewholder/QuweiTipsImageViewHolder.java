/*
 * Binds a centered, avatar-free tip row whose text is a span built from an integer tip type held
 * in the message's local extension. bindContentView clears the text and click listener first.
 * Then, when the extension holds a nonzero type, it fills the span. It routes taps to LinkRouter
 * with the uri_type and uri_param pair only when uri_type is non-empty. bindContentView relies on
 * tipsText having been assigned by inflateContentView.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.iwgang.simplifyspan.view.NetTextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.ChatWarnHelper;
import com.beltetix.quyouchat.media.LinkRouter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class QuweiTipsImageViewHolder extends MsgViewHolderBase {

    private NetTextView tipsText;

    /**
     * Hands the router only a weak reference to the holder's context, together with the two link
     * values captured at bind time.
     */
    private void onTipsClick(String uriType, String uriParam, View view) {
        LinkRouter.handleLink(new WeakReference<Context>(context), uriType, uriParam);
    }

    @Override
    protected void bindContentView() {
        Map<String, Object> localExtension = message.getLocalExtension();
        // With no extension, or with type 0, bind returns early and the view is left with empty
        // text and no listener.
        tipsText.setText("");
        tipsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        if (localExtension == null) {
            return;
        }
        int imImageTipsType = (int) localExtension.get("imImageTipsType");
        if (imImageTipsType == 0) {
            return;
        }
        // uri_param is passed on exactly as read, null included; only uri_type decides whether a
        // tap does anything.
        String uriType = (String) localExtension.get("uri_type");
        String uriParam = (String) localExtension.get("uri_param");

        // The visible text comes from the type alone; this layout reads no message text from the
        // extension.
        tipsText.setText(ChatWarnHelper.buildVerifySpan(context, tipsText, imImageTipsType));
        // A missing or empty uri_type puts the wrapped null listener back, so for example uri_type
        // "" with any uri_param shows the tip but navigates nowhere.
        if (!TextUtils.isEmpty(uriType)) {
            tipsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> onTipsClick(uriType, uriParam, view)));
        } else {
            tipsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        }
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.im_msg_quwei_tips_image_layout;
    }

    @Override
    protected void inflateContentView() {
        tipsText = view.findViewById(ViewIds.im_msg_tips_nettextview);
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
    protected boolean onItemLongClick() {
        return true;
    }
}
