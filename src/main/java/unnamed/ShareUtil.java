/*
 * Opens the system chooser to share plain text; the title serves as both the subject extra and the
 * chooser heading.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ShareUtil {
	public static void share(Context context, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, title));
	}
}
