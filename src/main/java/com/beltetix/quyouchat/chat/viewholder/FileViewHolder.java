/*
 * Displays a file message as a generic icon, the file name and a status line. That line shows the
 * file size alone, the size plus a download state, or a progress bar while the attachment is
 * transferring. bindContentView chooses among these from the attachment's local path and the
 * message's attach status. The show helpers and the transferring case each toggle statusView and
 * progressBar so only one of them is visible.
 */
package com.beltetix.quyouchat.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

public class FileViewHolder extends MsgViewHolderBase {
    /**
     * Set at the start of each bindContentView and read by the helpers, which must therefore run
     * after that assignment.
     */
    private FileAttachment fileAttachment;

    private ImageView iconView;

    private TextView nameView;

    private TextView statusView;

    private ProgressBar progressBar;

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        iconView = view.findViewById(ViewIds.message_item_file_icon_image);
        nameView = view.findViewById(ViewIds.message_item_file_name_label);
        statusView = view.findViewById(ViewIds.message_item_file_status_label);
        progressBar = view.findViewById(ViewIds.message_item_file_transfer_progress_bar);
    }

    @Override
    protected int leftBackground() {
        return DrawableResources.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return DrawableResources.nim_message_right_blue_bg;
    }

    @Override
    protected void bindContentView() {
        fileAttachment = (FileAttachment) message.getAttachment();
        String path = fileAttachment.getPath();

        bindFileInfo();

        // A non-empty local path skips the status check and shows only the size.
        if (!TextUtils.isEmpty(path)) {
            showSize();
        } else {
            AttachStatusEnum status = message.getAttachStatus();
            switch (status) {
                case def:
                    showDownloadState();
                    break;
                case transferring:
                    statusView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // getProgress is scaled to a percent and truncated by the int cast, e.g. 0.427
                    // gives 42.
                    int progress = (int) (getAdapter().getProgress(message) * 100);
                    progressBar.setProgress(progress);
                    break;
                case fail:
                    showDownloadState();
                    break;
                case transferred:
                    showDownloadState();
                    break;
                // Any status not listed changes nothing, so the row keeps the visibility and text
                // of its previous bind.
                default:
                    break;
            }
        }
    }

    private void bindFileInfo() {
        // The icon is always the platform's stat_notify_chat drawable, whatever the file type.
        iconView.setImageResource(android.R.drawable.stat_notify_chat);
        nameView.setText(fileAttachment.getDisplayName());
    }

    /**
     * Used when the attachment already has a path; it reports the size only and does not check
     * whether the file exists.
     */
    private void showSize() {
        statusView.setVisibility(View.VISIBLE);
        String strSize = FileUtil.formatFileSize(fileAttachment.getSize());
        String str = "" + strSize;
        statusView.setText(str);
        progressBar.setVisibility(View.GONE);
    }

    private void showDownloadState() {
        statusView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        StringBuilder str = new StringBuilder();
        // E.g. if a file exists at getPathForSave, this shows the formatted size, two spaces, then
        // the downloaded string; otherwise it ends with the not-downloaded string.
        str.append(FileUtil.formatFileSize(fileAttachment.getSize()));
        str.append("  ");
        if (AttachmentStore.isFileExist(fileAttachment.getPathForSave())) {
            str.append(context.getString(StringResourceIds.file_transfer_state_downloaded));
        } else {
            str.append(context.getString(StringResourceIds.file_transfer_state_undownload));
        }
        statusView.setText(str.toString());
    }
}
