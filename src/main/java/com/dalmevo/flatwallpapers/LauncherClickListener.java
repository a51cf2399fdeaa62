/*
 * Restarts LauncherActivity on click by launching a fresh instance of it and then finishing the
 * current one.
 */
package com.dalmevo.flatwallpapers;

import android.content.Intent;
import android.view.View;

final class LauncherClickListener implements View.OnClickListener {
		final LauncherActivity activity;

		LauncherClickListener(LauncherActivity activity) {
			this.activity = activity;
		}

		public final void onClick(View v) {

			Intent i = new Intent(activity, LauncherActivity.class);
			activity.startActivity(i);
			activity.finish();
		}
	}
