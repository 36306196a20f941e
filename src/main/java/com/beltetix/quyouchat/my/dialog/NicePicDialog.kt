/*
 * Full-width bottom dialog that shows five kinds of unacceptable avatar photos in one grid row. It
 * has three buttons: a web page about good avatars, cancel, and picking one image from the device.
 * Each button dismisses the dialog first, so the dialog is gone when the web page or the picker
 * comes up. The Activity passed in is used for the grid and for starting the web activity.
 */
package com.beltetix.quyouchat.my.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.StyleRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity
import com.beltetix.quyouchat.media.MediaPickHelper
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util.DimenUtils

class NicePicDialog(context: Activity) : BaseDialog(context) {

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getAnimationStyle(): Int {
        return StyleRes.AnimBottom
    }

    override fun getLayoutRes(): Int {
        return LayoutRes.dialog_choose_nice_pice_layout
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    init {
        setCanceledOnTouchOutside(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // With 5 columns and the 5 items added below, all icons fit in one row; a sixth item would
        // wrap onto a second row.
        findViewById<RecyclerView>(ViewIds.dialog_choose_nice_pic_bad).layoutManager = GridLayoutManager(context, 5)
        val list = arrayListOf<BadIcon>()
        list.add(BadIcon(DrawableResources.icon_pic_bad_luolou, "裸露照"))
        list.add(BadIcon(DrawableResources.icon_pic_bad_mohu, "模糊照"))
        list.add(BadIcon(DrawableResources.icon_pic_bad_small, "头像太小"))
        list.add(BadIcon(DrawableResources.icon_pic_bad_not_people, "非人物照"))
        list.add(BadIcon(DrawableResources.icon_pic_bad_network, "网络图片"))
        findViewById<RecyclerView>(ViewIds.dialog_choose_nice_pic_bad).adapter = BadPicAdapter(list)
        // The decoration adds space only above and below each cell, not between columns.
        findViewById<RecyclerView>(ViewIds.dialog_choose_nice_pic_bad).addItemDecoration(SpaceItemDecoration())

        findViewById<TextView>(ViewIds.dialog_choose_nice_pic_how).setOnClickListener {
            dismiss()
            val intent = Intent(context, QycH5WebViewActivity::class.java)
            intent.putExtra("hall_master_data", ServerUrls.getApiUrl("/h5/notice/avatar"))
            context.startActivity(intent)
        }
        findViewById<MediumTextView>(ViewIds.dialog_choose_nice_pic_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<MediumTextView>(ViewIds.dialog_choose_nice_pic_photo).setOnClickListener {
            dismiss()
            MediaPickHelper.pickSingleImage(context,null)
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each cell gets 12dp above and 12dp below, converted to pixels by DimenUtils, so a
            // single row of cells gains 24dp of height in total.
            outRect.top = DimenUtils.dpToPx(12f)
            outRect.bottom = DimenUtils.dpToPx(12f)
        }
    }
}
