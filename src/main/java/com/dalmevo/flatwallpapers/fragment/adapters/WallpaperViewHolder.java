/*
 * Looks up a wallpaper row's image, apply button, title, bar and spinner once, for
 * WallpaperAdapter and its callbacks to reuse.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder
{

    ImageView apply;
    /**
     * bar is the TextView whose background PaletteListener recolors from the thumbnail.
     */
    TextView bar;
    ImageView image;
    ProgressBar progress;
    TextView title;

    public WallpaperViewHolder(View view)
    {
        super(view);
        image = (ImageView)view.findViewById(com.dalmevo.flatwallpapers.R.id.wall_image);
        // apply is an ImageView used as the button that starts the full-size fetch through
        // ApplyClickListener.
        apply = (ImageView)view.findViewById(com.dalmevo.flatwallpapers.R.id.apply);
        title = (TextView)view.findViewById(com.dalmevo.flatwallpapers.R.id.wall_title);
        bar = (TextView)view.findViewById(com.dalmevo.flatwallpapers.R.id.wall_bar);
        progress = (ProgressBar)view.findViewById(com.dalmevo.flatwallpapers.R.id.progress);
    }
}
