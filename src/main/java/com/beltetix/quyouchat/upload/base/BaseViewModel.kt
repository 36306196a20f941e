/*
 * A base view model that gives each subclass an errorMsg LiveData for observers to read.
 */
package com.beltetix.quyouchat.upload.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.cts.ihttp.base.ErrorMsg

open class BaseViewModel(context: Application) : AndroidViewModel(context) {
     val errorMsg = MutableLiveData<ErrorMsg>()
}
