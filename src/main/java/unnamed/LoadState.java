/*
 * Two public flags written directly by the paging code and read through the getters.
 */
package unnamed;

/**
 * State of a paged list: a page is loading, or the last page is in.
 */
public class LoadState {
	public boolean loading, finished;

	public boolean isLoading() {
		return loading;
	}

	public boolean isFinished() {
		return finished;
	}
}
