/*
 * Feeds IMMessage rows to a multi-type adapter that picks each row's view type from its
 * attachment. The adapter also keeps a set of message uuids whose timestamp is shown: the screen
 * writes to it through updateTimeVisibility, and needShowTime reads it.
 */
package com.beltetix.quyouchat.msg.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.beltetix.quyouchat.attachment.OfficialTextAttachment
import com.beltetix.quyouchat.msg.adapter.provider.OfficialListProvider
import com.netease.nimlib.sdk.msg.model.IMMessage

class OfficialAssistantAdapter(data: List<IMMessage>) :
    MultipleItemRvAdapter<IMMessage, BaseViewHolder>(data) {

    /**
     * Only uuids are stored, so visibility follows the message id rather than its row position.
     */
    private val timeShownUuids = HashSet<String>()

    init {
        // Runs after the providers are registered and sets up the provider delegate before any
        // binding.
        finishInitialize()
    }

    override fun getViewType(message: IMMessage): Int {
        return when (val attachment = message.attachment) {
            is OfficialTextAttachment -> attachment.type2
            else -> 0
        }
    }

    fun updateTimeVisibility(uuid: String, visible: Boolean) {
        if (visible) {
            timeShownUuids.add(uuid)
        } else {
            timeShownUuids.remove(uuid)
        }
    }

    fun needShowTime(message: IMMessage): Boolean {
        return timeShownUuids.contains(message.uuid)
    }

    override fun registerItemProvider() {
        // Only one provider is registered, and it is given this adapter.
        mProviderDelegate.registerProvider(OfficialListProvider().apply {
            setAdapter(this@OfficialAssistantAdapter)
        })
    }
}
