/*
 * Updates the download dialog of WallpaperFullActivity as image bytes arrive, setting its
 * horizontal bar and two byte-count labels on the dialog's custom view. It reads the activity's
 * active flag and loadingDialog. WallpaperImageListener sets both when it opens the dialog and
 * clears active when the load fails or completes.
 */
package com.dalmevo.flatwallpapers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmevo.flatwallpapers.util.ThemeHelper;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class DownloadProgressListener
  implements ImageLoadingProgressListener
{

  DownloadProgressListener(WallpaperFullActivity wallpaperfullactivity)
  {
    super();
    activity = wallpaperfullactivity;
  }

  @Override
  public final void onProgressUpdate(String imageUri, View imageView, int current, int total)
  {
    // Ignored unless the loading dialog is showing. onLoadingComplete clears active once it
    // dismisses the dialog.
    if (activity.active)
    {
      // Progress is a rounded percentage of current over total; for example, 512 of 2048 gives 25.
      View view = activity.loadingDialog.getCustomView();
      
      TextView textCurrent = (TextView)view.findViewById(R.id.current);
      TextView textTotal = (TextView)view.findViewById(R.id.total);
      ((ProgressBar)view.findViewById(R.id.progressHorizontal)).setProgress(Math.round(((float)current * 100F) / (float)total));
      
      // Theme 0 gets black label text and any other value gets white. The color is set again on
      // every progress callback.
      if (ThemeHelper.getTheme(activity) == 0) {
        textCurrent.setTextColor(activity.getResources().getColor(R.color.black));
        textTotal.setTextColor(activity.getResources().getColor(R.color.black));
      } else {
        textCurrent.setTextColor(activity.getResources().getColor(R.color.white));
        textTotal.setTextColor(activity.getResources().getColor(R.color.white));
      }
      
      // Divides by 1000, not 1024, and truncates, so 2,048,000 bytes shows as 2048 KB and anything
      // under 1000 bytes shows as 0 KB.
      int currentKb = current / 1000;
      int totalKb = total / 1000;
      textCurrent.setText((new StringBuilder()).append(Integer.toString(currentKb)).append(" KB").toString());
      textTotal.setText((new StringBuilder()).append(Integer.toString(totalKb)).append(" KB").toString());
    }
  }

  final WallpaperFullActivity activity;
}
