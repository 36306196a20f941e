/*
 * A bottom sheet that lets the user pick an audio or video call and reports the choice through
 * ChatTypeSelectListener. The constructor sets the window's content, sizes it to full screen width
 * at the bottom, fills each option's optional price suffix and wires three buttons. Audio and
 * video report their CallType and then dismiss. Cancel drops the listener first, so nothing is
 * reported. When AppConfig reports notify enabled, the video option is hidden and only audio or
 * cancel remain.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

public class AvChatTypeDialog extends Dialog {
    /**
     * Set to null by cancel, so a later tap cannot report a choice after the user backed out.
     */
    private ChatTypeSelectListener selectListener;

    public AvChatTypeDialog(Context context, ChatTypeSelectListener listener, String audioPrice, String videoPrice) {
        super(context, StyleRes.DialogStyleBottom);
        selectListener = listener;
        setupPriceViews(audioPrice, videoPrice);
    }

    private void setupPriceViews(String audioPrice, String videoPrice) {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_avchat_layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width comes from ScreenMetrics.screenWidth truncated to int; the height wraps the
            // layout.
            lp.width = (int) ScreenMetrics.screenWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        Button cancel = findViewById(ViewIds.dialog_avchat_cancel);
        View audio = findViewById(ViewIds.dialog_avchat_audio);
        TextView audioPriceView = findViewById(ViewIds.dialog_avchat_audio_price);
        // A non-empty price becomes a suffix, e.g. "10" becomes " (10)"; null or empty clears the
        // label instead of showing an empty pair of brackets.
        if (!TextUtils.isEmpty(audioPrice)) {
            audioPriceView.setText(String.valueOf(" (" + audioPrice + ")"));
        } else {
            audioPriceView.setText("");
        }
        View video = findViewById(ViewIds.dialog_avchat_video);
        // GONE also removes the option's space, so the sheet shrinks to the audio row plus cancel.
        if (AppConfig.getInstance().isNotifyEnabled()) {
            video.setVisibility(View.GONE);
        }
        TextView videoPriceView = findViewById(ViewIds.dialog_avchat_video_price);
        if (!TextUtils.isEmpty(videoPrice)) {
            videoPriceView.setText(String.valueOf(" (" + videoPrice + ")"));
        } else {
            videoPriceView.setText("");
        }

        cancel.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before dismiss so no CallType is delivered for a cancel.
                selectListener = null;
                dismiss();
            }
        }));
        audio.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked for null because the constructor accepts whatever listener it is given;
                // the dialog still dismisses either way.
                if (selectListener != null) {
                    selectListener.selectChat(CallType.AUDIO);
                }
                dismiss();
            }
        }));
        video.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.selectChat(CallType.VIDEO);
                }
                dismiss();
            }
        }));
    }

    /**
     * Receives CallType.AUDIO or CallType.VIDEO; it is never called for cancel.
     */
    public interface ChatTypeSelectListener {
        void selectChat(CallType callType);
    }

}
