package com.dalmevo.flatwallpapers;

import android.app.Activity;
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

/**
 * Writes previewBitmap to a PNG on a background thread. The crop screen is then opened with the
 * source file and the crop output file.
 */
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
        List list;
        
        list = (List)obj;
          
        progressDialog.dismiss();
        if (list.isEmpty())
        {
            Toast.makeText(activity, R.string.something_went_wrong, 0).show();
            return;
        }
        
        Uri imageUri = (Uri)list.get(0);
        Uri outputUri = (Uri)list.get(1);
        CropIntentBuilder cropintentbuilder = new CropIntentBuilder(imageUri);  
        cropintentbuilder.intent.putExtra("output", outputUri);
        
        android.content.Intent intent = cropintentbuilder.intent;
        // Both the aspect ratio and the maximum size come from the screen size chosen in
        // WallpaperImageListener, which createOutputUris copied into CropAspectRatio.
        int i = CropAspectRatio.width;
        int j = CropAspectRatio.height;
        intent.putExtra("aspect_x", i);
        intent.putExtra("aspect_y", j);
        
        intent = cropintentbuilder.intent;
        i = CropAspectRatio.width;
        j = CropAspectRatio.height;
        intent.putExtra("max_x", i);
        intent.putExtra("max_y", j);
        
        Activity activity = this.activity;
        intent = cropintentbuilder.intent;
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, 6709);
        // The crop screen is started first, then this activity finishes.
        this.activity.finish();
    }

    protected final void onPreExecute()
    {
        progressDialog = (new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)).title(R.string.wallpaper_apply).cancelable(false).customView(R.layout.dialog_loading).negativeColor(activity.getResources().getColor(R.color.theme)).callback(new DismissCallback(this)).autoDismiss(false).negativeText(activity.getCancelTextRes()).build();
        progressDialog.show();
    }

    private List createOutputUris()
    {
        ArrayList arraylist;
        
        arraylist = new ArrayList();
        try
        {           
            if (!activity.wallpaperDir.exists())
            {
                activity.wallpaperDir.mkdirs();
            }
            File file = new File(activity.wallpaperDir, (new StringBuilder()).append(activity.wallpaper.name).append(".png").toString());
            File file1 = new File(activity.wallpaperDir, (new StringBuilder()).append(activity.wallpaper.name).append("_crop.png").toString());
            String s;
            // The old crop file is removed together with the image, but only when the image PNG
            // already exists.
            if (file.exists())
            {   
                file.delete();
                file1.delete();
            }
            OutputStream outputstream = new FileOutputStream(file);
            try
            {
                activity.previewBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputstream);
                outputstream.flush();
            } finally
            {
                outputstream.close();
            }
            Uri imageUri = Uri.parse((new StringBuilder()).append("file://").append(file.toString()).toString());
            Uri outputUri = Uri.parse((new StringBuilder()).append("file://").append(file1.toString()).toString());
            arraylist.add(0, imageUri);
            arraylist.add(1, outputUri);
            
            s = String.valueOf(activity.screenWidth);
            s = String.valueOf(activity.screenHeight);
            
            // These static fields are written in the background step. AsyncTask makes them visible
            // to onPostExecute, which reads them.
            CropAspectRatio.height = activity.screenHeight;
            CropAspectRatio.width = activity.screenWidth;
            
        } catch (IOException exception)
        {
            exception.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(exception);
        }
       
        return arraylist;
    }

    final WallpaperFullActivity activity;
    com.afollestad.materialdialogs.MaterialDialog progressDialog;
}
