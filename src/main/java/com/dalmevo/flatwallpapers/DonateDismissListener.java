/*
 * Finishes DonateActivity whenever the dialog it is attached to is dismissed, by any means.
 */
package com.dalmevo.flatwallpapers;

import android.content.DialogInterface;

final class DonateDismissListener implements DialogInterface.OnDismissListener {
	final DonateActivity activity;

	DonateDismissListener(DonateActivity activity) {
		this.activity = activity;
	}

	public final void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
