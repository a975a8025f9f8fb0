/*
 * Replaces the pending activity transition with a slide-in from the left and a fade-out.
 */
package unnamed;

import android.app.Activity;

public class ActivityTransitions {
	public static void applyOpenAnimation(Activity activity) {
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
	}
}
