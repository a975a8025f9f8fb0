/*
 * Shows the FAQ configuration page in a plain WebView inside a titled fragment, with the title
 * from nav_indexO and a visible left button that acts as back.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.library.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.zx.yangjiangjiancaipingtai2015122200003.R;
import com.zx.yangjiangjiancaipingtai2015122200003.base.common.ProgressWebViewActivity;
import com.zx.yangjiangjiancaipingtai2015122200003.base.core.MyFragment;

/**
 * 常见问题
 */
public class MoreHelpFragment extends MyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Without a WebViewClient, followed links would leave this view for another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ProgressWebViewActivity.sysConfigUrl("FAQ"));
        return webView;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.nav_indexO);
    }

    @Override
    protected boolean setupLeftButton(ImageButton backBtn) {
        // Delegates to the host's back handling, which pops this fragment or finishes the
        // activity; returning true below shows the button.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return true;
    }
}
