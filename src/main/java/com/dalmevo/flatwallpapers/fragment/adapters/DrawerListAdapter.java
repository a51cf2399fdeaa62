/*
 * Supplies the navigation drawer's rows. Each call inflates a row and styles it by whether
 * MainActivity.drawerList reports that position as checked. Checked rows get bold theme-colored
 * text on white; other rows get plain white text on a transparent background. Titles and counters
 * come from the DrawerItem list passed in, and the constructor also builds a DisplayImageOptions
 * kept in imageOptions.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevo.flatwallpapers.MainActivity;
import com.dalmevo.flatwallpapers.util.ThemeHelper;
import imageloader.DisplayImageOptions;

import java.util.ArrayList;

public final class DrawerListAdapter extends ArrayAdapter
{

    private final Context context;
    private final ArrayList items;
    DisplayImageOptions imageOptions;

    public DrawerListAdapter(Context context1, ArrayList arraylist)
    {
        // The same list goes to ArrayAdapter, so the base class's item count matches the items
        // indexed in getView.
        super(context1, com.dalmevo.flatwallpapers.R.layout.activity_drawer_list_item, arraylist);
        context = context1;
        items = arraylist;
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // The loading placeholder is a color. The empty-URI and failure cases share one drawable.
        builder.imageResOnLoading = com.dalmevo.flatwallpapers.R.color.background_floating_material_dark;
        builder.imageResForEmptyUri = com.dalmevo.flatwallpapers.R.drawable.app_ic_wallpaper_item_image;
        builder.imageResOnFail = com.dalmevo.flatwallpapers.R.drawable.app_ic_wallpaper_item_image;
        builder.cacheInMemory = true;
        // Caching is enabled in memory and on disk, and EXIF orientation is applied.
        builder.cacheOnDisk = true;
        builder.considerExifParams = true;
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, so a 1080×1920 image takes
        // about 4 MB instead of about 8 MB. The cost is losing alpha.
        imageOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // The passed view is overwritten, so each call inflates a fresh row instead of reusing a
        // recycled one.
        view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(com.dalmevo.flatwallpapers.R.layout.activity_drawer_list_item, viewgroup, false);
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(com.dalmevo.flatwallpapers.R.id.drawer_item);
        TextView textview = (TextView)view.findViewById(com.dalmevo.flatwallpapers.R.id.item_title);
        TextView textview1 = (TextView)view.findViewById(com.dalmevo.flatwallpapers.R.id.item_counter);
        int theme = ThemeHelper.getTheme(context);
        // The checked state comes from the static MainActivity.drawerList. That list must exist,
        // and its checked position must be current before rows are redrawn.
        if(MainActivity.drawerList.isItemChecked(i))
        {
            textview.setTextColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.theme));
            // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, applied to the existing typeface.
            textview.setTypeface(null, 1);
            textview1.setTextColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.theme));
            textview1.setTypeface(null, 1);
            if(theme == 2 | theme == 0)
            {
                relativelayout.setBackgroundColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.white));
            } else
            {
                relativelayout.setBackgroundColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.white));
            }
        } else
        {
            relativelayout.setBackgroundColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.transparent));
            textview.setTextColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.white));
            textview.setTypeface(null, 0);
            textview1.setTextColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.white));
            textview1.setTypeface(null, 0);
        }
        // Each item is cast to DrawerItem, so the list must hold only DrawerItem objects.
        textview.setText(((DrawerItem)items.get(i)).title);
        textview1.setText(((DrawerItem)items.get(i)).counter);
        return view;
    }
}
