/*
 * Verifies the Muzei source the app starts: the command intent sent at startup, that two updates
 * publish two different catalog wallpapers, and that the 3-hour choice in MuzeiSettings changes
 * the next schedule. next runs one command through ArtSource and checks that
 * MuzeiArtSource.scheduledTime falls the given hours after the call. It then returns the artwork
 * that run published.
 */
package com.dalmevo.flatwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalmevo.flatwallpapers.muzei.ArtSource;
import com.dalmevo.flatwallpapers.muzei.MuzeiSettings;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperCatalog;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperGroup;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The Muzei source publishes catalog wallpapers on the interval MuzeiSettings sets. */
@RunWith(RobolectricTestRunner.class)
public class MuzeiTest {
    /**
     * One hour in milliseconds, as a long, so hours * HOUR is computed in long arithmetic.
     */
    private static final long HOUR = 3600000L;

    /** Runs the command on ArtSource and checks the next one is scheduled hours later. */
    private static Artwork next(Intent command, int hours) {
        // before, and the clock read after the run, bracket the call. The schedule must lie
        // between before plus the hours and now plus the hours; for 24 h with a 5 ms run, that
        // window is 5 ms wide.
        long before = System.currentTimeMillis();
        Robolectric.buildIntentService(ArtSource.class, command).create().handleIntent();
        long at = MuzeiArtSource.scheduledTime;
        assertTrue("next update in " + hours + " h", at >= before + hours * HOUR
                && at <= System.currentTimeMillis() + hours * HOUR);
        return MuzeiArtSource.published;
    }

    @Test
    public void appStartsTheSourceWhichPublishesCatalogWallpapersOnTheChosenInterval() {
        // The application's startup must already have started the service. This reads the intent
        // it sent.
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ArtSource.class.getName(), command.getComponent().getClassName());
        assertEquals(MuzeiArtSource.ACTION_HANDLE_COMMAND, command.getAction());
        // The intent carries command id 1001 and is reused for every call to next.
        assertEquals(1001, command.getIntExtra(MuzeiArtSource.EXTRA_COMMAND_ID, 0));

        // Collects every wallpaper url across all groups, so published images can be matched
        // against the catalog.
        List<String> catalog = new ArrayList<String>();
        for (Object group : WallpaperCatalog.groups) {
            for (Object w : ((WallpaperGroup) group).wallpapers) {
                catalog.add(((WallpaperInfo) w).url);
            }
        }
        // Without a choice in settings, updates come every 24 hours.
        Artwork first = next(command, 24);
        Artwork second = next(command, 24);
        assertTrue("from the catalog", catalog.contains(first.getImageUri().toString())
                && catalog.contains(second.getImageUri().toString()));
        // Two consecutive runs must not publish the same image.
        assertNotEquals("a different wallpaper", first.getImageUri(), second.getImageUri());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_muzeisettings));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MuzeiSettings.class.getName(), open.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(MuzeiSettings.class, open).setup().get();
        // Choosing 3 h takes effect on the next command sent with the same intent.
        settings.findViewById(R.id.muzei_3h).performClick();
        next(command, 3);
    }
}
