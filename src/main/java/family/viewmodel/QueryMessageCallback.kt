/*
 * Finishes the server history pull that queryMessage starts when the local store returns nothing.
 * A null or empty result posts loadFinished false; otherwise the list is reversed, prepended to
 * messageList, and its non-notification messages are posted with loadFinished true.
 */
package family.viewmodel

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.Collections

class QueryMessageCallback(
    private val viewModel: FamilyMessageViewModel
) : RequestCallbackWrapper<List<IMMessage>?>() {
    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
        if (result.isNullOrEmpty()) {
            viewModel.loadFinished.postValue(false)
        } else {
            Collections.reverse(result)
            viewModel.messageList.addAll(0, result)
            viewModel.messagesData.postValue(viewModel.filterNotifications(result))
            viewModel.loadFinished.postValue(true)
        }
    }
}
