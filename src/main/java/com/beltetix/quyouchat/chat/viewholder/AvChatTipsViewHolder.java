/*
 * Renders a centred, full-width tip card without an avatar, filled from the title, content, button
 * text and icon of the message's DialogAttachment. Tapping the card routes by the attachment's uri
 * type. "video" and "audio" first request runtime permissions and, once they are granted, hand a
 * call type to the adapter's event listener. Any other non-empty type goes to LinkRouter together
 * with the uri value. inflateContentView must run before bindContentView, because binding fills
 * the views it looks up.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.attachment.DialogAttachment;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tendcloud.dot.DotOnclickListener;
import com.yanzhenjie.permission.AndPermission;

import java.lang.ref.WeakReference;
import java.util.List;

public class AvChatTipsViewHolder extends MsgViewHolderBase {
    private View rootView;//根布局
    private TextView titleView;//标题
    private TextView contentView;//内容区
    private ImageView iconView;//图标
    private TextView jumpView;//跳转区

    @Override
    protected boolean onItemLongClick() {
        return true;
    }

    @Override
    public boolean isFillScreen() {
        return true;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_msg_view_tips_layout;
    }

    @Override
    protected void inflateContentView() {
        rootView = view.findViewById(R.id.item_msg_view_tips_layout);
        titleView = view.findViewById(R.id.item_msg_view_tips_tv_title);
        contentView = view.findViewById(R.id.item_msg_view_tips_tv_content);
        iconView = view.findViewById(R.id.item_msg_view_tips_iv);
        jumpView = view.findViewById(R.id.item_msg_view_tips_jump);
    }

    @Override
    protected void bindContentView() {
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            // The cast requires this holder to be registered only for DialogAttachment messages;
            // any other attachment type throws ClassCastException here.
            DialogAttachment dialogAttachment = (DialogAttachment) attachment;
            titleView.setText(dialogAttachment.getTitle());
            contentView.setText(dialogAttachment.getContent());
            jumpView.setText(dialogAttachment.getBtn());
            GlideImageLoader.loadImageWithoutPlaceholder(iconView, dialogAttachment.getIcon());

            // Both values are captured on each bind, so a reused holder's click listener always
            // routes with the link of the message it currently shows.
            String uriType = dialogAttachment.getUriType();
            final String uriValue = dialogAttachment.getUriValue();
            rootView.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> handleTipClick(uriType, uriValue, view)));
        }
    }

    /**
     * 点击提示区域，处理跳转
     */
    private void handleTipClick(final String uriType, final String uriValue, View view) {
        // A null or empty type makes the card do nothing on tap.
        if (TextUtils.isEmpty(uriType)) return;
        if ("video".equals(uriType)) {//视频通话
            // Video needs both camera and microphone, requested with code 100. If they are denied,
            // the app settings dialog is offered; if that dialog cannot be shown, a toast asks the
            // user to enable the permissions by hand.
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    try {
                        AndPermission.defaultSettingDialog(context)
                                .show();
                    } catch (Exception e) {
                        ChatUtils.showToast("请手动开启权限");
                    }

                }

                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    getAdapter().getEventListener().onAVChatItemClick(CallType.VIDEO);
                }
            }).checkPermission(context, 100, "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        } else if ("audio".equals(uriType)) {//音频通话

            // Audio asks only for the microphone, under request code 200, and handles a denial the
            // same way as video.
            new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    try {
                        AndPermission.defaultSettingDialog(context)
                                .show();
                    } catch (Exception e) {
                        ChatUtils.showToast("请手动开启权限");
                    }

                }

                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    getAdapter().getEventListener().onAVChatItemClick(CallType.AUDIO);
                }
            }).checkPermission(context, 200, "android.permission.RECORD_AUDIO");
        } else {
            // Every other type is passed on with its value, and only a weak reference to the
            // context is handed to the router.
            LinkRouter.handleLink(new WeakReference<Context>(context), uriType, uriValue);
        }
    }


}
