/*
 * Drives the full-screen wallpaper load. It opens a progress dialog when the image must be
 * downloaded and closes that dialog and the screen on failure. On success it stores the bitmap,
 * starts palette extraction for the button colors, and picks a target resolution from the device's
 * screen size and density buckets. The chosen size goes into the activity's screenWidth and
 * screenHeight, and previewBitmap becomes either a scaled and cropped copy or the full bitmap;
 * WallpaperApplyTask later reads both. The activity's active flag and loadingDialog are shared
 * with DownloadProgressListener, and ConfirmActionCallback and PaletteColorListener read this
 * listener's loader, activity and buttons.
 */
package com.dalmevo.flatwallpapers;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import imageloader.ImageLoader;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevo.flatwallpapers.util.DeviceUtil;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

final class WallpaperImageListener extends SimpleImageLoadingListener {

    final WallpaperFullActivity activity;
    /**
     * Used by ConfirmActionCallback to cancel the photo view's display task when the user presses
     * Cancel.
     */
    final ImageLoader imageLoader;
    /**
     * The three buttons are recolored by PaletteColorListener once the palette is ready.
     */
    final FloatingActionButton fabPrimary;
    final FloatingActionButton fabSecondary;
    final FloatingActionButton fabTertiary;
    
    WallpaperImageListener(WallpaperFullActivity wallpaperfullactivity, ImageLoader imageloader2, FloatingActionButton fabprimary, FloatingActionButton fabsecondary, FloatingActionButton fabtertiary)
    {
    	super();
        activity = wallpaperfullactivity;
        imageLoader = imageloader2;
        fabPrimary = fabprimary;
        fabSecondary = fabsecondary;
        fabTertiary = fabtertiary;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view)
    {
        // A null or nonexistent file leaves cachedFile null. That is the only case that opens the
        // loading dialog; otherwise the method returns with nothing changed.
        File file = ImageLoader.getInstance().getDiskCache().get(imageUri);
        Object cachedFile = null;
        if (file != null && file.exists()) {
            cachedFile = file;
        }
        // Only show the download dialog when the image is not cached on disk yet
        if (cachedFile == null)
        {
            // Set before the dialog exists so that DownloadProgressListener and onLoadingComplete
            // know there is a dialog to update or dismiss.
            activity.active = true;
            // Not cancelable by back press or outside touch. Cancel goes to ConfirmActionCallback,
            // and autoDismiss(false) keeps the dialog up until code dismisses it.
            activity.loadingDialog = (new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)).title(R.string.grabbing_wallpaper).cancelable(false).customView(R.layout.dialog_loading_full).negativeColor(activity.getResources().getColor(R.color.theme)).callback(new ConfirmActionCallback(this)).autoDismiss(false).negativeText(activity.getCancelTextRes()).build();
            ((ProgressBar)activity.loadingDialog.getCustomView().findViewById(R.id.progressHorizontal)).setProgress(0);
            activity.loadingDialog.show();
            return;
        } else
        {
            return;
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        failReason.getType().name();
        // A failed load closes the dialog and, as Cancel does, this screen, and says so.
        if(activity.active) {
            activity.loadingDialog.dismiss();
            activity.active = false;
        }
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {           
        // Dismiss only when onLoadingStarted opened the dialog. Clearing active afterwards makes
        // later progress callbacks skip the dismissed dialog.
        if(activity.active) {
            activity.loadingDialog.dismiss();
            activity.active = false;
        }
            
        // Palette runs asynchronously, so the buttons change color at some later point, after this
        // method has returned.
        PaletteColorListener wallpaper = new PaletteColorListener(this);
        Palette.generateAsync(bitmap, wallpaper);
        
        // The four width and height pairs are read from integer resources and are used only by the
        // bucket selection below.
        int maxWidth = activity.getResources().getInteger(R.integer.wall_max_width);
        int maxHeight = activity.getResources().getInteger(R.integer.wall_max_height);
        int largeWidth = activity.getResources().getInteger(R.integer.wall_large_width);
        int largeHeight = activity.getResources().getInteger(R.integer.wall_large_height);
        int mediumWidth = activity.getResources().getInteger(R.integer.wall_medium_width);
        int mediumHeight = activity.getResources().getInteger(R.integer.wall_medium_height);
        int smallWidth = activity.getResources().getInteger(R.integer.wall_small_width);
        int smallHeight = activity.getResources().getInteger(R.integer.wall_small_height);

        // savedBitmap keeps the full image. previewBitmap, set below, is what WallpaperApplyTask
        // writes out.
        activity.savedBitmap = bitmap;

        // Buckets are matched case-insensitively and the first match wins. Small or normal screens
        // at mdpi or hdpi get the small size. Normal xhdpi, and large or xlarge at hdpi, get the
        // medium size. Normal xxhdpi, and large or xlarge at xhdpi or xxhdpi, get the large size.
        // Every other case gets the max size with no scaling. For example, a normal xxhdpi phone
        // gets largeWidth by largeHeight and a scaled copy, while a small xhdpi phone reaches the
        // final fallback and keeps the unscaled bitmap.
        if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("small") && 
                (DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("hdpi") || DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("mdpi"))) 
        {
            // screenWidth and screenHeight set here become the crop aspect ratio and maximum size
            // in WallpaperApplyTask.
            activity.screenHeight = smallHeight;
            activity.screenWidth = smallWidth;
            activity.previewBitmap = WallpaperFullActivity.scaleAndCrop(activity.savedBitmap, smallWidth, smallHeight);
        } else {

            if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("normal") && 
                    (DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("hdpi") || DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("mdpi"))) 
            {
                activity.screenHeight = smallHeight;
                activity.screenWidth = smallWidth;
                activity.previewBitmap = WallpaperFullActivity.scaleAndCrop(activity.savedBitmap, smallWidth, smallHeight);
            } else {

                // Normal xhdpi is the only normal-screen case that gets the medium size.
                if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("normal") && DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xhdpi")) 
                {
                    activity.screenHeight = mediumHeight;
                    activity.screenWidth = mediumWidth;
                    activity.previewBitmap = WallpaperFullActivity.scaleAndCrop(activity.savedBitmap, mediumWidth, mediumHeight);
                } else {

                    if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("normal") && DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xxhdpi")) 
                    {
                        activity.screenHeight = largeHeight;
                        activity.screenWidth = largeWidth;
                        activity.previewBitmap = WallpaperFullActivity.scaleAndCrop(activity.savedBitmap, largeWidth, largeHeight);
                    } else {

                        // Normal xxxhdpi keeps the full bitmap and the max size, the same result
                        // as the final fallback.
                        if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("normal") && DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi")) 
                        {
                            activity.screenHeight = maxHeight;
                            activity.screenWidth = maxWidth;
                            // No scaleAndCrop here, so previewBitmap and savedBitmap refer to the
                            // same bitmap object.
                            activity.previewBitmap = activity.savedBitmap;
                        } else {

                            if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("large") && DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("hdpi")) 
                            {
                                activity.screenHeight = mediumHeight;
                                activity.screenWidth = mediumWidth;
                                activity.previewBitmap = WallpaperFullActivity.scaleAndCrop(activity.savedBitmap, mediumWidth, mediumHeight);
                            } else {

                                // Order matters: large xxhdpi matches here first, so it gets the
                                // large size and never reaches the next branch.
                                if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("large") && (
                                        DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xxhdpi") || DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xhdpi"))) 
                                {
                                    activity.screenHeight = largeHeight;
                                    activity.screenWidth = largeWidth;
                                    activity.previewBitmap = WallpaperFullActivity.scaleAndCrop(activity.savedBitmap, largeWidth, largeHeight);
                                } else {

                                    if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("large") && (
                                            DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi") || DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xxhdpi"))) 
                                    {
                                        activity.screenHeight = maxHeight;
                                        activity.screenWidth = maxWidth;
                                        activity.previewBitmap = activity.savedBitmap;

                                    } else {

                                        // Extra-large screens follow the same pattern as large
                                        // ones: hdpi gets medium, xhdpi and xxhdpi get large, and
                                        // xxxhdpi gets max.
                                        if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("xlarge") && 
                                                DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("hdpi")) 
                                        {
                                            activity.screenHeight = mediumHeight;
                                            activity.screenWidth = mediumWidth;
                                            activity.previewBitmap = WallpaperFullActivity.scaleAndCrop(activity.savedBitmap, mediumWidth, mediumHeight);
                                        } else {

                                            if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("xlarge") && 
                                                    (DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xxhdpi") || DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xhdpi"))) 
                                            {   
                                                activity.screenHeight = largeHeight;
                                                activity.screenWidth = largeWidth;
                                                activity.previewBitmap = WallpaperFullActivity.scaleAndCrop(activity.savedBitmap, largeWidth, largeHeight);
                                            } else {

                                                if(DeviceUtil.getScreenSizeBucket(activity).equalsIgnoreCase("xlarge") && 
                                                        (DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi") || DeviceUtil.getDensityBucket(activity).equalsIgnoreCase("xxhdpi"))) 
                                                {   
                                                    activity.screenHeight = maxHeight;
                                                    activity.screenWidth = maxWidth;
                                                    activity.previewBitmap = activity.savedBitmap;

                                                } else {
                                                    // Catches every combination not matched above, such
                                                    // as small xhdpi, ldpi or an unrecognized bucket
                                                    // name, and uses the full bitmap at the max size.
                                                    activity.screenHeight = maxHeight;
                                                    activity.screenWidth = maxWidth;
                                                    activity.previewBitmap = activity.savedBitmap;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }       
        }

        // Fades the shared static photo view in over 500 ms once the sizes and preview are set.
        YoYo.AnimationComposer wallpaperAppear = YoYo.with(Techniques.FadeIn);
        wallpaperAppear.duration(500L);
        wallpaperAppear.playOn(WallpaperFullActivity.photoView);
    
    }
}
