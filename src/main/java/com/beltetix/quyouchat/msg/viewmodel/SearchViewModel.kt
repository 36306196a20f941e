/*
 * Runs a name search over a supplied list of recent contacts off the main thread and publishes the
 * result through searchResults.
 */
package com.beltetix.quyouchat.msg.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltetix.quyouchat.bean.SearchResult
import com.beltetix.quyouchat.friendlist.SearchManager
import com.beltetix.quyouchat.upload.base.BaseViewModel
import com.beltetix.quyouchat.upload.base.SingleLiveEvent
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : BaseViewModel(application) {
    val searchResults = SingleLiveEvent<List<SearchResult>>()
    fun searchByName(searchKey: String, searchData: List<RecentContact>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = SearchManager.getInstance().searchByName5(searchKey, searchData)
            // The result is set on the main thread. Earlier calls are not cancelled, so
            // overlapping searches can publish in whatever order they finish.
            launch(Dispatchers.Main) {
                searchResults.value = result
            }
        }
    }
}
