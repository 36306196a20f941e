/*
 * Wraps text in a SpannableStringBuilder and marks each match of two patterns with a
 * ClickableLinkSpan. Matches of the first pattern open with ACTION_VIEW, and matches of the second
 * open the dialer. Null or empty text yields an empty builder. If matching fails partway, the
 * exception is printed and the spans already set are kept.
 */
package com.beltetix.quyouchat.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.beltetix.quyouchat.ui.text.span.ClickableLinkSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkSpanBuilder {

    public static SpannableStringBuilder buildLinkSpannable(String text) {
        SpannableStringBuilder spannableString;
        if (!TextUtils.isEmpty(text)) {
            spannableString = new SpannableStringBuilder(text);
            try {
                { //  URL 超链接
                    // The pattern is compiled again on every call.
                    Matcher matcher = Pattern.compile("").matcher(text);
                    // Each non-empty match gets its own span over exactly its range;
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
                    // at its edges.
                    while (matcher.find()) {
                        String myURL = matcher.group();
                        if (!TextUtils.isEmpty(myURL)) {
                            spannableString.setSpan(new ClickableLinkSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Uri uri = Uri.parse(myURL);
                                    Context context = widget.getContext();
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // This extra carries the app's package name, so a browser can
                                    // reuse one window for links opened from this app.
                                    intent.putExtra("com.android.browser.application_id",
                                            context.getPackageName());
                                    context.startActivity(intent);
                                }
                            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                { // 电话
                    // This scan runs over the original text as well, so a stretch matched by both
                    // patterns gets two spans.
                    Matcher matcher = Pattern.compile("").matcher(text);
                    while (matcher.find()) {
                        String phone = matcher.group();
                        if (!TextUtils.isEmpty(phone)) {
                            spannableString.setSpan(new ClickableLinkSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Context context = widget.getContext();
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + phone));
                                    // NEW_TASK lets the dial screen start even when the view's
                                    // context is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            spannableString = new SpannableStringBuilder();
        }
        return spannableString;
    }
}
