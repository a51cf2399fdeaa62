package com.dalmevo.flatwallpapers.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Holds the intent for the crop screen, its data being the image to crop.
 */
public class CropIntentBuilder {

    public final Intent intent = new Intent();

    public CropIntentBuilder(Uri image) {
        intent.setData(image);
    }
}
