/*
 * Shows a bottom popup with three tabs of effect options in one shared horizontal RecyclerView.
 * Choosing a tab swaps the adapter, the item decoration and the visibility of the reset and
 * seek-bar views, and each choice is reported to onBeautySelect. The init block inflates the
 * layout, binds views and listeners, wraps the listener in BeautySelectDelegate, and then opens
 * the tab for tabMode 0. The seek bar is shared by all tabs: tabMode decides whether progress goes
 * to the selected beauty item or to the selected makeup's strength, and cacheMap keeps one makeup
 * strength per list position. The filter and makeup lists are fetched from BeautyInfoDepository on
 * first open.
 */
package com.beltetix.quyouchat.beauty.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.beauty.adapter.BeautyFaceAdapter
import com.beltetix.quyouchat.beauty.adapter.FilterAdapter
import com.beltetix.quyouchat.beauty.adapter.MakeupAdapter
import com.beltetix.quyouchat.beauty.bean.BeautyInfoDepository
import com.beltetix.quyouchat.beauty.bean.FilterItem
import com.beltetix.quyouchat.beauty.bean.MakeupsItem
import com.beltetix.quyouchat.beauty2.BeautyConfig
import com.beltetix.quyouchat.beauty2.BeautySelectDelegate
import com.beltetix.quyouchat.beauty2.BeautySelectListener
import com.beltetix.quyouchat.beauty2.Callback
import com.beltetix.quyouchat.my.view.MediumTextView

/**
 * The constructor listener is only kept until init replaces onBeautySelect with a
 * BeautySelectDelegate built around it, so every callback made after that goes through the
 * wrapper.
 */
class BeautyPopupWindow(
    private val context: Context,
    onBeautySelect: BeautySelectListener,
    val iBeautyInfoService: BeautyConfig
) : PopupWindow(context), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * selectedColor marks the active tab, and normalColor is applied to all three tabs before one
     * of them is marked.
     */
    private val selectedColor: Int by lazy {
        AccentColorProvider()
    }
    private val normalColor: Int by lazy {
        NormalColorProvider()

    }
    // 美妆强度缓存, key为美妆列表位置
    private val cacheMap: HashMap<Int, Int> by lazy {
        // Values are raw seek-bar progress, so a strength of 0.6 is stored as 60. Positions with
        // no entry fall back to 50 in updateSeekBarVisibility and in the makeup click handler.
        CacheMapProvider()
    }
    private val beautyFaceAdapter: BeautyFaceAdapter by lazy {
        // Items come from iBeautyInfoService.beautyItems2, and their value fields are changed in
        // place by onStopTrackingTouch and resetBeautyValues.
        BeautyFaceAdapter(iBeautyInfoService.beautyItems2)
    }

    private val makeupAdapter: MakeupAdapter by lazy {
        // Starts empty and is filled by the first selectMakeupTab load.
        MakeupAdapterProvider()
    }

    private val filterAdapter: FilterAdapter by lazy {
        // Starts empty and is filled by the first selectFilterTab load.
        FilterAdapterProvider()
    }
    /**
     * These non-null views are assigned in init from the inflated layout, so init must set each
     * one before any method below reads it.
     */
    private var meiyanTab: TextView
    private var meizhuangTab: TextView
    private var lvjingTab: TextView
    private var resetText: TextView
    private var resetIcon: ImageView

    private var recyclerView: RecyclerView
    /**
     * The seek-bar views are nullable and every use checks for null, so if one is missing its
     * updates are skipped.
     */
    private var seekBar: SeekBar? = null
    private var seekBarText: TextView? = null
    private var seekBarLayout: View? = null
    private var selectLine: View
    /**
     * Position of the selected beauty item. The seek-bar callbacks read it in tabMode 0, and
     * resetBeautyValues reads it too.
     */
    private var selectedIndex = 0
    var onBeautySelect: BeautySelectListener = onBeautySelect
        private set
    /**
     * In tabMode 2, onProgressChanged and onStopTrackingTouch send nothing.
     */
    private var tabMode = 0 // 0 美颜, 1 美妆, 2 滤镜
    /**
     * These flags are set only inside the load callbacks. A tab reopened after its load keeps its
     * data and selection, while one reopened before the callback arrives requests again.
     */
    private var filterLoaded = false
    private var makeupLoaded = false
    /**
     * Constrains both edges of the underline to the given tab so it sits under that tab. Callers
     * reset all tab colors first, so only this tab keeps selectedColor.
     */
    private fun updateSelectLine(selectTv: TextView) {
        selectTv.setTextColor(selectedColor)
        val layoutParams = selectLine.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftToLeft = selectTv.id
        layoutParams.rightToRight = selectTv.id
        selectLine.setLayoutParams(layoutParams)
    }

    /**
     * Each tab adds exactly one decoration, so removing index 0 first keeps at most one attached.
     * Without this, offsets would stack on every tab switch.
     */
    private fun removeItemDecoration() {
        if (recyclerView.itemDecorationCount != 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    /**
     * Setting progress can itself fire onProgressChanged, which sends the value to the listener
     * according to the current tabMode. Callers therefore set tabMode before calling this.
     */
    private fun updateSeekValue(progress: Int) {
        if (seekBar != null) {
            seekBar!!.progress = progress
        }
        if (seekBarText != null) {
            seekBarText!!.text = progress.toString()
        }
    }

    /**
     * Progress is item.value times 100, truncated, so 0.357 shows as 35. The current value is
     * reported with the flag false. A null item, as on an empty list, leaves everything unchanged.
     */
    private fun selectBeautyItem(position: Int) {
        selectedIndex = position
        val item = beautyFaceAdapter.getItem(selectedIndex)
        if (item != null) {
            updateSeekValue((100 * item.value).toInt())
            beautyFaceAdapter.setSelectedPosition(position)
            onBeautySelect.onBeautyChanged(
                item.value, item.beauty_type,
                false
            )
        }
    }

    private fun selectBeautyTab() {
        // Set first so that the progress update from selectBeautyItem is routed as a beauty
        // change.
        tabMode = 0
        meiyanTab.setTextColor(normalColor)
        meizhuangTab.setTextColor(normalColor)
        lvjingTab.setTextColor(normalColor)
        updateSelectLine(meiyanTab)
        resetIcon.visibility = View.VISIBLE
        resetText.visibility = View.VISIBLE
        removeItemDecoration()
        recyclerView.addItemDecoration(BeautyItemDecoration())
        recyclerView.adapter = beautyFaceAdapter
        // Always reselects item 0, so returning to this tab discards the previous selectedIndex.
        selectBeautyItem(0)
        if (seekBarLayout != null) {
            seekBarLayout!!.visibility = View.VISIBLE
        }
    }

    private fun selectFilterTab() {
        tabMode = 2
        meiyanTab.setTextColor(normalColor)
        meizhuangTab.setTextColor(normalColor)
        lvjingTab.setTextColor(normalColor)
        updateSelectLine(lvjingTab)
        removeItemDecoration()
        recyclerView.addItemDecoration(FilterItemDecoration())
        resetIcon.visibility = View.GONE
        resetText.visibility = View.GONE
        // INVISIBLE hides the seek bar but keeps its layout space.
        if (seekBarLayout != null) {
            seekBarLayout!!.visibility = View.INVISIBLE
        }
        recyclerView.adapter = filterAdapter
        // The adapter is attached before the load, so the list fills in place when onResult
        // arrives.
        if (!filterLoaded) {
            BeautyInfoDepository.Instance
                .getFilterItems(object : Callback<List<FilterItem>> {

                    override fun onResult(items: List<FilterItem>) {
                        filterLoaded = true
                        filterAdapter.replaceData(items)
                        // The noFilter entry is inserted at position 0 after replaceData, which
                        // shifts every loaded filter down by one. The click handler treats
                        // position 0 as clearing the filter.
                        val noFilter = FilterItem()
                        noFilter.name = "无"
                        filterAdapter.addData(0, noFilter)
                        val filterPath = iBeautyInfoService.filterPath2
                        // Restores the list selection from the saved path, then reports the same
                        // path, or a clear, so the applied filter matches the list.
                        filterAdapter.selectByCachePath(filterPath)
                        // The explicit null check lets Kotlin smart-cast filterPath for the call.
                        if (!TextUtils.isEmpty(filterPath) && filterPath != null) {
                            onBeautySelect.onFilterSelected(filterPath)
                        } else {
                            onBeautySelect.onFilterCleared()
                        }
                    }
                })
        }
    }

    /**
     * Position 0 holds the noMakeup entry, so the seek bar is hidden there. Any other position
     * shows its cached progress, or 50 if none is cached yet.
     */
    private fun updateSeekBarVisibility() {
        if (makeupAdapter.getSelectedPosition() == 0) {
            if (seekBarLayout != null) {
                seekBarLayout!!.visibility = View.INVISIBLE
            }
        } else {
            if (seekBarLayout != null) {
                seekBarLayout!!.visibility = View.VISIBLE
            }
            val strength = cacheMap[makeupAdapter.getSelectedPosition()]
            if (strength != null) {
                updateSeekValue(strength)
            } else {
                updateSeekValue(50)
            }
        }
    }

    private fun selectMakeupTab() {
        // Set before updateSeekBarVisibility so the progress it sets is routed as a makeup
        // strength.
        tabMode = 1
        meiyanTab.setTextColor(normalColor)
        meizhuangTab.setTextColor(normalColor)
        lvjingTab.setTextColor(normalColor)
        updateSelectLine(meizhuangTab)
        removeItemDecoration()
        recyclerView.addItemDecoration(MakeupItemDecoration())
        resetIcon.visibility = View.GONE
        resetText.visibility = View.GONE
        updateSeekBarVisibility()
        recyclerView.adapter = makeupAdapter
        if (!makeupLoaded) {
            BeautyInfoDepository.Instance
                .getMakeupsItems(object : Callback<List<MakeupsItem>> {

                    override fun onResult(items: List<MakeupsItem>) {
                        makeupLoaded = true
                        makeupAdapter.replaceData(items)
                        // As in the filter tab, noMakeup goes to position 0, and loaded items
                        // shift by one.
                        val noMakeup = MakeupsItem()
                        noMakeup.name = "无"
                        makeupAdapter.addData(0, noMakeup)
                        val makeupPath = iBeautyInfoService.makeupsPath2
                        val makeupStrength = iBeautyInfoService.makeupsStrength2
                        makeupAdapter.selectByCachePath(makeupPath)
                        if (!TextUtils.isEmpty(makeupPath) && makeupPath != null) {
                            // The strength is cached under the position that selectByCachePath
                            // chose, converted to progress, so 0.6 becomes 60. This requires
                            // makeupStrength to be non-null whenever makeupPath is non-empty.
                            cacheMap[makeupAdapter.getSelectedPosition()] =
                                (makeupStrength!! * 100).toInt()
                            onBeautySelect.onMakeupsStrengthChanged(makeupPath, makeupStrength)
                            if (seekBarLayout != null) {
                                seekBarLayout!!.visibility = View.VISIBLE
                            }
                            updateSeekValue((makeupStrength * 100).toInt())
                        } else {
                            onBeautySelect.onMakeupsCleared()
                        }
                    }
                })
        }
    }

    /**
     * Writes each item's defaultValue back in place and redraws the list. It then re-sends the
     * selected item through selectBeautyItem, so the seek bar matches, and calls onReset last.
     */
    private fun resetBeautyValues() {
        for (item in beautyFaceAdapter.data) {
            item.value = item.defaultValue
        }
        beautyFaceAdapter.notifyDataSetChanged()
        selectBeautyItem(selectedIndex)
        onBeautySelect.onReset()
    }


    /**
     * fromUser is ignored, so this fires for drags and for programmatic progress changes alike. It
     * sends progress divided by 100, so 42 becomes 0.42. The value is not stored here;
     * onStopTrackingTouch stores it.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBarText != null) {
            seekBarText!!.text = progress.toString()
        }
        val value = progress / 100.0f
        when (tabMode) {
            0 -> {
                val item = beautyFaceAdapter.getItem(selectedIndex)
                val beautyType = item?.beauty_type
                if (beautyType != null) {
                    onBeautySelect.onBeautyChanged(value, beautyType, false)
                }
            }
            1 -> {
                val selectedPosition = makeupAdapter.getSelectedPosition()
                val item1 = makeupAdapter.getItem(selectedPosition)
                // Items whose cachePath is null or empty are skipped.
                if (item1 != null && !TextUtils.isEmpty(item1.cachePath)) {
                    onBeautySelect.onMakeupsStrengthChanged(item1.cachePath!!, value)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    /**
     * Commits the final position. In tabMode 0 it writes the fraction into the item's value and
     * reports it with the flag true. In tabMode 1 it reports the strength and caches the raw
     * progress under the selected position.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val value = seekBar?.progress!! / 100f
        when (tabMode) {
            0 -> {
                val item = beautyFaceAdapter.getItem(selectedIndex)
                item?.value = value
                val item2 = beautyFaceAdapter.getItem(selectedIndex)
                val beautyType = item2?.beauty_type
                if (beautyType != null) {
                    onBeautySelect.onBeautyChanged(
                        value,
                        beautyType,
                        true
                    )
                }
            }
            1 -> {
                val selectedPosition = makeupAdapter.getSelectedPosition()
                val item1 = makeupAdapter.getItem(selectedPosition)
                if (item1 != null && !TextUtils.isEmpty(item1.cachePath)) {
                    onBeautySelect.onMakeupsStrengthChanged(item1.cachePath!!, value)
                }
                // The progress is cached even when the item had no cachePath and nothing was
                // reported.
                cacheMap[selectedPosition] = seekBar!!.progress
            }
        }
    }

    /**
     * Tab labels open their tabs, and both reset views call resetBeautyValues. Any other view is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v == meiyanTab) {
            selectBeautyTab()
        } else if (v == meizhuangTab) {
            selectMakeupTab()
        } else if (v == lvjingTab) {
            selectFilterTab()
        } else if (v == resetIcon || v == resetText) {
            resetBeautyValues()
        }
    }

    /**
     * Views must be bound, and the listener wrapped, before selectBeautyTab runs at the end,
     * because that call reads the views, attaches an adapter and reports item 0.
     */
    init {
        contentView = LayoutInflater.from(context)
            .inflate(LayoutRes.popupwindow_beauty_layout, null) //设置弹出窗体的View

        // 实例化一个透明的ColorDrawable
        val dw = ColorDrawable(0x00000000)
        //设置弹出窗体的背景
        setBackgroundDrawable(dw)
        animationStyle = StyleRes.FlowerAnimBottom
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A touch outside the popup window dismisses it.
        isOutsideTouchable = true

        seekBarLayout = contentView.findViewById<LinearLayout>(ViewIds.beauty_seek_bar_layout)
        seekBar = contentView.findViewById(ViewIds.beauty_seekbar)
        seekBar?.setOnSeekBarChangeListener(this)
        seekBarText = contentView.findViewById<MediumTextView>(ViewIds.beauty_seekbar_tv)
        meiyanTab = contentView.findViewById(ViewIds.beauty_meiyan)
        meizhuangTab = contentView.findViewById(ViewIds.beauty_meizhuang)
        lvjingTab = contentView.findViewById(ViewIds.beauty_lvjing)
        resetText = contentView.findViewById(ViewIds.beauty_reset_tv)
        resetIcon = contentView.findViewById(ViewIds.beauty_reset_iv)
        recyclerView = contentView.findViewById<AppRecyclerView>(ViewIds.beauty_recyclerview)
        selectLine = contentView.findViewById(ViewIds.beauty_select_line)
        val layoutManager = LinearLayoutManager(context)
        // Horizontal orientation, so every tab's items scroll sideways in the same RecyclerView.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        recyclerView.layoutManager = layoutManager
        // The click lambdas below read this.onBeautySelect at call time, so they use this wrapper.
        this.onBeautySelect = BeautySelectDelegate(this.onBeautySelect)

        // Tapping a beauty item selects it, moves the seek bar to its value and reports that
        // value.
        beautyFaceAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            selectBeautyItem(position)
        }

        // The selection is set first so that updateSeekBarVisibility reads the new position. Its
        // progress update can send a strength through onProgressChanged before onMakeupsSelected
        // runs. Other positions apply the cached strength, or 50, so a cached 70 is sent as 0.7.
        makeupAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            makeupAdapter.setSelectedPosition(position)
            updateSeekBarVisibility()
            if (position == 0) {
                this.onBeautySelect.onMakeupsCleared()
            } else {
                val item = adapter.getItem(position) as MakeupsItem
                var strength = cacheMap[position]
                if (strength == null) {
                    strength = 50
                }
                if (!TextUtils.isEmpty(item.cachePath)) {
                    this.onBeautySelect.onMakeupsSelected(item.cachePath!!)
                    this.onBeautySelect.onMakeupsStrengthChanged(item.cachePath!!, strength / 100.0f)
                }
                updateSeekValue(strength)
            }
        }
        // Position 0 clears the filter. Any other position applies its cachePath only when that
        // path is non-empty, though the selection moves either way.
        filterAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            filterAdapter.setSelectedPosition(position)
            if (position == 0) {
                this.onBeautySelect.onFilterCleared()
            } else {
                val item = adapter.getItem(position) as FilterItem
                if (!TextUtils.isEmpty(item.cachePath)) {
                    this.onBeautySelect.onFilterSelected(item.cachePath!!)
                }
            }
        }
        meiyanTab.setOnClickListener(this)
        meizhuangTab.setOnClickListener(this)
        lvjingTab.setOnClickListener(this)
        resetIcon.setOnClickListener(this)
        resetText.setOnClickListener(this)
        // The popup first opens on tabMode 0, with item 0 selected and reported.
        selectBeautyTab()
    }
}
