/*
 * Handles the end of consuming a donation purchase for DonateActivity. On success it shows a
 * thank-you message; on failure it shows the error_consume string with the result appended.
 */
package com.dalmevo.flatwallpapers;

import com.dalmevo.flatwallpapers.util.billing.BillingResult;
import com.dalmevo.flatwallpapers.util.billing.OnConsumeFinishedListener;
import com.dalmevo.flatwallpapers.util.billing.Purchase;

final class DonateConsumeListener implements OnConsumeFinishedListener {
	final DonateActivity activity;

	DonateConsumeListener(DonateActivity activity) {
		this.activity = activity;
	}

	public final void onConsumeFinished(Purchase purchase, BillingResult result) {
		String tag = activity.tag;
		new StringBuilder("Consumption finished. Purchase: ").append(purchase).append(", result: ").append(result);
		// When the activity's billingHelper is null, no message is shown at all, so a result that
		// arrives after the helper is gone is dropped.
		if (activity.billingHelper != null) {
			if (result.isSuccess()) {
				String successTag = activity.tag;
				activity.showMessage(activity.getString(R.string.donate_thank_you));
			} else {
				activity.showMessage(activity.getString(R.string.error_consume) + result);
			}
			String endTag = activity.tag;
		}
	}
}
