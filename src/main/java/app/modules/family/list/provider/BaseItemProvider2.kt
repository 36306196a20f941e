package app.modules.family.list.provider

import androidx.recyclerview.widget.RecyclerView

/**
 * Binds one view type of a multi-type list. The adapter makes one provider per row holder (its
 * class and layout registered with addItemType), passing itself to the constructor, and calls
 * convert on every bind.
 */
abstract class BaseItemProvider2<A : RecyclerView.Adapter<*>, VH : RecyclerView.ViewHolder, T>(adapter: A) {

    /**
     * @param changed true when the row is bound for new or changed data
     */
    abstract fun convert(helper: VH, data: T, position: Int, changed: Boolean)
}
