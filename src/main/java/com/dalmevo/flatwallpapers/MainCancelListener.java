/*
 * Finishes MainActivity when the dialog it is attached to is cancelled, for example by the back
 * key.
 */
package com.dalmevo.flatwallpapers;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnCancelListener {
	final MainActivity activity;

	MainCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
