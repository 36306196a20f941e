package app.lib.family.recycler.base

/**
 * Any family multi-type list adapter, as a click listener receives it.
 */
typealias BaseListAdapter = com.mt.family.recycler.adapter.BaseMultiItemAdapter<*, *>
