/*
 * Shows a room notice in a popup below an anchor view, with a read mode and an edit mode. The
 * constructor inflates the layout, finds the text field and buttons, wires their clicks and fills
 * the field. setEditMode then switches which buttons show, whether the field can take focus and
 * whether the keyboard is up. Only admins see the bottom button bar. Saving passes the field text
 * to onNoticeChanged and dismisses the popup.
 */
package com.mt.voice.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import app.voice.room.R
import app.voice.room.VoiceRoomManager
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.gone
import com.beltetix.quyouchat.util.visible
import com.tendcloud.dot.DotOnclickListener

class NoticePopup(context: Context?, notice: String, isAdmin: Boolean, val onNoticeChanged: ((s: String) -> Unit)? = null) :
        PopupWindow(context) {
    private val popupView: View = LayoutInflater.from(context).inflate(R.layout.live_pw_voice_room_notice, null)
    private var noticeEditText: EditText? = null
    private var bottomLayout: View? = null
    private var cancelButton: View? = null
    private var updateButton: View? = null
    private var editButton: View? = null

    init {
        setContentView(popupView)

        popupView.apply {
            noticeEditText = findViewById(R.id.voice_room_notice_bubble)
            bottomLayout = findViewById(R.id.voice_room_notice_bottom_layout)
            cancelButton = findViewById(R.id.voice_room_notice_cancel)
            updateButton = findViewById(R.id.voice_room_notice_update)
            editButton = findViewById(R.id.voice_room_notice_edit)
        }
        cancelButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            setEditMode(false)
        })
        // Any text, including an empty string, goes to the callback. Edit mode is left before
        // dismissing so the keyboard is hidden first.
        updateButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            val notice = noticeEditText?.text.toString()
            onNoticeChanged?.invoke(notice)
            setEditMode(false)
            dismiss()
        })
        editButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            // Editing goes ahead when either isLocked() or isCurrentUserHost() is true; only when
            // both are false is the toast shown instead.
            if (!VoiceRoomManager.manager.isLocked() && !VoiceRoomManager.manager.isCurrentUserHost()) {
                ChatUtils.showToast("暂无权限")
            } else {
                setEditMode(true)
            }
        })

        // An empty notice leaves the field blank with a hint, so saving without typing yields an
        // empty string, not the hint.
        if (notice.isEmpty()) {
            noticeEditText?.hint = "暂无公告"
        } else {
            noticeEditText?.setText(notice)
        }

        if (isAdmin) {
            bottomLayout?.visible()
        } else {
            bottomLayout?.gone()
        }

        // Starts in read mode: the field cannot take focus, and of the three buttons only the edit
        // button shows.
        setEditMode(false)

        width = DimenUtils.dpToPx(260f)
        height = DimenUtils.dpToPx(167f)
        // A focusable popup lets its EditText receive input from the soft keyboard.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    private fun setEditMode(editing: Boolean) {
        if (editing) {
            noticeEditText?.isFocusable = true
            noticeEditText?.isFocusableInTouchMode = true
            noticeEditText?.requestFocus()

            editButton?.gone()
            updateButton?.visible()
            cancelButton?.visible()
            ChatUtils.toggleKeyboard(true, contentView.context, noticeEditText)
        } else {
            noticeEditText?.isFocusable = false
            noticeEditText?.isFocusableInTouchMode = false

            editButton?.visible()
            updateButton?.gone()
            cancelButton?.gone()

            ChatUtils.toggleKeyboard(false, contentView.context, noticeEditText)
        }
    }

    fun showAtAnchor(v: View?) {
        v?.let {
            // A null anchor shows nothing. The -70 dp x offset puts the popup's left edge 70 dp
            // left of the anchor's left edge, just below it.
            showAsDropDown(it, -DimenUtils.dpToPx(70f), 0)

        }
    }
}
