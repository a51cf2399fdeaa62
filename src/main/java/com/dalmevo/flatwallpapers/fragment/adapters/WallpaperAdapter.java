/*
 * Adapter for wallpaper rows. Each bind attaches a row click forwarder and an apply-button handler
 * for that entry, then starts loading the thumbnail through WallpaperImageCallback. bitmap and
 * dialog are shared state for the apply flow: DownloadCallback and SetWallpaperTask create and
 * dismiss the dialog, and pass the full-size image through bitmap.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import imageloader.ImageLoader;

import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter
{

    /**
     * Holds the most recent full-size image fetched by an apply, for SetWallpaperTask to read.
     */
    Bitmap bitmap;
    public ItemClickListener clickListener;
    Context context;
    /**
     * Holds whichever apply-flow dialog is currently showing; each step replaces it.
     */
    com.afollestad.materialdialogs.MaterialDialog dialog;
    private final String tag = "WallCatAdapter";
    private final List wallpapers;

    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        WallpaperViewHolder wallpaperviewholder = (WallpaperViewHolder)viewholder;
        viewholder.itemView.setOnClickListener(new WallpaperItemClickListener(this, i));
        WallpaperInfo wallpaperinfo = (WallpaperInfo)wallpapers.get(i);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // New listeners are made for each bind, so a recycled row's tap and apply actions always
        // refer to the entry now bound to it.
        wallpaperviewholder.apply.setOnClickListener(new ApplyClickListener(this, imageLoader, wallpaperinfo, wallpaperviewholder));
        // The list loads only thumbUrl; the full url is fetched only when apply is tapped.
        imageLoader.displayImage(wallpaperinfo.thumbUrl, wallpaperviewholder.image, new WallpaperImageCallback(this, wallpaperviewholder, wallpaperinfo));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(com.dalmevo.flatwallpapers.R.layout.fragment_wall_list_item, null);
        return new WallpaperViewHolder(view);
    }

    public WallpaperAdapter(Context context1, List list)
    {
        context = context1;
        wallpapers = list;
    }

    public final int getItemCount()
    {
        return wallpapers.size();
    }
}
