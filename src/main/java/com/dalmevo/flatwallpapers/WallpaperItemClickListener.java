/*
 * Opens the wallpaper group picked in MainActivity's drawer list. Any open preview is backed out
 * first. Then the clicked row is checked, a WallpaperListFragment is built from the group at the
 * same index in wallpaperGroups and swapped in, and the drawer is closed shortly after.
 */
package com.dalmevo.flatwallpapers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevo.flatwallpapers.fragment.WallpaperListFragment;
import com.dalmevo.flatwallpapers.util.state.PreviewState;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperGroup;
import com.readystatesoftware.systembartint.SystemBarTintManager;

final class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	private WallpaperItemClickListener(MainActivity activity) {
 
	    this.activity = activity;
	}

	/**
	 * The byte argument is unused; this constructor only forwards to the private one.
	 */
	WallpaperItemClickListener(MainActivity activity, byte ignored) {
		this(activity);
	}

	public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // Runs only while PreviewState is active. It resets the tracker, restores the toolbar
        // colour, and tints the status bar again before the new list is shown.
        if (PreviewState.active) {
            activity.fragmentManager.popBackStack();
            PreviewState.reset();
            MainActivity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.actionbar_bg));
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.actionbar_bg);

        }

        MainActivity.drawerList.setItemChecked(i, true);

		Fragment frag = new WallpaperListFragment();
		Bundle args = new Bundle();
		// Position i is used directly as an index into wallpaperGroups, so the drawer rows must be
		// in the same order as the groups.
		WallpaperGroup data = (WallpaperGroup) activity.wallpaperGroups.get(i);
		args.putSerializable("WallpaperFrag_data_names",
			((WallpaperGroup) activity.wallpaperGroups.get(i)).names);
		args.putSerializable("WallpaperFrag_data", data.wallpapers);
		frag.setArguments(args);

		activity.fragmentManager.beginTransaction()
			.replace(frag, "wallpaper")
			.commit();
		// The drawer closes 150 ms after the commit, through a DelayedSelectRunnable posted to the
		// activity's handler.
		activity.handler.postDelayed(new DelayedSelectRunnable(this), 150L);
	}
}
