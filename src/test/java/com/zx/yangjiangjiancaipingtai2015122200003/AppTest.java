/*
 * Base class for the app's Robolectric tests. Before each test it starts a VendorServer on a free
 * loopback port, fed from stubs/vendor-data.json, and points AppGlobal's server setting at it;
 * after each test it stops that server. Subclasses start the launcher activity with launch, follow
 * each screen it opens with next, and drive views with click. await and settle run the main looper
 * so that work the app posts to the main thread, such as handling the server's answers, gets done
 * before a test asserts.
 */
package com.zx.yangjiangjiancaipingtai2015122200003;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import vendor.VendorServer;

/** The app as a device runs it, with the vendor server's stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected VendorServer vendor;

    @Before
    public void startVendor() throws Exception {
        vendor = new VendorServer(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/vendor-data.json")), "UTF-8")));
        // Set before any activity is built, so that screens built later in the test send their
        // requests to this server's port.
        AppGlobal.getInstance().server = vendor.url();
    }

    @After
    public void stopVendor() {
        vendor.stop();
    }

    /** Starts the app from its launcher. */
    protected static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's activity class is looked up by name and taken through create, start and
        // resume by setup, so its views can be clicked at once.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the last started activity is of another class; if nothing was started, the
        // intent is null and the next call throws.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so its effects are there for the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the vendor server's answer has come back. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, for about 5 seconds in all, and idles the looper
        // each round so that posted callbacks run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Gives a request that should not have been sent the time to come back. */
    protected static void settle() throws InterruptedException {
        // A fixed wait rather than a poll, because the caller then checks that nothing changed,
        // which no condition can signal.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
