/*
 * Handles the Cancel button of the progress dialog SetWallpaperTask shows while it applies the
 * wallpaper.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

final class ApplyProgressCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback
{

    final SetWallpaperTask parent;

    ApplyProgressCallback(SetWallpaperTask setwallpapertask)
    {
        parent = setwallpapertask;
    }

    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog)
    {
        super.onNegative(dialog);
        // Cancel only closes the dialog. The task keeps running and still toasts its result in
        // onPostExecute.
        dialog.dismiss();
    }
}
