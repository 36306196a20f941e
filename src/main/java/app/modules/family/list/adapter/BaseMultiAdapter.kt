package app.modules.family.list.adapter

/**
 * The family multi-type list adapter under the name the chat providers import.
 */
typealias BaseMultiAdapter<T, VH> = com.mt.family.recycler.adapter.BaseMultiItemAdapter<T, VH>
