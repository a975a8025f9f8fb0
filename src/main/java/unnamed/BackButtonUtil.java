/*
 * Tells whether back_enabled is true in settings; a missing key or any other value gives false.
 */
package unnamed;

import com.zx.yangjiangjiancaipingtai2015122200003.application.AppGlobal;

public class BackButtonUtil {
	/** the back_enabled setting */
	public static boolean isBackEnabled() {
		return Boolean.parseBoolean(AppGlobal.getInstance().settings.getProperty("back_enabled"));
	}
}
