/*
 * Finishes the PK start flow once the start animation is dismissed. For room type 2 it passes the
 * Agora source and target channel names, tokens and uids from the PK data to the activity's
 * onRoomInfoUpdated, or logs an error when the client params are absent. It then shows the PK
 * start state on the room view, if one is attached.
 */
package com.beltetix.quyouchat.room.activity;

import com.beltetix.quyouchat.bean.ClientParams;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.room.ui.DismissListener;
import com.beltetix.quyouchat.room.ui.RoomView;

class PkStartDismissListener implements DismissListener {

        final PkStartRunnable runnable;

        PkStartDismissListener(PkStartRunnable pkStartRunnable) {
            runnable = pkStartRunnable;
        }

        @Override
        public void onDismiss() {
            if ( runnable.activity.roomType == 2) {
                if (runnable.pkStartData.getClient_params() != null) {
                    ClientParams.AgoraParams agora = runnable.pkStartData.getClient_params().getAgora();
                    runnable.activity.onRoomInfoUpdated(agora.getSource_channel_name(),agora.getChannel_name(), agora.getSource_token(), agora.getToken(), agora.getSource_uid(), agora.getUid());
                } else {
                    Logger.getInstance().log("the data is error from server");
                }
            }
            RoomView RoomView = runnable.activity.roomView;
            if (RoomView != null) {
                RoomView.showPkStart(runnable.pkStartData);
            }
        }
    }
