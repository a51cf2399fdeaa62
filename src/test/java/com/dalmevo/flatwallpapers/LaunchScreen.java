/*
 * Runs the app's launch path under Robolectric with native graphics and saves the resulting screen
 * for inspection. launch starts the local wallpaper HTTP server on port 8765 from
 * stubs/wallpapers, builds LauncherActivity, and builds whichever activity it started, if any, as
 * the screen to capture. When that screen is MainActivity it opens the drawer, lets the main
 * looper run for about four seconds, then prints the view tree through dump and draws the decor
 * view into a PNG under target/screens. The server is stopped in finally, so a failure at any step
 * still stops it.
 */
package com.dalmevo.flatwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wallpaperserver.WallpaperServer;

/**
 * The start, not a test (surefire's default patterns skip it): mvn -B -q test -Dtest=LaunchScreen.
 * Starts the wallpaper-server stand-in, then the app as Android does (ThemeApp, the launcher, the
 * activity it starts) with the drawer open, prints the screen's view tree and saves it as target/screens/MainActivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        HttpServer server = WallpaperServer.start(8765, new File("stubs/wallpapers"));
        try {
            // setup() drives the launcher through create, start and resume; any activity it
            // launches is only recorded by the shadow, not built.
            Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A null intent means the launcher started nothing, so the launcher itself stays the
            // screen to capture.
            if (next != null) {
                // Builds the started class, looked up by name, with the same intent, so any extras
                // the launcher put on it reach the new activity.
                activity = (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).drawerLayout.openDrawer(android.view.Gravity.LEFT);
            }
            // Forty rounds of a 100 ms sleep plus a looper idle give work on other threads up to
            // about four seconds to post results back. Idling alone would not wait for those
            // threads.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("activity: " + activity.getClass().getName());
            dump(root, 0);
            // Math.max(1, ...) keeps the bitmap size valid if the decor view was never laid out
            // and reports 0 by 0.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png").getAbsoluteFile();
            // Creates target/screens on the first run. The return value is ignored, so an existing
            // folder is fine.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + png);
        } finally {
            server.stop(0);
        }
    }

    /**
     * Prints one line per view, indented two spaces per depth, as Class #id [left,top
     * widthxheight], adds hidden and a TextView's quoted text, then recurses into the children in
     * order. For example, a visible TextView with id title at depth 2 prints four spaces, then
     * TextView #title [0,0 100x20] "Hi".
     */
    private static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry, such as ids
                // made at runtime. The catch falls back to printing the id in hex.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(" hidden");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
