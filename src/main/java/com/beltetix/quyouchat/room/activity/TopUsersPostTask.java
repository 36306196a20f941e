/*
 * Runs on the UI thread after TopUsersRunnable has prefixed the avatar paths. It pushes the list
 * to the room view with the nobility uid count, which is zero when that array is null, then
 * refreshes the local user.
 */
package com.beltetix.quyouchat.room.activity;

import java.util.List;

class TopUsersPostTask implements Runnable {

        final TopUsersRunnable runnable;
        final List tops;

        TopUsersPostTask(TopUsersRunnable topUsersRunnable, List top) {
            runnable = topUsersRunnable;
            tops = top;
        }

        @Override
        public void run() {
            runnable.activity.roomView.updateUserList(tops, true, runnable.onlineInfo.getNobility_uids() != null ? runnable.onlineInfo.getNobility_uids().length : 0);
            runnable.activity.refreshSelfUser();
        }
    }
