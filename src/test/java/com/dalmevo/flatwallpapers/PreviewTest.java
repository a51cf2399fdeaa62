package com.dalmevo.flatwallpapers;

import static com.dalmevo.flatwallpapers.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.f;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperCatalog;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperGroup;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;
import com.dalmevo.flatwallpapers.wallpaper.crop.CropImageActivity;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    WallpaperInfo crimson;

    @Before
    public void setUp() throws Exception {
        TestSupport.serve();
        crimson = (WallpaperInfo) ((WallpaperGroup) WallpaperCatalog.groups.get(0)).wallpapers.get(0);
    }

    static WallpaperFullActivity open(WallpaperInfo w) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WallpaperFullActivity.class).putExtra("wallpaper_activity_data", w);
        return Robolectric.buildActivity(WallpaperFullActivity.class, i).setup().get();
    }

    static WallpaperFullActivity loaded(WallpaperInfo w) throws Exception {
        final WallpaperFullActivity a = open(w);
        assertTrue("image loads", waitFor(() -> a.previewBitmap != null));
        return a;
    }

    static int solid() {
        return BitmapFactory.decodeFile("stubs/wallpapers/full/crimson.png").getPixel(0, 0);
    }

    static Bitmap wallpaper() {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    static void pause(long ms) throws Exception {
        final long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void previewLoadsWithProgressThenTintsAndCaches() throws Exception {
        final WallpaperFullActivity a = open(crimson);
        f dialog = a.loadingDialog;
        assertTrue("loading dialog shows", dialog != null && dialog.isShowing());
        final FloatingActionButton fab = (FloatingActionButton) a.findViewById(R.id.fab_save);
        final int theme = a.getResources().getColor(R.color.theme);
        assertTrue("buttons take the palette colour", waitFor(() -> fab.getColorNormal() != theme));
        assertFalse("dialog closes", dialog.isShowing());
        long size = new File("stubs/wallpapers/full/crimson.png").length() / 1000;
        assertEquals(size + " KB", ((TextView) dialog.g().findViewById(R.id.total)).getText().toString());
        assertTrue(((TextView) dialog.g().findViewById(R.id.current)).getText().toString().endsWith(" KB"));
        int c = fab.getColorNormal(), s = solid();
        assertTrue("close to the wallpaper colour", Math.abs((c >> 16 & 255) - (s >> 16 & 255)) <= 8
                && Math.abs((c >> 8 & 255) - (s >> 8 & 255)) <= 8 && Math.abs((c & 255) - (s & 255)) <= 8);
        assertEquals(c, ((FloatingActionButton) a.findViewById(R.id.fab_apply)).getColorNormal());
        assertEquals(c, ((FloatingActionButton) a.findViewById(R.id.fab_back)).getColorNormal());

        WallpaperFullActivity again = loaded(crimson);
        assertNull("cached: no dialog", again.loadingDialog);
    }

    @Test
    public void cancelAndOfflineClose() throws Exception {
        WallpaperFullActivity a = open(crimson);
        a.loadingDialog.negative.performClick();
        assertTrue("cancel closes", a.isFinishing());
        pause(1500);
        assertNull("load stopped", a.savedBitmap);

        TestSupport.offline();
        WallpaperFullActivity off = open(crimson);
        f dialog = (f) ShadowDialog.getLatestDialog();
        assertTrue("no-connection dialog", dialog.isShowing() && off.loadingDialog == null);
        dialog.positive.performClick();
        assertTrue("offline closes", off.isFinishing());
    }

    @Test
    public void saveWritesPngAndScans() throws Exception {
        WallpaperFullActivity a = loaded(crimson);
        a.findViewById(R.id.fab_save).performClick();
        File png = new File(a.wallpaperDir, "crimson.png");
        assertTrue(png.getPath(), png.getPath().endsWith("FlatWallpapers/Flat/wallpaper/crimson.png"));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        assertEquals("saved pixels", solid(), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(a.getString(R.string.wallpaper_save) + png + "!", ShadowToast.getTextOfLatestToast());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + a.wallpaperDir, scan.getDataString());

        a.wallpaper.name = "../x";
        a.findViewById(R.id.fab_save).performClick();
        assertFalse("nothing outside the folder", new File(a.wallpaperDir.getParentFile(), "x.png").exists());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void applyOpensCropThenDoneSetsWallpaper() throws Exception {
        final WallpaperFullActivity a = loaded(crimson);
        a.findViewById(R.id.fab_apply).performClick();
        assertTrue("crop screen starts", waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue("image written", new File(crop.getData().getPath()).exists());
        assertEquals(720, crop.getIntExtra("aspect_x", 0));
        assertEquals(640, crop.getIntExtra("aspect_y", 0));
        assertEquals(720, crop.getIntExtra("max_x", 0));
        assertEquals(640, crop.getIntExtra("max_y", 0));
        assertTrue(a.isFinishing());

        Activity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        c.findViewById(R.id.crop_cancel).performClick();
        assertTrue(c.isFinishing());
        assertNull("cancel sets nothing", wallpaper());

        c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        c.findViewById(R.id.crop_done).performClick();
        Bitmap out = BitmapFactory.decodeFile(((Uri) crop.getParcelableExtra("output")).getPath());
        assertEquals(720, out.getWidth());
        assertEquals(640, out.getHeight());
        assertEquals(solid(), out.getPixel(360, 320));
        assertTrue("wallpaper set", wallpaper() != null && wallpaper().sameAs(out));
    }

    @Test
    public void quickApplyFromListAndCancel() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.drawerList.performItemClick(null, 0, 0);
        final GridView grid = (GridView) m.findViewById(R.id.recycler_view);
        assertTrue("list shows", waitFor(() -> grid != null && grid.getChildCount() > 0));
        View apply = grid.getChildAt(0).findViewById(R.id.apply);

        apply.performClick();
        f dialog = (f) ShadowDialog.getLatestDialog();
        assertTrue("download dialog", dialog.isShowing());
        dialog.negative.performClick();
        pause(1500);
        assertNull("cancel stops it", wallpaper());

        apply.performClick();
        assertTrue("applied", waitFor(() -> wallpaper() != null && ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Wallpaper Crimson has been applied", ShadowToast.getTextOfLatestToast());
        assertEquals(solid(), wallpaper().getPixel(0, 0));
    }

    @Test
    public void scaleAndCropCoversTheTarget() {
        Bitmap wide = WallpaperFullActivity.scaleAndCrop(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888), 720, 1280);
        assertEquals(720, wide.getWidth());
        assertEquals(1280, wide.getHeight());
        Bitmap tall = WallpaperFullActivity.scaleAndCrop(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888), 720, 640);
        assertEquals(720, tall.getWidth());
        assertEquals(640, tall.getHeight());
    }

    @Test
    @Config(qualifiers = "normal-xhdpi")
    public void xhdpiPhoneGetsMediumSize() throws Exception {
        WallpaperFullActivity a = loaded(crimson);
        assertEquals(a.getResources().getInteger(R.integer.wall_medium_width), a.screenWidth);
        assertEquals(a.getResources().getInteger(R.integer.wall_medium_height), a.screenHeight);
        assertEquals(1080, a.previewBitmap.getWidth());
        assertEquals(960, a.previewBitmap.getHeight());
    }

    @Test
    public void cropKeepsAspectWithinMax() throws Exception {
        File src = File.createTempFile("src", ".png"), out = File.createTempFile("out", ".png");
        try (FileOutputStream o = new FileOutputStream(src)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).setData(Uri.fromFile(src))
                .putExtra("output", Uri.fromFile(out)).putExtra("aspect_x", 2).putExtra("aspect_y", 1)
                .putExtra("max_x", 100).putExtra("max_y", 100);
        Robolectric.buildActivity(CropImageActivity.class, i).setup().get().findViewById(R.id.crop_done).performClick();
        Bitmap b = BitmapFactory.decodeFile(out.getPath());
        assertEquals(100, b.getWidth());
        assertEquals(50, b.getHeight());
    }
}
