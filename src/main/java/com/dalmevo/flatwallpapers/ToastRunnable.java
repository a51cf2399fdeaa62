/*
 * Shows a message through one Toast kept on DonateActivity, which is created with the application
 * context on first use.
 */
package com.dalmevo.flatwallpapers;

import android.annotation.SuppressLint;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final DonateActivity activity;
	final String message;

	ToastRunnable(DonateActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@SuppressLint("ShowToast")
	public final void run() {
		// Because the same Toast is reused, a new message replaces the text of the one on screen
		// instead of queuing another.
		if (activity.toast == null) {
			activity.toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
		}
		activity.toast.setText(message);
		activity.toast.show();
	}
}
