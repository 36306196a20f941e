package app.lib.family.audio

import android.media.MediaPlayer
import com.beltetix.quyouchat.bean.event.FamilyAudioPlayEvent
import org.greenrobot.eventbus.EventBus

/**
 * Plays the voice messages of the family chat, one at a time: starting another file stops the one
 * playing. Starting posts a FamilyAudioPlayEvent.
 */
class AudioPlayer private constructor() {

    private var player: MediaPlayer? = null

    /** The file being played, or null. */
    var playingPath: String? = null
        private set

    /**
     * Plays the file at [path]; [onStop] runs when it ends or is stopped.
     */
    fun playAudio(path: String, onStop: (() -> Unit)? = null) {
        stopAudio()
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.setOnCompletionListener { stopAudio() }
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            mediaPlayer.release()
            onStop?.invoke()
            return
        }
        player = mediaPlayer
        playingPath = path
        stopListener = onStop
        EventBus.getDefault().post(FamilyAudioPlayEvent())
    }

    private var stopListener: (() -> Unit)? = null

    fun stopAudio() {
        val mediaPlayer = player ?: return
        player = null
        playingPath = null
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
        }
        mediaPlayer.release()
        val listener = stopListener
        stopListener = null
        listener?.invoke()
    }

    companion object {
        private val instance = AudioPlayer()

        @JvmStatic
        fun getInstance(): AudioPlayer = instance
    }
}
