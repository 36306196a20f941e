/*
 * Requests one AMap location fix, uploads the coordinates to the passport location endpoint, hands
 * them to a callback and then tears the client down. setCallbackAndLocate stores the callback and
 * starts the client only when AppConfig is enabled. The listener records the fix in fields and
 * calls stopLocating, which discards the client so the next call builds a new one. The upload's
 * response handler logs the user out and opens the login screen when it sees one specific result
 * code.
 */
package com.beltetix.quyouchat.media;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.login.activity.QycLoginActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * 通过高德单次定位获取经纬度并上传
 */
public class LocationHelper {

    private AMapLocationClientOption clientOption = null;
    private AMapLocationClient locationClient = null;
    /**
     * Last successful fix; both start at 0.0 and are kept on failure, so a failed fix uploads and
     * reports the previous values.
     */
    private double latitude;
    private double longitude;

    private LocationCallback callback;
    public void setCallbackAndLocate(LocationCallback callback) {
        this.callback = callback;
        // When disabled the callback is still stored but never invoked, because no location is
        // requested.
        if (!AppConfig.getInstance().isEnabled()) {
            // 不定位
            return;
        }

        locateOnce();
    }
    /**
     * 定位回调接口
     */
    public static interface LocationCallback {
        void onLocationResult(double lat, double lng);
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 is AMap's success value; any other code takes the failure branch.
                if (amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    // On success the upload is gated on AppConfig again, while both failure
                    // branches upload without that check.
                    if (AppConfig.getInstance().isEnabled()) {
                        uploadLocation(latitude, longitude);
                    }

                    Logger.getInstance().debug("UpdateLocationHelper","-----------------获取纬度--------------------------"+amapLocation.getLatitude());
                    Logger.getInstance().debug("UpdateLocationHelper","-----------------获取经度--------------------------"+amapLocation.getLongitude());
                } else {
                    //定位失败:errCode,errInfo
                    Logger.getInstance().error("UpdateLocationHelper", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // 上传上次的位置
                    uploadLocation(latitude, longitude);
                }
            } else {
                Logger.getInstance().error("UpdateLocationHelper", "location Error, aMapLocation is null");
                // 上传上次的位置
                uploadLocation(latitude, longitude);
            }
            // The callback runs once per delivered result, success or failure, before the client
            // is released.
            if (callback != null) {
                callback.onLocationResult(latitude, longitude);
            }
            stopLocating();
        }
    };

    /**
     * 停止定位
     */
    private void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling both fields makes the next startLocating create a fresh client and option.
        locationClient = null;
        clientOption = null;
    }
    /**
     * 开启高德定位
     */
    private void startLocating() {
        try {
            // The client and option are created together, so an option always exists whenever the
            // client does.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(AppContext.get());
                clientOption = new AMapLocationClientOption();
            }
            // 设置定位模式为高精度模式
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否单次定位
            clientOption.setOnceLocation(true);
            clientOption.setOnceLocationLatest(true);
            locationClient.setLocationOption(clientOption);
            // The listener must be set before startLocation so the single fix is delivered to it.
            locationClient.setLocationListener(locationListener);
            // 开始定位
            locationClient.startLocation();

        } catch (Exception exception) {
            // Exceptions while creating or starting the client are only logged, so in that case
            // neither the upload nor the callback happens.
            Logger.getInstance().error("UpdateLocationHelper", "-------------------Exception------------------" + exception);
        }
    }

    private void locateOnce() {
        Logger.getInstance().debug("UpdateLocationHelper","toGDGetLocation");
        startLocating();
    }

    public void uploadLocation(double lat, double lng) {
        // The authentication parameters come first, then the coordinates are added as strings,
        // e.g. 30.5 becomes "30.5".
        HashMap params = ChatUtils.getAuthParams();  //自己的参数
        params.put("lat", lat+"");  //添加参数
        params.put("lng", lng+"");  //添加参数
        SignedApi.post(ServerUrls.getApiUrl("/passport/location"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse basicResult) {
                // Result code -16011 logs the user out, finishes the activities above the current
                // one and opens QycLoginActivity with the server message as msg_tips. It then
                // finishes the current activity too, using the slide-in and fade-out animations.
                if (basicResult.getResult() == -16011) {
                    Activity activity = ActivityStack.getCurrentActivity();
                    LoginManager.getInstance().logout(null);
                    ActivityStack.finishActivitiesAbove(activity);
                    Intent intent = new Intent(activity, QycLoginActivity.class);
                    intent.putExtra("msg_tips", basicResult.getMsg());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(AnimResources.slide_in_from_bottom, AnimResources.alpha_out);
                    activity.finish();
                }
            }
            // Network failures are ignored, and no retry is made.
            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
