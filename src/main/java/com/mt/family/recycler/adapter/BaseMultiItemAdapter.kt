package com.mt.family.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modules.family.list.provider.BaseItemProvider2
import com.mt.family.recycler.holder.BaseViewHolder2

/**
 * A list of several view types. Each type has a layout and a provider class (addItemType); every
 * row holder gets its own provider, made with this adapter as the constructor argument, which binds
 * the row's item. Items are appended at the end or added in front (older history).
 */
abstract class BaseMultiItemAdapter<T, VH : BaseViewHolder2>(
    recyclerView: RecyclerView,
    data: MutableList<T>?
) : RecyclerView.Adapter<VH>() {

    @JvmField
    protected var mData: MutableList<T> = data ?: mutableListOf()

    private val layouts = HashMap<Int, Int>()
    private val providerClasses = HashMap<Int, Class<out BaseItemProvider2<*, *, *>>>()
    private val providers = HashMap<RecyclerView.ViewHolder, BaseItemProvider2<*, *, *>>()

    val data: MutableList<T>
        get() = mData

    val dataSize: Int
        get() = mData.size

    /** The view type of an item; it must have been registered with addItemType. */
    protected abstract fun getViewType(message: T): Int

    /** A stable key of an item. */
    open fun getItemKey(item: T): String? = null

    protected fun addItemType(viewType: Int, layoutResId: Int, providerClass: Class<out BaseItemProvider2<*, *, *>>) {
        layouts[viewType] = layoutResId
        providerClasses[viewType] = providerClass
    }

    fun getItem(position: Int): T? = if (position in 0 until mData.size) mData[position] else null

    override fun getItemCount(): Int = mData.size

    override fun getItemViewType(position: Int): Int = getViewType(mData[position])

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layout = layouts[viewType] ?: throw IllegalStateException("no layout for view type $viewType")
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val holder = BaseViewHolder2(view) as VH
        providers[holder] = createProvider(viewType)
        return holder
    }

    private fun createProvider(viewType: Int): BaseItemProvider2<*, *, *> {
        val clazz = providerClasses[viewType] ?: throw IllegalStateException("no provider for view type $viewType")
        val constructor = clazz.constructors.first {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(this.javaClass)
        }
        return constructor.newInstance(this) as BaseItemProvider2<*, *, *>
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val provider = providers[holder] as BaseItemProvider2<*, VH, T>
        provider.convert(holder, mData[position], position, true)
    }

    fun appendData(item: T) {
        mData.add(item)
        notifyItemInserted(mData.size - 1)
    }

    fun appendData(items: List<T>) {
        if (items.isEmpty()) return
        val start = mData.size
        mData.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /** Adds older items in front of the list. */
    fun addFrontData(items: List<T>?) {
        if (items.isNullOrEmpty()) return
        mData.addAll(0, items)
        notifyItemRangeInserted(0, items.size)
    }
}
