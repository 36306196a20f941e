/*
 * Puts the posting screen behind real-name verification. Both public entry points lead to
 * checkAndPublish, which posts auth parameters to the verify endpoint. Depending on the reply, it
 * opens the publish activity, asks the user to get verified, reports that review is pending, or
 * shows the server's message. A static requesting flag and a fast double-click check stop a second
 * request from starting while one is in progress. Each callback path shown resets the flag.
 */
package com.beltetix.quyouchat.util3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.http.RealNameResponse;
import com.beltetix.quyouchat.my.activity.QycRealnameActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCirclePublicActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

public class SweetCirclePublisher {
    /**
     * The flag is static, so one in-flight check blocks all callers, whatever activity they come
     * from.
     */
    private static boolean requesting = false;

    /**
     * Publishes with no topic, so the topic id, name and URL extras are all null.
     */
    public static void startPublish(Activity activity){
        startPublishWithTopic(activity, null, null);
    }

    public static void startPublishWithTopic(Activity activity, String id, String name) {
        checkAndPublish(activity, id, name, null);
    }

    public static void checkAndPublish(Activity activity, String id, String name, String url) {
        // Repeated taps and calls made during a pending request return silently, without any
        // feedback.
        if (DoubleUtils.isFastDoubleClick() || requesting) {
            return;
        }
        requesting = true;
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/account/verifyInfo_v2"), params, new JsonHttpResponseHandler(RealNameResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(activity.getString(StringResourceIds.fail_to_net));
                requesting = false;
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // When the activity has been destroyed, no dialog or screen is opened; only the
                // flag is cleared.
                if (activity.isDestroyed()) {
                    requesting = false;
                    return;
                }
                if (response.getResult() == 1) {
                    RealNameResponse realResponse = (RealNameResponse) response;
                    // With result 1 but no data, nothing is shown, and the flag is still cleared
                    // at the end.
                    if (realResponse.getData() != null) {
                        // State 1 opens the publish screen and passes along the topic extras.
                        // Request code 30012 lets the calling activity recognise the result.
                        // SINGLE_TOP reuses the screen when it is already on top.
                        if (realResponse.getData().getState() == 1) {
                            Intent intent = new Intent(activity, QycSweetCirclePublicActivity.class);
                            intent.putExtra("topic_id", id);
                            intent.putExtra("topic_name", name);
                            intent.putExtra("topic_url", url);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivityForResult(intent, 30012);
                        } else {
                            // Any other state shows a prompt that cannot be cancelled. "去认证" opens
                            // the real-name screen and closes the prompt, while "取消" only closes
                            // it.
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setMessage("通过实名认证后，才可发布动态，快去认证吧~");
                            dialog.setPositiveButton("去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    QycRealnameActivity.start(activity);
                                    dialog.dismiss();
                                }
                            });
                            dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                } else if (response.getResult() == -3) {
                    // Result -3 means verification is under review; it shows an information-only
                    // prompt with a single dismiss button.
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setMessage("你的实名认证正在审核中，通过后即可发布动态。");
                    dialog.setPositiveButton("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
                // The flag is cleared only after the chosen UI has been launched, so a new check
                // becomes possible from this point on.
                requesting = false;
            }
        });
    }
}
