/*
 * Applies the bitmap held in WallpaperAdapter.bitmap as the system wallpaper off the main thread.
 * onPreExecute shows a non-cancelable progress dialog stored in adapter.dialog. doInBackground
 * calls WallpaperManager.setBitmap. onPostExecute dismisses the dialog and toasts either a failure
 * or the applied wallpaper's title. DownloadCallback starts the task after storing the bitmap.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmevo.flatwallpapers.MainActivity;
import com.dalmevo.flatwallpapers.util.ThemeHelper;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;

import java.io.IOException;

final class SetWallpaperTask extends AsyncTask
{

    final WallpaperAdapter adapter;
    Context context;
    WallpaperInfo wallpaper;

    protected final Object doInBackground(Object aobj[])
    {
        // setWallpaper returns null unless setting the wallpaper failed.
        return setWallpaper();
    }

    /**
     * Runs on the main thread. obj is the IOException returned by setWallpaper, or null on
     * success.
     */
    protected final void onPostExecute(Object obj)
    {
        adapter.dialog.dismiss();
        if(obj != null)
        {
            Toast.makeText(adapter.context, com.dalmevo.flatwallpapers.R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            return;
        }
        // The message joins wallpaper_nsbp, the title and has_been_applied with no separators
        // added, so any spacing has to come from the two strings.
        Toast.makeText(adapter.context, (new StringBuilder()).append(adapter.context.getString(com.dalmevo.flatwallpapers.R.string.wallpaper_nsbp)).append(wallpaper.title).append(adapter.context.getString(com.dalmevo.flatwallpapers.R.string.has_been_applied)).toString(), Toast.LENGTH_LONG).show();
    }

    public SetWallpaperTask(WallpaperAdapter wallpaperadapter, Context context1, WallpaperInfo wallpaperinfo)
    {
        adapter = wallpaperadapter;
        context = context1;
        wallpaper = wallpaperinfo;
    }

    protected final void onPreExecute()
    {
        ThemeHelper.getTheme(adapter.context);
        // This replaces adapter.dialog. Cancel only dismisses it through ApplyProgressCallback,
        // and onPostExecute later dismisses whatever adapter.dialog holds.
        adapter.dialog = (new MaterialDialog.Builder(adapter.context)).title(com.dalmevo.flatwallpapers.R.string.wallpaper_apply).cancelable(false).customView(com.dalmevo.flatwallpapers.R.layout.dialog_loading).negativeColor(adapter.context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.theme)).callback(new ApplyProgressCallback(this)).negativeText(android.R.string.cancel).build();
        adapter.dialog.show();
    }

    private IOException setWallpaper()
    {
        // The manager is taken from the static MainActivity.currentActivity rather than this
        // task's context, so that field must be set while the task runs.
        WallpaperManager wallpapermanager = WallpaperManager.getInstance(MainActivity.currentActivity);
        try
        {
            // adapter.bitmap is read here on the background thread. It is the image
            // DownloadCallback stored just before starting the task.
            wallpapermanager.setBitmap(adapter.bitmap);
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            // The exception is returned rather than thrown so onPostExecute, on the main thread,
            // can report it.
            return ioexception;
        }
        return null;
    }
}
