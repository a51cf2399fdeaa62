/*
 * Receives each consumed purchase with its result, on ConsumeTask's handler.
 */
package com.dalmevo.flatwallpapers.util.billing;

public interface OnConsumeFinishedListener {
	void onConsumeFinished(Purchase purchase, BillingResult result);
}
