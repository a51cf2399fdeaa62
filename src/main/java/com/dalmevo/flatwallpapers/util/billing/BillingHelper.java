/*
 * Wraps a BillingService obtained from Store. startSetup connects and records whether billing
 * works, and answers its listener before returning. launchPurchaseFlow needs a successful setup;
 * it marks an async operation, fetches a buy intent and starts it for a result, keeping the
 * request code and listener. handleActivityResult matches that result, ends the async mark and
 * calls the listener exactly once. consume is driven by ConsumeTask, which also ends the async
 * mark; dispose blocks any further setup or purchase.
 */
package com.dalmevo.flatwallpapers.util.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import billingstore.BillingService;
import billingstore.Store;

public class BillingHelper {
	final Context context;
	BillingService service;
	boolean setupDone, disposed, asyncInProgress;
	String asyncOperation = "";
	int requestCode;
	OnPurchaseFinishedListener purchaseListener;

	public BillingHelper(Context context) {
		// Holds the application context so that an activity passed in is not kept alive by the
		// helper.
		this.context = context.getApplicationContext();
	}

	public void startSetup(OnSetupFinishedListener listener) {
		checkNotDisposed();
		service = Store.connect(context);
		// No service is reported as 3, which BillingResult calls "Billing unavailable".
		int response = service == null ? 3 : service.isBillingSupported(context.getPackageName());
		setupDone = response == 0;
		listener.onSetupFinished(new BillingResult(response));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener) {
		checkNotDisposed();
		if (!setupDone) {
			// Without a successful setup the listener gets response 3 at once, and no async mark
			// is set.
			listener.onPurchaseFinished(new BillingResult(3), null);
			return;
		}
		// Throws IllegalStateException if another operation is still in flight, for example a
		// second purchase started before the first one's result arrives.
		flagStartAsync("launchPurchaseFlow");
		Bundle buy = service.getBuyIntent(activity, context.getPackageName(), sku);
		int response = buy.getInt("RESPONSE_CODE");
		if (response != 0) {
			// An error response ends the mark so that a later purchase can start.
			flagEndAsync();
			listener.onPurchaseFinished(new BillingResult(response), null);
			return;
		}
		// These are stored only once a buy intent exists, so handleActivityResult ignores results
		// from earlier failed attempts.
		this.requestCode = requestCode;
		purchaseListener = listener;
		activity.startActivityForResult((Intent) buy.getParcelable("BUY_INTENT"), requestCode);
	}

	/** Takes the store's answer to a purchase; false if the result is not one. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false for another request code, or when no purchase is pending (also after
		// dispose), so the activity handles the result itself.
		if (requestCode != this.requestCode || purchaseListener == null) return false;
		OnPurchaseFinishedListener listener = purchaseListener;
		// The listener is cleared before it is called, so a repeated result is ignored.
		purchaseListener = null;
		flagEndAsync();
		// Missing data or a missing code gives 6, "Error".
		int response = data == null ? 6 : data.getIntExtra("RESPONSE_CODE", 6);
		// A non-OK result code overrides a success response. For example, RESULT_CANCELED with
		// RESPONSE_CODE 0 becomes 1, "User cancelled".
		if (resultCode != Activity.RESULT_OK && response == 0) response = 1;
		listener.onPurchaseFinished(new BillingResult(response),
				response == 0 ? new Purchase(data.getStringExtra("sku"), data.getStringExtra("token")) : null);
		return true;
	}

	BillingResult consume(Purchase purchase) {
		return new BillingResult(service.consumePurchase(context.getPackageName(), purchase.token));
	}

	public void dispose() {
		disposed = true;
		setupDone = false;
		purchaseListener = null;
	}

	/**
	 * Throws once dispose has run; startSetup and launchPurchaseFlow call it first.
	 */
	public void checkNotDisposed() {
		if (disposed) throw new IllegalStateException("Billing helper was disposed of.");
	}

	public void checkSetupDone(String operation) {
		if (!setupDone) throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
	}

	/**
	 * Both flag methods lock the helper, so a start and an end made on different threads see each
	 * other's writes.
	 */
	public synchronized void flagStartAsync(String operation) {
		if (asyncInProgress) throw new IllegalStateException("Can't start async operation (" + operation
				+ ") because another async operation (" + asyncOperation + ") is in progress.");
		asyncOperation = operation;
		asyncInProgress = true;
	}

	public synchronized void flagEndAsync() {
		asyncInProgress = false;
	}
}
