/*
 * Starts the image picker from the chat screen and, when it returns a picture, sends it as an
 * image message to the chat's other side. The request code it passes comes from makeRequestCode,
 * so the input panel can route the picker's result back to this action.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.StringResourceIds;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

/**
 * Picks a picture from the gallery and sends it as an image message.
 */
public class ImageAction extends BaseAction {
    private static final int PICK_IMAGE_REQUEST = 4;

    public ImageAction() {
        super(DrawableResources.chat_image, StringResourceIds.input_panel_zhaop);
    }

    @Override
    public void onClick() {
        // The picked picture is written to temp storage, under a new name from get32UUID plus
        // ".jpg".
        String out = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
        // With this action at index 0, makeRequestCode(4) gives (1 << 8) + 4 = 260.
        PickImageActivity.start(getActivity(), makeRequestCode(PICK_IMAGE_REQUEST), PickImageActivity.FROM_LOCAL, out,
                false, 1, false, false, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The panel strips the high byte before calling this, so 260 arrives here as 4. Cancelled
        // picks return without sending.
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK) {
            return;
        }
        SendImageHelper.sendImageAfterSelfImagePicker(getActivity(), data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file, boolean isOrig) {
                // The file's own name is also passed as the message's file name.
                sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
            }
        });
    }
}
