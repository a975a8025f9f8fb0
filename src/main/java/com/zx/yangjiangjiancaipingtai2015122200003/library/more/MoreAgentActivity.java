/*
 * Shows the agentJoin configuration page in ProgressWebViewActivity.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.library.more;

import android.os.Bundle;

import com.zx.yangjiangjiancaipingtai2015122200003.base.common.ProgressWebViewActivity;

/**
 * 代理加盟
 */
public class MoreAgentActivity extends ProgressWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, which reads the url extra to load.
        getIntent().putExtra("url", sysConfigUrl("agentJoin"));
        super.onCreate(savedInstanceState);
    }
}
