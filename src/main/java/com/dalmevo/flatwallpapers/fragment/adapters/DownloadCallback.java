/*
 * Links ApplyClickListener's full-size image request to SetWallpaperTask. The adapter's shared
 * dialog and bitmap fields pass state from one step to the next.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmevo.flatwallpapers.util.ThemeHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Callback for the full-image fetch. It shows a dialog when the fetch starts; on success it stores
 * the bitmap and starts SetWallpaperTask; on failure it closes the dialog and says so.
 */
final class DownloadCallback
    implements ImageLoadingListener
{

    final ApplyClickListener parent;

    DownloadCallback(ApplyClickListener applyclicklistener)
    {
        parent = applyclicklistener;
    }

    public final void onLoadingStarted(String imageUri, View view)
    {
        ThemeHelper.getTheme(parent.adapter.context);
        // The dialog is stored on the adapter so the failure and success paths can dismiss it.
        // Because it is not cancelable, back and outside taps do nothing. Only Cancel closes it,
        // through ApplyDialogCallback, which also cancels the fetch.
        parent.adapter.dialog = (new MaterialDialog.Builder(parent.adapter.context)).title(com.dalmevo.flatwallpapers.R.string.grabbing_wall).cancelable(false).customView(com.dalmevo.flatwallpapers.R.layout.dialog_loading).negativeColor(parent.adapter.context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.theme)).callback(new ApplyDialogCallback(this)).negativeText(android.R.string.cancel).build();
        parent.adapter.dialog.show();
    }

    public final void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        failReason.getType().name();
        // This relies on onLoadingStarted having already built and stored the dialog.
        parent.adapter.dialog.dismiss();
        Toast.makeText(parent.adapter.context, com.dalmevo.flatwallpapers.R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        // The bitmap must be stored before the task starts, because SetWallpaperTask reads
        // adapter.bitmap on its background thread.
        parent.adapter.bitmap = bitmap;
        // The loading dialog is closed first because the task's onPreExecute replaces
        // adapter.dialog with its own progress dialog.
        parent.adapter.dialog.dismiss();
        (new SetWallpaperTask(parent.adapter, parent.adapter.context, parent.wallpaper)).execute(new Void[0]);
    }

    /**
     * Nothing is needed on cancel, since the Cancel path in ApplyDialogCallback has already
     * dismissed the dialog.
     */
    public final void onLoadingCancelled(String imageUri, View view)
    {
    }
}
