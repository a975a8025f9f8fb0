/*
 * Listens to the accelerometer while in the foreground and, on the first reading strong enough,
 * asks the server with act=shake. The content field of the answer is returned as the result extra
 * and the activity finishes. The shaken flag lets only one request run: it stays set while waiting
 * and is cleared on failure, so the next shake retries.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.library.more;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;

import org.json.JSONObject;

import unnamed.HttpUtil;
import unnamed.ToastUtil;

/**
 * 摇一摇：摇动后向服务器取结果，以 RESULT_OK 返回（"result"）
 */
public class MoreShakeActivity extends Activity implements SensorEventListener {
    /** 加速度超过两倍重力算一次摇动 */
    private static final double SHAKE_THRESHOLD = SensorManager.GRAVITY_EARTH * 2;

    private SensorManager sensorManager;
    private boolean shaken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("摇一摇手机");
        setContentView(textView);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so readings arrive only while the screen
        // is visible.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The magnitude includes gravity, about 9.81 at rest, against a threshold of about 19.61.
        // For example, 15, 10 and 9.8 give the square root of 421.04, about 20.52, which counts as
        // a shake.
        if (shaken || Math.sqrt(x * x + y * y + z * z) < SHAKE_THRESHOLD) {
            return;
        }
        shaken = true;
        HttpUtil.request("act=shake&subsiteCode=" + AppGlobal.getInstance().subsiteCode,
                new HttpUtil.Callback() {
                    @Override
                    public void onResult(JSONObject json) {
                        if (json == null) {
                            ToastUtil.showToast(MoreShakeActivity.this, "网络请求失败");
                            shaken = false;
                            return;
                        }
                        // A missing content field returns an empty string.
                        setResult(RESULT_OK, new Intent().putExtra("result", json.optString("content")));
                        finish();
                    }
                });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
