/*
 * Prepares the current preview wallpaper for cropping and launches the crop screen. onPreExecute
 * shows a non-cancelable progress dialog. doInBackground writes the activity's previewBitmap as a
 * PNG into wallpaperDir and returns the source and target file URIs. onPostExecute dismisses the
 * dialog and, on success, starts CropImageActivity, using the screen size stored in
 * CropAspectRatio as both the aspect ratio and the maximum output size. The static CropAspectRatio
 * fields are set in the background step and read afterwards on the UI thread, so that order must
 * hold.
 */
package com.dalmevo.flatwallpapers;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalmevo.flatwallpapers.wallpaper.CropAspectRatio;
import com.dalmevo.flatwallpapers.wallpaper.crop.CropImageActivity;
import com.dalmevo.flatwallpapers.wallpaper.crop.CropIntentBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class WallpaperApplyTask extends AsyncTask {
    
    WallpaperApplyTask(WallpaperFullActivity wallpaperfullactivity)
    {
        super();
        activity = wallpaperfullactivity;
        progressDialog = null;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return createOutputUris();
    }

    /**
     * Expects the image URI at index 0 and the output URI at index 1. createOutputUris adds them
     * only when the PNG write succeeds; an empty list leaves this screen open.
     */
    protected final void onPostExecute(Object obj)
    {
        List list = (List)obj;
          
        progressDialog.dismiss();
        if (list.isEmpty())
        {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        
        Uri imageUri = (Uri)list.get(0);
        Uri outputUri = (Uri)list.get(1);
        CropIntentBuilder cropintentbuilder = new CropIntentBuilder(imageUri);  
        cropintentbuilder.intent.putExtra("output", outputUri);
        
        android.content.Intent intent = cropintentbuilder.intent;
        // These values were copied from activity.screenWidth and screenHeight in createOutputUris,
        // so the aspect ratio and the maximum size both match the resolution
        // WallpaperImageListener chose.
        intent.putExtra("aspect_x", CropAspectRatio.width);
        intent.putExtra("aspect_y", CropAspectRatio.height);
        
        intent.putExtra("max_x", CropAspectRatio.width);
        intent.putExtra("max_y", CropAspectRatio.height);
        
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, 6709);
        activity.finish();
    }

    protected final void onPreExecute()
    {
        // The dialog's negative button goes to DismissCallback with this task. autoDismiss(false)
        // means a button press does not close the dialog by itself.
        progressDialog = (new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)).title(R.string.wallpaper_apply).cancelable(false).customView(R.layout.dialog_loading).negativeColor(activity.getResources().getColor(R.color.theme)).callback(new DismissCallback(this)).autoDismiss(false).negativeText(activity.getCancelTextRes()).build();
        progressDialog.show();
    }

    private List createOutputUris()
    {
        ArrayList arraylist;
        
        arraylist = new ArrayList();
        try
        {           
            // The result of mkdirs is not checked. If the directory cannot be made, the
            // FileOutputStream below throws and the empty list is returned.
            if (!activity.wallpaperDir.exists())
            {
                activity.wallpaperDir.mkdirs();
            }
            File imageFile = new File(activity.wallpaperDir, (new StringBuilder()).append(activity.wallpaper.name).append(".png").toString());
            File cropFile = new File(activity.wallpaperDir, (new StringBuilder()).append(activity.wallpaper.name).append("_crop.png").toString());
            // An earlier export under the same wallpaper name is replaced, and its crop output
            // goes with it. A crop file left without its PNG stays in place.
            if (imageFile.exists())
            {   
                imageFile.delete();
                cropFile.delete();
            }
            OutputStream outputstream = new FileOutputStream(imageFile);
            // close runs in finally, so the stream is released even if compress or flush throws.
            // The exception then skips the URI adds below.
            try
            {
                activity.previewBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputstream);
                outputstream.flush();
            } finally
            {
                outputstream.close();
            }
            Uri imageUri = Uri.parse((new StringBuilder()).append("file://").append(imageFile.toString()).toString());
            Uri outputUri = Uri.parse((new StringBuilder()).append("file://").append(cropFile.toString()).toString());
            // Added only after the write succeeded, at the fixed indexes that onPostExecute reads.
            arraylist.add(0, imageUri);
            arraylist.add(1, outputUri);
            
            CropAspectRatio.height = activity.screenHeight;
            CropAspectRatio.width = activity.screenWidth;
            
        } catch (IOException exception)
        {
            // On failure the static aspect values keep their previous contents and the empty list
            // is returned.
            exception.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(exception);
        }
       
        return arraylist;
    }

    final WallpaperFullActivity activity;
    com.afollestad.materialdialogs.MaterialDialog progressDialog;
}
