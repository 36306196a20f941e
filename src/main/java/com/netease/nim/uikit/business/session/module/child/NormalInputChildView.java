/*
 * Wires the fixed bottom-bar buttons to the callbacks of an IInputChildView and shows a red dot on
 * the game button until it is first tapped. The dot state lives in the app preferences under a
 * shared key; it is read once when the view is built and written on the first tap.
 */
package com.netease.nim.uikit.business.session.module.child;

import android.view.View;
import android.widget.LinearLayout;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;

public class NormalInputChildView extends BaseInputChildView<LinearLayout> {

    public NormalInputChildView(LinearLayout view, IInputChildView iInputChildView) {
        super(view);
        final View redPoint = findViewById(ViewIds.im_bottom_quwei_btn_point);
        // Defaults to false, so the dot shows until the key is first set;
        // RecyclerviewInputChildView uses the same key.
        final boolean hadClick = (boolean) AppConfig.getInstance().getPrefs().get("msg_trues_word_click", false);
        if (!hadClick) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
        findViewById(ViewIds.im_bottom_avchat_btn).setOnClickListener((v) ->
                iInputChildView.onAvChatClick()
        );
        findViewById(ViewIds.im_bottom_pic_btn).setOnClickListener((v) ->
                iInputChildView.onPictureClick()
        );
        findViewById(ViewIds.im_bottom_gift_btn).setOnClickListener((v) ->
                iInputChildView.onGiftClick()
        );
        findViewById(ViewIds.im_bottom_quwei_btn).setOnClickListener((v) -> {
            // Persisting first makes later instances start with the dot hidden, while the next
            // line hides it in this one.
            AppConfig.getInstance().getPrefs().put("msg_trues_word_click", true);
            redPoint.setVisibility(View.GONE);
            iInputChildView.onGameCLick();
        });
        findViewById(ViewIds.im_bottom_more_btn).setOnClickListener((v) ->
                iInputChildView.onMoreClick()
        );
    }


    @Override

    public int getChildViewResId() {
        return LayoutRes.nim_mesage_bottom_child_normal_layout;
    }


    @Override

    public void layout(LinearLayout parent, View view) {
        super.layout(parent, view);
        // Index 1 puts the row after the parent's first child, so the parent must already hold at
        // least one child or addView throws.
        parent.addView(view, 1);
    }
}
