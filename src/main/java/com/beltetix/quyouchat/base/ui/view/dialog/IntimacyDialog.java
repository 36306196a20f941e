/*
 * Shows a close-friend level dialog with audio and video call buttons, built from an
 * IntimacyResponse.Intimacy. The constructor inflates the layout at full screen width, caches the
 * views and then fills them through bindIntimacy. Callers attach the call actions with the chained
 * audio and video setters, while the dialog's own onClick handles the close button. The rate texts
 * and the bottom hint depend on the age value from AppConfig.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.IntimacyResponse;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

/**
 * <pre>
 *     desc   : 音视频密友弹窗
 * </pre>
 */
public class IntimacyDialog extends Dialog implements View.OnClickListener {

    private View closeButton;
    private View videoButton;
    private View audioButton;
    private TextView titleText;
    private TextView tipsText;
    private TextView videoContent;
    private TextView audioContent;
    private TextView bottomText;

    public IntimacyDialog(Context context, IntimacyResponse.Intimacy intimacy) {
        super(context, StyleRes.msDialogTheme);
        initViews();
        // Binding must follow initViews, which caches the text views that bindIntimacy writes to.
        bindIntimacy(intimacy);
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_intimacy);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) ScreenMetrics.screenWidth;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            closeButton = findViewById(ViewIds.dialog_intimacy_close);
            closeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            titleText = findViewById(ViewIds.dialog_intimacy_title);
            tipsText = findViewById(ViewIds.dialog_intimacy_tips);
            audioButton = findViewById(ViewIds.dialog_intimacy_audio_btn);
            videoButton = findViewById(ViewIds.dialog_intimacy_video_btn);
            audioContent = findViewById(ViewIds.dialog_intimacy_audio_btn_content);
            videoContent = findViewById(ViewIds.dialog_intimacy_video_btn_content);
            bottomText = findViewById(ViewIds.dialog_intimacy_bottom_text);
        }
    }

    /**
     * A null intimacy leaves every text as it was. Because the method is public, it can also
     * rebind the dialog with fresh data.
     */
    public void bindIntimacy(IntimacyResponse.Intimacy intimacy) {
        if (intimacy != null) {
            // Html.fromHtml renders the font tags, so the level number and the coin gap show in
            // the highlight color.
            titleText.setText(Html.fromHtml("恭喜你们达到<font color='#ff156a' >密友" + intimacy.getLevel() + "级</font>"));
            // The gap to the next level is the next threshold minus the current score; for
            // example, nextscore 500 and score 320 show 180 coins in the tips line.
            int nextscore = intimacy.getNextscore() - intimacy.getScore();
            tipsText.setText(Html.fromHtml("(距密友<font color='#ff156a' >" + intimacy.getNextlevel() + "</font>级差<font color='#ff156a' >" + nextscore + "</font>金币)"));
            // Age value 2 selects the earnings text (bean live and voice rates per minute) and the
            // level-3 hint; any other value shows per-minute coin prices and the level-7 hint.
            if (AppConfig.getInstance().getAge() == 2) {
                // Each branch blanks both rate texts when its rate object is missing, which also
                // clears text left from an earlier bind.
                if (intimacy.getBean() != null) {
                    videoContent.setText(String.valueOf("(收益" + intimacy.getBean().getLive() + "趣豆/分钟)"));
                    audioContent.setText(String.valueOf("(收益" + intimacy.getBean().getVoice() + "趣豆/分钟)"));
                } else {
                    videoContent.setText("");
                    audioContent.setText("");
                }
                bottomText.setText("达到密友3级后，聊天收益会翻倍哦！");
            } else {
                if (intimacy.getPrice() != null) {
                    videoContent.setText(String.valueOf("(" + intimacy.getPrice().getLive() + "金币/分钟)"));
                    audioContent.setText(String.valueOf("(" + intimacy.getPrice().getVoice() + "金币/分钟)"));
                } else {
                    videoContent.setText("");
                    audioContent.setText("");
                }
                bottomText.setText("达到密友7级后文字聊天免费");
            }
        }
    }

    /**
     * Wraps the listener in DotOnclickListener before attaching it; calling again replaces the
     * previous listener.
     */
    public IntimacyDialog setAudioListener(View.OnClickListener listener) {
        audioButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        return this;
    }

    public IntimacyDialog setVideoListener(View.OnClickListener listener) {
        videoButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so other ids are ignored.
        if (v.getId() == ViewIds.dialog_intimacy_close) {
            dismiss();
        }
    }
}
