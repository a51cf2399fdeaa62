/*
 * Shows a single-choice dialog of donation tiers and sells the chosen tier through BillingHelper.
 * onCreate starts billing setup before the dialog is built; BillingHelper.startSetup answers its
 * listener before returning, so the outcome is known before any tier can be picked. A pick leads
 * to donate, which launches the purchase flow. The store's reply comes back through
 * onActivityResult into the helper, which then calls the purchase listener.
 */
package com.dalmevo.flatwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dalmevo.flatwallpapers.util.billing.BillingHelper;
import com.dalmevo.flatwallpapers.util.billing.OnConsumeFinishedListener;

public class DonateActivity extends Activity {
	final String tag = "DonateActivity";
	/**
	 * Tier n maps to SKUS[n - 1], so tier 1 is "wall_donate_small" and tier 4 is
	 * "wall_donate_xlarge".
	 */
	static final String[] SKUS = {"wall_donate_small", "wall_donate_medium", "wall_donate_large", "wall_donate_xlarge"};
	/**
	 * BillingHelper remembers this request code and uses it in handleActivityResult to recognise
	 * the purchase result.
	 */
	static final int REQUEST_DONATE = 10001;

	/** Donations that went through. */
	public static int donations;

	BillingHelper billingHelper;
	OnConsumeFinishedListener consumeListener;
	Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		consumeListener = new DonateConsumeListener(this);
		billingHelper = new BillingHelper(this);
		billingHelper.startSetup(new DonateBillingSetupListener(this));
		com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title(R.string.donate)
				.items(getResources().getStringArray(R.array.donate_tiers)).alwaysCallSingleChoiceCallback()
				.itemsCallbackSingleChoice(-1, new DonateItemSelectListener(this)).build();
		dialog.setOnDismissListener(new DonateDismissListener(this));
		dialog.show();
	}

	void showMessage(String message) {
		// runOnUiThread lets billing callbacks running on any thread show a message safely.
		runOnUiThread(new ToastRunnable(this, message));
	}

	void donate(int tier) {
		// Only tiers 1 to 4 are valid here; any other value throws ArrayIndexOutOfBoundsException.
		billingHelper.launchPurchaseFlow(this, SKUS[tier - 1], REQUEST_DONATE, new DonatePurchaseListener(this));
	}

	static void purchaseSucceeded() {
		donations++;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper handles the result first and returns false when it is not the pending
		// purchase, so other results still reach the superclass.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		billingHelper.dispose();
		billingHelper = null;
	}
}
