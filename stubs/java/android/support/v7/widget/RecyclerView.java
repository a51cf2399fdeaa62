// Stand-in for the support library's RecyclerView, over the framework.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * A GridView with the manager's column count stands in here; setHasFixedSize is ignored and every
 * holder gets view type 0, unlike the library's own layout and per-type recycling.
 */
public class RecyclerView extends GridView {
	public abstract static class Adapter {
		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
		public abstract void onBindViewHolder(ViewHolder holder, int position);
		public abstract int getItemCount();
	}

	public abstract static class ViewHolder {
		public final View itemView;
		public ViewHolder(View itemView) { this.itemView = itemView; }
	}

	public abstract static class LayoutManager {
		int columns = 1;
	}

	public RecyclerView(Context context) { super(context); }
	public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

	public void setHasFixedSize(boolean fixed) {}

	public void setLayoutManager(LayoutManager manager) { setNumColumns(manager.columns); }

	public void setAdapter(final Adapter adapter) {
		setAdapter(new BaseAdapter() {
			public int getCount() { return adapter.getItemCount(); }
			public Object getItem(int position) { return null; }
			public long getItemId(int position) { return position; }
			public View getView(int position, View row, ViewGroup parent) {
				ViewHolder holder;
				if (row == null) {
					holder = adapter.onCreateViewHolder(parent, 0);
					holder.itemView.setTag(holder);
				} else {
					holder = (ViewHolder) row.getTag();
				}
				adapter.onBindViewHolder(holder, position);
				return holder.itemView;
			}
		});
	}
}
