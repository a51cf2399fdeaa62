/*
 * Opens WallpaperFullActivity for a tapped adapter row and passes that row's entry from the
 * fragment's wallpapers list as the "wallpaper_activity_data" extra.
 */
package com.dalmevo.flatwallpapers.fragment;

import android.content.Intent;

import com.dalmevo.flatwallpapers.WallpaperFullActivity;
import com.dalmevo.flatwallpapers.fragment.adapters.ItemClickListener;

import java.io.Serializable;

final class WallpaperClickListener
    implements ItemClickListener
{

    final WallpaperListFragment fragment;

    WallpaperClickListener(WallpaperListFragment wallpaperlistfragment)
    {
        fragment = wallpaperlistfragment;
    }

    public final void onItemClick(int i)
    {
        Intent intent = new Intent(fragment.mActivity, WallpaperFullActivity.class);
        // The position indexes the fragment's list directly. It must be within bounds, and the
        // entry must be Serializable or the cast throws.
        intent.putExtra("wallpaper_activity_data", (Serializable)fragment.wallpapers.get(i));
        fragment.startActivity(intent);
    }
}
