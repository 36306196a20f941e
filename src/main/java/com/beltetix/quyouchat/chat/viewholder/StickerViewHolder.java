/*
 * Shows an emoji-store message either as an inline sticker or as a sized image. bindContentView
 * caches the attachment, then layoutDirection aligns and pads both views for the message's side,
 * and loadContent shows one of them and fills it. Content type 1 goes to the sticker view after
 * toContentString flattens its JSON pair array. Every other type loads an image 120 dp wide into
 * gifView.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.widget.DTStoreMessageView;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bqmm.BQMMContent;
import com.beltetix.quyouchat.attachment.BqmmAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class StickerViewHolder extends MsgViewHolderBase{

    protected LinearLayout parentLayout;

    /**
     * Read again from the message on each bind, and both helpers return early when it is null.
     */
    private BqmmAttachment attachment;
    private DTStoreMessageView stickerView;
    private DTImageView gifView;

    private void loadContent(){
        if(attachment == null){
            return;
        }

        BQMMContent content = attachment.getBqmmContent();

        // Only one of the two views is visible at a time, so a recycled row never shows leftover
        // content in the other one.
        if(content.getType() == 1){
            stickerView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);

            try {
                JSONArray jsonArray = new JSONArray(content.getContentArray());
                stickerView.showSticker(toContentString(jsonArray));
            } catch (JSONException e) {
                e.printStackTrace();
                // If the content is not a JSON array, the raw string is handed to the sticker view
                // unchanged.
                stickerView.showSticker(content.getContentArray());
            }
        }else{
            stickerView.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);

            int width = ScreenUtil.dip2px(120f);
            // Height keeps the source aspect ratio. For example, a 240 x 180 source at a width of
            // 360 px gives round(180 * 360 / 240) = 270 px. The math is done in float, so a zero
            // source width with a nonzero height makes the quotient infinite, and Math.round then
            // returns Integer.MAX_VALUE.
            int height = Math.round(((float) content.getHeight()) * width / content.getWidth());
            ValnezoStore.loadImageInto(gifView, content.getContentArray(), content.getImageId(), width, height);
        }
    }

    /**
     * Flattens an array of [text, code] pairs by joining each pair's first element. Both branches
     * append the same text, so the code never changes the result; for example,
     * [["hi","1"],["!","2"]] becomes "hi!". A null array gives "", and empty inner arrays are
     * skipped.
     */
    public static String toContentString(JSONArray array) {
        if (array == null) return "";
        StringBuffer sb = new StringBuffer();
        int len = array.length();

        // An inner array with one element, or an entry that is not an array, throws here. That
        // ends the loop, and the method returns whatever was appended so far.
        try {
            for (int i = 0; i < len; i++) {
                JSONArray array1 = array.getJSONArray(i);
                if (array1.length() > 0) {
                    if (array1.get(1).equals("1") || array1.get(1).equals("2")) {
                        sb.append("" + array1.get(0).toString());
                    } else {
                        sb.append(array1.get(0).toString());
                    }
                }
            }
        } catch (JSONException e) {
        }
        return sb.toString();
    }

    private void layoutDirection(){
        if(attachment == null){
            return;
        }

        // Received messages align to the start with 26 dp of start padding, and sent messages
        // align to the end with 25 dp of end padding. The casts assume the two content views sit
        // in a LinearLayout and parentLayout sits in a FrameLayout.
        if (isReceivedMessage()) {
            stickerView.setPadding(ScreenUtil.dip2px(26), ScreenUtil.dip2px(16), ScreenUtil.dip2px(16), ScreenUtil.dip2px(24));
            gifView.setPadding(ScreenUtil.dip2px(26), ScreenUtil.dip2px(16), ScreenUtil.dip2px(16), ScreenUtil.dip2px(24));

            ((LinearLayout.LayoutParams)stickerView.getLayoutParams()).gravity = Gravity.START;
            ((LinearLayout.LayoutParams)gifView.getLayoutParams()).gravity = Gravity.START;
            ((FrameLayout.LayoutParams)parentLayout.getLayoutParams()).gravity = Gravity.START;
        } else {
            stickerView.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(16), ScreenUtil.dip2px(25), ScreenUtil.dip2px(24));
            gifView.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(16), ScreenUtil.dip2px(25), ScreenUtil.dip2px(24));

            ((LinearLayout.LayoutParams)stickerView.getLayoutParams()).gravity = Gravity.END;
            ((LinearLayout.LayoutParams)gifView.getLayoutParams()).gravity = Gravity.END;
            ((FrameLayout.LayoutParams)parentLayout.getLayoutParams()).gravity = Gravity.END;
        }
    }


    @Override
    protected int getContentResId() {
        return LayoutRes.msg_item_bqmm;
    }

    @Override
    protected void inflateContentView() {
        parentLayout = (LinearLayout)findView(ViewIds.message_item_bqmm_parent);

        stickerView = (DTStoreMessageView)findView(ViewIds.message_item_bqmm_sticker);
        // Matches the 120 dp width used for images, so both kinds of content render at the same
        // width.
        stickerView.setStickerSize(ScreenUtil.dip2px(120f));

        gifView = (DTImageView) findView(ViewIds.message_item_bqmm_gif);
    }

    @Override
    protected void bindContentView() {
        attachment = (BqmmAttachment) message.getAttachment();
        layoutDirection();
        loadContent();
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
    }

    @Override
    protected int leftBackground() {
        // Both sides return 0 in place of a bubble drawable id.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
