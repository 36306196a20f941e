/*
 * Shows a family-invite chat message as an image card: bindContentView reads a
 * GroupNoticeAttachment for the family's face image, name, member count and gid, then lays out the
 * card's child views again on every bind according to message direction. Both branches swap the
 * background drawable and build fresh ConstraintLayout.LayoutParams for the four positioned views,
 * so the constraints from the layout file are replaced rather than merged. Tapping the background
 * image hands the gid to the family service to open that family.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.attachment.GroupNoticeAttachment;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnclickListener;

import app.core.CoreServices;

/**
 * 家族邀请
 */
public class FamilyInviteViewHolder extends MsgViewHolderBase {

    /**
     * Filled once by inflateContentView and reused across binds, so each bind must overwrite every
     * text, image and layout it depends on.
     */
    ImageView bgImage, appfaceImage;
    TextView tipsText, nameText, numText;
    View numLayout;


    @Override
    protected int getContentResId() {
        return LayoutRes.msg_item_family_invite;
    }

    @Override
    protected void inflateContentView() {
        bgImage = findViewById(ViewIds.item_family_invite_bg);
        appfaceImage = findViewById(ViewIds.item_family_invite_appface);
        tipsText = findViewById(ViewIds.item_family_invite_tips);
        nameText = findViewById(ViewIds.item_family_invite_name);
        numLayout = findViewById(ViewIds.item_family_invite_num_layout);
        numText = findViewById(ViewIds.item_family_invite_num);
    }

    /**
     * Returns 0 rather than a drawable id for both directions; the card's look comes from bgImage,
     * whose drawable bindContentView picks per direction.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder is only bound to messages whose attachment is a
        // GroupNoticeAttachment; any other type throws ClassCastException here.
        GroupNoticeAttachment attachment = (GroupNoticeAttachment) message.getAttachment();
        GlideImageLoader.loadImageWithoutPlaceholder(appfaceImage, attachment.getAppface());
        nameText.setText(attachment.getName());

        // The listener is replaced on every bind and captures this bind's attachment, so a
        // recycled row opens the family of the message it now shows.
        bgImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(v ->{
            CoreServices.getCoreService().getFamilyService().openFamily(attachment.getGid());
        }));

        // Received messages are laid out from the left: appface is pinned to the parent's top-left
        // corner and the text stack sits to its right.
        if (isReceivedMessage()) {
            bgImage.setImageResource(DrawableResources.icon_msg_family_invite_left_bg);

            tipsText.setText("我邀请你加入家族");
            // The count is joined to fixed text by string concatenation, so a getNum() of 8 shows
            // as 8 followed by that text.
            numText.setText(attachment.getNum()+"人正在聊天 ");

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topMargin = DensityUtil.dp2px(14);
            layoutParams.leftMargin = DensityUtil.dp2px(16);
            appfaceImage.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Tips starts right of appface with a 14 dp gap, and its top sits 2 dp below appface's
            // top.
            layoutParams2.leftToRight = ViewIds.item_family_invite_appface;
            layoutParams2.topToTop = ViewIds.item_family_invite_appface;
            layoutParams2.topMargin = DensityUtil.dp2px(2);
            layoutParams2.leftMargin = DensityUtil.dp2px(14);
            tipsText.setLayoutParams(layoutParams2);

            // The name gets a fixed width of DensityUtil.dp2px(115) instead of wrap_content, so that width
            // bounds a long family name. Both directions use the same value.
            ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(115), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.leftToLeft = ViewIds.item_family_invite_tips;
            // The name's bottom is tied to appface's bottom with a 2 dp margin, so tips hugs the
            // top of the face image and the name its bottom.
            layoutParams3.bottomToBottom = ViewIds.item_family_invite_appface;
            layoutParams3.bottomMargin = DensityUtil.dp2px(2);
            nameText.setLayoutParams(layoutParams3);

            ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // The member-count row lines up with appface's left edge and sits 6 dp above the
            // parent's bottom.
            layoutParams4.leftToLeft = ViewIds.item_family_invite_appface;
            layoutParams4.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams4.bottomMargin = DensityUtil.dp2px(6);
            numLayout.setLayoutParams(layoutParams4);

        } else {
            // Sent messages use the right-side background and pin appface to the parent's
            // top-right corner with a 16 dp right margin.
            bgImage.setImageResource(DrawableResources.icon_msg_family_invite_right_bg);
            tipsText.setText("我邀请你加入家族");

            numText.setText(attachment.getNum()+"人正在聊天");

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topMargin = DensityUtil.dp2px(14);
            layoutParams.rightMargin = DensityUtil.dp2px(16);
            appfaceImage.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Unlike the received branch, tips here is anchored to the parent with a left margin
            // of DensityUtil.dp2px(16), not to appfaceImage.
            layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.topToTop = ViewIds.item_family_invite_appface;
            layoutParams2.topMargin = DensityUtil.dp2px(2);
            layoutParams2.leftMargin = DensityUtil.dp2px(16);
            tipsText.setLayoutParams(layoutParams2);

            ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(115), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // As in the received branch, the name is left-aligned to tips and bottom-aligned to
            // appface.
            layoutParams3.leftToLeft = ViewIds.item_family_invite_tips;
            layoutParams3.bottomToBottom = ViewIds.item_family_invite_appface;
            layoutParams3.bottomMargin = DensityUtil.dp2px(2);
            nameText.setLayoutParams(layoutParams3);

            ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Here the count row lines up with appface's right edge instead of its left.
            layoutParams4.rightToRight = ViewIds.item_family_invite_appface;
            layoutParams4.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams4.bottomMargin = DensityUtil.dp2px(6);
            numLayout.setLayoutParams(layoutParams4);

        }

    }
}
