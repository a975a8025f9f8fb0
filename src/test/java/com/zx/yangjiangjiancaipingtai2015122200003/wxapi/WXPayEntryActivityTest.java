/*
 * Checks WXPayEntryActivity against the WeChat SDK classes on the test classpath, whose
 * handleIntent answers every intent with errCode -2. The callback set through setPayCallback
 * receives each errCode, and the activity finishes once it has handled an intent, and also when no
 * app id is set.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zx.yangjiangjiancaipingtai2015122200003.AppTest;
import com.zx.yangjiangjiancaipingtai2015122200003.application.AppData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WXPayEntryActivityTest extends AppTest {

    @Test
    public void payResultReachesCallbackThenFinishes() {
        final List<Integer> results = new ArrayList<>();
        WXPayEntryActivity.setPayCallback(results::add);
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        // the stand-in answers every payment as not paid (cancelled)
        assertEquals(Arrays.asList(-2), results);
        assertTrue(controller.get().isFinishing());
        // newIntent hands a second intent to the same activity, which handles it again and reports
        // a second -2.
        controller.newIntent(new Intent());
        assertEquals(Arrays.asList(-2, -2), results);
    }

    @Test
    public void withoutAppIdFinishesInsteadOfCrashing() {
        // The app id is cleared before the activity is built, so onCreate runs without one.
        AppData.getInstance().appInfo.setWeixin_APP_ID(null);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }
}
