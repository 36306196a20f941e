package app.modules.family.list.provider

/**
 * The family row holder under the name the chat providers import.
 */
typealias BaseViewHolder2 = com.mt.family.recycler.holder.BaseViewHolder2
