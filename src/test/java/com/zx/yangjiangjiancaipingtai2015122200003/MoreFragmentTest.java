/*
 * Checks the More screen that the launcher opens: its title bar, version line and module cells,
 * the share and back buttons, the update check against the server's version act, and the page each
 * module cell opens. Some tests change AppGlobal's settings before launch to hide the back button
 * or turn the help module off. Others edit the server's data in place, which takes effect at once
 * because the server reads it on every request.
 */
package com.zx.yangjiangjiancaipingtai2015122200003;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;
import com.zx.yangjiangjiancaipingtai2015122200003.base.common.HomeIntentActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.base.common.ProgressWebViewActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreAgentActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreContactUsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoreFragmentTest extends AppTest {

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // An invisible or gone view reads as null, so a test can assert that a cell is hidden.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static String loadedUrl(Activity activity) {
        // The shadow keeps the last URL passed to loadUrl on the activity's webview.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void launcherShowsMoreScreen() throws Exception {
        Activity activity = launch();
        assertEquals("更多", text(activity, R.id.title_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_left).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_right).getVisibility());
        assertEquals("当前版本：1.0", text(activity, R.id.more_version));
        assertEquals("版本更新", text(activity, R.id.textView_1));
        // the enabled modules take cells 0 to 2 in MoreFragment's order
        assertEquals("联系我们", text(activity, R.id.textView_2));
        assertEquals("招代理", text(activity, R.id.textView_3));
        assertEquals("常见问题", text(activity, R.id.textView_4));
        assertEquals(null, text(activity, R.id.textView_5));
    }

    @Test
    public void shareSendsAppNameAndDownloadUrl() throws Exception {
        Activity activity = launch();
        click(activity, R.id.title_right);
        // Share starts a chooser; the send intent that holds the text is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("移动门户下载地址：http://app.vendor.example/download.apk", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFollowsTheSetting() throws Exception {
        Activity activity = launch();
        click(activity, R.id.title_left);
        // With the default settings, the left title button finishes the More activity.
        assertTrue(activity.isFinishing());

        AppGlobal.getInstance().settings.setProperty("back_enabled", "false");
        // The changed setting is checked on a newly launched screen.
        assertEquals(View.GONE, launch().findViewById(R.id.title_left).getVisibility());
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        Activity activity = launch();
        click(activity, R.id.textView_1);
        // The check goes over HTTP, so the dialog only appears once the server's answer is back.
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the download address with ACTION_VIEW.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://app.vendor.example/download.apk", download.getDataString());
    }

    @Test
    public void sameVersionOrNoServerGivesToast() throws Exception {
        // The data is edited in place and read again on the next request, so this versionCode is
        // the one the app sees and it gives no newer version.
        vendor.data.getJSONObject("version").put("versionCode", 1);
        Activity activity = launch();
        click(activity, R.id.textView_1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Only the toast may appear; no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Once the server is stopped the request fails; the toast is reset so that await does not
        // pick up the earlier one.
        vendor.stop();
        ShadowToast.reset();
        click(activity, R.id.textView_1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("检查更新失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moduleCellsOpenTheirPages() throws Exception {
        Activity activity = launch();
        click(activity, R.id.textView_2);
        // Contact and agent cells each load the server's sysConfigView page with their own alias.
        assertTrue(loadedUrl(next(activity, MoreContactUsActivity.class)).contains("act=sysConfigView&content=content&alias=contactUs&subsiteCode=1"));
        click(activity, R.id.textView_3);
        assertTrue(loadedUrl(next(activity, MoreAgentActivity.class)).contains("alias=agentJoin&subsiteCode=1"));

        // help is a fragment: HomeIntentActivity hosts it, with its title and a back button
        click(activity, R.id.textView_4);
        HomeIntentActivity help = next(activity, HomeIntentActivity.class);
        assertEquals("常见问题", text(help, R.id.title_text));
        assertEquals(View.GONE, help.findViewById(R.id.title_right).getVisibility());
        WebView page = (WebView) ((android.view.ViewGroup) help.findViewById(R.id.content_frame)).getChildAt(0);
        // The full URL is AppGlobal's server address followed by the mobile.do query.
        assertEquals(vendor.url() + "mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=1", shadowOf(page).getLastLoadedUrl());
        click(help, R.id.title_left);
        assertTrue(help.isFinishing());
    }

    @Test
    public void faqEntryOpensProgressWebViewWhileHelpIsOff() throws Exception {
        // With the help module off, the FAQ cell is still shown, but it opens
        // ProgressWebViewActivity instead of the fragment host.
        AppGlobal.getInstance().settings.setProperty("module_help", "false");
        Activity activity = launch();
        assertEquals("常见问题", text(activity, R.id.textView_4));
        click(activity, R.id.textView_4);
        ProgressWebViewActivity faq = next(activity, ProgressWebViewActivity.class);
        assertEquals("http://app.vendor.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=1", loadedUrl(faq));

        WebView webView = faq.findViewById(R.id.webview);
        ProgressBar bar = faq.findViewById(R.id.progress_bar);
        // Calls the page's WebChromeClient directly to fake load progress; the bar takes the
        // value, then hides itself at 100.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
