/*
 * Maps the chosen row of a single-choice donation list to a DonateActivity.donate call.
 */
package com.dalmevo.flatwallpapers;

final class DonateItemSelectListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice {
	final DonateActivity activity;

	DonateItemSelectListener(DonateActivity activity) {
		this.activity = activity;
	}

	public final boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, int which) {
		// Rows 0 to 3 call donate with 1 to 4. Any other index calls nothing, yet true is still
		// returned.
		if (which == 0) {
			activity.donate(1);
		}
		if (which == 1) {
			activity.donate(2);
		}
		if (which == 2) {
			activity.donate(3);
		}
		if (which == 3) {
			activity.donate(4);
		}
		return true;
	}
}
