/*
 * Adds the voice-call controls to the shared panel. bindViews fills the shared fields plus the two
 * switches and hides the video layout, then the constructor wires the switches and sets their
 * icons from AgoraAVChatManager. Each switch click flips the manager's setting and reads it back,
 * so the icons reflect what the manager holds rather than a local copy.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;

/**
 * The voice-call face of the call screen: the waiting card, then microphone and speaker switches
 * (their icons are selected while the microphone is muted / the speaker is on).
 */
public class VideoPanelAlt extends VideoPanel {

    /**
     * Assigned in bindViews during the super constructor; having no initializers keeps those
     * assignments from being reset once super returns.
     */
    private View micButton;
    private ImageView micIcon;
    private View speakerButton;
    private ImageView speakerIcon;

    public VideoPanelAlt(View view) {
        super(view);
        // The switches get the panel itself as listener. The constructor and refreshSwitches use
        // them without null checks, so the voice layout must contain all four switch views.
        micButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        refreshSwitches();
    }

    @Override
    protected void bindViews(View view) {
        videoLayout = view.findViewById(ViewIds.agora_avchat_audio_layout);
        waitLayout = view.findViewById(ViewIds.agora_avchat_audio_wait_layout);
        waitNicknameText = (TextView) view.findViewById(ViewIds.agora_avchat_audio_wait_nickname);
        waitAvatarImage = (ImageView) view.findViewById(ViewIds.agora_avchat_audio_wait_appface);
        waitTipText = (TextView) view.findViewById(ViewIds.agora_avchat_audio_wait_tip);
        chattingLayout = (ViewGroup) view.findViewById(ViewIds.agora_avchat_audio_chatting);
        smallerButton = view.findViewById(ViewIds.agora_chat_audio_smaller);
        topicButton = view.findViewById(ViewIds.agora_chat_audio_huati);
        sendGiftButton = view.findViewById(ViewIds.agora_avchat_audio_send_gift);
        hangupButton = view.findViewById(ViewIds.agora_chat_audio_hangup);
        micButton = view.findViewById(ViewIds.agora_chat_audio_mic);
        micIcon = view.findViewById(ViewIds.agora_chat_audio_mic_icon);
        speakerButton = view.findViewById(ViewIds.agora_chat_audio_ysq);
        speakerIcon = view.findViewById(ViewIds.agora_chat_audio_ysq_icon);
        // The video face is not used in a voice call.
        View video = view.findViewById(ViewIds.agora_avchat_video_layout);
        if (video != null) {
            video.setVisibility(View.GONE);
        }
    }

    private void refreshSwitches() {
        AgoraAVChatManager manager = AgoraAVChatManager.getInstance();
        micIcon.setSelected(manager.isMicMuted());
        speakerIcon.setSelected(manager.isSpeakerOn());
    }

    @Override
    public void onClick(View v) {
        AgoraAVChatManager manager = AgoraAVChatManager.getInstance();
        if (v == micButton) {
            // Reads the current value from the manager and writes its negation, e.g. unmuted
            // becomes muted and micIcon turns selected.
            manager.setMicMuted(!manager.isMicMuted());
            refreshSwitches();
        } else if (v == speakerButton) {
            manager.setSpeakerOn(!manager.isSpeakerOn());
            refreshSwitches();
        } else {
            // Shrink, topic, gift and hang up fall through to the shared handling.
            super.onClick(v);
        }
    }
}
