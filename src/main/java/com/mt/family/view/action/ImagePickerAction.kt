/*
 * Shared picking flow for image actions: onActivityResult dispatches by request code, album picks
 * go straight to sending, camera shots are scaled and previewed first, and the preview's answer
 * either sends or retakes. Every path that sends ends in the subclass's onImageSelected.
 */
package com.mt.family.view.action

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import app.ids.StringRes

import chat.input.ChatInputListener

import com.beltetix.quyouchat.media.MediaPickHelper
import com.netease.nim.uikit.business.session.helper.SendImageHelper
import com.netease.nim.uikit.common.media.picker.activity.PreviewImageFromCameraActivity
import com.netease.nim.uikit.common.util.file.AttachmentStore
import com.netease.nim.uikit.common.util.media.ImageUtil

import java.io.File

abstract class ImagePickerAction(icon: Int, title: String,
                                 iHostAction: ChatInputListener,
                                 sendDirectly: Boolean,
                                 activity: Activity) : BaseFamilyAction(icon, title, "", iHostAction, activity) {

    /**
     * MIME type passed to ImageUtil when scaling the camera image.
     */
    private val mimeType = "image/jpeg"

    protected abstract fun onImageSelected(file: File?)

    /**
     * Fills previewData with the original and scaled paths; after a toast it returns false when
     * the path is missing or scaling fails, so no preview opens.
     */
    private fun prepareImage(previewData: Intent, data: Intent): Boolean {
        val filePath = data.getStringExtra("file_path")
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(activity, StringRes.picker_image_error, Toast.LENGTH_LONG).show()
            return false
        }
        val file = File(filePath)
        previewData.putExtra("OrigImageFilePath", filePath)
        val picturePath = ImageUtil.getScaledImageFileWithMD5(file, mimeType)
        // Extras are non-null here since file_path was read from them; a missing from_local flag
        // counts as local.
        val isLocal = data.extras!!.getBoolean("from_local", true)
        // A non-local original is deleted before the scaling result is checked, so it is gone even
        // when scaling fails.
        if (!isLocal) {
            AttachmentStore.delete(filePath)
        }
        if (picturePath == null) {
            Toast.makeText(activity, StringRes.picker_image_error, Toast.LENGTH_LONG).show()
            return false
        }
        ImageUtil.makeThumbnail(activity, picturePath)
        previewData.putExtra("ImageFilePath", picturePath.absolutePath)
        return true
    }

    private fun startPreview(data: Intent) {
        val previewData = Intent()
        val prepared = prepareImage(previewData, data)
        if (!prepared) {
            return
        }
        previewData.setClass(activity, PreviewImageFromCameraActivity::class.java)
        // Request code 2002 makes the preview's answer return to handlePreviewResult via
        // onActivityResult.
        activity.startActivityForResult(previewData, 2002)
    }

    private fun sendSelfPickedImage(data: Intent) {
        SendImageHelper.sendImageAfterSelfImagePicker(activity, data, SendImageHelper.Callback { file, isOrig -> onImageSelected(file) })
    }

    /**
     * RESULT_SEND wins if both flags are set; with neither, nothing happens.
     */
    private fun handlePreviewResult(data: Intent) {
        if (data.getBooleanExtra("RESULT_SEND", false)) {
            sendPreviewedImage(data)
        } else if (data.getBooleanExtra("RESULT_RETAKE", false)) {
            MediaPickHelper.takePhoto(activity)
        }
    }

    private fun sendPreviewedImage(data: Intent) {
        SendImageHelper.sendImageAfterPreviewPhotoActivityResult(data, SendImageHelper.Callback { file, isOrig -> onImageSelected(file) })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null Intent ends handling at once; request codes other than the three below are
        // ignored too.
        if (null == data) {
            return
        }
        // 188: picked from the album, 2001: taken with the camera, 2002: returned from the preview
        when (requestCode) {
            188 -> sendSelfPickedImage(data)
            2001 -> startPreview(data)
            2002 -> handlePreviewResult(data)
        }
    }

}
