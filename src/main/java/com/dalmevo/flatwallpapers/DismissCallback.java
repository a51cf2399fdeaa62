package com.dalmevo.flatwallpapers;

@SuppressWarnings("deprecation")
final class DismissCallback extends com.afollestad.materialdialogs.l {
	final WallpaperApplyTask task;

	DismissCallback(WallpaperApplyTask task) {
		this.task = task;
	}

	/**
	 * After the base handling, also dismisses the apply task's progress dialog.
	 */
	@SuppressWarnings("deprecation")
    public final void b(com.afollestad.materialdialogs.MaterialDialog dialog) {
		super.b(dialog);
		task.progressDialog.dismiss();
	}
}
