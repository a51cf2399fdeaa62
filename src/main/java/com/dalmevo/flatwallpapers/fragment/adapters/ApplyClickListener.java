package com.dalmevo.flatwallpapers.fragment.adapters;

import android.view.View;

import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import imageloader.DisplayImageOptions;
import imageloader.ImageLoader;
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
    final ImageLoader imageLoader;
    final WallpaperViewHolder holder;
    final WallpaperInfo wallpaper;
    NonViewAware aware;

    ApplyClickListener(WallpaperAdapter wallpaperadapter, ImageLoader loader, WallpaperInfo wallpaperinfo, WallpaperViewHolder wallpaperviewholder)
    {
        adapter = wallpaperadapter;
        imageLoader = loader;
        wallpaper = wallpaperinfo;
        holder = wallpaperviewholder;
    }

    public final void onClick(View view)
    {
        // Load the full-size image without binding it to a view
        String url = wallpaper.url;
        DownloadCallback callback = new DownloadCallback(this);
        imageLoader.checkConfiguration();
        ImageSize size = imageLoader.configuration.getMaxImageSize();
        DisplayImageOptions options = imageLoader.configuration.defaultDisplayImageOptions;
        // Size and options are taken from imageLoader.configuration, not from holder.image, so the
        // fetch is not sized to the thumbnail.
        aware = new NonViewAware(url, size, ViewScaleType.CROP);
        imageLoader.displayImage(url, aware, options, callback, null);
    }
}
