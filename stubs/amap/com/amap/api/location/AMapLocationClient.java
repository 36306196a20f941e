// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient). Nothing is located
// over the network here. startLocation answers on the main looper with the position from the system
// property "amap.location" ("latitude,longitude") when it is set, and otherwise with error
// ERROR_CODE_FAILURE_LOCATION ("location unavailable").
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";
    /**
     * A fixed period for repeated fixes. The SDK instead takes the period from the option's
     * interval, which defaults to 2000 ms.
     */
    private static final long REPEAT_INTERVAL_MS = 2000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (destroyed) return;
        started = true;
        mainHandler.post(this::deliver);
    }

    private void deliver() {
        if (!started || destroyed) return;
        AMapLocation location = locate();
        if (option.isOnceLocation()) {
            started = false;
        } else {
            mainHandler.postDelayed(this::deliver, REPEAT_INTERVAL_MS);
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null) {
            String[] parts = setting.split(",");
            if (parts.length == 2) {
                try {
                    location.setLatitude(Double.parseDouble(parts[0].trim()));
                    location.setLongitude(Double.parseDouble(parts[1].trim()));
                    location.setTime(System.currentTimeMillis());
                    return location;
                } catch (NumberFormatException ignored) {
                    // falls through to "unavailable"
                }
            }
        }
        location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        location.setErrorInfo("location unavailable");
        return location;
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }
}
