/*
 * Finishes MainActivity when any button of the dialog it is attached to is pressed, whatever index
 * is passed.
 */
package com.dalmevo.flatwallpapers;

import android.content.DialogInterface;

final class MainExitClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainExitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
