/*
 * Shows an audio message's length in seconds with a trailing quote mark, fetches the file when
 * there is no local copy, and plays it on click through MessageAudioControl.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

/**
 * An audio message: its length; a click plays it.
 */
public class MsgViewHolderAudio extends MsgViewHolderBase {
    /** The longest recording, in seconds. */
    public static final int MAX_AUDIO_TIME_SECOND = 120;

    private TextView durationLabel;

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_audio;
    }

    @Override
    protected void inflateContentView() {
        durationLabel = findViewById(ViewIds.message_item_audio_duration);
    }

    @Override
    protected void bindContentView() {
        AudioAttachment audio = (AudioAttachment) message.getAttachment();
        if (durationLabel != null) {
            // The attachment's millisecond duration is converted to seconds by TimeUtil.
            durationLabel.setText(TimeUtil.getSecondsByMilliseconds(audio.getDuration()) + "\"");
        }
        // A null path means there is no local file yet; downloadAttachment itself skips a download
        // that is already in progress.
        if (audio.getPath() == null) {
            downloadAttachment();
        }
        // The bubble goes on the whole content container, and the duration label gets the side's
        // text colour.
        setDefaultInfo(contentContainer, durationLabel);
    }

    @Override
    protected void onItemClick() {
        // Plays immediately, with a delay of 0.
        MessageAudioControl.getInstance().startPlayAudioDelay(0, message, null);
    }
}
