/*
 * Exercises the main flows under Robolectric against the served catalog: launcher routing online
 * and offline, the categories grid and drawer, opening a group's wallpaper list, the column
 * choice, back handling and the set-wallpaper picker. Each test builds MainActivity through start,
 * which idles the main looper so posted work finishes before the assertions. Grids are measured
 * and laid out by hand at 320 by 480 so that their child views exist before getChildAt is called.
 * Expected titles and counts are read from WallpaperCatalog and the static
 * MainActivity.drawerList, not written as fixed values.
 */
package com.dalmevo.flatwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmevo.flatwallpapers.fragment.WallpaperListFragment;
import com.dalmevo.flatwallpapers.fragment.adapters.CategoryInfo;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperCatalog;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperGroup;
import com.google.analytics.tracking.android.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, the main screen, browsing, columns, back and the picker. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.serve();
    }

    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Looks through every dialog shown since the last ShadowDialog.reset for the changelog. It is
     * recognised as a MaterialDialog whose custom view holds R.id.webview. Returns null when none
     * was shown, which is how the second run is checked.
     */
    private static MaterialDialog changelog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && ((MaterialDialog) d).getCustomView() != null && ((MaterialDialog) d).getCustomView().findViewById(R.id.webview) != null) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }

    @Test
    public void appStartsWithFontsAndLauncherOpensMainOnlineAndRetriesOffline() {
        // The app's startup must have replaced the default bold typeface. Its font file name is
        // read through the legacy typeface shadow.
        assertTrue(((org.robolectric.shadows.ShadowLegacyTypeface) org.robolectric.shadow.api.Shadow.extract(android.graphics.Typeface.DEFAULT_BOLD))
                .getFontDescription().getFamilyName().endsWith("Roboto-Regular.ttf"));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Online, the launcher hands off to MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        TestSupport.offline();
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Offline, the launcher starts nothing until its retry button is pressed. Retry restarts
        // LauncherActivity itself rather than opening the main screen.
        assertNull("offline opens nothing", shadowOf(launcher).getNextStartedActivity());
        launcher.findViewById(R.id.launcher_retry).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void mainScreenShowsDrawerGridAndChangelogOnce() throws Exception {
        final MainActivity activity = start(new Intent());
        assertEquals(activity.getString(R.string.categories), activity.toolbar.getTitle().toString());
        int count = WallpaperCatalog.categories.size();
        // More than one category is needed for the loop below and for the card at position 1 to
        // mean anything.
        assertTrue(count > 1);
        assertEquals(count, MainActivity.drawerList.getAdapter().getCount());
        // Row i must show category i's title, and the size of group i as its counter. Categories
        // and groups are therefore matched by index.
        for (int i = 0; i < count; i++) {
            View row = MainActivity.drawerList.getAdapter().getView(i, null, MainActivity.drawerList);
            assertEquals(((CategoryInfo) WallpaperCatalog.categories.get(i)).title, ((TextView) row.findViewById(R.id.item_title)).getText());
            assertEquals(String.valueOf(((WallpaperGroup) WallpaperCatalog.groups.get(i)).wallpapers.size()),
                    ((TextView) row.findViewById(R.id.item_counter)).getText());
        }
        final GridView grid = (GridView) activity.findViewById(R.id.cat_grid);
        grid.measure(320, 480);
        grid.layout(0, 0, 320, 480);
        // Polls until card 1 shows category 1's title, which only appears once its image has
        // loaded.
        assertTrue("card titles show once the images load", TestSupport.waitFor(() -> {
            TextView title = (TextView) grid.getChildAt(1).findViewById(R.id.cat_text);
            return ((CategoryInfo) WallpaperCatalog.categories.get(1)).title.contentEquals(title.getText());
        }));
        assertNotNull("changelog on the first run", changelog());
        // Position 2 reuses card 1, whose title is already set, and must come back with an empty
        // title while loading is paused.
        assertEquals("a reused card drops the old title", "", reusedTitle(grid, 2, R.id.cat_text));

        // Clearing the shown dialogs lets changelog() see only what the second start shows.
        ShadowDialog.reset();
        start(new Intent());
        assertNull("no changelog on the next run", changelog());
        // The menu item shows the changelog again on demand.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_changelog));
        assertTrue(changelog().isShowing());
    }

    /**
     * Opens the drawer, clicks row position as a user would, and idles so the fragment change
     * runs. It then lays out the list at 320 by 480 so its rows exist.
     */
    private GridView openFromDrawer(MainActivity activity, int position) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
        MainActivity.drawerList.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        GridView list = (GridView) activity.findViewById(R.id.recycler_view);
        list.measure(320, 480);
        list.layout(0, 0, 320, 480);
        return list;
    }

    /** The title that the view shown before position takes when reused for it, its image not loaded yet. */
    private static String reusedTitle(GridView view, int position, int titleId) {
        // Clears the app's imageloader memory cache and pauses the library loader. The reused view
        // then cannot get its image, and with it its title, during getView.
        imageloader.ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().pause();
        // Passing child position - 1 as convertView makes getView reuse a view that already shows
        // another item. For example, position 1 reuses the row of position 0.
        View reused = view.getAdapter().getView(position, view.getChildAt(position - 1), view);
        String title = ((TextView) reused.findViewById(titleId)).getText().toString();
        // Resumes the loader so later waits in the test can still load images.
        ImageLoader.getInstance().resume();
        return title;
    }

    @Test
    public void drawerRowAndCardOpenTheGroupList() throws Exception {
        MainActivity activity = start(new Intent());
        // Opening position 0 and then position 1 checks that a second drawer click replaces the
        // list shown.
        openFromDrawer(activity, 0);
        final GridView list = openFromDrawer(activity, 1);
        WallpaperGroup group = (WallpaperGroup) WallpaperCatalog.groups.get(1);
        assertTrue(activity.fragmentManager.findFragmentByTag("wallpaper") instanceof WallpaperListFragment);
        assertEquals(group.names, activity.toolbar.getTitle());
        assertFalse("the drawer closes", activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals(group.wallpapers.size(), list.getAdapter().getCount());
        // The palette bar starts in the action bar colour. Any other colour means a palette was
        // taken from the loaded thumbnail.
        final int barColor = activity.getResources().getColor(R.color.actionbar_bg);
        assertTrue("thumbnail, title and palette bar", TestSupport.waitFor(() -> {
            View row = list.getChildAt(0);
            return row.findViewById(R.id.progress).getVisibility() == View.GONE
                    && ((TextView) row.findViewById(R.id.wall_title)).getText().length() > 0
                    && ((android.graphics.drawable.ColorDrawable) row.findViewById(R.id.wall_bar).getBackground()).getColor() != barColor;
        }));

        assertEquals("a reused row drops the old title", "", reusedTitle(list, 1, R.id.wall_title));

        // Back leaves the list for the categories grid. The grid is laid out again before card 2
        // is clicked, which must open group 2.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) activity.findViewById(R.id.cat_grid);
        grid.measure(320, 480);
        grid.layout(0, 0, 320, 480);
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(((WallpaperGroup) WallpaperCatalog.groups.get(2)).names, activity.toolbar.getTitle());
    }

    @Test
    public void columnsChoiceIsStoredAndRelaysTheList() {
        MainActivity activity = start(new Intent());
        openFromDrawer(activity, 0);
        // invalidateOptionsMenu plus an idle rebuilds the toolbar menu now that the list fragment
        // is in place.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.MenuItem columns = activity.toolbar.getMenu().findItem(R.id.menu_item_columns);
        assertNotNull("the list adds Columns to the menu", columns);
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, columns);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog offers three choices. Picking position 0 stores 1 column, closes the dialog
        // and sets the list to 1 column.
        assertEquals(3, dialog.list.getCount());
        dialog.list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, com.dalmevo.flatwallpapers.util.SharedPrefs.getColumns(activity));
        GridView list = (GridView) activity.findViewById(R.id.recycler_view);
        // measure lets the grid apply the stored column count before getNumColumns is read.
        list.measure(320, 480);
        assertEquals(1, list.getNumColumns());
    }

    @Test
    public void backClosesDrawerThenReturnsToCategoriesThenNeedsTwoPresses() {
        MainActivity activity = start(new Intent());
        openFromDrawer(activity, 0);
        activity.drawerLayout.openDrawer(Gravity.LEFT);
        // With the drawer open, back only closes it and leaves the group list in place.
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals("that press only closes the drawer", ((WallpaperGroup) WallpaperCatalog.groups.get(0)).names, activity.toolbar.getTitle());
        // The second press leaves the list for the categories grid.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.categories), activity.toolbar.getTitle().toString());
        assertNotNull(activity.findViewById(R.id.cat_grid));

        // On the categories screen the first press only shows the back_twice toast. A second press
        // right after it finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_twice), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressIsForgottenAfterTwoSeconds() {
        MainActivity activity = start(new Intent());
        activity.onBackPressed();
        // idleFor moves the looper clock 2100 ms forward, past the two-second window. The next
        // press then counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setWallpaperPickerOpensFirstGroupOrWarnsOffline() {
        // ACTION_SET_WALLPAPER skips the categories and opens group 0's list directly.
        MainActivity activity = start(new Intent(Intent.ACTION_SET_WALLPAPER));
        assertTrue(activity.fragmentManager.findFragmentByTag("wallpaper") instanceof WallpaperListFragment);
        assertEquals(((WallpaperGroup) WallpaperCatalog.groups.get(0)).names, activity.toolbar.getTitle());

        TestSupport.offline();
        ShadowDialog.reset();
        activity = start(new Intent(Intent.ACTION_SET_WALLPAPER));
        MaterialDialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The no-connection dialog is picked out from all shown dialogs by its Okay positive
            // button.
            if (d instanceof MaterialDialog && ((MaterialDialog) d).positive != null && "Okay".contentEquals(((MaterialDialog) d).positive.getText())) dialog = (MaterialDialog) d;
        }
        assertNotNull("the no-connection dialog", dialog);
        // Hits are cleared after the dialog appears, so hits.get(0) is the event sent by the Okay
        // click.
        Tracker.hits.clear();
        dialog.positive.performClick();
        assertFalse(dialog.isShowing());
        // Okay closes the dialog but leaves the activity open.
        assertFalse(activity.isFinishing());
        Map<String, String> hit = Tracker.hits.get(0);
        assertTrue(hit.containsValue("No Internet"));
    }
}
