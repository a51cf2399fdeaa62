// Stand-in for the support library's ActionBarDrawerToggle, over the framework.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
	final DrawerLayout drawer;
	final Toolbar toolbar;
	final int open, close;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int open, int close) {
		this.drawer = drawer;
		this.toolbar = toolbar;
		this.open = open;
		this.close = close;
	}

	/**
	 * Sets a fixed framework menu icon, unlike the library, whose drawn indicator follows the
	 * drawer's slide.
	 */
	public void syncState() {
		toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
		toolbar.setNavigationContentDescription(drawer.isDrawerOpen(Gravity.START) ? close : open);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { toggle(); }
		});
	}

	void toggle() {
		if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START);
		else drawer.openDrawer(Gravity.START);
	}

	public void onConfigurationChanged(Configuration config) { syncState(); }

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) return false;
		toggle();
		return true;
	}

	public void onDrawerOpened(View v) { syncState(); }
	public void onDrawerClosed(View v) { syncState(); }
}
