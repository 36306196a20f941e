/*
 * Shows a single-column wheel picker as a full-width dialog anchored to the bottom of the screen.
 * The init block fills in the title and button texts, wires cancel and confirm, and fills the
 * wheel only when items is given. Scrolling the wheel updates selectedIndex, confirming dismisses
 * the dialog and passes that index to callback, and cancelling dismisses and calls the optional
 * listener instead.
 */
package com.beltetix.quyouchat.picker

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.my.view.MediumTextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

/**
 * 滚轮选择器弹窗
 */
class WheelPickerDialog(context: Context,
                        private val title: String? = "选择", private val cancelText: String = "取消",
                        val listener: View.OnClickListener?=null,
                        private val confirmText: String = "确定",
                        val items: MutableList<String>?=null,
                        val initialIndex: Int = 0,
                        val callback: (Int) -> Unit
) : BaseDialog(context) {

    init {
        findViewById<MediumTextView>(ViewIds.dialog_picker_single_title).text = title;
        findViewById<TextView>(ViewIds.dialog_picker_single_cancel).text = cancelText;
        findViewById<TextView>(ViewIds.dialog_picker_single_cancel).setOnClickListener { this.onCancelClicked(it) };
        findViewById<TextView>(ViewIds.dialog_picker_single_confirm).text = confirmText;
        findViewById<TextView>(ViewIds.dialog_picker_single_confirm).setOnClickListener { this.onConfirmClicked(it) };
        // When items is null the wheel gets no adapter or selection listener, so confirming
        // returns initialIndex.
        items?.let {
            findViewById<WheelView>(ViewIds.dialog_picker_single_wheel).setCyclic(false);
            findViewById<WheelView>(ViewIds.dialog_picker_single_wheel).currentItem = initialIndex;
            findViewById<WheelView>(ViewIds.dialog_picker_single_wheel).adapter = ArrayWheelAdapter(it)
            findViewById<WheelView>(ViewIds.dialog_picker_single_wheel).setOnItemSelectedListener {
                onItemSelected(it)
            }
        }
    }
    /**
     * Starts at initialIndex so that confirming without scrolling returns the starting position;
     * no selection event can fire before this initializer runs.
     */
    private var selectedIndex: Int = initialIndex
    
    /**
     * Cancel never calls callback; it only dismisses the dialog and forwards the clicked view to
     * listener when listener is set.
     */
    private fun onCancelClicked(v: View) {
        dismiss();
        listener?.onClick(v)

    }

    /**
     * Dismisses first and then reports the last index the wheel reported through onItemSelected.
     */
    private fun onConfirmClicked(v: View) {
        dismiss();
        callback(selectedIndex);
    }
    
    private fun onItemSelected(index: Int) {
        this.selectedIndex = index;
    }

    /**
     * Pairs with bottom gravity, full width and wrapped height to make the dialog slide in as a
     * bottom sheet.
     */
    override fun getAnimationStyle(): Int = StyleRes.AnimBottom
    
    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_picker_single
    }
    
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
