/*
 * Shows a centered tip row whose text is either HTML taken from the "msg" key of the message's
 * local extension or a built-in HTML prompt. When msg is present, taps go to LinkRouter with
 * uri_type and uri_param if uri_type is non-empty; otherwise the listener is cleared. When msg is
 * absent or empty, the default prompt is shown and a tap asks the adapter's event listener to show
 * the quwei layout. The tips view is looked up in inflateContentView and used by bindContentView.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.media.LinkRouter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class QuweiTipsViewHolder extends MsgViewHolderBase {

    /**
     * Holds HTML markup: the trailing clause sits inside a red font tag, which Html.fromHtml turns
     * into a colored span.
     */
    private static final String DEFAULT_MAIN_TIPS = "和Ta聊的开心吗？有几个快速亲近Ta的趣味小游戏，" +
            "<font color='#ff464a'>点我开玩吧>></font>";

    private TextView tipsText;

    private void onUriClick(String uriType, String uriParam, View view) {
        LinkRouter.handleLink(new WeakReference<Context>(context), uriType, uriParam);
    }

    /**
     * Delegates to the adapter's event listener, so a tap needs the holder to have an adapter with
     * an event listener set.
     */
    private void onDefaultTipsClick(View view) {
        getAdapter().getEventListener().showQuweiLayout();
    }

    @Override
    protected void bindContentView() {
        Map<String, Object> localExtension = message.getLocalExtension();
        if (localExtension != null) {
            String msg = (String) localExtension.get("msg");
            if (!TextUtils.isEmpty(msg)) {
                String uriType = (String) localExtension.get("uri_type");
                String uriParam = (String) localExtension.get("uri_param");

                // msg is parsed as HTML, so markup in it, such as font colors, is rendered rather
                // than shown as literal tags.
                tipsText.setText(Html.fromHtml(msg));
                if (!TextUtils.isEmpty(uriType)) {
                    tipsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> onUriClick(uriType, uriParam, view)));
                }else {
                    tipsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                }
                // Returning here keeps the default prompt and its handler below from overwriting
                // the extension's message.
                return;
            }
        }
        // 若本地扩展为空或者msg为空
        tipsText.setText(Html.fromHtml(DEFAULT_MAIN_TIPS));
        // Both paths set text and listener, so a reused view never keeps the tip or tap action of
        // an earlier message.
        tipsText.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> onDefaultTipsClick(view)));

    }

    @Override
    protected int getContentResId() {
        return LayoutRes.im_msg_quwei_tips_layout;
    }

    @Override
    protected void inflateContentView() {
        tipsText = view.findViewById(ViewIds.im_msg_quwei_tips_layout);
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
