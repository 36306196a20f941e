/*
 * Screen for creating or editing a voice room, which collects a room name, a cover picture and a
 * public or private choice. The name field and the picker result both update state, then call
 * updateSubmitState, which enables the submit button only when both exist. Submitting uploads the
 * cover through UploadViewModel. The uploadSuccess and uploadError observers close the progress
 * dialog and report the result. isEdit only switches the title and button texts.
 */
package com.mt.voice.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.imageview.RoundedImageView
import com.beltetix.quyouchat.media.MediaPickHelper
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.upload.UploadViewModel
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.tendcloud.dot.DotOnclickListener
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds

@Route(path = "/voice/activity/create")
public class VoiceRoomCreateActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created lazily and scoped to this activity; the observers in onCreate are its first use.
     */
    val viewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    /**
     * Read in onCreate to pick the texts, so the injected value must already be set by then; it
     * defaults to create mode.
     */
    @JvmField
    @Autowired(name = "isEdit")
    var isEdit: Boolean = false

    /**
     * Mirrors the name field; null until the first text change, and an empty string after the
     * field is cleared.
     */
    var roomName: String? = null
    /**
     * Starts as public; the setPublic call at the end of onCreate shows this default in the choice
     * icons.
     */
    private var isPublic: Boolean = true

    /**
     * Written only by onActivityResult, so it stays null until an image is picked.
     */
    var coverPath: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_voice_room_create)
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.voice_create_title))

        findViewById<ImageView>(ViewIds.voice_create_back)
            .setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    View.OnClickListener { view: View? -> finish() }
                )
            )

        // Only the texts differ; the fields and the submit path are the same in both modes.
        if (isEdit) {
            findViewById<MediumTextView>(ViewIds.voice_create_title_text)
                .setText("编辑语音房")
            findViewById<TextView>(ViewIds.activity_voice_create_create)
                .setText("保存")
        } else {
            findViewById<MediumTextView>(ViewIds.voice_create_title_text)
                .setText("创建语音房")
            findViewById<TextView>(ViewIds.activity_voice_create_create)
                .setText("创建语音房")
        }

        // The icon, title and description of each option all send clicks to onClick, which tells
        // them apart by view identity.
        findViewById<View>(ViewIds.activity_voice_create_public_choice)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<View>(ViewIds.activity_voice_create_public_title)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<View>(ViewIds.activity_voice_create_public_content)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))

        findViewById<View>(ViewIds.activity_voice_create_private_choice)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<View>(ViewIds.activity_voice_create_private_title)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<View>(ViewIds.activity_voice_create_private_content)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))

        // The picked image comes back through onActivityResult, which accepts only request code
        // 188.
        findViewById<View>(ViewIds.activity_voice_create_img)
            .setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    View.OnClickListener { view: View? ->
                        MediaPickHelper.pickSingleImage(this@VoiceRoomCreateActivity, null)
                    }
                )
            )

        val et = findViewById<EditText>(ViewIds.activity_voice_create_name)
        et.addTextChangedListener(object : TextWatcher {
            // Each edit stores the name and rechecks the button, so clearing the field disables it
            // again.
            override fun afterTextChanged(s: Editable?) {
                this@VoiceRoomCreateActivity.roomName = s?.toString()
                updateSubmitState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Both the name and the cover are null here, so the button starts disabled and grey.
        updateSubmitState()

        // On success the value is passed to onRoomCreated, then the dialog from loading is closed,
        // then onCreated runs, in that order.
        viewModel.uploadSuccess.observe(this) { s ->
            this.onRoomCreated(s)
            dismissProgressDialog()
            onCreated()
        }

        // On failure the error is shown as a toast and the dialog is closed; the button stays
        // enabled, so the user can submit again.
        viewModel.uploadError.observe(this) { msg ->
            ChatUtils.showToast(msg)
            dismissProgressDialog()
        }

        setPublic(isPublic)
    }

    fun onRoomCreated(roomId: String?) {
    }

    private fun onCreated() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled pick and an empty result all leave the cover unchanged.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                val images: MutableList<LocalMedia?> = PictureSelector.obtainMultipleResult(data)
                if (images.size > 0) {
                    // Only the first picked item is used; it is shown in the cover view and the
                    // button is rechecked.
                    this.coverPath = MediaPickHelper.getMediaPath(images.get(0))
                    GlideImageLoader.loadImageWithoutPlaceholder(
                        findViewById<RoundedImageView>(ViewIds.activity_voice_create_img),
                        coverPath
                    )
                    updateSubmitState()
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Views are compared by reference with those found by id; a click from any other view
        // changes nothing.
        if (v
            == findViewById<ImageView>(ViewIds.activity_voice_create_public_choice)
            || v
            == findViewById<MediumTextView>(ViewIds.activity_voice_create_public_title)
            || v
            == findViewById<TextView>(ViewIds.activity_voice_create_public_content)
        ) {
            setPublic(true)
        } else if (v
            == findViewById<ImageView>(ViewIds.activity_voice_create_private_choice)
            || v
            == findViewById<MediumTextView>(ViewIds.activity_voice_create_private_title)
            || v
            == findViewById<TextView>(ViewIds.activity_voice_create_private_content)
        ) {
            setPublic(false)
        }
    }

    private fun setPublic(isPublic: Boolean) {
        // Exactly one of the two icons shows as selected after each call.
        this.isPublic = isPublic
        if (isPublic) {
            findViewById<ImageView>(ViewIds.activity_voice_create_public_choice)
                .setImageResource(DrawableIds.icon_choice_yes)
            findViewById<ImageView>(ViewIds.activity_voice_create_private_choice)
                .setImageResource(DrawableIds.icon_choice_no)
        } else {
            findViewById<ImageView>(ViewIds.activity_voice_create_public_choice)
                .setImageResource(DrawableIds.icon_choice_no)
            findViewById<ImageView>(ViewIds.activity_voice_create_private_choice)
                .setImageResource(DrawableIds.icon_choice_yes)
        }
    }

    private fun updateSubmitState() {
        // The button is enabled only when the cover is non-null and the name is non-empty.
        if (coverPath != null && !roomName.isNullOrEmpty()) {
            // setOnClickListener also makes the view clickable; every enable attaches a fresh
            // listener.
            findViewById<TextView>(ViewIds.activity_voice_create_create)
                .setClickable(true)
            findViewById<TextView>(ViewIds.activity_voice_create_create)
                .setBackgroundResource(DrawableIds.shape_rect_corners_50_main)
            findViewById<TextView>(ViewIds.activity_voice_create_create)
                .setOnClickListener(
                    DotOnclickListener.getDotOnclickListener(
                        View.OnClickListener { v: View? ->
                            coverPath?.let { createRoom(it) }
                        }
                    )
                )
        } else {
            // The old listener stays attached, but with clickable false the view no longer takes
            // clicks. Example: a name with no cover lands here; picking a cover then enables the
            // button.
            findViewById<TextView>(ViewIds.activity_voice_create_create)
                .setClickable(false)
            findViewById<TextView>(ViewIds.activity_voice_create_create)
                .setBackgroundResource(DrawableIds.shape_rect_corners_50_e3e3e3)
        }
    }

    private fun createRoom(coverPath: String) {
        // Both observers pair this with dismissProgressDialog.
        loading(false)
        // Only the cover path goes to the upload; the outcome comes back through uploadSuccess or
        // uploadError.
        this.viewModel.uploadFile(coverPath)
    }
}
