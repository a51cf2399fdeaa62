/*
 * Handles Cancel on the download dialog that WallpaperImageListener opens, and closes both the
 * dialog and the wallpaper screen.
 */
package com.dalmevo.flatwallpapers;

final class ConfirmActionCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

	ConfirmActionCallback(WallpaperImageListener wallpaperimageloader) {
		super();
		imageListener = wallpaperimageloader;
	}

	@Override
	public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
		super.onNegative(dialog);
		dialog.dismiss();
		// Cancels the loader's display task for the shared static photo view before the activity
		// finishes.
		imageListener.imageLoader.cancelDisplayTask(WallpaperFullActivity.photoView);
		imageListener.activity.finish();
	}

	
	final WallpaperImageListener imageListener;

}
