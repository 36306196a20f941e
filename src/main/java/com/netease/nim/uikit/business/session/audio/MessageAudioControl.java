/*
 * Plays chat audio messages through a single shared instance, mapping each message to a Playable
 * built from its audio attachment. After setPlayNext(true, …), each finished playback looks in the
 * adapter's list for the next incoming audio message, starts it after 500 ms and remembers it.
 * Later playbacks keep chaining this way until no further incoming audio message is found. The
 * ear-phone mode is read from the user's preferences on each start.
 */
package com.netease.nim.uikit.business.session.audio;

import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Plays the audio messages of the chat, one at a time; after a received one it can go on with the
 * next received audio message of the list.
 */
public class MessageAudioControl extends BaseAudioControl<IMMessage> {
    private static MessageAudioControl instance;

    private boolean playNext;
    private MsgAdapter adapter;
    private IMMessage item;

    /**
     * Synchronized, so two threads asking at once still get the same instance.
     */
    public static synchronized MessageAudioControl getInstance() {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    @Override
    protected Playable toPlayable(final IMMessage message) {
        // Messages without an audio attachment, and null, map to null.
        if (message == null || !(message.getAttachment() instanceof AudioAttachment)) {
            return null;
        }
        final AudioAttachment audio = (AudioAttachment) message.getAttachment();
        return new Playable() {
            @Override
            public long getDuration() {
                return audio.getDuration();
            }

            @Override
            public String getPath() {
                return audio.getPath();
            }

            @Override
            public boolean isAudioEqual(Playable other) {
                // Two playables are the same audio only when their paths are equal. A null path
                // never matches.
                return other != null && getPath() != null && getPath().equals(other.getPath());
            }
        };
    }

    @Override
    public void startPlayAudioDelay(long delayMillis, IMMessage message, AudioControlListener listener) {
        // Read on every start, so a changed preference takes effect with the next message played.
        setEarPhoneModeEnable(UserPreferences.isEarPhoneModeEnable());
        super.startPlayAudioDelay(delayMillis, message, listener);
    }

    /** After this message, go on with the next received audio message of the adapter. */
    public void setPlayNext(boolean playNext, MsgAdapter adapter, IMMessage message) {
        this.playNext = playNext;
        this.adapter = adapter;
        this.item = message;
    }

    @Override
    protected void onPlayEnded(Playable playable) {
        // Chaining happens only while playNext is on and both an adapter and a message have been
        // given.
        if (!playNext || adapter == null || item == null) {
            return;
        }
        List<IMMessage> list = adapter.getData();
        // indexOf returns -1 when the message is no longer in the list. The loop's i >= 0 test
        // then skips the search entirely.
        int i = adapter.indexOf(item.getUuid());
        // Cleared first, so the chain ends here unless a next message is found below.
        item = null;
        for (int j = i + 1; i >= 0 && j < list.size(); j++) {
            IMMessage next = list.get(j);
            // Outgoing audio, and messages that are not audio, are passed over.
            if (next.getDirect() == MsgDirectionEnum.In && next.getAttachment() instanceof AudioAttachment) {
                item = next;
                // The found message becomes item, so its own end continues the chain.
                // notifyItemChanged redraws only that row.
                startPlayAudioDelay(500, next, getAudioControlListener());
                adapter.notifyItemChanged(j);
                return;
            }
        }
    }
}
