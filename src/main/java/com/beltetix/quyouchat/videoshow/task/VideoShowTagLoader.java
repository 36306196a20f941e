/*
 * Posts a signed request to a video-show feed URL and, on success, opens video playback with the
 * returned string data. A static flag drops calls made while a request is in flight, across all
 * callers.
 */
package com.beltetix.quyouchat.videoshow.task;

import android.content.Context;

import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.bean.http.StringResponse;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

public class VideoShowTagLoader {
    private static boolean loading = false;

    public static void loadTags(final Context context) {
        if (loading) {
            return;
        }

        // Cleared in both callbacks, so a failure or a non-1 result still lets the next call
        // through.
        loading = true;
        HashMap<String, String> params = ChatUtils.getAuthParams();

        SignedApi.post(ServerUrls.getApiUrl("/feed/vshow/gettj"), params, new JsonHttpResponseHandler(StringResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                loading = false;
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                loading = false;

                // Only a result of 1 counts as success; any other value shows the server's message
                // instead.
                if (response.getResult() == 1) {
                    StringResponse res = (StringResponse) response;

                    LinkRouter.openVideoPlay(context, res.getData());
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
