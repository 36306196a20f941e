/*
 * Renders an audio or video call record in the chat list and starts a call when the row is tapped.
 * After inflateContentView caches the views, bindContentView shows the icon for the message's side
 * and the attachment text. setBubbleCallback then pads the row and picks the icon images by call
 * type (3 is audio, anything else video) and by bubble style. onItemClick asks for the call's
 * runtime permissions before handing the call type to the adapter's event listener. contentLayout
 * is assigned only while binding, so setBubbleCallback needs an earlier bind of a message that has
 * an attachment.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnezo.store.widget.DTStoreMessageView;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.attachment.RtMsgAttachment;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import java.util.List;

public class AvChatViewHolder extends MsgViewHolderBase {
    private ImageView typeImage;
    private TextView stateText;

    private ImageView typeImageRight;

    private View contentLayout;

    private void updateStateText() {
        RtMsgAttachment attachment = (RtMsgAttachment) message.getAttachment();

        // Starting from an empty string means a null or empty attachment text clears the label, so
        // a recycled row never keeps the previous message's text.
        String text = "";
        if (!TextUtils.isEmpty(attachment.getMsg())) {  // 如果服务器下发的文案不为空，则聊天界面展示服务器下发的文案
            text = attachment.getMsg();
        }

        stateText.setText(text);
    }

    private void updateTypeIcon(boolean isAudio) {
        // The flag picks the side, not the call type: true shows only the right-hand icon and
        // false only the left-hand one, so exactly one icon is visible.
        typeImage.setVisibility(isAudio ? View.GONE : View.VISIBLE);
        typeImageRight.setVisibility(isAudio ? View.VISIBLE : View.GONE);
    }

    private void layoutByDirection() {
        // This is the only assignment of contentLayout, which setBubbleCallback later pads.
        contentLayout = findView(ViewIds.message_item_avchat_content);
        // Received messages get the left icon and sent messages get the right icon.
        if (isReceivedMessage()) {
            updateTypeIcon(false);
        } else {
            updateTypeIcon(true);
        }

        setDefaultInfo(contentLayout, stateText);
    }


    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_avchat;
    }


    @Override
    protected void inflateContentView() {
        typeImage = findViewById(ViewIds.message_item_avchat_type_img);
        stateText = findViewById(ViewIds.message_item_avchat_state);
        typeImageRight = (ImageView) findView(ViewIds.message_item_avchat_type_in_img_right);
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

    @Override
    protected void bindContentView() {
        // Without an attachment the row is left untouched, because the later attachment reads
        // would throw on null.
        if (message.getAttachment() == null) {
            return;
        }

        layoutByDirection();
        updateStateText();
    }

    @Override
    protected void setBubbleTextColor(View bodyView, boolean isMiddleItem) {
        // 音视频，特殊处理
        if (isMiddleItem) {
            // Middle items get gray text and all other items get msg_right_text_bg, whatever the
            // direction. The store message view is tested first, so it gets its own setTextColor
            // call.
            if (bodyView instanceof DTStoreMessageView) {
                ((DTStoreMessageView) bodyView).setTextColor(context.getResources().getColor(ColorRes.gray_99));
            } else if (bodyView instanceof TextView) {
                ((TextView) bodyView).setTextColor(context.getResources().getColor(ColorRes.gray_99));
            }
        } else {
            if (bodyView instanceof DTStoreMessageView) {
                ((DTStoreMessageView) bodyView).setTextColor(context.getResources().getColor(ColorRes.msg_right_text_bg));
            } else if (bodyView instanceof TextView) {
                ((TextView) bodyView).setTextColor(context.getResources().getColor(ColorRes.msg_right_text_bg));
            }
        }
    }

    @Override
    protected void onItemClick() {
        // Type 3 maps to audio, and every other value, including unknown ones, is treated as
        // video.
        CallType type = ((RtMsgAttachment) message.getAttachment()).getType() == 3 ? CallType.AUDIO : CallType.VIDEO;
        if (type == CallType.VIDEO) {
            // Video needs both camera and microphone under request code 100, and the click reaches
            // the adapter's listener only from onSucceed.
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> permissions) {
                    getAdapter().getEventListener().onAVChatItemClick(type);
                }

                @Override
                public void onFailed(int requestCode, List<String> permissions) {
                    // If the settings dialog cannot be shown, the exception is swallowed and a
                    // toast asks the user to grant the permission by hand.
                    try {
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog(context).show();
                    } catch (Exception e) {
                        ChatUtils.showToast("请手动开启权限");
                    }
                }
            }).checkPermission(context, 100, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        } else {
            // Audio calls ask only for the microphone, under request code 200 rather than the
            // video path's 100.
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
                @Override
                public void onSucceed(int requestCode, List<String> permissions) {
                    getAdapter().getEventListener().onAVChatItemClick(type);
                }

                @Override
                public void onFailed(int requestCode, List<String> permissions) {
                    try {
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog(context).show();
                    } catch (Exception e) {
                        ChatUtils.showToast("请手动开启权限");
                    }
                }
            }).checkPermission(context, 200, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    protected void setBubbleCallback(boolean isExpression) {
        // Fixed padding of 29 dp on the sides and 26 dp on top and bottom, set again on every
        // call.
        contentLayout.setPadding(ScreenUtil.dip2px(29), ScreenUtil.dip2px(26), ScreenUtil.dip2px(29), ScreenUtil.dip2px(26));
        RtMsgAttachment attachment = (RtMsgAttachment) message.getAttachment();
        // Expression bubbles use the shared bubble icons for both sides, while other bubbles use a
        // separate left or right icon set. Only the icon for the message's side is updated.
        if (isExpression) { // 调整音视频图标颜色
            if (isReceivedMessage()) {
                if (attachment.getType() == 3) {
                    typeImage.setImageResource(DrawableResources.avchat_bubble_type_audio);
                } else {
                    typeImage.setImageResource(DrawableResources.avchat_bubble_type_video);
                }
            } else {

                if (attachment.getType() == 3) {
                    typeImageRight.setImageResource(DrawableResources.avchat_bubble_type_audio);
                } else {
                    typeImageRight.setImageResource(DrawableResources.avchat_bubble_type_video);
                }
            }
        } else {
            if (isReceivedMessage()) {
                if (attachment.getType() == 3) {
                    typeImage.setImageResource(DrawableResources.avchat_left_type_audio);
                } else {
                    typeImage.setImageResource(DrawableResources.avchat_left_type_video);
                }
            } else {
                if (attachment.getType() == 3) {
                    typeImageRight.setImageResource(DrawableResources.avchat_right_type_audio);
                } else {
                    typeImageRight.setImageResource(DrawableResources.avchat_right_type_video);
                }
            }
        }

    }

    @Override
    public boolean isDefaultPadding() {
        // Returns false, since this holder sets its own padding in setBubbleCallback.
        return false;
    }
}
