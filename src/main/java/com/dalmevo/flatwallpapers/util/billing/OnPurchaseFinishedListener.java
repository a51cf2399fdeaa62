/*
 * Purchase is null whenever the result is not a success.
 */
package com.dalmevo.flatwallpapers.util.billing;

public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
