/*
 * Shows the result extra as selectable, padded text filling the screen; a missing extra shows an
 * empty view.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 显示扫码或摇一摇的结果（"result"）
 */
public class MoreMessageShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        // Selectable so the user can copy a scanned or fetched text.
        textView.setTextIsSelectable(true);
        textView.setText(getIntent().getStringExtra("result"));
        setContentView(textView);
    }
}
