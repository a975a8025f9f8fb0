/*
 * Each call starts a new thread, reads the whole answer from the server address plus mobile.do?
 * and the query, parses it as one JSON object and posts the outcome to the main looper. Any
 * exception, including a network error, an empty body, or text that is not a JSON object, is
 * logged and delivered as null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the vendor server (mobile.do?query) on a background thread; the answer comes back on the
 * main thread.
 */
public class HttpUtil {
	public interface Callback {
		/** json is null when the request or its answer failed */
		void onResult(JSONObject json);
	}

	public static void request(final String query, final Callback callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				JSONObject json = null;
				try (InputStream in = new URL(AppGlobal.getInstance().server + "mobile.do?" + query).openStream()) {
					json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
				} catch (Exception e) {
					LogUtil.log(e.toString());
				}
				final JSONObject result = json;
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onResult(result);
					}
				});
			}
		}.start();
	}
}
