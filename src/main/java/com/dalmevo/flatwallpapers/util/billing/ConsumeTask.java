/*
 * Consumes each purchase in list order through the helper on whatever thread runs the task. It
 * then ends the helper's async mark and posts one listener call per purchase to the handler, so
 * the results arrive on the handler's thread in the same order.
 */
package com.dalmevo.flatwallpapers.util.billing;

import android.os.Handler;

import java.util.List;

public class ConsumeTask implements Runnable {
	final BillingHelper helper;
	final List purchases;
	final OnConsumeFinishedListener listener;
	final Handler handler;

	public ConsumeTask(BillingHelper helper, List purchases, OnConsumeFinishedListener listener, Handler handler) {
		this.helper = helper;
		this.purchases = purchases;
		this.listener = listener;
		this.handler = handler;
	}

	public void run() {
		// All purchases are consumed before any result is posted; an empty list posts nothing but
		// still ends the mark.
		BillingResult[] results = new BillingResult[purchases.size()];
		for (int i = 0; i < results.length; i++) {
			results[i] = helper.consume((Purchase) purchases.get(i));
		}
		// Runs before any post, so each callback already finds no operation in flight and may
		// start a new one.
		helper.flagEndAsync();
		for (int i = 0; i < results.length; i++) {
			final Purchase purchase = (Purchase) purchases.get(i);
			final BillingResult result = results[i];
			handler.post(new Runnable() {
				public void run() {
					listener.onConsumeFinished(purchase, result);
				}
			});
		}
	}
}
