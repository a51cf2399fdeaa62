/*
 * Hosts the app's drawer screen. onCreate applies the theme, builds the toolbar and a drawer whose
 * rows pair each catalog category with the wallpaper group at the same index, then shows
 * WallpaperFragment through the shared fragmentManager. Menu items, a set-wallpaper intent and the
 * back button each swap that fragment or open a dialog or activity. State passes between calls
 * through fields: cachedList survives recreation in the saved bundle, backPressedOnce arms the
 * double-press exit, and the static toolbar, drawerList and currentActivity point at the newest
 * instance. The shared static PreviewState steers back handling.
 */
package com.dalmevo.flatwallpapers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmevo.flatwallpapers.fragment.ContactFragment;
import com.dalmevo.flatwallpapers.fragment.SettingsFragment;
import com.dalmevo.flatwallpapers.fragment.WallpaperFragment;
import com.dalmevo.flatwallpapers.fragment.WallpaperListFragment;
import com.dalmevo.flatwallpapers.fragment.adapters.CategoryInfo;
import com.dalmevo.flatwallpapers.fragment.adapters.DrawerItem;
import com.dalmevo.flatwallpapers.fragment.adapters.DrawerListAdapter;
import com.dalmevo.flatwallpapers.muzei.MuzeiSettings;
import com.dalmevo.flatwallpapers.util.PreferenceUtil;
import com.dalmevo.flatwallpapers.util.StartupHelper;
import com.dalmevo.flatwallpapers.util.ThemeHelper;
import com.dalmevo.flatwallpapers.util.state.PreviewState;
import com.dalmevo.flatwallpapers.wallpaper.NetworkUtil;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperCatalog;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperGroup;
import imageloader.ImageLoader;
import com.google.analytics.tracking.android.MapBuilder;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity{

	private final String tag = "MainActivity";

	/** The cache for the wallpapers. */
	public WallpaperGroup cachedList;

	/**
	 * Static: each onCreate overwrites these with the newest instance's views, and the menu and
	 * back handlers below use them.
	 */
	public static Toolbar toolbar;
	public static ListView drawerList;
	DrawerLayout drawerLayout;
	/**
	 * Fetched once when the activity object is constructed and reused for every fragment swap
	 * below.
	 */
	FragmentManager fragmentManager = getSupportFragmentManager();

	public static Handler mainHandler;

	Handler handler = new Handler();

	private ActionBarDrawerToggle drawerToggle;

	/**
	 * List of wallpaper categories.
	 */
	private List categories;

	/**
	 * List of wallpaper groups.
	 * 
	 * @see WallpaperGroup
	 * @see Wallpaper
	 */
	public ArrayList wallpaperGroups;

	/**
	 * Assigned this activity in onCreate; nothing in this class resets it.
	 */
	public static Activity currentActivity = null;

	/** The key to the cachedList. */
	private final String cacheKey = "list_cache";

	/**
	 * Sets up the toolbar, the drawer and the first fragment, and handles
	 * the launch intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DateFormat.getDateFormat(getApplicationContext());

		// The theme is applied before super.onCreate and setContentView so that the views inflated
		// from the layout use it.
		ThemeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawer);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		ThemeHelper.loadTheme(this);
		toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
		setSupportActionBar(toolbar);

		// Applies only on exactly API 19: the status bar is made translucent and tinted with
		// actionbar_bg. On API 21 and later the drawer paints the status bar instead, and other
		// versions get neither.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
	        Window window = getWindow();
	        WindowManager.LayoutParams winParams = window.getAttributes();
	        winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS; // (0x4000000)
	        window.setAttributes(winParams);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.actionbar_bg);
	    }

		// Both lists come from WallpaperCatalog, which ThemeApp.onCreate loads at application
		// start; buildDrawerItems reads them by shared index.
		categories = WallpaperCatalog.categories;

		wallpaperGroups = WallpaperCatalog.groups;
		drawerList = (ListView) findViewById(R.id.left_drawer);
		DrawerListAdapter adapter = new DrawerListAdapter(
				this, buildDrawerItems());
		drawerList.setAdapter(adapter);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		    // tinted status bar
			drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.statusbar_bg_lollipop));
		}

		// enable ActionBar app icon to behave as action to toggle nav drawer
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.open, R.string.close);
		drawerToggle.syncState();
		drawerLayout.setDrawerListener(drawerToggle);

		// drawer shadow on the start edge, resolved for the layout direction
		Drawable shadow = drawerLayout.getResources().getDrawable(R.drawable.app_drawer_shadow);
		// START is resolved against the drawer's layout direction: left-to-right gives LEFT, so
		// the shadow goes to mShadowLeft, and right-to-left gives RIGHT and mShadowRight.
		// invalidate redraws with the new shadow.
		int absGravity = GravityCompat.getAbsoluteGravity(Gravity.START, ViewCompat.getLayoutDirection(drawerLayout));
		if ((absGravity & Gravity.LEFT) == Gravity.LEFT) {
			drawerLayout.mShadowLeft = shadow;
			drawerLayout.invalidate();
		}
		if ((absGravity & Gravity.RIGHT) == Gravity.RIGHT) {
			drawerLayout.mShadowRight = shadow;
			drawerLayout.invalidate();
		}

		// set up drawer listener
		drawerList.setOnItemClickListener(new WallpaperItemClickListener(this, (byte) 0));

		com.crashlytics.android.Crashlytics.start(this);
		currentActivity = this;

		StartupHelper.init(this);

		// A null bundle means a fresh start, so the category fragment is shown. On recreation no
		// fragment is added here, and cachedList is read back from the key written by
		// onSaveInstanceState; get returns null if nothing was saved.
		if (savedInstanceState == null) {
			fragmentManager.beginTransaction().replace(new WallpaperFragment(),
					"wallpaper_cat").commit();

			// When PreferenceUtil returns 0 for the last version, read from the preferences named
			// after app_name, both image loader caches are wiped and the changelog dialog opens;
			// any other value skips both.
			if (PreferenceUtil.getLastVersion(this, getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE)) == 0) {
				ImageLoader imageLoader = ImageLoader.getInstance();
				imageLoader.clearDiskCache();
				imageLoader.clearMemoryCache();

				MaterialDialog log = new MaterialDialog.Builder(this).title(
	        			R.string.changelog).customView(R.layout.dialog_changelog).positiveText(android.R.string.ok).negativeText(getCancelTextRes()).build();
	        	
	        	WebView wv = (WebView) log.getCustomView().findViewById(
	        			R.id.webview);
	        	wv.getSettings();
	        	ThemeHelper.loadTheme(this);
	        	wv.setBackgroundColor(getResources().getColor(R.color.transparent));
	        	// The changelog page comes from the APK assets and shows in the dialog's WebView,
	        	// whose background is made transparent.
	        	wv.loadUrl("file:///android_asset/changelog.html");
	        	
				log.show();
			}
		} else {
			cachedList = (WallpaperGroup) savedInstanceState
					.get(cacheKey);
		}

		// Runs on every creation, recreation included, so getIntent's launch intent is handled
		// again after, for example, a rotation.
		handleIntent(getIntent());
	}

	/**
	 * Builds one drawer row per category, matched by index to wallpaperGroups: the title comes
	 * from the category, the count from that group's wallpaper list size and the thumbnail from
	 * its first wallpaper. For example, a group of 12 wallpapers shows "12". wallpaperGroups must
	 * be at least as long as categories and each group must hold at least one wallpaper, or get
	 * throws.
	 */
	private ArrayList buildDrawerItems() {
		ArrayList items = new ArrayList();
		for (int i = 0; i < categories.size(); i++) {
			items.add(new DrawerItem(((CategoryInfo) categories.get(i)).title,
					Integer.toString(((WallpaperGroup) wallpaperGroups.get(i)).wallpapers.size()),
					((WallpaperInfo) ((WallpaperGroup) wallpaperGroups.get(i)).wallpapers.get(0)).thumbUrl));
		}

		return items;

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (drawerToggle != null) {
			drawerToggle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (drawerToggle != null) {
			// Syncing after onPostCreate makes the toggle indicator match the drawer state
			// restored from the bundle.
			drawerToggle.syncState();
		}
	}

	/**
	 * Rebuilds the options menu each time it is shown.
	 * 
	 * @see Menu
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clearing first keeps items from piling up, since the menu is inflated again each time it
		// is prepared.
		menu.clear();
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Functionality of the menu.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Runs before the switch, so every selection, including the home button and unmatched ids,
		// checks drawer row 0.
		drawerList.setItemChecked(0, true);
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home toggles the drawer; true is returned whatever the toggle reports.
			drawerToggle.onOptionsItemSelected(item);
			return true;
		case R.id.menu_item_contact:
			fragmentManager.beginTransaction().replace(new ContactFragment(),
					"contact").commit();
			return true;
		case R.id.menu_item_changelog:
			MaterialDialog log = new MaterialDialog.Builder(this).title(
        			R.string.changelog).customView(R.layout.dialog_changelog).positiveText(android.R.string.ok).negativeText(getCancelTextRes()).build();
        	
        	WebView wv = (WebView) log.getCustomView().findViewById(
        			R.id.webview);
        	wv.getSettings();
        	ThemeHelper.loadTheme(this);
        	wv.setBackgroundColor(getResources().getColor(R.color.transparent));
        	wv.loadUrl("file:///android_asset/changelog.html");
        	log.show();
			return true;
		case R.id.menu_item_muzeisettings:
            super.startActivity(new Intent(this, MuzeiSettings.class));
            return true;
        case R.id.menu_item_settings:
            fragmentManager.beginTransaction().replace(new SettingsFragment(),
                    "settings").commit();
            return true;
        case R.id.menu_item_donate:
            startActivity(new Intent(this, DonateActivity.class));
            return true;
		}

		// Unmatched ids fall through to the default handling.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Every time the activity starts, the tracker reports the MainActivity screen.
	 */
	@Override
	public void onStart() {
		super.onStart();
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "MainActivity").build());
	}
	
	/**
	 * Always returns the platform cancel string resource; the ThemeHelper.getTheme call does not
	 * affect the value.
	 */
	private int getCancelTextRes() {
		ThemeHelper.getTheme(this);
        return android.R.string.cancel;
    }

	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	/**
	 * Method to handle all the intents to the activity.
	 * 
	 * @param intent
	 *            the intent to parse and be handled.
	 * @see WallpaperFragment
	 */
	private void handleIntent(Intent intent) {
		String action = intent.getAction();
		// Preview is marked inactive for every incoming intent, whatever its action.
		PreviewState.active = false;

		// Only ACTION_SET_WALLPAPER, matched case-insensitively, is acted on; a null or different
		// action leaves the current fragment in place.
		if (action != null
				&& action.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER)) {
			// Offline, a dialog opens with MainLicenseCallback on its buttons. Online, a
			// WallpaperListFragment for the first group is shown, with that group's names and
			// wallpapers passed as serializable arguments.
			if (!NetworkUtil.isOnline(this)) {
	            MaterialDialog noConnDialog = new MaterialDialog.Builder(this)
	            .title(getString(R.string.noconnection))
	            .content(
	                    getString(R.string.noconnection_msg))
	            .positiveText("Okay")
	            .positiveColor(
	                    getResources().getColor(
	                            R.color.theme))
		            .callback(new MainLicenseCallback(this))
	            .negativeText(getCancelTextRes()).build();
	            noConnDialog.show();
			} else {
				Fragment frag = new WallpaperListFragment();
				Bundle args = new Bundle();
				WallpaperGroup set = (WallpaperGroup) wallpaperGroups.get(0);
				args.putSerializable("WallpaperFrag_data_names",
						((WallpaperGroup) wallpaperGroups.get(0)).names);
				args.putSerializable("WallpaperFrag_data", set.wallpapers);
				frag.setArguments(args);

				fragmentManager.beginTransaction().replace(frag,
						"wallpaper").commit();
			}
		}
	}

	/**
	 * Saves the cached list of wallpapers with the state of the activity.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only a non-null cache is stored, which matches the null-tolerant read in onCreate.
		if (cachedList != null)
			outState.putSerializable(cacheKey, cachedList);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		ThemeHelper.applyTheme(this);
	}

	/**
	 * Functionality when the back button is pressed.
	 */
	@Override
	public void onBackPressed() {
		// Closing the drawer ends handling of this press.
		if (drawerLayout.isDrawerOpen(Gravity.LEFT))
			drawerLayout.closeDrawer(Gravity.LEFT);
		else if (PreviewState.showing) {
			// Leaving preview pops the back stack, restores the actionbar colour on the toolbar
			// and the status bar tint, resets PreviewState and sets the title to "Wallpaper".
			fragmentManager.popBackStack();
			toolbar.setBackgroundColor(getResources().getColor(R.color.actionbar_bg));
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.actionbar_bg);
			PreviewState.reset();
			toolbar.setTitle("Wallpaper");
		} else if (!getResources().getString(R.string.categories).equals(toolbar.getTitle())) {
			// Any screen whose title is not the categories string goes back to the category
			// fragment and takes that title, so the next press reaches the exit branch.
			fragmentManager.beginTransaction().replace(new WallpaperFragment(),
					"wallpaper_cat").commit();
			drawerList.setItemChecked(50, true);
			toolbar.setTitle(getResources().getString(R.string.categories));
		} else {
			// double back press exits
			if (backPressedOnce)
				super.onBackPressed();
			else {
				// The first press on the categories screen arms the flag, shows a toast and posts
				// ResetLoadingRunnable to run 2000 ms later. A press while the flag is still set
				// calls super.onBackPressed, which finishes the activity.
				backPressedOnce = true;
				Toast.makeText(this, getResources().getString(R.string.back_twice), Toast.LENGTH_SHORT).show();
				new Handler().postDelayed(new ResetLoadingRunnable(this), 2 * 1000);
			}
		}
	}

	/**
	 * Returns the handler for this object
	 * 
	 * @return The handler
	 */
	public static Handler getHandler() {
		return mainHandler;
	}

	/** True if the user has pressed back once. */
	boolean backPressedOnce = false;

	/**
	 * Called when a new dialog is created.
	 * 
	 * @see AlertDialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 builds the retry variant, with the retry message and button; any other id, such as
		// 0, builds the buy variant. Both offer a quit button handled by MainExitClickListener,
		// and cancelling goes to MainCancelListener.
		final boolean retry = (id == 1);
		return new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setIcon(R.drawable.theme_icon)
				.setMessage(
						retry ? R.string.unlicensed_dialog_retry_body
								: R.string.unlicensed_dialog_body)
				.setPositiveButton(retry ? R.string.retry_button
						: R.string.buy_button,
						new LicenseClickListener(this, retry))

				.setNegativeButton(R.string.quit_button,
						new MainExitClickListener(this)).setOnCancelListener(new MainCancelListener(this)).create();
	}
}
