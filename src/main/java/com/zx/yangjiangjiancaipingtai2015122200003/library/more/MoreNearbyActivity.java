/*
 * Lists nearby places for the device's last known location. After the location permission is
 * granted, loadNearby picks a cached fix, asks the server with act=nearby, and fills the list from
 * the answer. Rows and urls are built in the same loop, so a tapped position opens the page at the
 * same index in ProgressWebViewActivity.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.library.more;

import android.Manifest;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;
import com.zx.yangjiangjiancaipingtai2015122200003.base.common.ProgressWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpUtil;
import unnamed.ToastUtil;

/**
 * 附近：按上次已知位置向服务器取周边地点，由近到远列出
 */
public class MoreNearbyActivity extends ListActivity {
    /**
     * Target pages, index-aligned with the list rows.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            loadNearby();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadNearby();
        } else {
            // On refusal the list is left empty and nothing is requested again.
            ToastUtil.showToast(this, "无法获取当前位置");
        }
    }

    private void loadNearby() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are asked, and only for a cached fix; no new fix is requested, so
        // with no cached fix anywhere the toast is shown and the list stays empty.
        for (String provider : locationManager.getProviders(true)) {
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                break;
            }
        }
        if (location == null) {
            ToastUtil.showToast(this, "无法获取当前位置");
            return;
        }
        // Example: lat 1.5 and lng 2.25 give act=nearby&lat=1.5&lng=2.25&subsiteCode= followed by
        // the configured code.
        HttpUtil.request("act=nearby&lat=" + location.getLatitude() + "&lng=" + location.getLongitude()
                + "&subsiteCode=" + AppGlobal.getInstance().subsiteCode, new HttpUtil.Callback() {
            @Override
            public void onResult(JSONObject json) {
                if (json == null) {
                    ToastUtil.showToast(MoreNearbyActivity.this, "网络请求失败");
                    return;
                }
                List<String> rows = new ArrayList<>();
                JSONArray items = json.optJSONArray("items");
                // Rows keep the server's order; no sorting happens here.
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    // Example: title A with distance 120 becomes A（120米）; a missing distance shows
                    // 0.
                    rows.add(item.optString("title") + "（" + item.optInt("distance") + "米）");
                    urls.add(item.optString("url"));
                }
                setListAdapter(new ArrayAdapter<>(MoreNearbyActivity.this,
                        android.R.layout.simple_list_item_1, rows));
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, ProgressWebViewActivity.class);
        intent.putExtra("url", urls.get(position));
        startActivity(intent);
    }
}
