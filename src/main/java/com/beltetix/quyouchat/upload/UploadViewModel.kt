/*
 * Wraps a FileUploader and turns its callbacks into two one-shot events. Success carries the file
 * key, and failure carries an error message, so each result reaches the observer once.
 */
package com.beltetix.quyouchat.upload

import android.app.Application
import com.beltetix.quyouchat.media.upload.FileUploader
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent

class UploadViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The uploader is built lazily on the first uploadFile call. By then the two event fields
     * below are already initialized.
     */
    private val uploader: FileUploader by lazy {
        FileUploader(object : UploadCallbackAdapter() {
            override fun onFailure() {
                super.onFailure()
                // Assigning value calls setValue, which LiveData allows only on the main thread.
                uploadError.value = "上传失败!!"
            }

            override fun onUploaded(file_key: String) {
                super.onUploaded(file_key)
                uploadSuccess.value = file_key
            }
        })
    }

    val uploadSuccess = SingleLiveEvent<String>()
    val uploadError = SingleLiveEvent<String>()

    fun uploadFile(path: String) {
        uploader.uploadFile(path)
    }

}
