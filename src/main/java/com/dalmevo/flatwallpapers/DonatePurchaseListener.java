/*
 * Receives the outcome of a donation purchase for DonateActivity. A failure shows the
 * purchase_error message and closes the activity. A success is recorded through
 * DonateActivity.purchaseSucceeded; for the four donation SKUs it also starts consuming the
 * purchase on a new thread, and that outcome goes to the activity's consumeListener.
 */
package com.dalmevo.flatwallpapers;

import android.os.Handler;

import com.dalmevo.flatwallpapers.util.billing.BillingHelper;
import com.dalmevo.flatwallpapers.util.billing.BillingResult;
import com.dalmevo.flatwallpapers.util.billing.ConsumeTask;
import com.dalmevo.flatwallpapers.util.billing.OnConsumeFinishedListener;
import com.dalmevo.flatwallpapers.util.billing.OnPurchaseFinishedListener;
import com.dalmevo.flatwallpapers.util.billing.Purchase;

import java.util.ArrayList;
import java.util.List;

final class DonatePurchaseListener implements OnPurchaseFinishedListener {
	final DonateActivity activity;

	DonatePurchaseListener(DonateActivity activity) {
		this.activity = activity;
	}

	public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
		String tag = activity.tag;
		new StringBuilder("Purchase finished: ").append(result).append(", purchase: ").append(purchase);
		// A null billingHelper means the result is ignored entirely: there is no message, no
		// finish and no consume.
		if (activity.billingHelper != null) {
			boolean purchaseError = !result.isSuccess();
			if (purchaseError) {
				activity.showMessage(activity.getString(R.string.purchase_error) + result);
				activity.finish();
			} else {
				DonateActivity.purchaseSucceeded();
				String successTag = activity.tag;
				// Only these four SKU strings are consumed. A successful purchase with any other
				// SKU is recorded but left unconsumed.
				if (purchase.sku.equals("wall_donate_small")
					|| purchase.sku.equals("wall_donate_medium")
					|| purchase.sku.equals("wall_donate_large")
					|| purchase.sku.equals("wall_donate_xlarge")) {
					BillingHelper billingHelper = activity.billingHelper;
					OnConsumeFinishedListener finishedListener = activity.consumeListener;
					billingHelper.checkNotDisposed();
					billingHelper.checkSetupDone("consume");

					// Donations are consumed right away so they can be bought again.
					List purchases = new ArrayList();
    				purchases.add(purchase);
    				// The Handler is created on the calling thread. It is passed to ConsumeTask
    				// together with the single-item list and consumeListener, and flagStartAsync
    				// is set before the thread starts.
    				Handler handler = new Handler();

    				billingHelper.flagStartAsync("consume");
    				new Thread(new ConsumeTask( billingHelper, purchases, finishedListener, handler)).start();
				}
			}
		}
	}
}
