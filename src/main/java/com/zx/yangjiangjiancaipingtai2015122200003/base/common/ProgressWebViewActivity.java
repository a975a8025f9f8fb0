/*
 * Loads the url extra into a WebView and mirrors its loading progress in a bar that hides at 100.
 * Subclasses put the url extra into their own intent before calling super.onCreate.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zx.yangjiangjiancaipingtai2015122200003.R;
import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;

/**
 * 带进度条的网页，地址在 "url" 里
 */
public class ProgressWebViewActivity extends Activity {

    /** 厂商的配置页，如常见问题（alias=FAQ） */
    public static String sysConfigUrl(String alias) {
        // Example: with subsiteCode 7 and alias FAQ this gives server followed by
        // mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=7. The alias is
        // appended as given, so it must already be URL-safe.
        return AppGlobal.getInstance().server + "mobile.do?act=sysConfigView&content=content&alias="
                + alias + "&subsiteCode=" + AppGlobal.getInstance().subsiteCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_webview_activity);
        final ProgressBar progressBar = findViewById(R.id.progress_bar);
        WebView webView = findViewById(R.id.webview);
        // A WebViewClient keeps followed links inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
