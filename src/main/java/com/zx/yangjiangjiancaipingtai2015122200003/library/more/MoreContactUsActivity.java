/*
 * Shows the contactUs configuration page from the server in ProgressWebViewActivity.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.library.more;

import android.os.Bundle;

import com.zx.yangjiangjiancaipingtai2015122200003.base.common.ProgressWebViewActivity;

/**
 * 联系我们
 */
public class MoreContactUsActivity extends ProgressWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which reads the url extra.
        getIntent().putExtra("url", sysConfigUrl("contactUs"));
        super.onCreate(savedInstanceState);
    }
}
