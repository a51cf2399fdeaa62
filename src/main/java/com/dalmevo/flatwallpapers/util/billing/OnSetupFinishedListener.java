/*
 * Called by BillingHelper.startSetup before startSetup returns.
 */
package com.dalmevo.flatwallpapers.util.billing;

public interface OnSetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
