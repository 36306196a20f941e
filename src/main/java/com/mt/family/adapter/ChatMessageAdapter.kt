/*
 * Adapts a list of IMMessage chat items to a RecyclerView. At construction it registers one view
 * type for each provider class that MessageHolderFactory lists, and every type shares the same
 * base layout. getViewType routes each message back through the factory to find its number. The
 * adapter also keeps state per uuid for the bound views to read: the set of uuids whose time label
 * is shown, and upload progress values. Callers set both and nothing here clears them.
 */
package com.mt.family.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.mt.family.R
import com.mt.family.adapter.provider.BaseChatProvider
import com.mt.family.adapter.provider.MessageHolderFactory
import chat.input.ChatInputListener
import com.mt.family.recycler.adapter.BaseMultiItemAdapter
import com.mt.family.recycler.holder.BaseViewHolder2
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 *   desc   : 聊天适配器
 */

class ChatMessageAdapter(
    val recyclerView: RecyclerView,
    data: MutableList<IMMessage>,
    val hostAction: ChatInputListener
) : BaseMultiItemAdapter<IMMessage, BaseViewHolder2>(recyclerView, data) {

    private val viewTypeMap: MutableMap<Class<out BaseChatProvider>, Int> = HashMap()
    private val keySet: MutableSet<String> = HashSet()
    private val uploadingProgressMap: MutableMap<String, Float> = HashMap()

    init {
        // Types are numbered from 1 in list order, so the first provider class is type 1 and the
        // third is type 3.
        MessageHolderFactory.getAllViewHolders().forEachIndexed { index, clazz ->
            addItemType(
                index + 1,
                R.layout.family_item_family_base_chat_layout,
                clazz
            )
            viewTypeMap[clazz] = index + 1
        }
    }

    override fun getViewType(message: IMMessage): Int {
        // The forced non-null throws if the factory returns a class that getAllViewHolders did not
        // list.
        return viewTypeMap[MessageHolderFactory.getViewHolderByType(message)]!!
    }

    fun needShowTime(message: IMMessage): Boolean {
        return keySet.contains(message.uuid)
    }

    /**
     * 设置时间是否展示
     */
    fun setShowTime(uuid: String, showTime: Boolean) {
        if (showTime) {
            keySet.add(uuid)
        } else {
            keySet.remove(uuid)
        }
    }

    /**
     * 寻找uuid对应的destination
     */
    fun findPosition(uuid: String): Int {
        // Scans linearly and stops at the first matching uuid, returning -1 when none matches or
        // the list is empty.
        var index = -1
        for (i in 0 until mData.size) {
            if (TextUtils.equals(mData[i].uuid, uuid)) {
                index = i
                break
            }
        }
        return index
    }

    override fun getItemKey(item: IMMessage) = item.uuid

    fun getUploadProgress(uuid: String): Float {
        // A uuid that was never set reads as 0f.
        return uploadingProgressMap[uuid]?.run {
            return this
        } ?: 0f
    }

    fun setUploadProgress(uuid: String, progress: Float) {
        uploadingProgressMap[uuid] = progress
    }
}
