/*
 * Reports a failed billing setup to DonateActivity by showing the in_app_bill_error string with
 * the result's text appended. A successful setup shows nothing.
 */
package com.dalmevo.flatwallpapers;

import com.dalmevo.flatwallpapers.util.billing.BillingResult;
import com.dalmevo.flatwallpapers.util.billing.OnSetupFinishedListener;

final class DonateBillingSetupListener implements OnSetupFinishedListener {
	final DonateActivity activity;

	DonateBillingSetupListener(DonateActivity activity) {
		this.activity = activity;
	}

	public final void onSetupFinished(BillingResult result) {
		String tag = activity.tag;
		if (!result.isSuccess()) {
			activity.showMessage(activity.getString(R.string.in_app_bill_error) + result);
		} else if (activity.billingHelper == null) {
		}
	}
}
