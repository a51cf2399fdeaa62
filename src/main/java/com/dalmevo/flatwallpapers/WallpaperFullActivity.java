/*
 * Shows one wallpaper full screen with apply, save and close buttons. onCreate takes the
 * WallpaperInfo from the launching intent, builds the save folder on external storage, and wires
 * the buttons to listeners that read this activity's fields. With no connection it shows a dialog
 * instead of loading the image; otherwise the image loader draws the wallpaper into the static
 * photoView and reports to WallpaperImageListener and DownloadProgressListener. scaleAndCrop fits
 * a bitmap to a target size.
 */
package com.dalmevo.flatwallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import imageloader.ImageLoader;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.analytics.tracking.android.MapBuilder;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.dalmevo.flatwallpapers.util.ThemeHelper;
import com.dalmevo.flatwallpapers.wallpaper.NetworkUtil;
import com.dalmevo.flatwallpapers.wallpaper.ScaleMode;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperInfo;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

@SuppressWarnings("deprecation")
public class WallpaperFullActivity extends FragmentActivity {

    @Override
    public void onStart() {
        super.onStart();
        // Records a screen view named wallpaperfull each time the activity starts.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "wallpaperfull").build());
    }

	/**
	 * Because this field is static, the view is reachable without an activity reference, and each
	 * onCreate replaces it.
	 */
	public static PhotoView photoView;
	WallpaperInfo wallpaper;

	Bitmap previewBitmap;
	Bitmap savedBitmap;

	int screenWidth;
	int screenHeight;
	/**
	 * This is the folder SaveClickListener writes into; it is built in onCreate from three string
	 * resources under external storage.
	 */
	File wallpaperDir;
	@SuppressWarnings("WeakerAccess")
	MaterialDialog loadingDialog;
	@SuppressWarnings("WeakerAccess")
	Boolean active = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so that the inflated views
		// use it.
		ThemeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);

		wallpaperDir = new File(Environment.getExternalStorageDirectory(), super.getResources().getString(R.string.main_external_storage_folder) + "/" + super.getResources().getString(R.string.theme_external_storage_folder) + "/" + super.getResources().getString(R.string.wallpaper_external_storage_folder));

		setContentView(R.layout.activity_wallpaper_full);

		final FloatingActionButton fabApply = (FloatingActionButton) findViewById(R.id.fab_apply);
		fabApply.setIcon(R.drawable.app_ic_cab_done);
		fabApply.setOnClickListener(new ApplyClickListener(this));

		final FloatingActionButton fabSave = (FloatingActionButton) findViewById(R.id.fab_save);
		fabSave.setIcon(R.drawable.app_ic_menu_save);
		fabSave.setOnClickListener(new SaveClickListener(this));

		final FloatingActionButton fabBack = (FloatingActionButton) findViewById(R.id.fab_back);
		fabBack.setIcon(R.drawable.app_ic_menu_exit);
		fabBack.setOnClickListener(new CloseClickListener(this));

		photoView = (PhotoView) findViewById(R.id.wp_image);
		photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		wallpaper = (WallpaperInfo) getIntent().getSerializableExtra("wallpaper_activity_data");
		assert wallpaper != null;

		// When offline, no image is loaded. The dialog's positive button logs an event and closes
		// the activity; the negative button uses the cancel text.
		if (!NetworkUtil.isOnline(WallpaperFullActivity.this)) {
			new MaterialDialog.Builder(WallpaperFullActivity.this)
				.title(getString(R.string.noconnection))
				.content(getString(R.string.noconnection_msg))
				.positiveText(R.string.picker_set)
				.positiveColor(getResources().getColor(R.color.theme))
				.callback(new NoConnectionCallback(this))
				.negativeText(getCancelTextRes())
				.build()
				.show();
		} else {
			final ImageLoader loader = ImageLoader.getInstance();
			final String url = wallpaper.url;
			final WallpaperImageListener imageListener = new WallpaperImageListener(this, loader, fabApply, fabBack, fabSave);
			final DownloadProgressListener progressListener = new DownloadProgressListener(this);
			loader.displayImage(url, new ImageViewAware(photoView), null, imageListener, progressListener);
		}
	}

	/**
	 * Loads the theme for this activity and always returns the framework cancel string resource.
	 */
	final int getCancelTextRes() {
		ThemeHelper.loadTheme(this);
		return android.R.string.cancel;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The wallpaper is stored under the same key as the intent extra that onCreate reads.
		outState.putSerializable("wallpaper_activity_data", wallpaper);
		outState.putParcelable("bitmap", savedBitmap);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Scales bitmap with its aspect ratio kept until it is at least desiredWidth wide and
	 * desiredHeight tall, and draws it into a new ARGB_8888 bitmap. It then center-crops the
	 * result to exactly the desired size when the height allows.
	 */
	static Bitmap scaleAndCrop(Bitmap bitmap, int desiredWidth, int desiredHeight) {
		String.valueOf(desiredWidth);
		String.valueOf(desiredHeight);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// Scale to the desired width; if the height then falls short, grow further until it covers it.
		float percentIncreaseWidth = (float) (desiredWidth - width) / width * 100.0F;
		float scaledHeight = height * percentIncreaseWidth / 100.0F + height;
		float scaledWidth = desiredWidth;

		if (scaledHeight < desiredHeight) {
			// Continuing the example: percentIncrease = (1920 - 540) / 500 * 100 + 8 = 284, giving
			// 1920 high and 3840 wide.
			float percentIncrease = (desiredHeight - scaledHeight) / height * 100.0F + percentIncreaseWidth;
			scaledHeight = height + height * percentIncrease / 100.0F;
			scaledWidth = percentIncrease * width / 100.0F + width;
		}
		int newHeight = (int) scaledHeight;
		int newWidth = (int) scaledWidth;

		int scaleMode = ScaleMode.DEFAULT;
		Rect srcRect = null;
		int srcWidth = bitmap.getWidth();
		int srcHeight = bitmap.getHeight();
		// In CROP mode, the source rectangle is the centered part of the bitmap that has the
		// destination's aspect ratio; in any other mode it is the whole bitmap.
		if (scaleMode == ScaleMode.CROP) {
			float dstAspect = (float) newWidth / newHeight;
			// Example: a 1200x500 source drawn into a 2:1 destination is wider than that ratio, so
			// the middle 1000x500 is used, from x = 100 to 1100.
			if ((float) srcWidth / srcHeight > dstAspect) {
				int srcRectWidth = (int) (srcHeight * dstAspect);
				int srcRectLeft = (srcWidth - srcRectWidth) / 2;
				int srcRectRight = srcRectLeft + srcRectWidth;
				srcRect = new Rect(srcRectLeft, 0, srcRectRight, srcHeight);
			} else {
				int srcRectHeight = (int) (srcWidth / dstAspect);
				int scrRectTop = (srcHeight - srcRectHeight) / 2;
				int srcRectBottom = scrRectTop + srcRectHeight;
				srcRect = new Rect(0, scrRectTop, srcWidth, srcRectBottom);
			}
		} else {
			srcRect = new Rect(0, 0, srcWidth, srcHeight);
		}
		bitmap.getWidth();
		bitmap.getHeight();
		Rect dstRect = new Rect(0, 0, newWidth, newHeight);

		Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledBitmap);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

		// Center-crop to the desired size when the scaled image is tall enough.
		if (scaledBitmap.getHeight() >= desiredHeight) {
			return Bitmap.createBitmap(scaledBitmap,
				(scaledBitmap.getWidth() - desiredWidth) / 2,
				(scaledBitmap.getHeight() - desiredHeight) / 2,
				desiredWidth,
				desiredHeight);
		}
		return scaledBitmap;
	}
}
