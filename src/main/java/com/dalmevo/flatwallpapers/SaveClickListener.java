/*
 * Saves the wallpaper shown in WallpaperFullActivity into its wallpaperDir. It reads the image
 * from the image loader's disk cache when a cached file exists and downloads it otherwise. The
 * file is named after the wallpaper plus ".png", must resolve inside that folder, replaces any
 * file of the same name, and is passed to the media scanner afterwards.
 */
package com.dalmevo.flatwallpapers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import imageloader.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class SaveClickListener implements View.OnClickListener {
	final WallpaperFullActivity activity;

	SaveClickListener(WallpaperFullActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
            if (!activity.wallpaperDir.exists()) {
                activity.wallpaperDir.mkdirs();
            }
            File wallpaperFile = new File(activity.wallpaperDir, activity.wallpaper.name + ".png");
            // A name such as "../x" resolves outside wallpaperDir, so the click returns without
            // writing, showing a toast or scanning.
            if (!isInsideDir(activity.wallpaperDir, wallpaperFile)) {
                return;
            }
            if (wallpaperFile.exists()) {
                wallpaperFile.delete();
            }
            try {
                String.valueOf(activity.screenWidth);
                String.valueOf(activity.screenHeight);
                // Use the cached copy when there is one, otherwise download the image again.
                File cachedImage = ImageLoader.getInstance().getDiskCache().get(activity.wallpaper.url);
                InputStream imageStream;
                if (cachedImage == null || !cachedImage.exists()) {
                    imageStream = new BaseImageDownloader(activity).getStream(activity.wallpaper.url, null);
                } else {
                    imageStream = new FileInputStream(cachedImage);
                }
                // A null stream skips the copy and the toast, but the media scan below still runs.
                if (imageStream != null) {
                    // The nested finally blocks close the output and then the input. The input is
                    // closed even if opening the output throws.
                    try {
                        OutputStream output = new FileOutputStream(wallpaperFile);
                        try {
                            // The toast appears only after the whole copy has finished without an
                            // exception.
                            IoUtils.copyStream(imageStream, output, null, 32768);
                            Toast.makeText(activity, activity.getString(R.string.wallpaper_save) + wallpaperFile.toString() + "!", Toast.LENGTH_LONG).show();
                        } finally {
                            output.close();
                        }
                    } finally {
                        imageStream.close();
                    }
                }
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
                com.crashlytics.android.Crashlytics.logException(e);
            }
            // Let the media scanner pick up the saved wallpaper.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                        Uri.parse("file://" + activity.wallpaperDir.toString())));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.parse("file://" + wallpaperFile.toString())));
            }
		}

	/**
	 * Canonical paths resolve ".." and symbolic links. The added separator stops a sibling folder
	 * whose name merely begins with the same text from passing. An IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	}
