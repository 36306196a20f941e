/*
 * Prepares the top-user list from an online-list response, then posts a TopUsersPostTask that
 * reads back this runnable's activity and onlineInfo.
 */
package com.beltetix.quyouchat.room.activity;

import com.beltetix.quyouchat.bean.http.RoomOnlineListResponse;
import com.beltetix.quyouchat.room.bean.RoomUserInfo;

import java.util.List;

class TopUsersRunnable implements Runnable {

    final RoomBaseActivity activity;
    final RoomOnlineListResponse.RoomOnlineInfo onlineInfo;

    TopUsersRunnable(RoomBaseActivity roomBaseActivity, RoomOnlineListResponse.RoomOnlineInfo roomOnlineInfo) {
        activity = roomBaseActivity;
        onlineInfo = roomOnlineInfo;
    }

    @Override
    public void run() {
        String bath = onlineInfo.getBath();
        List<RoomUserInfo> tops = onlineInfo.getTops();
        for (RoomUserInfo roomUserInfo : tops) {
            // Edits each RoomUserInfo in place, prefixing its appface with the response's bath
            // value.
            roomUserInfo.setAppface(bath + roomUserInfo.getAppface());
        }
        // View updates must run on the UI thread, so the list is posted there whichever thread ran
        // this method.
        activity.runOnUiThread(new TopUsersPostTask(this, tops));
    }
}
