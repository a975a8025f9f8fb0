/*
 * Base Fragment that, once its view exists, sets up the host activity's title bar: the text from
 * getTitleText() and the two buttons. The host layout must contain title_text, title_left and
 * title_right, since all three are looked up in the activity. Subclasses configure a button in its
 * setup method and return whether it should be visible; by default both are hidden.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.base.core;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.yangjiangjiancaipingtai2015122200003.R;

/**
 * 带标题栏的 Fragment：标题和左右按钮在宿主 Activity 的标题栏里
 */
public abstract class MyFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        ((TextView) activity.findViewById(R.id.title_text)).setText(getTitleText());
        ImageButton left = activity.findViewById(R.id.title_left);
        left.setVisibility(setupLeftButton(left) ? View.VISIBLE : View.GONE);
        ImageButton right = activity.findViewById(R.id.title_right);
        right.setVisibility(setupRightButton(right) ? View.VISIBLE : View.GONE);
    }

    protected abstract String getTitleText();

    /** 返回 true 时显示左按钮 */
    protected boolean setupLeftButton(ImageButton backBtn) {
        return false;
    }

    /** 返回 true 时显示右按钮 */
    protected boolean setupRightButton(ImageButton rightBtn) {
        return false;
    }
}
