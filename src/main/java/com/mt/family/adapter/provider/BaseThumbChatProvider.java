package com.mt.family.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.family.adapter.ChatMessageAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

import app.ids.ViewIds;

/**
 * Picture or video bubble: the thumbnail (the saved one, else one made from the file by
 * thumbFromSourceFile, else the remote url while the file downloads) and, while the message is
 * being sent, a cover with the upload progress. Subclasses give the layout, the thumbnail rule
 * and what a tap opens.
 */
public abstract class BaseThumbChatProvider extends BaseChatProvider {

    protected ImageView thumbnailView;
    protected View progressCover;
    protected View progressBar;
    protected TextView progressLabel;

    public BaseThumbChatProvider(ChatMessageAdapter adapter) {
        super(adapter);
    }

    /**
     * A thumbnail for the file at path, or null when none can be made.
     */
    protected abstract String thumbFromSourceFile(String path);

    @Override
    protected void inflateContentView() {
        thumbnailView = findViewById(ViewIds.message_item_thumb_thumbnail);
        progressCover = findViewById(ViewIds.message_item_thumb_progress_cover);
        progressBar = findViewById(ViewIds.message_item_thumb_progress_bar);
        progressLabel = findViewById(ViewIds.message_item_thumb_progress_text);
    }

    @Override
    protected void bindContentView() {
        IMMessage message = getMessage();
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
            GlideImageLoader.loadImage(thumbnailView, thumbPath);
        } else if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            String thumb = thumbFromSourceFile(path);
            GlideImageLoader.loadImage(thumbnailView, thumb != null ? thumb : path);
        } else {
            if (!TextUtils.isEmpty(attachment.getUrl())) {
                GlideImageLoader.loadImage(thumbnailView, attachment.getUrl());
            }
            downloadAttachment();
        }
        thumbnailView.setOnClickListener(v -> onItemClick());
        refreshStatus(message);
    }

    private void refreshStatus(IMMessage message) {
        boolean sending = message.getStatus() == MsgStatusEnum.sending;
        int visibility = sending ? View.VISIBLE : View.GONE;
        progressCover.setVisibility(visibility);
        progressBar.setVisibility(visibility);
        progressLabel.setVisibility(visibility);
        if (sending) {
            float progress = getMsgAdapter().getUploadProgress(message.getUuid());
            progressLabel.setText((int) (progress * 100) + "%");
        }
    }
}
