/*
 * An ARouter service at /live/service that turns a room id string into a HallMasterData and opens
 * that room from the activity at the top of ActivityStack.
 */
package app.core.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.bean.HallMasterData
import com.beltetix.quyouchat.media.LinkRouter
import com.mt.sdk.core.service.ILiveService
import java.lang.ref.WeakReference

/**
 * Opens a live room through LinkRouter (which closes a floating voice room first, after asking).
 */
@Route(path = "/live/service")
class LiveServiceImpl : ILiveService {
    override fun init(context: Context?) {
    }

    override fun enterLiveRoom(roomId: String?) {
        // A null id, or one that is not a decimal Int such as "12a", is dropped silently.
        val id = roomId?.toIntOrNull() ?: return
        val activity = ActivityStack.getCurrentActivity() ?: return
        val data = HallMasterData()
        data.roomid = id
        // The activity is passed weakly, so LinkRouter's reference does not keep it from being
        // collected.
        LinkRouter.enterLiveRoom(WeakReference<Context>(activity), data, false, "家族")
    }
}
