/*
 * Extends the gift message holder with a preview of the post that a gift was sent for.
 * bindContentView first runs the base gift binding. It then pins the gift block, the preview and
 * the tip with ConstraintLayout constraints, to the left for received messages and to the right
 * for sent ones. Finally it fills or hides the preview and tip from the attachment's feed.
 * inflateContentView runs the base inflation first, looks up the extra views and routes taps on
 * the gift block to the holder's clickListener, while taps on the preview open
 * QycSweetCircleListActivity in detail mode.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.attachment.SweetCircleShareAttachment;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

public class SweetCircleGiftViewHolder extends GiftViewHolder {
    private ImageView playImage;
    /**
     * giftLayout is the gift block and giftTopLayout the post preview whose side edge is
     * constrained to that block.
     */
    private View       giftTopLayout,  giftLayout;
    private ImageView  coverImage;
    private TextView   contentText,    tipsText;


    @Override
    protected void bindContentView() {
        // The base gift binding runs before this holder changes the layout constraints and the
        // preview.
        super.bindContentView();
        if (isReceivedMessage()){
            // For a received message the gift block is pinned to the parent's left and its right
            // constraint is cleared. Clearing the opposite side matters because a reused view may
            // still carry it, and a view constrained to both anchors would be centered between
            // them.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) giftLayout.getLayoutParams();
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            giftLayout.setLayoutParams(params);

            ConstraintLayout.LayoutParams topParams = (ConstraintLayout.LayoutParams) giftTopLayout.getLayoutParams();
            topParams.leftToLeft = ViewIds.im_gift_layout;
            topParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            // Preview and tip align their left edge with the gift block, offset by 12dp converted
            // to pixels, for example 36px at density 3; the right margin is zeroed so a margin
            // from a previous sent message does not linger.
            topParams.leftMargin = DensityUtil.dp2px(12);
            topParams.rightMargin = 0;
            giftTopLayout.setLayoutParams(topParams);

            ConstraintLayout.LayoutParams tipParams = (ConstraintLayout.LayoutParams) tipsText.getLayoutParams();
            tipParams.leftToLeft = ViewIds.im_gift_layout;
            tipParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            tipParams.leftMargin = DensityUtil.dp2px(12);
            tipParams.rightMargin = 0;
            tipsText.setLayoutParams(tipParams);
        }else {
            // Sent messages mirror the received case: the gift block goes to the parent's right,
            // and the preview and tip align with its right edge, using a 12dp right margin and no
            // left margin.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) giftLayout.getLayoutParams();
            params.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            giftLayout.setLayoutParams(params);
            ConstraintLayout.LayoutParams topParams = (ConstraintLayout.LayoutParams) giftTopLayout.getLayoutParams();
            topParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            topParams.rightToRight = ViewIds.im_gift_layout;
            topParams.leftMargin = 0;
            topParams.rightMargin = DensityUtil.dp2px(12);
            giftTopLayout.setLayoutParams(topParams);

            ConstraintLayout.LayoutParams tipParams = (ConstraintLayout.LayoutParams) tipsText.getLayoutParams();
            tipParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            tipParams.rightToRight = ViewIds.im_gift_layout;
            tipParams.leftMargin = 0;
            tipParams.rightMargin = DensityUtil.dp2px(12);
            tipsText.setLayoutParams(tipParams);
        }

        // The cast requires every message bound here to carry a SweetCircleShareAttachment or
        // null.
        SweetCircleShareAttachment attachment = (SweetCircleShareAttachment) message.getAttachment();
        // Without a post the preview and the tip are hidden. The tip text is set only inside this branch.
        if (attachment != null && attachment.getFeed() != null){
            // topLayout 布局设置
            final SweetCircleDynamic dynamic = attachment.getFeed();
            giftTopLayout.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            String imgUrl = null;
            // Same cover rule as for comments: a "pic" post with images uses the first URL and
            // hides the play icon; otherwise a video's getPost() is used and the icon is shown. If
            // neither applies, imgUrl stays null.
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
            contentText.setText(attachment.getFeed().getContent());
            // The detail page receives isDetail true and this post's dynamic_id.
            giftTopLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QycSweetCircleListActivity.class);
                    intent.putExtra("isDetail",true);
                    intent.putExtra("dynamic_id",dynamic.getDynamic_id());
                    context.startActivity(intent);
                }
            }));
            // A long press on the preview goes to the holder's shared longClickListener.
            giftTopLayout.setOnLongClickListener(longClickListener);

            // The wording depends on direction: received gifts invite a chat, and sent ones say
            // the sender liked the post and sent a gift.
            if (isReceivedMessage()){
                tipsText.setText("TA给你的动态送了礼物，快和TA聊聊吧");
            }else {
                tipsText.setText("我喜欢你的动态，送你个礼物");
            }
        }else {
            // Both views are hidden together, so no tip is left showing without its preview.
            giftTopLayout.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }

    }


    @Override
    protected int getContentResId() {
        return LayoutRes.msg_item_sweet_circle_gift;
    }

    @Override
    protected void inflateContentView() {
        // The base inflation runs first so the gift views it manages are set up before the extra
        // views are looked up.
        super.inflateContentView();
        giftLayout = view.findViewById(ViewIds.im_gift_layout);
        playImage = view.findViewById(ViewIds.message_item_sweet_circle_gift_top_play_img);
        giftTopLayout = view.findViewById(ViewIds.im_gift_layout_top);
        coverImage = view.findViewById(ViewIds.message_item_sweet_circle_gift_top_img);
        contentText = view.findViewById(ViewIds.message_item_sweet_circle_gift_top_content);
        tipsText = view.findViewById(ViewIds.msg_item_sweet_circle_tips);

        // Set once at inflation rather than per bind, because clickListener is the holder's own
        // listener and does not depend on the message.
        giftLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
    }
}
