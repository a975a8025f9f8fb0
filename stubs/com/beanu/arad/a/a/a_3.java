package com.beanu.arad.a.a;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * Stand-in for the arad library's version helper, which can't be had: c() gives the installed
 * versionName.
 */
public class a_3 {
	public static String c() {
		try {
			Application app = (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
