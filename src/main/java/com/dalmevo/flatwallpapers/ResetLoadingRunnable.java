/*
 * When run, sets MainActivity's backPressedOnce flag back to false and touches nothing else.
 */
package com.dalmevo.flatwallpapers;

final class ResetLoadingRunnable implements Runnable {
	final MainActivity activity;

	ResetLoadingRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {

		activity.backPressedOnce = false;
	}
}
