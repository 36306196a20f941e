/*
 * Records a family box's claim status on an NIM IMMessage by writing an integer under the local
 * extension key "boxFlag" and saving the message through MsgService.updateIMMessage. The three
 * public setters differ only in which FamilyBoxStatus value they pass to setFlag, and getFlag
 * reads the value back.
 */
package family.flags

import com.mt.family.bean.FamilyBoxStatus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

class FamilyBoxFlags {
    companion object {
        fun setExpired(message: IMMessage?) {
            setFlag(message, FamilyBoxStatus.Expired.status)
        }

        fun setHasBeenReceived(message: IMMessage?) {
            setFlag(message, FamilyBoxStatus.HasBeenReceived.status)
        }

        fun setReceived(message: IMMessage?) {
            setFlag(message, FamilyBoxStatus.Received.status)
        }

        private fun setFlag(
            message: IMMessage?,
            flag: Int,
        ) {
            // A null message is ignored silently, so nothing is stored or saved.
            if (message == null) return
            // Existing local extension entries are kept and only boxFlag is overwritten; the map
            // is then assigned back and updateIMMessage stores it with the message.
            var extension = message.localExtension
            if (extension == null) {
                extension = HashMap()
            }
            extension["boxFlag"] = flag
            message.localExtension = extension
            NIMClient.getService(MsgService::class.java).updateIMMessage(message)
        }

        /**
         * Falls back to FamilyBoxStatus.Receive when the message, its local extension or the
         * boxFlag entry is null, so a message never flagged reads as Receive; a stored value is
         * cast to Int, matching what setFlag writes.
         */
        fun getFlag(message: IMMessage?): Int {
            if (message == null) return FamilyBoxStatus.Receive.status
            val extension = message.localExtension ?: return FamilyBoxStatus.Receive.status
            return (extension["boxFlag"] ?: return FamilyBoxStatus.Receive.status) as Int
        }
    }
}
