/*
 * Holds the scene and platform of the share in progress as static state and reports a completed
 * share to the server. Callers set the platform (and the scene) before a share starts.
 * reportShareResult reads both values, sends them when the scene qualifies, and then resets the
 * scene.
 */
package com.beltetix.quyouchat.share;

import com.beltetix.quyouchat.bean.http.RoomOnlineListResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

public class ShareTracker {

    public enum ShareScene
    {
        None,
        Room,
        VideoShow,
        Other,
    }

    public enum SharePlatform
    {
        None,
        Wx,
        WxFriends,
        QQ,
        Qzone,
    }

    /**
     * Shared by all callers; it starts as null, which reportShareResult treats the same as None.
     */
    private static ShareScene scene;

    private static SharePlatform platform;

    /**
     * Maps the platform to the value sent as shareFromWhere; None or null gives an empty string.
     */
    static private String platformName()
    {
        if(platform == SharePlatform.Wx)
        {
            return "wx";
        }
        else if(platform == SharePlatform.WxFriends)
        {
            return "wx_friends";
        }
        else if(platform == SharePlatform.QQ)
        {
            return "qq";
        }
        else if(platform == SharePlatform.Qzone)
        {
            return "qzone";
        }

        return "";
    }


    public static void setScene(ShareScene scene) {
        ShareTracker.scene = scene;
    }

    public static void setPlatform(SharePlatform platform) {
        ShareTracker.platform = platform;
    }

    /**
     * Reports only Room or VideoShow scenes; any other scene, including null, is just reset to
     * None without a request.
     */
    public static void reportShareResult() {

        if(scene != ShareScene.VideoShow && scene != ShareScene.Room)
        {
            scene = ShareScene.None;
            return;
        }

        HashMap<String, String> kvs = ChatUtils.getAuthParams();

        // Room shares also need a current room id; without one the scene is reset and nothing is
        // sent.
        if(scene == ShareScene.Room)
        {
            if(RoomManager.getInstance().getRoomId() == null) {
                scene = ShareScene.None;
                return;
            }

            if(RoomManager.getInstance().getRoomId() == null) {
                scene = ShareScene.None;
                return;
            }

            kvs.put("roomid", RoomManager.getInstance().getRoomId());
            // chatRoomid is filled from the room manager's cover value.
            kvs.put("chatRoomid", RoomManager.getInstance().getRoomCover());
        }

        // The scene is cleared before the request, so a second call without a new setScene sends
        // nothing; the platform is kept.
        scene = ShareScene.None;

        kvs.put("shareFromWhere", platformName());

        // Posted through the signed API along with the auth parameters; both response callbacks
        // are empty, so the result is never checked.
        SignedApi.post(ServerUrls.getApiUrl("/live/share/shareNotify"), kvs, new JsonHttpResponseHandler(RoomOnlineListResponse.class) {

            @Override
            public void onSuccess(HttpBaseResponse result) {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });

    }



}
