/*
 * Callback carrying an int tag with each outcome; VersionChecker always passes 0.
 */
package unnamed;

public interface MoreCallback {
	void onSuccess(int messageTag);

	void onFailure(String tip, int messageTag);
}
