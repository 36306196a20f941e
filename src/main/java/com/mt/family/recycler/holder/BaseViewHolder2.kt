package com.mt.family.recycler.holder

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of the family lists: looks views up by id once and keeps them.
 */
open class BaseViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    val context: Context
        get() = itemView.context

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }
}
