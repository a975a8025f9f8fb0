/*
 * Drives the More screen's function entries from end to end: scanning a QR code, shake, nearby
 * places and search. Each test launches the app, clicks an entry and follows the started activity
 * with next. It then feeds input through Robolectric's shadows (camera frames, sensor events, a
 * last known location, a typed keyword) and checks what the screen shows once the VendorServer has
 * answered. Activities that return a result are handed back to More by shownResult, which reads
 * the message screen that More opens.
 */
package com.zx.yangjiangjiancaipingtai2015122200003;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zx.yangjiangjiancaipingtai2015122200003.base.common.ProgressWebViewActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreMessageShowActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreNearbyActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreSearchActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreShakeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class FunctionAreasTest extends AppTest {

    private static android.view.View content(Activity activity) {
        // The first child of the content frame is the root view the activity set; scan and message
        // screens use a single view as their whole content.
        return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Hands the finished activity's result back to the More screen, which shows it. */
    private static String shownResult(Activity more, Activity finished) {
        // The request that More started for a result, so the answer is delivered under that
        // request's code.
        Intent request = shadowOf(more).getNextStartedActivityForResult().intent;
        // Calls More's onActivityResult with the finished activity's code and data; More is then
        // expected to start MoreMessageShowActivity.
        shadowOf(more).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        MoreMessageShowActivity show = next(more, MoreMessageShowActivity.class);
        return ((TextView) content(show)).getText().toString();
    }

    @Test
    public void scanReadsQrCodeFromPreviewFrames() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity more = launch();
        click(more, R.id.more_scan_relativelayout);
        CaptureActivity capture = next(more, CaptureActivity.class);
        // Robolectric never creates the surface on its own, so the test calls surfaceCreated
        // itself; the private camera field is read afterwards by reflection.
        capture.surfaceCreated(((SurfaceView) content(capture)).getHolder());
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A 4:2:0 preview frame has width*height luma bytes plus half as many chroma bytes; for a
        // 640x480 preview that is 460800 bytes. All zeros, it holds no code, so the capture must
        // stay open.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame);
        assertFalse(capture.isFinishing());

        // Encoded at the preview's full size, with UTF-8 set, so that the Chinese text survives
        // the round trip.
        BitMatrix code = new QRCodeWriter().encode("扫码结果", BarcodeFormat.QR_CODE, size.width, size.height,
                java.util.Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane (the first width*height bytes) is written, with dark modules
                // as 0 and light ones as 255, which is the grayscale image the decoder reads.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(capture.isFinishing());
        assertEquals("扫码结果", shownResult(more, capture));
    }

    @Test
    public void shakeAsksServerAndShowsAnswer() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered before launch so that the shake screen finds a sensor to
        // listen to.
        shadowOf(sensors).addSensor(accelerometer);
        Activity more = launch();
        click(more, R.id.more_shake_relativelayout);
        MoreShakeActivity shake = next(more, MoreShakeActivity.class);

        // A reading of about gravity alone must not count as a shake: after settle the screen is
        // still open.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{1, 0, 9.8f}).build());
        settle();
        assertFalse(shake.isFinishing());

        // A strong x and y reading counts as a shake: the screen asks the server, then finishes
        // with the answer.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{25, 5, 9.8f}).build());
        await(shake::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(shake).getResultCode());
        // Each test gets a new server with shakes at 0, so this is the first entry of its shake
        // answers.
        assertEquals("今日特价：瓷砖八折", shownResult(more, shake));
    }

    /**
     * Sets the GPS last known location, opens Nearby, and returns the text of row 0, or null
     * without waiting when there is no location.
     */
    private static String firstPlace(Location location) throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Activity more = launch();
        click(more, R.id.more_nearby_relativelayout);
        MoreNearbyActivity nearby = next(more, MoreNearbyActivity.class);
        // With no location there is no list to wait for; the caller checks the toast instead.
        if (location == null) {
            return null;
        }
        await(() -> nearby.getListAdapter() != null);
        // The server sorts places by distance, so row 0 is the nearest; its text is the title
        // followed by the rounded metres.
        return (String) nearby.getListAdapter().getItem(0);
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    @Test
    public void nearbyListsPlacesNearestFirst() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Each call launches a new More screen on the same server; the metres come from the
        // server's haversine distance to each place.
        assertEquals("江城建材市场（3米）", firstPlace(at(21.8590, 111.98203)));
        assertEquals("石材加工厂（111米）", firstPlace(at(21.9010, 111.9900)));
        // A null location returns null here and must also raise the toast checked on the next
        // line.
        assertNull(firstPlace(null));
        assertEquals("无法获取当前位置", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The adapter is returned at once and fills in as pages arrive, so callers wait on its count.
     */
    private static ListAdapter search(MoreSearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.search_keyword)).setText(keyword);
        click(activity, R.id.search_button);
        return ((ListView) activity.findViewById(R.id.search_list)).getAdapter();
    }

    @Test
    public void searchListsEveryPageByScrolling() throws Exception {
        Activity more = launch();
        click(more, R.id.more_search_relativelayout);
        MoreSearchActivity activity = next(more, MoreSearchActivity.class);
        ListAdapter results = search(activity, "建材");
        // six matches: two pages, then the finished footer row
        await(() -> results.getCount() == 7);
        // Row 5 is the sixth match and the first on page two, since PAGE_SIZE is 5.
        assertEquals("城西建材中心", ((org.json.JSONObject) results.getItem(5)).getString("title"));
        ListView list = activity.findViewById(R.id.search_list);
        // Clicking a result opens ProgressWebViewActivity with that place's url as an extra.
        shadowOf(list).performItemClick(5);
        assertEquals("http://app.vendor.example/place/6", next(activity, ProgressWebViewActivity.class).getIntent().getStringExtra("url"));

        // No match: settle waits out the request, and the list must stay empty, with no footer row
        // either.
        ListAdapter none = search(activity, "木材");
        settle();
        assertEquals(0, none.getCount());

        // A keyword of only a space is turned down with a toast.
        search(activity, " ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }
}
