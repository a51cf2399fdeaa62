package com.dalmevo.flatwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevo.flatwallpapers.util.ThemeHelper;
import com.dalmevo.flatwallpapers.wallpaper.NetworkUtil;

/**
 * Opens the main screen when online; otherwise shows the no-connection view with a retry button.
 */
public class LauncherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ThemeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);
		if (NetworkUtil.isOnline(this)) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else {
			setContentView(R.layout.activity_launcher);
			findViewById(R.id.launcher_retry).setOnClickListener(new LauncherClickListener(this));
		}
	}
}
