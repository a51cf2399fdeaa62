package com.dalmevo.flatwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import imageloader.ImageLoader;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import wallpaperserver.WallpaperServer;

/** Shared steps of the tests: the wallpaper server, waiting on the loader, going offline. */
public final class TestSupport {

    /** Starts the wallpaper-server stand-in once per JVM and empties the loader's caches. */
    public static void serve() throws Exception {
        if (System.getProperty("wallpaper.server") == null) {
            try {
                WallpaperServer.start(8765, new File("stubs/wallpapers"));
                System.setProperty("wallpaper.server", "on");
            } catch (java.net.BindException e) {
                // another test JVM on this machine serves the same folder (retried on the next call)
            }
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().resume();
        Tracker.hits.clear();
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).appOptOut = false;
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
