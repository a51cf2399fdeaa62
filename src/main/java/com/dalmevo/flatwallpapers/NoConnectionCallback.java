/*
 * Handles the positive button of WallpaperFullActivity's no-connection dialog.
 */
package com.dalmevo.flatwallpapers;

import com.google.analytics.tracking.android.MapBuilder;

@SuppressWarnings("deprecation")
final class NoConnectionCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final WallpaperFullActivity activity;

    NoConnectionCallback(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        ThemeApp.getTracker().send(MapBuilder.createEvent(
                "ui_action",
                "apply_wallpaper",
                "No Internet")
                .build());
        // The event is sent first; then the dialog is dismissed and the activity finished, so
        // leaving the dialog this way always closes the full-screen view.
        dialog.dismiss();
        activity.finish();
    }
}
