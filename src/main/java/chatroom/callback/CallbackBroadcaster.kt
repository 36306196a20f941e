/*
 * Fans each ChatRoomCallback event out to every registered listener. addCallback stores a listener
 * weakly under its class name. Each override walks the stored references, skips any whose listener
 * has been collected, and passes the argument through unchanged. Because the key is the class
 * name, at most one listener per class is held, and removeCallback drops whichever listener of
 * that class is stored. Collected entries stay in the map until they are removed or cleared. Since
 * the broadcaster implements ChatRoomCallback itself, it can stand wherever a single callback is
 * expected.
 */
package chatroom.callback

import com.cts.ihttp.bean.RedBagRain
import com.cts.ihttp.bean.live.voiceroom.ChatAuthUpdateMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonFloatScreenMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonGiftMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonInRoomMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonShareMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonSystemMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonTextMsg
import com.cts.ihttp.bean.live.voiceroom.ChatKickMsg
import com.cts.ihttp.bean.live.voiceroom.ChatOnlineListSyncMsg
import com.cts.ihttp.bean.live.voiceroom.ChatRoomInfoUpdateMsg
import com.cts.ihttp.bean.live.voiceroom.ChatSeatInfoUpdateMsg
import com.cts.ihttp.bean.live.voiceroom.ChatSeatInfosSyncMsg
import com.cts.ihttp.bean.live.voiceroom.ChatSeatMsg
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import java.lang.ref.WeakReference

class CallbackBroadcaster : ChatRoomCallback {
    // keyed by callback class name, held weakly
    private val callbacks: MutableMap<String, WeakReference<ChatRoomCallback>> =
        HashMap()

    /**
     * Drops every listener at once; later events reach no one until addCallback is called again.
     */
    fun clearCallbacks() = callbacks.clear()

    /**
     * Listeners are called in HashMap iteration order, not registration order. A collected
     * reference is skipped but stays in the map.
     */
    override fun onEnterRoomResult(data: EnterChatRoomResultData?) {
        for (wr in callbacks.values) {
            val c = wr.get() ?: continue
            c.onEnterRoomResult(data)
        }
    }

    override fun onOnlineCount(count: Int) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onOnlineCount(count)
        }
    }

    fun onStatusChanged(data: ChatRoomStatusChangeData?) {
        for (wr in callbacks.values) {
        }
    }

    override fun onSystemMessage(msg: ChatCommonSystemMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onSystemMessage(msg)
        }
    }

    override fun onInRoomMessage(msg: ChatCommonInRoomMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onInRoomMessage(msg)
        }
    }

    override fun onTextMessage(msg: ChatCommonTextMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onTextMessage(msg)
        }
    }

    override fun onKick(msg: ChatKickMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onKick(msg)
        }
    }

    /**
     * Each live listener receives the same Throwable, which may be null.
     */
    override fun onError(error: Throwable?) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onError(error)
        }
    }

    /**
     * A null callback is ignored. Registering instances A and then B of one class leaves only B
     * registered, because B's entry overwrites A's under the shared class-name key.
     */
    fun addCallback(callback: ChatRoomCallback?) {
        if (callback == null) {
            return
        }
        val name = callback.javaClass.name
        callbacks.put(name, WeakReference<ChatRoomCallback>(callback))
    }

    /**
     * Removes by class name, not by identity. Passing any instance of a class removes the stored
     * listener of that class, even if the stored one is a different object.
     */
    fun removeCallback(callback: ChatRoomCallback?) {
        if (callback == null) {
            return
        }
        val name = callback.javaClass.name
        callbacks.remove(name)
    }

    override fun onSeatMessage(msg: ChatSeatMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onSeatMessage(msg)
        }
    }

    override fun onShare(msg: ChatCommonShareMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onShare(msg)
        }
    }

    override fun onGift(msg: ChatCommonGiftMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onGift(msg)
        }
    }

    override fun onFloatScreen(msg: ChatCommonFloatScreenMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onFloatScreen(msg)
        }
    }

    override fun onRedBagUpdate(msg: RedBagRain) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onRedBagUpdate(msg)
        }
    }

    override fun onRedBagRain(msg: RedBagRain) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onRedBagRain(msg)
        }
    }

    /**
     * Takes no payload and is invoked on every listener that has not been collected.
     */
    override fun onRoomClosed() {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onRoomClosed()
        }
    }

    override fun onSeatInfoUpdate(msg: ChatSeatInfoUpdateMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onSeatInfoUpdate(msg)
        }
    }

    override fun onSeatInfosSync(msg: ChatSeatInfosSyncMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onSeatInfosSync(msg)
        }
    }

    override fun onRoomInfoUpdate(msg: ChatRoomInfoUpdateMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onRoomInfoUpdate(msg)
        }
    }

    override fun onOnlineListSync(msg: ChatOnlineListSyncMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onOnlineListSync(msg)
        }
    }

    override fun onAuthUpdate(msg: ChatAuthUpdateMsg) {
        for (wr in callbacks.values) {
            val c = wr?.get() ?: continue
            c.onAuthUpdate(msg)
        }
    }
}
