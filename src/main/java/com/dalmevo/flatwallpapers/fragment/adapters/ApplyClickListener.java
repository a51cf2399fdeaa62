package com.dalmevo.flatwallpapers.fragment.adapters;

import android.view.View;

import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

/**
 * Apply button handler. It fetches url rather than thumbUrl and hands the result to
 * DownloadCallback.
 */
final class ApplyClickListener
    implements android.view.View.OnClickListener
{

    final WallpaperAdapter adapter;
    final f_2 imageLoader;
    final WallpaperViewHolder holder;
    final WallpaperInfo wallpaper;
    NonViewAware aware;

    ApplyClickListener(WallpaperAdapter wallpaperadapter, f_2 loader, WallpaperInfo wallpaperinfo, WallpaperViewHolder wallpaperviewholder)
    {
        adapter = wallpaperadapter;
        imageLoader = loader;
        wallpaper = wallpaperinfo;
        holder = wallpaperviewholder;
    }

    public final void onClick(View view)
    {
        // Load the full-size image without binding it to a view
        f_2 loader = imageLoader;
        String url = wallpaper.url;
        DownloadCallback callback = new DownloadCallback(this);
        loader.c();
        ImageSize size = loader.b.a();
        d_2 options = loader.b.r;
        // Size and options are taken from loader.b, not from holder.image, so the fetch is not
        // sized to the thumbnail.
        aware = new NonViewAware(url, size, ViewScaleType.CROP);
        loader.a(url, aware, options, callback, null);
    }
}
