/*
 * Base list adapter that adds one footer row after its items to show loading progress. getCount
 * decides whether the footer exists, and getItemViewType marks any position at or past the item
 * count as the footer, type 1. getView draws the footer itself and passes real rows to the
 * subclass's getItemView. The footer's state comes from the LoadState object given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.yangjiangjiancaipingtai2015122200003.R;

import java.util.List;

public abstract class LoadMoreAdapter<T> extends BaseAdapter {
	protected LayoutInflater inflater;
	private List<T> items;
	private LoadState loadState;

	public LoadMoreAdapter(Context context, List<T> items, LoadState loadState) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.loadState = loadState;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// The footer row cannot be tapped or selected, since only type 0 rows are enabled.
		return getItemViewType(position) == 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}
		if (loadState == null) {
			return items.size();
		}
		int size = 0;
		// An empty list gets no footer even while loading, so the count is 0. With 10 items and a
		// load in progress the count is 11, and position 10 becomes the footer.
		if (items.size() != 0) {
			size = items.size();
			// one extra row for the load-more footer
			if (loadState.isLoading() || loadState.isFinished()) {
				size += 1;
			}
		}
		return size;
	}

	@Override
	public int getItemViewType(int position) {
		return position >= items.size() ? 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		return (getItemViewType(position) == 0 ? items.get(position) : null);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from the item's hashCode, which hasStableIds declares fixed, so equal items
		// share an id. The footer gets -1.
		return (getItemViewType(position) == 0 ? items.get(position).hashCode() : -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 1) {
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.list_item_stream_status, parent, false);
			}
			if (!loadState.isFinished()) {
				convertView.findViewById(android.R.id.progress).setVisibility(View.VISIBLE);
				((TextView) convertView.findViewById(android.R.id.text1)).setText("正在加载更多");
			} else {
				convertView.findViewById(android.R.id.progress).setVisibility(View.GONE);
				((TextView) convertView.findViewById(android.R.id.text1)).setText("");
			}
		} else {
			convertView = getItemView(position, convertView, parent);
		}
		return convertView;
	}

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
