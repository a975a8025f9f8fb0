/*
 * Prints the launched More screen as text. start prints the server's address, then print walks the
 * decor view tree depth first, printing each visible TextView that holds text and each ImageButton
 * by its content description.
 */
package com.zx.yangjiangjiancaipingtai2015122200003;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start here: `mvn -q test -Dtest=Start` starts it from its launcher in Robolectric,
 * with the vendor server's stand-in on loopback, and prints what the More screen shows.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("vendor server stand-in: " + vendor.url());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to the other checks; it is no ViewGroup, so
        // nothing is printed for it.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        } else if (view instanceof ImageButton) {
            System.out.println("[" + view.getContentDescription() + " button]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
