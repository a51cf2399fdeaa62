/*
 * Runs MainActivity and WallpaperFullActivity under Robolectric to check several behaviours: the
 * settings screen's cache and wallpaper sizes and their clearing, the dark theme and analytics
 * opt-out taking effect on a newly built activity, the contact button's mail intent, ThemeApp's
 * size helpers, and that a failed save produces a crash report. Screens are opened through the
 * options menu and then looked up by fragment tag. The main looper is idled after each step, so
 * that posted fragment work has run before anything is asserted. Test files are written under the
 * external-storage folder path, which is built from string resources.
 */
package com.dalmevo.flatwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevo.flatwallpapers.fragment.ContactFragment;
import com.dalmevo.flatwallpapers.fragment.SettingsFragment;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperCatalog;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperGroup;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.Tracker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Settings (sizes, clearing, theme, opt-out), contact, crash reports. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so that tracked hits, the opt-out flag and the image caches left
        // by an earlier test do not leak into this one.
        TestSupport.serve();
    }

    /**
     * Builds the path main/theme/<last>, reading each segment from a string resource; for example,
     * last = cache_external_storage_folder gives the external cache folder that settings sizes and
     * clears.
     */
    private File folder(int last) {
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.main_external_storage_folder)
                + "/" + app.getString(R.string.theme_external_storage_folder) + "/" + app.getString(last));
    }

    /**
     * Writes the given number of zero bytes, creating the parent folders first so that nested
     * paths such as sub/deep.bin work; an existing file is truncated and overwritten.
     */
    private static void put(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /**
     * setup() takes the activity through creation, resume and visibility; idling afterwards runs
     * the work that startup posted, such as fragment commits.
     */
    private static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Selects the item as the menu would and asserts that the activity handled it, then idles so
     * the transaction commits, checks the tagged fragment's type and returns its view.
     */
    private static View open(MainActivity activity, int item, String tag, Class<?> type) {
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(item)));
        shadowOf(Looper.getMainLooper()).idle();
        Object fragment = activity.fragmentManager.findFragmentByTag(tag);
        assertTrue(tag + " shows " + type.getSimpleName(), type.isInstance(fragment));
        return ((android.app.Fragment) fragment).getView();
    }

    private String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The expected label is built from the same format resource and the platform's size formatter,
     * so the assertions follow its units and rounding rather than hard-coded text.
     */
    private String size(int format, long bytes) {
        return app.getString(format, Formatter.formatFileSize(app, bytes));
    }

    @Test
    public void settingsShowRealSizesAndClearEachFolder() throws Exception {
        MainActivity activity = main();
        final ViewGroup grid = (ViewGroup) activity.findViewById(R.id.cat_grid);
        // Waits until the grid has cards and every card's progress view is gone, so loading has
        // settled before the files below are written and measured.
        assertTrue("cards loaded before sizing", TestSupport.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (grid.getChildAt(i).findViewById(R.id.progress).getVisibility() != View.GONE) return false;
            }
            return grid.getChildCount() > 0;
        }));
        // The sizes differ on purpose: 2,000,000 internal plus 1,000,000 external must show as a
        // single 3,000,000 cache total, while the 500,000 in the wallpaper folder is reported on
        // its own.
        put(new File(app.getCacheDir(), "a.bin"), 2000000);
        put(new File(folder(R.string.cache_external_storage_folder), "b.bin"), 1000000);
        put(new File(folder(R.string.wallpaper_external_storage_folder), "w.png"), 500000);
        View view = open(activity, R.id.menu_item_settings, "settings", SettingsFragment.class);
        assertEquals("both cache folders", size(R.string.settings_cache, 3000000), shown(view, R.id.settings_cache_size));
        assertEquals(size(R.string.settings_wallpapers, 500000), shown(view, R.id.settings_wallpaper_size));

        // Clearing the cache must remove both the external cache folder itself and the internal
        // file, show the zero size, and leave the wallpaper figure as it was.
        view.findViewById(R.id.settings_clear_cache).performClick();
        assertEquals("cache cleared", size(R.string.settings_cache, 0), shown(view, R.id.settings_cache_size));
        assertFalse(folder(R.string.cache_external_storage_folder).exists());
        assertFalse(new File(app.getCacheDir(), "a.bin").exists());
        assertEquals("wallpapers kept", size(R.string.settings_wallpapers, 500000), shown(view, R.id.settings_wallpaper_size));

        view.findViewById(R.id.settings_clear_wallpapers).performClick();
        assertEquals("wallpapers cleared", size(R.string.settings_wallpapers, 0), shown(view, R.id.settings_wallpaper_size));
        assertFalse(folder(R.string.wallpaper_external_storage_folder).exists());
    }

    @Test
    public void themeAndOptOutApplyToTheNextScreen() throws Exception {
        MainActivity activity = main();
        View view = open(activity, R.id.menu_item_settings, "settings", SettingsFragment.class);
        // A screen view for settings must be recorded before the opt-out, which shows that
        // tracking worked while it was enabled.
        assertTrue("settings screen view", screens().contains("settings"));

        // The theme and the opt-out are checked on a newly built MainActivity, so they must
        // outlast this activity.
        view.findViewById(R.id.settings_theme_dark).performClick();
        System.gc(); // the opt-out must not hang on a listener only weakly held
        view.findViewById(R.id.settings_tracking).performClick();
        // Drops the hits sent so far, including the settings screen view, so that only what the
        // next activity sends is counted.
        Tracker.hits.clear();
        MainActivity next = main();
        assertEquals("dark theme", R.style.AppTheme_Dark, (int) shadowOf(next).callGetThemeResId());
        // An empty list means the new activity sent no screen view after the opt-out.
        assertEquals("no hits after opt-out", "[]", screens().toString());
    }

    @Test
    public void contactOpensAnEmailToTheContactAddress() {
        MainActivity activity = main();
        View view = open(activity, R.id.menu_item_contact, "contact", ContactFragment.class);
        view.findViewById(R.id.contact_button).performClick();
        // Robolectric records started intents instead of launching them; the next one is the
        // intent fired by the contact button.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.contact_email), mail.getDataString());
    }

    @Test
    public void sizesCountTopLevelEntriesOnly() throws Exception {
        // Example: 3,000,000 bytes one level down in sub, and 700 bytes in the external cache
        // folder. Only top-level entries are summed, so sub contributes just its own
        // File.length(), not its contents. The expected total is therefore 700 plus that length.
        put(new File(app.getCacheDir(), "sub/deep.bin"), 3000000);
        put(new File(folder(R.string.cache_external_storage_folder), "c.bin"), 700);
        long dir = new File(app.getCacheDir(), "sub").length();
        assertEquals("nested file not counted", 700 + dir, ThemeApp.getCacheSize());
        // This test creates no wallpaper folder, and an absent folder must count as 0.
        assertEquals("missing wallpaper folder", 0, ThemeApp.getWallpaperCacheSize());
    }

    @Test
    public void aFailedSaveGoesToTheCrashReport() throws Exception {
        WallpaperInfo w = (WallpaperInfo) ((WallpaperGroup) WallpaperCatalog.groups.get(0)).wallpapers.get(0);
        // Writing a file inside this path turns the wallpaper's PNG target into a directory, so
        // the save cannot write its file there.
        File blocked = new File(folder(R.string.wallpaper_external_storage_folder), w.name + ".png");
        put(new File(blocked, "keep"), 1);
        // The wallpaper reaches the full-screen activity as the wallpaper_activity_data extra.
        Intent open = new Intent(app, WallpaperFullActivity.class).putExtra("wallpaper_activity_data", w);
        WallpaperFullActivity activity = Robolectric.buildActivity(WallpaperFullActivity.class, open).setup().get();
        // Cleared after setup, so only reports caused by the save click are counted.
        Crashlytics.errors.clear();
        activity.findViewById(R.id.fab_save).performClick();
        assertEquals("one crash report", 1, Crashlytics.errors.size());
        assertTrue("the write failure", Crashlytics.errors.get(0) instanceof java.io.IOException);
    }

    /**
     * Collects each recorded hit's screen name (its &cd parameter) in the order the hits were
     * sent; a hit without that parameter adds null.
     */
    private static java.util.List<String> screens() {
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (Map<String, String> hit : Tracker.hits) {
            names.add(hit.get("&cd"));
        }
        return names;
    }
}
