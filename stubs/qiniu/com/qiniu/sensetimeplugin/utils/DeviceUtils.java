// Stand-in for the Qiniu SenseTime plugin (com.qiniu.sensetimeplugin.utils.DeviceUtils): follows the
// accelerometer to tell which way up the device is held. Direction is a quarter-turn count 0..3;
// upright portrait is 1, and it stays 1 while no sensor reports.
package com.qiniu.sensetimeplugin.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class DeviceUtils implements SensorEventListener {
    private static volatile int direction = 1;
    private static volatile SensorEvent sensorEvent;

    private final SensorManager sensorManager;

    public DeviceUtils(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        if (sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public static int getDirection() {
        return direction;
    }

    public static SensorEvent getSensorEvent() {
        return sensorEvent;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values == null || event.values.length < 2) return;
        float x = event.values[0];
        float y = event.values[1];
        if (Math.abs(x) > 3 || Math.abs(y) > 3) {
            if (Math.abs(x) > Math.abs(y)) {
                direction = x > 0 ? 0 : 2;
            } else {
                direction = y > 0 ? 1 : 3;
            }
        }
        sensorEvent = event;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
