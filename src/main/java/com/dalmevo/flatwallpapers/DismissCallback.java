/*
 * On a negative button press, runs the default handling and then dismisses the progressDialog held
 * by the stored WallpaperApplyTask, not the dialog argument.
 */
package com.dalmevo.flatwallpapers;

@SuppressWarnings("deprecation")
final class DismissCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
	final WallpaperApplyTask task;

	DismissCallback(WallpaperApplyTask task) {
		this.task = task;
	}

	@SuppressWarnings("deprecation")
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
		super.onNegative(dialog);
		task.progressDialog.dismiss();
	}
}
