/*
 * Runs a room create/edit form that is inflated from a ViewStub the first time it is shown. show()
 * records the mode, fills in the initial cover and name, and sets the title and button texts. A
 * tap on the cover goes through a PhotoPicker created on first use: onPicked stores a local path,
 * and onUploaded submits with the returned url. The create button checks the name, then either
 * uploads the picked image or submits with a null cover, through control.listener in create mode
 * or its sender in edit mode. onEnter must run before show or hide, because viewStub is assigned
 * only there.
 */
package com.mt.voice.room.createpage

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ui.ids.DrawableIds
import app.ui.ids.ViewIds
import com.beltetix.quyouchat.media.upload.PhotoPicker
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.voice.room.BaseRoomController
import com.mt.voice.room.contract.Control
import com.netease.nim.uikit.common.util.string.StringUtil
import com.tendcloud.dot.DotOnclickListener

/**
 * 创建房间（新建/编辑）表单视图。
 *
 * 首次展示时惰性膨胀此表单。[show] 的 createMode 决定是“创建新房间”还是“编辑已有房间”，
 * 并填充初始数据。
 */
class VoiceRoomCreateView(rootView: View, control: Control) : BaseRoomController(rootView, control), RoomCreateDisplay {

    /**
     * Before onEnter has run, any access from show or hide throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewStub: ViewStub
    /**
     * Ensures the stub is inflated and the listeners are attached only once, since
     * ViewStub.inflate cannot be called a second time.
     */
    private var inflated = false
    private var coverImage: ImageView? = null
    private var nameInput: EditText? = null
    private var createButton: TextView? = null
    private var titleText: TextView? = null
    private var uploader: PhotoPicker? = null
    /**
     * Holds the cover passed to show(); it is used only for the preview and the button state.
     */
    private var coverPath: String? = null
    /**
     * Holds the local path of a picked image; when it is non-empty, the next create click uploads
     * it before submitting.
     */
    private var coverUrl: String? = null
    /**
     * Decides whether submission uses submitRoomInfo or sender.updateRoomInfo, and whether back
     * finishes the activity or only hides the form.
     */
    private var createMode: Boolean = true

    override fun onEnter() {
        control.ui = this
        viewStub = rootView.findViewById(ViewIds.view_stub_voice_room_create)
    }

    override fun onExit() {}

    override fun reset() {}

    /**
     * Every lookup goes through rootView, so the inflated layout's ids must resolve under it.
     */
    private fun ensureInflated() {
        if (inflated) return
        inflated = true
        viewStub.inflate()
        // An empty click handler on the parent keeps taps from reaching the views behind the form.
        rootView.findViewById<View>(ViewIds.parent).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(this::onRootClick)
        )
        val back: View = rootView.findViewById(ViewIds.voice_create_back)
        back.setOnClickListener(DotOnclickListener.getDotOnclickListener { onBackClick(it) })
        titleText = rootView.findViewById(ViewIds.voice_create_title_text)
        coverImage = rootView.findViewById(ViewIds.activity_voice_create_img)
        nameInput = rootView.findViewById(ViewIds.activity_voice_create_name)
        createButton = rootView.findViewById(ViewIds.activity_voice_create_create)
        coverImage?.setOnClickListener(DotOnclickListener.getDotOnclickListener { onCoverClick(it) })
        nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // 限制房间标题字数上限为 20
                nameInput?.removeTextChangedListener(this)
                // Trimming works backwards from the cursor, which removes the characters just
                // typed rather than the tail of the text.
                var selectionEnd = nameInput?.selectionEnd ?: 0
                var showToast = false
                // If each character counts as one, a 22-character title with the cursor at the end
                // loses its last two characters. With the cursor at 0 the loop stops even when the
                // text is still over the limit.
                while (StringUtil.counterChars(s.toString()) > 20 && selectionEnd > 0) {
                    // Shows the toast at most once per edit, however many characters are removed.
                    if (!showToast) {
                        ChatUtils.showToast("\u5b57\u6570\u5df2\u8fbe\u4e0a\u9650")
                        showToast = true
                    }
                    s.delete(selectionEnd - 1, selectionEnd)
                    selectionEnd -= 1
                }
                // Puts the cursor back where the deletions stopped.
                nameInput?.setSelection(selectionEnd)
                nameInput?.addTextChangedListener(this)
                refresh()
            }
        })
        createButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener { onCreateClick(it) })
    }

    /**
     * 将图片选择结果转交给上传器处理。
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results reach the uploader, and nothing happens if no cover tap has
        // created it yet.
        if (resultCode != Activity.RESULT_OK) return
        uploader?.onActivityResult(control.activity, requestCode, data)
    }

    // ── 展示生命周期 ─────────────────────────────────────────────────

    override fun show(coverPath: String?, name: String?, createMode: Boolean) {
        // Inflation must come before the calls below, because the view fields stay null until
        // then.
        ensureInflated()
        viewStub.visibility = View.VISIBLE
        this.createMode = createMode
        // A null or empty cover leaves the previous preview and coverPath unchanged.
        if (!coverPath.isNullOrEmpty()) {
            this.coverPath = coverPath
            GlideImageLoader.loadImageWithoutPlaceholder(coverImage, coverPath)
        }
        // A null name keeps the existing text; setting a name fires the watcher, which trims the
        // text and refreshes the button.
        if (name != null) {
            nameInput?.setText(name)
        }
        refresh()
        // Only the texts differ between the modes; both use the same inputs and listeners.
        if (createMode) {
            titleText?.text = "\u521b\u5efa\u8bed\u97f3\u623f"
            createButton?.text = "\u5f00\u542f\u8bed\u804a\u623f"
        } else {
            titleText?.text = "\u7f16\u8f91\u8bed\u97f3\u623f"
            createButton?.text = "\u4fdd\u5b58"
        }
    }

    fun dismiss() {
    }

    fun hide() {
        viewStub.visibility = View.GONE
    }

    // ── 点击处理器 ───────────────────────────────────────────────────

    @Suppress("UNUSED_PARAMETER")
    private fun onRootClick(v: View) {
        // 拦截根容器点击，不向下层传递。
    }

    private fun onBackClick(v: View) {
        // In create mode, back closes the whole activity; in edit mode it only hides the form and
        // keeps its inputs.
        if (createMode) {
            control.activity?.finish()
        } else {
            viewStub.visibility = View.GONE
        }
        ChatUtils.toggleKeyboard(false, control.activity, nameInput)
    }

    private fun onCoverClick(v: View) {
        // Creates the picker on the first tap and reuses it afterwards.
        initUploader()
        uploader?.showPreview(control.activity)
    }

    private fun onCreateClick(v: View) {
        // Calling toString on a null text gives "null", so a missing input does not count as blank
        // here.
        val name = nameInput?.text.toString()
        if (name.isBlank()) {
            ChatUtils.showToast("\u8bf7\u8f93\u5165\u623f\u95f4\u6807\u9898")
        } else if (!coverUrl.isNullOrEmpty()) {
            uploader?.upload(coverUrl)
        } else {
            // Without a picked image the cover is sent as null, even if show() received a
            // coverPath.
            if (createMode) {
                control.listener?.submitRoomInfo(null, nameInput?.text.toString())
            } else {
                control.listener?.sender?.updateRoomInfo(null, nameInput?.text.toString())
            }
        }
    }

    // ── 辅助函数 ───────────────────────────────────────────────────────

    private fun refresh() {
        // For example, coverPath "a.jpg" with an empty name still selects the d8d8d8 background.
        val hasCover = coverPath.isNullOrEmpty().not() || coverUrl.isNullOrEmpty().not()
        if (!hasCover || nameInput?.text.isNullOrEmpty()) {
            createButton?.setBackgroundResource(DrawableIds.shape_rect_corners_50_d8d8d8)
        } else {
            createButton?.setBackgroundResource(DrawableIds.shape_rect_corners_50_main_btn_color)
        }
    }

    private fun initUploader() {
        if (uploader != null) return
        uploader = PhotoPicker(object : UploadCallbackAdapter() {
            override fun onPicked(path: String) {
                GlideImageLoader.loadImageWithoutPlaceholder(coverImage, path)
                // Storing the path makes the next create click upload this image.
                coverUrl = path
                refresh()
            }

            override fun onUploaded(url: String?) {
                super.onUploaded(url)
                // The mode is read when the upload completes, so it follows the most recent show()
                // call.
                if (createMode) {
                    control.listener?.submitRoomInfo(url, nameInput?.text.toString())
                } else {
                    control.listener?.sender?.updateRoomInfo(url, nameInput?.text.toString())
                }
            }
        })
    }
}
