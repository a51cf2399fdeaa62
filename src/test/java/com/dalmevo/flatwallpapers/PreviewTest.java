/*
 * Tests WallpaperFullActivity and CropImageActivity under native graphics, with images served from
 * stubs/wallpapers. open starts the preview for one WallpaperInfo passed in the
 * wallpaper_activity_data extra, and loaded also waits until previewBitmap is set. solid reads the
 * first pixel of the served full image as the colour the results are compared to, and wallpaper
 * returns what the shadow WallpaperManager holds as the system wallpaper, null when nothing was
 * set. Pausing the shared ImageLoader holds a download open, so the loading and download dialogs
 * and their cancel buttons can be checked before any data arrives.
 */
package com.dalmevo.flatwallpapers;

import static com.dalmevo.flatwallpapers.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmevo.flatwallpapers.wallpaper.*;
import com.dalmevo.flatwallpapers.wallpaper.crop.CropImageActivity;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/**
 * The full-screen preview: save, apply with crop, quick apply from a list, and their size rules.
 * Pausing the loader stands for a slow network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    static final ImageLoader LOADER = ImageLoader.getInstance();
    /**
     * File path of the full-size crimson image on the served side. The tests read its size and
     * pixels to predict what the app shows and saves.
     */
    static final String FULL = "stubs/wallpapers/full/crimson.png";
    WallpaperInfo crimson;

    @Before
    public void setUp() throws Exception {
        TestSupport.serve();
        // The first wallpaper of catalog group 0.
        crimson = (WallpaperInfo) ((WallpaperGroup) WallpaperCatalog.groups.get(0)).wallpapers.get(0);
    }

    static WallpaperFullActivity open(WallpaperInfo w) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WallpaperFullActivity.class).putExtra("wallpaper_activity_data", w);
        return Robolectric.buildActivity(WallpaperFullActivity.class, i).setup().get();
    }

    static WallpaperFullActivity loaded(WallpaperInfo w) throws Exception {
        WallpaperFullActivity a = open(w);
        assertTrue("image loads", waitFor(() -> a.previewBitmap != null));
        return a;
    }

    static int solid() {
        // Pixel (0, 0) of the served image is the colour that the tint, the saved file and the
        // wallpaper are compared to.
        return BitmapFactory.decodeFile(FULL).getPixel(0, 0);
    }

    static Bitmap wallpaper() {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    static void pause(long ms) throws Exception {
        // Passes ms of real time by polling a clock condition through waitFor, giving background
        // threads that long to act.
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void previewLoadsWithProgressThenTintsAndCaches() throws Exception {
        LOADER.pause();
        WallpaperFullActivity a = open(crimson);
        MaterialDialog dialog = a.loadingDialog;
        // With the loader paused, the dialog is still up when open returns.
        assertTrue("loading dialog", dialog.isShowing());
        LOADER.resume();
        FloatingActionButton fab = (FloatingActionButton) a.findViewById(R.id.fab_save);
        int theme = a.getResources().getColor(R.color.theme);
        // The save button leaves the theme colour once the palette from the image is applied.
        assertTrue("palette colour", waitFor(() -> fab.getColorNormal() != theme));
        assertFalse("dialog closes", dialog.isShowing());
        // The total shows the full file size in whole kilobytes by integer division; for example,
        // 2,500 bytes reads 2 KB.
        assertEquals(new File(FULL).length() / 1000 + " KB", ((TextView) dialog.getCustomView().findViewById(R.id.total)).getText().toString());
        int c = fab.getColorNormal(), s = solid();
        // Compares the blue, green and red bytes (shifts 0, 8 and 16) of the button and image
        // colours, each within 8, as a palette colour need not equal the pixel exactly. Alpha is
        // not compared.
        for (int shift = 0; shift < 24; shift += 8)
            assertTrue("near the wallpaper colour", Math.abs((c >> shift & 255) - (s >> shift & 255)) <= 8);
        for (int id : new int[] {R.id.fab_apply, R.id.fab_back})
            assertEquals(c, ((FloatingActionButton) a.findViewById(id)).getColorNormal());

        // A second preview of the same wallpaper is served from cache and never creates a loading
        // dialog.
        assertNull("cached: no dialog", loaded(crimson).loadingDialog);
    }

    @Test
    public void cancelFailureAndOfflineClose() throws Exception {
        LOADER.pause();
        WallpaperFullActivity a = open(crimson);
        // Cancel while paused finishes the activity. After resuming, 1.5 s is given for a late
        // result, and savedBitmap must stay null.
        a.loadingDialog.negative.performClick();
        assertTrue("cancel closes", a.isFinishing());
        LOADER.resume();
        pause(1500);
        assertNull("load stopped", a.savedBitmap);

        // A url with crimson replaced by gone names no served file, so the load fails with an
        // error toast.
        WallpaperFullActivity failed = open(new WallpaperInfo("gone", "Gone", crimson.url.replace("crimson", "gone"), null));
        assertTrue("a failed load closes", waitFor(failed::isFinishing));
        assertFalse(failed.loadingDialog.isShowing());
        assertEquals(failed.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());

        TestSupport.offline();
        WallpaperFullActivity off = open(crimson);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Offline, the activity shows its no-connection dialog and never creates the loading
        // dialog.
        assertTrue("no-connection dialog", dialog.isShowing() && off.loadingDialog == null);
        dialog.positive.performClick();
        assertTrue("offline closes", off.isFinishing());
    }

    @Test
    public void saveWritesPngAndScans() throws Exception {
        WallpaperFullActivity a = loaded(crimson);
        a.findViewById(R.id.fab_save).performClick();
        File png = new File(a.wallpaperDir, "crimson.png");
        // Saves go under FlatWallpapers/Flat/wallpaper, named after the wallpaper name plus .png.
        assertTrue(png.getPath(), png.getPath().endsWith("FlatWallpapers/Flat/wallpaper/crimson.png"));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The centre pixel must still be the served colour.
        assertEquals("saved pixels", solid(), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals("Wallpaper saved to " + png + "!", ShadowToast.getTextOfLatestToast());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // The saved file is announced by a media scanner broadcast carrying its file uri.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE + " file://" + png, scan.getAction() + " " + scan.getDataString());

        // A name holding ../ would point one folder up. The save must write nothing there, and the
        // toast count stays 1 from the first save.
        a.wallpaper.name = "../x";
        a.findViewById(R.id.fab_save).performClick();
        assertFalse("nothing outside the folder", new File(a.wallpaperDir.getParentFile(), "x.png").exists());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void applyOpensCropThenDoneSetsWallpaper() throws Exception {
        WallpaperFullActivity a = loaded(crimson);
        // A plain file placed where the wallpaper folder goes makes the write fail. Apply must
        // then show the error toast, keep the activity open and leave no dialog showing.
        a.wallpaperDir.getParentFile().mkdirs();
        new FileOutputStream(a.wallpaperDir).close();
        a.findViewById(R.id.fab_apply).performClick();
        assertTrue("a failed write tells", waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(a.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        // Deleting the blocking file lets the second apply write and go on to the crop screen.
        a.wallpaperDir.delete();
        a.findViewById(R.id.fab_apply).performClick();
        assertTrue("crop screen starts", waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Under the default configuration the crop aspect and the maximum output size are both 720
        // by 640.
        assertEquals("720x640 720x640", crop.getIntExtra("aspect_x", 0) + "x" + crop.getIntExtra("aspect_y", 0)
                + " " + crop.getIntExtra("max_x", 0) + "x" + crop.getIntExtra("max_y", 0));
        // The preview finishes once the crop screen has been started.
        assertTrue(a.isFinishing());

        Activity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // Cancel finishes without setting a wallpaper. The same intent is then built again to test
        // Done.
        c.findViewById(R.id.crop_cancel).performClick();
        assertTrue(c.isFinishing());
        assertNull("cancel sets nothing", wallpaper());

        c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        c.findViewById(R.id.crop_done).performClick();
        // Done writes the cropped image to the output uri, and the system wallpaper must equal
        // that bitmap.
        Bitmap out = BitmapFactory.decodeFile(((Uri) crop.getParcelableExtra("output")).getPath());
        assertEquals("720x640", out.getWidth() + "x" + out.getHeight());
        assertTrue("wallpaper set", wallpaper() != null && wallpaper().sameAs(out));
    }

    @Test
    public void quickApplyFromListAndCancel() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.drawerList.performItemClick(null, 0, 0);
        assertTrue("list shows", waitFor(() -> m.findViewById(R.id.recycler_view) != null
                && ((GridView) m.findViewById(R.id.recycler_view)).getChildCount() > 0));
        // The first row's apply button sets the wallpaper without opening the preview.
        View apply = ((GridView) m.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.apply);

        LOADER.pause();
        apply.performClick();
        // With the loader paused, a download dialog shows. Its cancel must stop the job, so
        // nothing is set even after resuming and waiting 1.5 s.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue("download dialog", dialog.isShowing());
        dialog.negative.performClick();
        LOADER.resume();
        pause(1500);
        assertNull("cancel stops it", wallpaper());

        apply.performClick();
        assertTrue("applied", waitFor(() -> wallpaper() != null && ShadowToast.getTextOfLatestToast() != null));
        // The success toast names the wallpaper by its title, Crimson.
        assertEquals("Wallpaper Crimson has been applied", ShadowToast.getTextOfLatestToast());

        // The catalog entry's url is changed to a missing file. The next quick apply must show the
        // error toast and leave its dialog closed.
        crimson.url = crimson.url.replace("crimson", "gone");
        apply.performClick();
        assertTrue("a failed download tells", waitFor(() -> m.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(((MaterialDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    @Config(qualifiers = "normal-xhdpi")
    public void scaleAndCropAndXhdpiPhoneGetsMediumSize() throws Exception {
        // A wide 1000 by 500 source must come out at exactly the requested 720 by 1280.
        Bitmap wide = WallpaperFullActivity.scaleAndCrop(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888), 720, 1280);
        assertEquals("720x1280", wide.getWidth() + "x" + wide.getHeight());
        WallpaperFullActivity a = loaded(crimson);
        // Under normal-xhdpi the chosen size is the medium one, 1080 by 960, and the preview
        // bitmap has that size.
        assertEquals("wall_medium", "1080x960", a.screenWidth + "x" + a.screenHeight);
        assertEquals("1080x960", a.previewBitmap.getWidth() + "x" + a.previewBitmap.getHeight());
    }

    @Test
    public void cropKeepsAspectWithinMax() throws Exception {
        File src = File.createTempFile("src", ".png"), out = File.createTempFile("out", ".png");
        try (FileOutputStream o = new FileOutputStream(src)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Asks for a 2:1 crop of a 400 by 400 image with at most 100 by 100 output. The width
        // reaches the limit, and the height follows the ratio to 50.
        Intent i = new Intent().setData(Uri.fromFile(src)).putExtra("output", Uri.fromFile(out))
                .putExtra("aspect_x", 2).putExtra("aspect_y", 1).putExtra("max_x", 100).putExtra("max_y", 100);
        Robolectric.buildActivity(CropImageActivity.class, i).setup().get().findViewById(R.id.crop_done).performClick();
        Bitmap b = BitmapFactory.decodeFile(out.getPath());
        assertEquals("100x50", b.getWidth() + "x" + b.getHeight());
    }
}
