/*
 * Forwards a tap on a wallpaper row to the adapter's ItemClickListener, using the position
 * captured when the row was bound.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.view.View;

final class WallpaperItemClickListener
    implements android.view.View.OnClickListener
{

    final WallpaperAdapter adapter;
    final int position;

    WallpaperItemClickListener(WallpaperAdapter wallpaperadapter, int i)
    {
        adapter = wallpaperadapter;
        position = i;
    }

    public final void onClick(View view)
    {
        // The listener is read at click time, so one set after binding still works. With none set,
        // the tap does nothing.
        if(adapter.clickListener != null)
        {
            adapter.clickListener.onItemClick(position);
        }
    }
}
