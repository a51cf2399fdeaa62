package com.dalmevo.flatwallpapers.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevo.flatwallpapers.MainActivity;
import com.dalmevo.flatwallpapers.R;
import com.dalmevo.flatwallpapers.ThemeApp;
import com.dalmevo.flatwallpapers.fragment.adapters.CategoryGridAdapter;
import com.dalmevo.flatwallpapers.fragment.adapters.ItemClickListener;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperCatalog;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * The category grid. A tap on a card opens that group's list through the drawer's listener.
 */
public class WallpaperFragment extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_wall_cat, container, false);
	}

	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// The same String instance as MainActivity.onBackPressed compares with !=; set through the
		// action bar so the activity's title does not replace it on post-create.
		((AppCompatActivity) mActivity).getSupportActionBar().setTitle(getString(R.string.categories));
		RecyclerView grid = (RecyclerView) getView().findViewById(R.id.cat_grid);
		grid.setLayoutManager(new GridLayoutManager(mActivity, 2));
		CategoryGridAdapter adapter = new CategoryGridAdapter(mActivity, WallpaperCatalog.categories);
		adapter.clickListener = new ItemClickListener() {
			public void onItemClick(int i) {
				MainActivity.drawerList.performItemClick(null, i, i);
			}
		};
		grid.setAdapter(adapter);
	}

	public void onStart() {
		super.onStart();
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "wallpaper_cat").build());
	}
}
