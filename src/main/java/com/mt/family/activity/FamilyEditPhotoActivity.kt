/*
 * Runs the screen for changing an existing family's picture. The current picture from the "value"
 * extra is shown first, and picking an image replaces the preview and sets selectedPath. Save
 * uploads that file through UploadViewModel; the uploadSuccess observer stores the returned value
 * in appFace and calls updateAppFace, which posts it with the family id. The tip shows
 * remainingTimes from the "num" extra.
 */
package com.mt.family.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ids.LayoutRes
import app.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.imageview.RoundedImageView
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.media.MediaPickHelper
import com.beltetix.quyouchat.upload.UploadViewModel
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener

@Route(path = "/activity/family/editPhoto")
class FamilyEditPhotoActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "num")
    var remainingTimes = 0

    @JvmField
    @Autowired(name = "familyId")
    var familyId: String = ""

    @JvmField
    @Autowired(name = "value")
    var initialValue: String = ""

    /**
     * Scoped to this activity and created lazily, on first access when onCreate registers the
     * observers.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }

    /**
     * Null until an image is picked; save refuses to upload while it is null or blank.
     */
    var selectedPath: String? = null
    /**
     * Holds the value returned by a successful upload and is only sent when non-null.
     */
    var appFace: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_family_edit_photo)
        initRouter()
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.family_edit_photo_title))
        findViewById<ImageView>(ViewIds.family_edit_photo_back)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                finish()
            }))
        findViewById<RoundedImageView>(ViewIds.activity_family_edit_photo_img)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                MediaPickHelper.pickSingleImage(this, null)
            }))
        findViewById<TextView>(ViewIds.activity_family_edit_photo_create)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                // Copied into a local val so the null check smart-casts it for uploadFile.
                val path = selectedPath
                if (path.isNullOrBlank()) {
                    ChatUtils.showToast("请先更换头像")
                    return@OnClickListener
                }
                // The dialog shown here is dismissed by whichever upload observer fires.
                loading()
                viewModel.uploadFile(path)
            }))

        // The server update starts only after the file has uploaded, so updateAppFace always runs
        // with appFace already set from this callback.
        viewModel.uploadSuccess.observe(this) {
            appFace = it
            dismissProgressDialog()
            updateAppFace()
        }
        // On failure the message is shown and no update request is sent.
        viewModel.uploadError.observe(this) {
            ChatUtils.showToast(it)
            dismissProgressDialog()
        }
        // The preview starts from initialValue; selectedPath stays null until a new pick, so
        // saving without a pick is refused.
        GlideImageLoader.loadImageWithoutPlaceholder(
            findViewById<RoundedImageView>(ViewIds.activity_family_edit_photo_img),
            initialValue
        )
        // Same coloured count text as the rename screen, built from remainingTimes.
        var tips = "本月剩余"
        tips += "<font color='#fc5c9c'>"
        tips += remainingTimes
        tips += "</font>"
        tips += "次"
        findViewById<TextView>(ViewIds.activity_family_edit_photo_tips).text = Html.fromHtml(tips)
    }

    private fun updateAppFace() {
        val params = ChatUtils.getAuthParams()
        params["gid"] = familyId
        appFace?.let {
            params["appface"] = it
        }
        SignedApi.post(ServerUrls.getApiUrl("/group/group/reviseAppface"),
            params,
            object : JsonHttpResponseHandler(StringResponse::class.java) {

                override fun onSuccess(response: HttpBaseResponse) {
                    // A result of 1 shows a toast and closes the screen; any other result shows
                    // the server's msg.
                    if (response.result == 1) {
                        ChatUtils.showToast("更改成功")
                        finish()
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 188 with RESULT_OK is handled; a cancelled pick keeps the previous
        // selection.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            val result = PictureSelector.obtainMultipleResult(data)
            if (result.size > 0) {
                // Only the first picked item is used, and the preview is updated right away before
                // any upload.
                selectedPath = MediaPickHelper.getMediaPath(result[0])
                GlideImageLoader.loadImageWithoutPlaceholder(
                    findViewById<RoundedImageView>(ViewIds.activity_family_edit_photo_img),
                    selectedPath
                )
            }
        }
    }

}
