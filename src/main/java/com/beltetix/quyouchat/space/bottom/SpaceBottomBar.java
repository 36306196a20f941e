package com.beltetix.quyouchat.space.bottom;

import android.view.View;

import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.roomaction.RoomUserView;

/**
 * The action bar at the bottom of a user's space (follow, chat, call, gift), as the space page
 * sees it: the same bar as a RoomUserView under the page's names. A friend change (e.g. a greeting
 * answered) is what the bar's complete callback reports.
 */
public interface SpaceBottomBar extends RoomUserView {

    interface OnFriendChangeListener {
        void onFriendChange();
    }

    default View getView() {
        return getRoomView();
    }

    default void bind(ToUserRoomInfoResponse.ToUserRoom user) {
        bindRoom(user);
    }

    default void setOnFriendChangeListener(OnFriendChangeListener listener) {
        setCompleteCallback(listener == null ? null : listener::onFriendChange);
    }
}
