/*
 * Shows a dialog pinned to the top of the screen with three voice room actions: shrink to a
 * floating window, end the room, or leave it. onViewCreated reads the seat data from the stored
 * Control to choose between the close and exit buttons; a null control, as after a system rebuild,
 * leads to exit. onStart styles the window each time the fragment starts and swallows the back
 * key, so the dialog is left only through its buttons or the parent layout. Close and exit each
 * hand off to a VoiceRoomManager confirmation dialog, and a confirmed end starts
 * VoiceRoomEndActivity with the current room id.
 */
package com.mt.voice.room.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.mt.voice.activity.VoiceRoomEndActivity
import com.mt.voice.room.contract.Control
import com.tendcloud.dot.DotOnclickListener

import app.core.CoreServices
import app.ui.ids.LayoutIds
import app.live.voice.StyleIds
import app.ui.ids.ViewIds
import app.voice.room.VoiceRoomManager
import com.gyf.immersionbar.ImmersionBar

/**
 * 语音房关闭弹窗：悬浮、关闭房间、退出房间
 */
class VoiceRoomCloseDialog : DialogFragment {
    /**
     * Nullable because the no-argument constructor leaves it unset; it is read only for the seat
     * check in onViewCreated.
     */
    private var control: Control? = null

    constructor(context: Context, control: Control) {
        this.control = control
    }

    // The system rebuilds a shown dialog (rotation, process restore) through this constructor; it
    // has no control then, so it shows the exit case.
    constructor()

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before DialogFragment builds its Dialog, which happens after
        // onCreate, so the theme is applied here.
        setStyle(STYLE_NORMAL, StyleIds.msDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view to the dialog
        // itself.
        return inflater.inflate(LayoutIds.live_dialog_voice_room_close, container, false)
    }

    override fun onStart() {
        super.onStart()
        // 设置顶部对齐
        val dialog = getDialog()
        // getDialog() is null when the fragment is not shown as a dialog, and then no window
        // styling or key handling is set up.
        if (dialog != null) {
            val window = getDialog()!!.getWindow()!!
            val attributes = window.getAttributes()
            attributes.alpha = 1f
            // A dimAmount of 0 keeps the content behind undimmed even though the dim flag is added
            // below.
            attributes.dimAmount = 0.0f
            dialog.getWindow()!!.attributes = attributes
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.getWindow()!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Full width with content height plus top gravity makes the dialog a strip across the
            // top edge.
            dialog.getWindow()!!
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.getWindow()!!.setGravity(Gravity.TOP)
            dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface: DialogInterface?, i: Int, keyEvent: KeyEvent? ->
                if (isBackKey(
                        dialogInterface,
                        i,
                        keyEvent
                    )
                ) {
                    // Returning true consumes the event, so back never cancels the dialog.
                    return@OnKeyListener true
                }
                false
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ihb = ImmersionBar.with(this)
        // The view_placeholder view is handed to ImmersionBar as the status bar view for this
        // dialog.
        ihb.statusBarView(getView()?.findViewById<View?>(ViewIds.view_placeholder))
        ihb.init()

        val seatsData = control?.liveSeats
        // Example: host seat occupied shows close and hides exit; a null control or an empty host
        // seat shows exit instead.
        if (seatsData != null && seatsData.isHostOccupied()) {
            getView()!!.findViewById<LinearLayout?>(ViewIds.close_btn)!!
                .setVisibility(View.VISIBLE)
            getView()!!.findViewById<LinearLayout?>(ViewIds.exit_btn)!!
                .setVisibility(View.GONE)
        } else {
            getView()!!.findViewById<LinearLayout?>(ViewIds.close_btn)!!
                .setVisibility(View.GONE)
            getView()!!.findViewById<LinearLayout?>(ViewIds.exit_btn)!!
                .setVisibility(View.VISIBLE)
        }

        getView()!!.findViewById<LinearLayout?>(ViewIds.float_btn)!!
            .setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    View.OnClickListener { view: View? ->
                        onFloatClicked(view)
                    })
            )
        getView()!!.findViewById<LinearLayout?>(ViewIds.close_btn)!!
            .setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    View.OnClickListener { view: View? ->
                        onCloseClicked(view)
                    })
            )
        getView()!!.findViewById<LinearLayout?>(ViewIds.exit_btn)!!
            .setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    View.OnClickListener { view: View? ->
                        onExitClicked(view)
                    })
            )
        // With back blocked, a tap on the parent layout is the only way to dismiss without picking
        // an action.
        getView()!!.findViewById<LinearLayout?>(ViewIds.parent_layout)!!
            .setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    View.OnClickListener { view: View? ->
                        onParentLayoutClicked(view)
                    })
            )
    }

    /**
     * Only the key code is checked, so both the down and the up event of the back key match.
     */
    private fun isBackKey(dialogInterface: DialogInterface?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    // 退出按钮
    private fun onExitClicked(view: View?) {
        // The lambda dismisses this dialog when VoiceRoomManager invokes it; until then this
        // dialog stays open under the exit dialog.
        VoiceRoomManager.showExitDialog(getContext(), false) { v ->
            dismiss()
        }
    }

    private fun onParentLayoutClicked(view: View?) {
        dismiss()
    }

    private fun onFloatClicked(view: View?) {
        // Dismissed before the float window is requested, so this dialog does not remain over the
        // room.
        dismiss()
        CoreServices.getCoreService().getVoiceRoomService().enterFloatWindow()
    }

    // 关闭按钮
    private fun onCloseClicked(view: View?) {
        // Ending the room waits for the disband dialog to call back into onEndRoomConfirmed.
        VoiceRoomManager.showDisbandDialog(getContext()) { v -> onEndRoomConfirmed() }
    }

    private fun onEndRoomConfirmed() {
        dismiss()

        val context = getContext()
        // getContext() is null once the fragment is detached; then the dialog is still dismissed
        // but no end screen starts.
        if (context != null) {
            val intent = Intent(getContext(), VoiceRoomEndActivity::class.java)
            // The room id is taken from the VoiceRoomManager singleton at confirmation time, not
            // from the stored control.
            intent.putExtra("roomId", VoiceRoomManager.getInstance().roomId)
            context.startActivity(intent)
        }
    }
}
