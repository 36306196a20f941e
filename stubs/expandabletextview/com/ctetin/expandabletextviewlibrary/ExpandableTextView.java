// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, MZCretin/ExpandableTextView);
// its model.* classes are in the app tree.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.model.ExpandableContent;
import com.ctetin.expandabletextviewlibrary.model.StatusAware;
import com.ctetin.expandabletextviewlibrary.type.ExpandStatus;
import com.ctetin.expandabletextviewlibrary.type.SegmentStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Shows a text cut to a few lines with an "expand" link, and the whole text with a "collapse"
 * link; links in the text open the browser.
 */
public class ExpandableTextView extends TextView implements StatusAware {
    private static final String EXPAND = "展开";
    private static final String CONTRACT = "收起";
    private static final String ELLIPSIS = "...";

    private int limitLines = 4;
    private int linkColor = Color.parseColor("#FF6FA9FF");
    private ExpandStatus status = ExpandStatus.STATUS_CONTRACT;
    private ExpandableContent content;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLimitLines(int limitLines) {
        this.limitLines = limitLines;
        render();
    }

    public void setContent(String text) {
        content = parse(text == null ? "" : text);
        status = ExpandStatus.STATUS_CONTRACT;
        render();
    }

    public ExpandableContent getContent() {
        return content;
    }

    @Override
    public void setStatus(ExpandStatus status) {
        this.status = status;
        render();
    }

    @Override
    public ExpandStatus getStatus() {
        return status;
    }

    private static ExpandableContent parse(String text) {
        List<ExpandableContent.TextSegment> items = new ArrayList<>();
        // Only web urls are found and made into links here; the library can also pick out @
        // mentions and text matched by custom rules.
        Matcher m = Patterns.WEB_URL.matcher(text);
        int last = 0;
        while (m.find()) {
            if (m.start() > last) {
                items.add(new ExpandableContent.TextSegment(last, m.start(),
                        text.substring(last, m.start()), SegmentStatus.TEXT));
            }
            items.add(new ExpandableContent.TextSegment(m.start(), m.end(), m.group(), m.group(),
                    SegmentStatus.LINK));
            last = m.end();
        }
        if (last < text.length()) {
            items.add(new ExpandableContent.TextSegment(last, text.length(), text.substring(last),
                    SegmentStatus.TEXT));
        }
        ExpandableContent content = new ExpandableContent();
        content.setText(text);
        content.setItems(items);
        return content;
    }

    private SpannableStringBuilder styled(int end) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (ExpandableContent.TextSegment s : content.getItems()) {
            if (s.getStart() >= end) {
                break;
            }
            int stop = Math.min(end, s.getEnd());
            String whole = s.getStatus() == SegmentStatus.LINK ? s.getLabel() : s.getText();
            String part = whole.substring(0, stop - s.getStart());
            int from = sb.length();
            sb.append(part);
            if (s.getStatus() == SegmentStatus.LINK) {
                final String url = s.getUrl();
                sb.setSpan(new Link(() -> openUrl(url)), from, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    /**
     * A tapped link always opens the browser here, since this stub offers no way to set the
     * library's link click listener.
     */
    private void openUrl(String url) {
        String u = url.contains("://") ? url : "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(u));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (RuntimeException ignored) {
            // No browser.
        }
    }

    private void render() {
        if (content == null) {
            return;
        }
        final String text = content.getText();
        setText(styled(text.length()));
        post(() -> {
            Layout layout = getLayout();
            if (layout == null || layout.getLineCount() <= limitLines) {
                return;
            }
            SpannableStringBuilder sb;
            if (status == ExpandStatus.STATUS_CONTRACT) {
                int end = layout.getLineEnd(limitLines - 1);
                end = Math.max(0, end - (ELLIPSIS.length() + EXPAND.length() + 1));
                sb = styled(end);
                sb.append(ELLIPSIS).append(' ');
                appendToggle(sb, EXPAND, ExpandStatus.STATUS_EXPAND);
            } else {
                sb = styled(text.length());
                sb.append(' ');
                appendToggle(sb, CONTRACT, ExpandStatus.STATUS_CONTRACT);
            }
            setText(sb);
        });
    }

    private void appendToggle(SpannableStringBuilder sb, String label, ExpandStatus next) {
        int from = sb.length();
        sb.append(label);
        sb.setSpan(new Link(() -> setStatus(next)), from, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private final class Link extends ClickableSpan {
        private final Runnable action;

        Link(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(View widget) {
            action.run();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
        }
    }
}
