/*
 * onCreate decodes the file at the intent data's path and hands it to CropView with the aspect
 * extras, which default to 1:1. done copies the frame's pixels out of the bitmap, scales the
 * result down to fit the maximum, writes it as PNG to the output Uri's path, and sets it as the
 * wallpaper. The screen finishes with RESULT_OK only if every step succeeds; an IOException keeps
 * it open with a toast.
 */
package com.dalmevo.flatwallpapers.wallpaper.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalmevo.flatwallpapers.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the image in the intent's data with a movable frame of aspect aspect_x:aspect_y; Done
 * writes the crop, at most max_x by max_y, to output and sets it as the wallpaper.
 */
public class CropImageActivity extends Activity {

    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = (CropView) findViewById(R.id.crop_view);
        Intent intent = getIntent();
        // A file that cannot be decoded gives null, and setImage then fails on it.
        cropView.setImage(BitmapFactory.decodeFile(intent.getData().getPath()),
                intent.getIntExtra("aspect_x", 1), intent.getIntExtra("aspect_y", 1));
    }

    public void done(View view) {
        Intent intent = getIntent();
        RectF f = cropView.frame;
        // The frame is kept in bitmap pixels, so its edges are used directly; the casts truncate,
        // so a left edge of 12.7 becomes 12.
        Bitmap crop = Bitmap.createBitmap(cropView.bitmap, (int) f.left, (int) f.top, (int) f.width(), (int) f.height());
        // The scale never exceeds 1, so crops are only shrunk. For example, a 2000x1000 crop with
        // max 1080x1920 gets min(0.54, 1.92) = 0.54 and becomes 1080x540. Both max extras default
        // to 0, which gives a zero size, so callers must pass them.
        float s = Math.min(1f, Math.min((float) intent.getIntExtra("max_x", 0) / crop.getWidth(),
                (float) intent.getIntExtra("max_y", 0) / crop.getHeight()));
        crop = Bitmap.createScaledBitmap(crop, Math.round(crop.getWidth() * s), Math.round(crop.getHeight() * s), true);
        try {
            // The output extra must be a file Uri whose path can be written.
            OutputStream out = new FileOutputStream(((Uri) intent.getParcelableExtra("output")).getPath());
            crop.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            WallpaperManager.getInstance(this).setBitmap(crop);
            Toast.makeText(this, R.string.crop_applied, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } catch (IOException e) {
            // On failure the screen stays open so the user can try again or cancel.
            Crashlytics.logException(e);
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
