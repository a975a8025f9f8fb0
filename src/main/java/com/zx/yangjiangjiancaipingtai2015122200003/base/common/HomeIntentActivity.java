/*
 * Hosts one Fragment in content_frame, chosen by the class name in the className extra, or
 * MoreFragment when no such extra is given, as when launched directly.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.base.common;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.zx.yangjiangjiancaipingtai2015122200003.R;
import com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreFragment;

/**
 * 承载 "className" 指定的 Fragment；作为启动页时承载更多页
 */
public class HomeIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_intent_activity);
        // On recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra("className");
            if (className == null) {
                className = MoreFragment.class.getName();
            }
            getFragmentManager().beginTransaction()
                    .add(R.id.content_frame, Fragment.instantiate(this, className)).commit();
        }
    }
}
