/*
 * Shows the comments under one circle post as rows of clickable styled text. Each bind joins a
 * name span and a content span, and stores a uid and a nickname as tags on the text view. Gift
 * comments get a gift line and a gift image instead of the content text. The shared spanListener
 * reads those tags back on a tap and calls either LinkRouter.openUserInfo or
 * ChatHelper.startChatting. updateData swaps the list and the owner uid that is used for matching
 * comments.
 */
package com.beltetix.quyouchat.sweetcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.base.ui.view.CustomTextViewLayout;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleComment;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.filter.TextCodec;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.imageloader.ImageLoaderClient;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import java.util.List;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class CommentAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<SweetCircleComment> comments;
    private Context context;
    private String ownerUid;

    /**
     * One listener serves all rows, and it knows which comment was tapped only from the tags that
     * the last bind put on the text view.
     */
    private OnClickableSpanListener spanListener = new OnClickableSpanListener() {
        @Override
        public void b0(TextView textView, String clickStr) {
            String uid = (String)textView.getTag(ViewIds.span_tag_uid);
            String nickname = (String)textView.getTag(ViewIds.span_tag_nickname);
            // The name span reads nickname plus a colon. So for uname "Amy", a tap on "Amy:  "
            // goes to openUserInfo, while a tap on the content "hi" takes the chat branch.
            if (clickStr.contains(nickname)) {
                LinkRouter.openUserInfo(context, uid, null, "密友圈");
            } else {

                // No chat starts when the tagged uid equals the string of AppConfig's getGender().
                // This is the same test that the bind uses to choose the uid tag.
                if (!uid.equals(AppConfig.getInstance().getGender()+"")) {
                    ChatHelper.startChatting(context, uid + "", null, nickname, "动态页-评论");
                }
            }
        }

        @Override
        public void U(TextView textView) {

        }

        @Override
        public void onClick(TextView textView, CustomClickableSpan unit) {

        }
    };

    public CommentAdapter(Context context, List<SweetCircleComment> comments) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.comments = comments;
    }

    /**
     * Sets the list and the owner uid together, then redraws every row; ownerUid stays null until
     * the first call.
     */
    public void updateData(final String uid, final List<SweetCircleComment> newData) {
        this.ownerUid = uid;
        this.comments = newData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any bind failure is reported. The row is then cleared, so a recycled row does not keep
        // whatever it showed before.
        try {
            CommentHolder commentHolder = (CommentHolder) holder;
            SweetCircleComment comment = comments.get(position);
            String content = "";
            int color = 0;
            // A null type takes the text branch; only the exact string "gift" builds a gift line.
            if (comment.getType() != null && comment.getType().equals("gift")) {
                // giftname "Rose" with giftnum 3 gives 送你“Rose”X3.
                content = "送你“" + comment.getGiftname() + "”X" + comment.getGiftnum();
                color = 0XFFFF3473;
                commentHolder.avatarView.setVisibility(View.VISIBLE);
                // A non-numeric gift id makes Integer.valueOf throw, and the catch block then
                // clears the row.
                new ImageLoaderClient().loadWebp(commentHolder.avatarView, ServerUrls.getGiftImageUrl(Integer.valueOf(comment.getGiftid())));
            } else {
                content = TextCodec.filterIfEnabled(comment.getContent());
                color = 0XFF999999;
                // Hidden for text comments so that a recycled gift row drops its picture.
                commentHolder.avatarView.setVisibility(View.GONE);
            }

            SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
            SpecialTextUnit nameUnit = new SpecialTextUnit(comment.getUname() + ":  ", 0XFF333333);
            // Both spans share one text view and one listener, so the listener tells them apart
            // only by the clicked text.
            nameUnit.setClickableUnit(new SpecialClickableUnit(commentHolder.contentView, spanListener));
            spanBuilder.append(nameUnit);

            SpecialTextUnit contentUnit = new SpecialTextUnit(content, color);
            contentUnit.setClickableUnit(new SpecialClickableUnit(commentHolder.contentView, spanListener));
            spanBuilder.append(contentUnit);

            if (comment.getUid().equals(AppConfig.getInstance().getGender()+""))
            {   // own comments link to the dynamic's owner
                commentHolder.contentView.setTag(ViewIds.span_tag_uid, ownerUid);
            } else {

                commentHolder.contentView.setTag(ViewIds.span_tag_uid, comment.getUid());
            }


            // The nickname tag always comes from this comment, even when the uid tag points to the
            // owner.
            commentHolder.contentView.setTag(ViewIds.span_tag_nickname, comment.getUname());
            commentHolder.contentView.setText(spanBuilder.build());
        } catch (Exception e) {
            Logger.getInstance().report(e);
            CommentHolder failedHolder = (CommentHolder) holder;
            failedHolder.avatarView.setVisibility(View.GONE);
            failedHolder.contentView.setTag(ViewIds.span_tag_uid, null);
            failedHolder.contentView.setTag(ViewIds.span_tag_nickname, null);
            failedHolder.contentView.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View convertView = inflater.inflate(LayoutRes.sweet_circle_comment_item, parent, false);
        return new CommentHolder(convertView);
    }

    public class CommentHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        ImageView avatarView;

        /**
         * Finds both views once per holder and caps the text layout at the screen width minus
         * 30dp.
         */
        public CommentHolder(View view) {
            super(view);
            contentView = view.findViewById(ViewIds.sweet_circle_comment_item_content);
            avatarView = view.findViewById(ViewIds.sweet_circle_comment_item_img);
            ((CustomTextViewLayout)view.findViewById(ViewIds.sweet_circle_comment_item_text_layout)).setMaxWidth((int)(ScreenMetrics.screenWidth - ScreenUtil.dip2px(30)));
        }
    }
}
