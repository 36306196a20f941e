package com.beltetix.quyouchat.roomaction;

import android.view.View;

import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;

/**
 *
 * 用户视图.
 */
public interface RoomUserView {

    /**
     *
     * 获取视图.
     * @return 视图
     */
    View getRoomView();

    /**
     *
     * 绑定（更新）用户数据.
     * @param user 用户
     */
    void bindRoom(ToUserRoomInfoResponse.ToUserRoom user);

    /**
     *
     * 设置完成回调.
     * @param callback 完成回调
     */
    void setCompleteCallback(CompleteCallback callback);

    /**
     *
     * 完成回调.
     */
    interface CompleteCallback {

        /**
         *
         * 完成回调.
         */
        void onComplete();
    }
}
