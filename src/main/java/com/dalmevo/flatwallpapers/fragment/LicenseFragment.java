package com.dalmevo.flatwallpapers.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalmevo.flatwallpapers.MainActivity;

import licensing.LicenseServer;

/** Asks the licence server on creation; a refusal shows the unlicensed dialog (1 = retry). */
public class LicenseFragment extends Fragment {
	@Override
	public void a(Bundle savedInstanceState) {
		final MainActivity activity = (MainActivity) getActivity();
		final boolean retry = LicenseServer.check(activity) == LicenseServer.RETRY;
		MainActivity.getHandler().post(new Runnable() {
			public void run() {
				activity.showDialog(retry ? 1 : 0);
			}
		});
	}
}
