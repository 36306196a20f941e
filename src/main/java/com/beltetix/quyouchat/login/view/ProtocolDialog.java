/*
 * Blocking dialog that shows the app protocol text from a string resource, with four clickable
 * ranges that open the user agreement or privacy policy page through LinkRouter. Agree runs the
 * caller's listener. Disagree dismisses the dialog and finishes every activity in ActivityStack.
 * All setup happens in the constructor and only when getWindow() is non-null.
 */
package com.beltetix.quyouchat.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.media.LinkRouter;

public class ProtocolDialog extends Dialog {

    public ProtocolDialog(Activity activity, View.OnClickListener onAgreeClick) {
        super(activity, StyleRes.msDialogTheme);


        Window window = getWindow();
        // With a null window nothing is inflated or wired, so the dialog has no content or
        // buttons.
        if (window != null) {
            setContentView(LayoutRes.dialog_protocol);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            TextView tvContent = findViewById(ViewIds.dialog_protocol_tv_content);
            TextView btnAgree = findViewById(ViewIds.dialog_protocol_btn_agree);
            TextView btnNotAgree = findViewById(ViewIds.dialog_protocol_btn_not_agree);

            String s = activity.getString(StringResourceIds.app_protocol_text);
            SpannableString spannableString = new SpannableString(s);

            // span0 and span0_1 open the user agreement, and span1 and span1_1 the privacy policy.
            // Separate objects are needed because setting the same span object again on a
            // Spannable moves it rather than adding a second range.
            ClickableSpan span0 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openProtocolPage(activity, true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    applyLinkStyle(ds);
                }
            };
            ClickableSpan span0_1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openProtocolPage(activity, true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    applyLinkStyle(ds);
                }
            };
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openProtocolPage(activity, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    applyLinkStyle(ds);
                }
            };
            ClickableSpan span1_1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openProtocolPage(activity, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    applyLinkStyle(ds);
                }
            };
            // Fixed character ranges in app_protocol_text: [13,19), [20,26), [334,340) and
            // [341,347). They must line up with the link words in every translation of that
            // resource, and text shorter than 347 characters makes setSpan throw
            // IndexOutOfBoundsException. The differing flags only matter for insertion at span
            // edges, which SpannableString's fixed text never undergoes.
            spannableString.setSpan(span0, 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span1, 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span0_1, 334, 340, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span1_1, 341, 347, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent
            // highlight hides the pressed-link background.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableString);
            tvContent.setHighlightColor(Color.TRANSPARENT);
            btnAgree.setOnClickListener(onAgreeClick);
            btnNotAgree.setOnClickListener(this::onDisagree);
        }
    }

    /**
     * Refusing the protocol closes the dialog and then finishes all activities tracked by
     * ActivityStack.
     */
    private void onDisagree(View view) {
        dismiss();
        ActivityStack.finishAll();
    }

    /**
     * Page titles are the Chinese labels for user agreement and privacy policy; the paths are
     * resolved against the API base by ServerUrls.getApiUrl.
     */
    private void openProtocolPage(Context context, boolean isUserAgreement) {
        if (isUserAgreement) {
            LinkRouter.openWebPage(context, "用户协议", ServerUrls.getApiUrl("/h5/guide/license/soul"));
        } else {
            LinkRouter.openWebPage(context, "隐私政策", ServerUrls.getApiUrl("/h5/guide/privacyPolicy"));
        }
    }

    /**
     * Replaces the default link look with the fixed colour #FF3473 and no underline.
     */
    private void applyLinkStyle(TextPaint ds) {
        ds.setColor(Color.parseColor("#FF3473"));
        ds.setUnderlineText(false);
    }
}
