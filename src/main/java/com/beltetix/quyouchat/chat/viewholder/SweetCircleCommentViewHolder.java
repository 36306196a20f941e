/*
 * Shows a comment message that pairs the text body drawn by the base text holder with a preview of
 * the post being commented on and a direction-dependent tip line. bindContentView copies the
 * attachment's getBqmmContent().getContentArray() into the message content before calling
 * super.bindContentView, so the base binding works on that content. It then fills the preview from
 * the attachment's feed and, on tap, opens QycSweetCircleListActivity in detail mode.
 * layoutDirection aligns the bqmm container, the body text, the bottom body and the preview to the
 * start side for received messages and to the end side for sent ones. All extra views are looked
 * up in inflateContentView.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.SweetCircleAttachment;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.tendcloud.dot.DotOnclickListener;

public class SweetCircleCommentViewHolder extends MsgViewHolderText {
    /**
     * Container of the bqmm text; this holder only changes its gravity.
     */
    private LinearLayout bqmmParent;
    private ImageView playImage;
    private View       topLayout;
    private ImageView  coverImage;
    /**
     * contentText shows the post's text and tipsText shows the fixed line that depends on message
     * direction.
     */
    private TextView   contentText,           tipsText;
    private ViewGroup      bottomBody;


    @Override
    protected void bindContentView() {
        SweetCircleAttachment attachment = (SweetCircleAttachment) message.getAttachment();
        // With no attachment or no bqmm content, neither the base text binding nor the preview and
        // tip binding runs.
        if (null!=attachment && attachment.getBqmmContent() != null) {
            // The content has to be replaced before super.bindContentView runs, so that the base
            // binding sees the bqmm content array instead of the original content.
            message.setContent(attachment.getBqmmContent().getContentArray());
            super.bindContentView();
            if (attachment.getFeed()!=null){
                // topLayout 布局设置
                final SweetCircleDynamic dynamic = attachment.getFeed();
                topLayout.setVisibility(View.VISIBLE);
                String imgUrl = null;
                // Cover selection: a "pic" post with at least one image uses the first image's URL
                // and hides the play icon, so a post with three images shows the first one.
                // Otherwise, a post with a video uses getPost() and shows the icon. If neither
                // applies, imgUrl stays null and the play icon's visibility is left as it was.
                if (dynamic.getType().equals("pic")
                        && dynamic.getImgs() != null
                        && dynamic.getImgs().size() > 0) {
                    playImage.setVisibility(View.GONE);
                    imgUrl = dynamic.getImgs().get(0).getUrl();
                } else if (dynamic.getVideo() != null) {
                    playImage.setVisibility(View.VISIBLE);
                    imgUrl = dynamic.getVideo().getPost();
                }
                GlideImageLoader.loadImageWithoutPlaceholder(coverImage,imgUrl);
                contentText.setText(dynamic.getContent());
                // The detail page receives isDetail true and the post's dynamic_id, captured from
                // this bind's feed.
                topLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, QycSweetCircleListActivity.class);
                        intent.putExtra("isDetail",true);
                        intent.putExtra("dynamic_id",dynamic.getDynamic_id());
                        context.startActivity(intent);
                    }
                }));
                // A long press on the preview goes to the same longClickListener the holder uses
                // for the message.
                topLayout.setOnLongClickListener(longClickListener);
            }else {
                topLayout.setVisibility(View.GONE);
            }
            // Received comments get a line inviting a reply; sent ones get a line saying the
            // sender commented on the post.
            if (isReceivedMessage()){
                tipsText.setText("TA评论了你的动态，快回复TA吧");
            }else {
                tipsText.setText("我喜欢你的动态，评论了你");
            }

        }
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.msg_item_sweet_circle_comment;
    }

    @Override
    protected void inflateContentView() {
        // bodyTextView, used in layoutDirection, is not looked up here because it is inherited
        // from the base text holder.
        bqmmParent = view.findViewById(ViewIds.message_item_bqmm_parent);
        playImage = view.findViewById(ViewIds.message_item_sweet_circle_gift_top_play_img);
        topLayout = view.findViewById(ViewIds.msg_item_sweet_circle_top);
        coverImage = view.findViewById(ViewIds.message_item_sweet_circle_gift_top_img);
        contentText = view.findViewById(ViewIds.message_item_sweet_circle_gift_top_content);
        tipsText = view.findViewById(ViewIds.msg_item_sweet_circle_tips);
        bottomBody = view.findViewById(ViewIds.nim_message_item_bottom_body);
    }

    @Override
    protected void layoutDirection() {
        // The base direction handling runs first, then this override sets gravity on the views it
        // added.
        super.layoutDirection();
        // The casts require bqmmParent to sit in a FrameLayout and the other three views in
        // LinearLayouts. Received messages take START and sent ones END, so in a left-to-right
        // locale an incoming comment hugs the left edge.
        if (isReceivedMessage()) {
            ((FrameLayout.LayoutParams) bqmmParent.getLayoutParams()).gravity = GravityCompat.START;
            ((LinearLayout.LayoutParams) bodyTextView.getLayoutParams()).gravity = GravityCompat.START;

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomBody.getLayoutParams();
            layoutParams.gravity = GravityCompat.START;
            bottomBody.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams topBodyParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
            topBodyParams.gravity = GravityCompat.START;
            topLayout.setLayoutParams(topBodyParams);

        } else {
            ((FrameLayout.LayoutParams) bqmmParent.getLayoutParams()).gravity = GravityCompat.END;
            ((LinearLayout.LayoutParams) bodyTextView.getLayoutParams()).gravity = GravityCompat.END;

            // Mirrors the received branch with END gravity for the bottom body and, below, for the
            // preview.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomBody.getLayoutParams();
            layoutParams.gravity = GravityCompat.END;
            bottomBody.setLayoutParams(layoutParams);


            LinearLayout.LayoutParams topBodyParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
            topBodyParams.gravity = GravityCompat.END;
            topLayout.setLayoutParams(topBodyParams);
        }

    }
}
