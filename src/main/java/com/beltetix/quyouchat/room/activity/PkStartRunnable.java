/*
 * Plays the PK start animation on the activity's room view and passes a PkStartDismissListener,
 * which later reads this runnable's activity and pkStartData once the animation closes.
 */
package com.beltetix.quyouchat.room.activity;

import com.beltetix.quyouchat.bean.http.RoomPKStartResponse;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.RoomView;

class PkStartRunnable implements Runnable {

    final RoomBaseActivity activity;
    final RoomPKStartResponse.RoomPKStartData pkStartData;

    PkStartRunnable(RoomBaseActivity roomBaseActivity, RoomPKStartResponse.RoomPKStartData data) {
        activity = roomBaseActivity;
        pkStartData = data;
    }

    @Override
    public void run() {
        // Plays only while a room id is set and the data has both users and positive PK and ready
        // times; otherwise the event is dropped without any log.
        if (RoomManager.getInstance().getRoomId() != null && pkStartData != null && pkStartData.getFuser() != null && pkStartData.getTuser() != null && pkStartData.getPk_time() > 0 && pkStartData.getReady_time() > 0) {
            RoomView RoomView = activity.roomView;
            if (RoomView != null) {
                RoomView.startPkAnimation(pkStartData, new PkStartDismissListener(this) );
            }
        }
    }

}
