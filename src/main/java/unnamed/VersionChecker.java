/*
 * Callbacks run on the main thread, since HttpUtil posts them there. Missing fields in the answer
 * become 0 or an empty string.
 */
package unnamed;

import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;
import com.zx.yangjiangjiancaipingtai2015122200003.entity.VersionInfo;

import org.json.JSONObject;

/**
 * Asks the vendor server for the newest version: onSuccess(0) with getVersionInfo() set, or
 * onFailure(tip, 0).
 */
public class VersionChecker {
	private final MoreCallback callback;
	private VersionInfo versionInfo;

	/**
	 * The callback is kept for every later check made by this instance.
	 */
	public VersionChecker(MoreCallback callback) {
		this.callback = callback;
	}

	public void checkVersion() {
		HttpUtil.request("act=version&subsiteCode=" + AppGlobal.getInstance().subsiteCode, new HttpUtil.Callback() {
			@Override
			public void onResult(JSONObject json) {
				if (json == null) {
					callback.onFailure("检查更新失败，请检查网络", 0);
					return;
				}
				VersionInfo info = new VersionInfo();
				info.versionCode = json.optInt("versionCode");
				info.versionName = json.optString("versionName");
				info.content = json.optString("content");
				info.downloadUrl = json.optString("downloadUrl");
				// Replaced on each success and left as is on failure, so getVersionInfo() returns
				// null until the first success.
				versionInfo = info;
				callback.onSuccess(0);
			}
		});
	}

	public VersionInfo getVersionInfo() {
		return versionInfo;
	}
}
