/*
 * Shows family members as a selectable list for gift choosing. The view is a full-size
 * RecyclerView built in code, and the adapter is attached only once the lazy view exists. setData
 * replaces the rows; getSelectItems asks the adapter for the chosen members. A tap toggles the
 * member's isSelect flag, redraws that row and posts a FamilyGiftChooseChangeEvent on the default
 * EventBus, so other screens can react to the new selection.
 */
package com.mt.family.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.base.ui.view.EventBusFragment
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.bean.event.FamilyGiftChooseChangeEvent
import com.beltetix.quyouchat.util.DimenUtils
import org.greenrobot.eventbus.EventBus

@Route(path = "/fragment/family/giftChoose")
class FamilyGiftChooseFragment : EventBusFragment() {
    private lateinit var recyclerView: RecyclerView

    /**
     * The adapter exists from construction, so setData and getSelectItems can reach it before the
     * view is built.
     */
    private val mAdapter = ChooseUserAdapter(mutableListOf())

    fun getSelectItems(): List<FamilyUser> {
        return mAdapter.getSelectItem()
    }

    fun notifyAdapter() {
        // Redraws every row, for use after selection flags are changed outside this fragment.
        mAdapter.notifyDataSetChanged()
    }

    override fun onLazyCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        recyclerView = RecyclerView(context!!)
        recyclerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each row, the first included, gets an 18dp gap above it.
                outRect.top = DimenUtils.dpToPx(18f)
            }
        })

        return recyclerView
    }

    override fun onLazyViewCreated(view: View, savedInstanceState: Bundle?) {
        // Done here because the RecyclerView is only created in onLazyCreateView.
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val inputUser = adapter.getItem(position) as FamilyUser
            // The selection is stored on the FamilyUser objects themselves, so it stays with the
            // instances passed to setData.
            inputUser.isSelect = !inputUser.isSelect
            adapter.notifyItemChanged(position)
            // The event carries no data; receivers must read the current selection themselves.
            EventBus.getDefault().post(FamilyGiftChooseChangeEvent())
        }
    }

    fun setData(list: List<FamilyUser>) {
        mAdapter.setNewData(list)
    }
}
