/*
 * Handles a button of a license dialog shown by MainActivity. When licensed is true, it swaps in a
 * LicenseFragment under the tag "license". Otherwise it opens the app's store page, built from the
 * package name, and finishes the activity.
 */
package com.dalmevo.flatwallpapers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalmevo.flatwallpapers.fragment.LicenseFragment;

final class LicenseClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	final boolean licenseRequired;
	boolean licensed;

	LicenseClickListener(MainActivity activity, boolean required) {
		this.activity = activity;
		licenseRequired = required;
		// licensed starts out equal to the required flag.
		licensed = licenseRequired;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (licensed) {
			LicenseFragment checkerFrag = new LicenseFragment();
			activity.fragmentManager.beginTransaction()
				.replace(checkerFrag, "license")
				.commit();
		} else {
			Intent marketIntent = new Intent("android.intent.action.VIEW",
					Uri.parse("http://market.android.com/details?id=" + activity.getPackageName()));
			activity.startActivity(marketIntent);
			activity.finish();
		}
	}
}
