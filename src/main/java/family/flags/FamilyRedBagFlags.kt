/*
 * Records a family red bag's claim status on an NIM IMMessage as an integer in its local extension
 * and saves the message through MsgService.updateIMMessage. The setters differ only in which
 * FamilyRedBagStatus value they pass to setFlag, and getFlag reads it back. The key is separate
 * from the one used for family boxes, so both kinds of flag can sit on one message.
 */
package family.flags

import com.mt.family.bean.FamilyRedBagStatus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

class FamilyRedBagFlags {
    companion object {
        // redBagFlag
        fun setExpired(message: IMMessage?) {
            setFlag(message, FamilyRedBagStatus.Expired.status)
        }

        fun setHasBeenReceived(message: IMMessage?) {
            setFlag(message, FamilyRedBagStatus.HasBeenReceived.status)
        }

        fun setReceived(message: IMMessage?) {
            setFlag(message, FamilyRedBagStatus.Received.status)
        }

        private fun setFlag(
            message: IMMessage?,
            flag: Int,
        ) {
            // A null message is ignored silently, so nothing is stored or saved.
            if (message == null) return
            // Existing local extension entries are kept and only redBagFlag is overwritten before
            // the map is assigned back and saved.
            var extension = message.localExtension
            if (extension == null) {
                extension = HashMap()
            }
            extension["redBagFlag"] = flag
            message.localExtension = extension
            NIMClient.getService(MsgService::class.java).updateIMMessage(message)
        }

        /**
         * Falls back to FamilyRedBagStatus.Receive when the message, its local extension or the
         * redBagFlag entry is null; a stored value is cast to Int, matching what setFlag writes.
         */
        fun getFlag(message: IMMessage?): Int {
            if (message == null) return FamilyRedBagStatus.Receive.status
            val extension = message.localExtension ?: return FamilyRedBagStatus.Receive.status
            return (extension["redBagFlag"] ?: return FamilyRedBagStatus.Receive.status) as Int
        }
    }
}
