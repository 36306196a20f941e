/*
 * Binds one voice message row: the duration label, the bubble's side and background by message
 * direction, and an activated "playing" indicator. Play state is not stored in this class.
 * isPlaying compares the shared AudioPlayer's current path with this attachment's path, so a
 * recycled row rebinds with the right indicator. A tap does one of three things: it stops the clip
 * that is playing, requests a download when there is no local file yet, or starts playback and
 * clears the indicator when playback finishes.
 */
package com.mt.family.adapter.provider

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ids.ViewIds
import app.lib.family.audio.AudioPlayer
import com.mt.family.R
import com.mt.family.adapter.ChatMessageAdapter
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment

/**
 * Voice message bubble: its length in seconds; a tap plays it (or stops it while it plays).
 */
class AudioChatProvider(adapter: ChatMessageAdapter) : BaseChatProvider(adapter) {

    private lateinit var containerView: LinearLayout
    private lateinit var durationView: TextView
    private lateinit var animationView: View

    override fun getContentResId(): Int = R.layout.item_family_chat_audio_layout

    override fun inflateContentView() {
        containerView = findViewById(ViewIds.message_item_audio_container)
        durationView = findViewById(ViewIds.message_item_audio_duration)
        animationView = findViewById(ViewIds.message_item_audio_playing_animation)
    }

    override fun bindContentView() {
        val audio = message.attachment as AudioAttachment
        // The millisecond duration is converted to seconds and shown with a trailing double-quote
        // mark as the seconds sign. For example, a 5000 ms clip shows as 5".
        durationView.text = TimeUtil.getSecondsByMilliseconds(audio.duration).toString() + "\""
        containerView.gravity = if (isReceivedMessage) Gravity.START or Gravity.CENTER_VERTICAL
        else Gravity.END or Gravity.CENTER_VERTICAL
        containerView.setBackgroundResource(getTextBackground())
        // A null path means the file isn't local yet. The download is started as soon as the row
        // binds, so that a later tap finds a path to play.
        if (audio.path == null) {
            downloadAttachment()
        }
        animationView.isActivated = isPlaying(audio)
        containerView.setOnClickListener { onItemClick() }
    }

    override fun onItemClick() {
        super.onItemClick()
        val audio = message.attachment as AudioAttachment
        val path = audio.path
        // The stop check comes before the path check, so tapping the row that is playing always
        // stops it, even mid-download.
        if (isPlaying(audio)) {
            AudioPlayer.getInstance().stopAudio()
            animationView.isActivated = false
            return
        }
        if (path == null) {
            downloadAttachment()
            return
        }
        val view = animationView
        view.isActivated = true
        // The view is captured in a local before playing, so the completion callback clears the
        // same indicator this tap switched on.
        AudioPlayer.getInstance().playAudio(path) { view.isActivated = false }
    }

    private fun isPlaying(audio: AudioAttachment): Boolean {
        val playing = AudioPlayer.getInstance().playingPath
        // A null playing path means nothing is playing, so no row matches, even one whose own path
        // is null.
        return playing != null && TextUtils.equals(playing, audio.path)
    }
}
