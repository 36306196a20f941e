/*
 * Runs the screen for creating a family from a chosen picture and a typed name. Picking an image
 * fills imagePath through onActivityResult, and typing fills groupName; updateCreateButton turns
 * the create button on only when both are set. A tap uploads the image through UploadViewModel,
 * and the uploadSuccess observer stores the returned value in appFace and then calls createGroup.
 * createGroup posts the name and appface to the server. When the result is 1 it records the new
 * family's ids, reports an analytics event, shows a toast and closes the screen.
 */
package com.mt.family.activity

import android.app.Activity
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
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.imageview.RoundedImageView
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.media.MediaPickHelper
import com.beltetix.quyouchat.upload.UploadViewModel
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.analytics2.FamilyEvents
import com.mt.family.bean.FamilyHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.tendcloud.dot.DotOnclickListener

/**
 * 创建家族页面
 */
@Route(path = "/activity/family/create")
class FamilyCreateActivity : BaseActivity() {
    /**
     * Set only by the uploadSuccess observer, so it stays null until an upload succeeds;
     * createGroup adds it to the request only when it is non-null.
     */
    var appFace: String? = null
    /**
     * Held as null instead of an empty string whenever the field is cleared, so the non-null check
     * in updateCreateButton also covers the empty case.
     */
    var groupName: String? = null
    /**
     * Built on first access, which happens when onCreate registers the observers;
     * ViewModelProvider(this) scopes the view model to this activity.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }

    /**
     * Local path of the picked image, written in onActivityResult; it is one of the two values
     * that gate the create button.
     */
    var imagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_family_create)
        initImmersionBar(findViewById<ConstraintLayout>(ViewIds.family_create_title))
        findViewById<ImageView>(ViewIds.family_create_back)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                finish()
            }))
        findViewById<RoundedImageView>(ViewIds.activity_family_create_img)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                // The chosen image does not come back here; it arrives later through
                // onActivityResult.
                MediaPickHelper.pickSingleImage(this, null)
            }))
        findViewById<EditText>(ViewIds.activity_family_create_name).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, typing "ab" stores "ab", but deleting back to "" stores null and
                // turns the button off again. A name of only spaces is not empty, so it still
                // counts as set.
                groupName = s?.toString()?.takeIf { it.isNotEmpty() }
                updateCreateButton()
            }

        })
        // Both imagePath and groupName start as null, so this first call shows the button in its
        // disabled style.
        updateCreateButton()
        // The second half of the create flow: a successful upload hands its value to createGroup,
        // so the group is only created after the image has been uploaded.
        viewModel.uploadSuccess.observe(this) {
            appFace = it
            dismissProgressDialog()
            createGroup()
        }
        // On upload failure the message is shown, the dialog is closed and createGroup is never
        // reached.
        viewModel.uploadError.observe(this) {
            ChatUtils.showToast(it)
            dismissProgressDialog()
        }
    }

    private fun uploadAppFace(imagePath: String) {
        // Shows the progress dialog that either the uploadSuccess observer or the uploadError
        // observer later dismisses.
        loading(false)
        viewModel.uploadFile(imagePath)
    }

    private fun createGroup() {
        val params = ChatUtils.getAuthParams()
        groupName?.let { params.put("name", it) }
        appFace?.let { params.put("appface", it) }
        SignedApi.post(ServerUrls.getApiUrl("/group/group/createGroup"),
            params,
            object : JsonHttpResponseHandler(FamilyHttpResponse::class.java) {

                override fun onSuccess(response: HttpBaseResponse) {
                    // Only a result of 1 counts as success; any other value shows the server's msg
                    // and keeps the screen open.
                    if (response.result == 1) {
                        val bean = (response as FamilyHttpResponse).data
                        // Even without data the toast and finish below still run; only the family
                        // update and the analytics event are skipped.
                        if (bean != null) {
                            CoreServices.getCoreService().getFamilyManager().updateFamily(bean.gid, bean.tid)
                            FamilyEvents.reportFamilyChatEnter(
                                AppConfig.getInstance().getGender().toString() + "",
                                "创建家族页",
                                bean.gid
                            )
                        }
                        ChatUtils.showToast("创建成功")
                        finish()
                    } else {
                        ChatUtils.showToast(response.msg)
                    }
                }
            })
    }

    /**
     * Called at startup, after every text change and after each image pick. When enabled, it sets
     * a fresh click listener each time. When disabled, it only clears isClickable and greys the
     * background, so taps are ignored while the old listener stays attached.
     */
    private fun updateCreateButton() {
        findViewById<TextView>(ViewIds.activity_family_create_create).apply {
            if (imagePath != null && groupName != null) {
                isClickable = true
                setBackgroundResource(ResourceIds.shape_rect_corners_50_main)
                setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                    // imagePath is read again at tap time rather than captured when the listener
                    // was set.
                    imagePath?.let {
                        uploadAppFace(it)
                    }
                }))
            } else {
                isClickable = false
                setBackgroundResource(ResourceIds.shape_rect_corners_50_e3e3e3)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 188 and RESULT_OK are handled; cancelled picks leave
        // imagePath unchanged.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            val result = PictureSelector.obtainMultipleResult(data)
            // An empty result list is ignored; otherwise only the first item is used.
            if (result.size > 0) {
                imagePath = MediaPickHelper.getMediaPath(result[0])
                GlideImageLoader.loadImageWithoutPlaceholder(
                    findViewById<RoundedImageView>(ViewIds.activity_family_create_img),
                    imagePath
                )
                updateCreateButton()
            }
        }
    }
}
