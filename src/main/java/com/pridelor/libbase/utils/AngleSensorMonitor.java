/*
 * Tracks device orientation through the rotation-vector sensor and records a page event when the
 * orientation never moved more than 3 degrees from its first reading between start and stop. A
 * single process-wide instance is used: startListening registers it with the sensor service, and
 * onSensorChanged samples at most once per 100 ms. The first sample is stored as a baseline, and a
 * flag is set once any axis drifts past the threshold. stopListening unregisters and reports only
 * if that flag stayed false. The baseline and flag are not reset anywhere here, so they carry over
 * into later start/stop cycles.
 */
package com.pridelor.libbase.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.qlog.LogHelper;

import unnamed.BaseApplication;

public class AngleSensorMonitor implements SensorEventListener {

    private static final String TAG = "AngleAttackTool";

    private SensorManager sensorManager;
    private Sensor rotationSensor;
    /**
     * Wall-clock time of the last accepted sample; starting at 0 lets the first event pass the
     * throttle.
     */
    private long lastSampleTime = 0;

    private static final long minIntervalMs = 100;
    /**
     * True only between a successful registration and stopListening, so it blocks double
     * registration and keeps stopListening from reporting when nothing was registered.
     */
    private boolean listening = false;

    private float[] baseAngles = new float[3]; // 首次检测时的角度 [azimuth, pitch, roll]

    /**
     * The holder creates the instance when getInstance first touches it, and class initialization
     * makes that creation thread-safe.
     */
    public static class SingletonHolder {
        private static final AngleSensorMonitor INSTANCE = new AngleSensorMonitor();

        private SingletonHolder() {
        }

        public static AngleSensorMonitor getInstance() {
            return INSTANCE;
        }
    }

    public static AngleSensorMonitor getInstance() {
        return SingletonHolder.getInstance();
    }

    private boolean hasBaseline = false;  // 标记是否已经建立基准角度
    private boolean angleChanged = false; // 是否发生过角度变化（用于最终汇总）

    public void stopListening() {
        if (sensorManager != null && listening) {
            sensorManager.unregisterListener(this);
            listening = false;
            LogHelper.logDebug(TAG, "角度监听已停止");

            // The event is recorded only when no sample exceeded the threshold; if registration
            // failed, listening is false and this branch is never reached.
            if (!angleChanged) {
                LogHelper.logDebug(TAG, "手机角度没有变化");
                DataSdk.recordPage(BaseApplication.getApplicationRef(), "pa_angleChg");
            }
        }
    }

    public void startListening(Context context) {
        // A second call while registered returns at once, so the manager and sensor fields are not
        // replaced.
        if (listening) return;
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

            if (rotationSensor != null) {
                sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
                listening = true;
                LogHelper.logDebug(TAG, "角度监听已启动");
            } else {
                LogHelper.logError(TAG, "设备不支持 Rotation Vector 传感器");
            }
        } catch (Throwable e) {
            // A failure here leaves listening false, so a later stopListening does nothing.
            LogHelper.logError(TAG, "设备不支持 Rotation Vector 传感器");
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        // Events arrive at game rate; with accepted samples at 0 ms, events at 40 and 120 ms keep
        // only the one at 120.
        if (now - lastSampleTime < minIntervalMs) return;
        lastSampleTime = now;

        float[] rotationMatrix = new float[9];
        float[] angles = new float[3]; // 默认是 [azimuth, pitch, roll]

        // getOrientation fills the array with azimuth, pitch and roll in radians, in that order.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, angles);

        float azimuthDegrees = (float) Math.toDegrees(angles[0]);
        float pitchDegrees = (float) Math.toDegrees(angles[1]);
        float rollDegrees = (float) Math.toDegrees(angles[2]);

        LogHelper.logDebug(TAG, "角度: azimuth=" + azimuthDegrees + "°, pitch=" + pitchDegrees + "°, roll=" + rollDegrees + "°");

        if (!hasBaseline) {
            // 第一次记录作为基准角度
            baseAngles[0] = azimuthDegrees;
            baseAngles[1] = pitchDegrees;
            baseAngles[2] = rollDegrees;
            hasBaseline = true;
        } else {
            // 与基准角度比较，任一方向超过3度即视为变化
            if (Math.abs(azimuthDegrees - baseAngles[0]) > 3 ||
                    Math.abs(pitchDegrees - baseAngles[1]) > 3 ||
                    Math.abs(rollDegrees - baseAngles[2]) > 3) {
                angleChanged = true;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Private so that only the holder can create the instance.
     */
    private AngleSensorMonitor() {
    }

}
