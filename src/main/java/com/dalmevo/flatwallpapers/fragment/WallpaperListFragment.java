/*
 * Sets up a wallpaper list screen. Once the activity exists, it reads the entries and an optional
 * title from its arguments and picks a linear or grid layout from the stored column count. It then
 * wires a WallpaperAdapter whose row taps go through WallpaperClickListener and slides the list
 * in. The options menu offers a Columns dialog; ColumnsDialogCallback saves the new count and
 * reattaches the fragment tagged "wallpaper" to redraw it. onStart reports a screen view to the
 * app's tracker.
 */
package com.dalmevo.flatwallpapers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevo.flatwallpapers.ThemeApp;
import com.dalmevo.flatwallpapers.WallpaperFullActivity;
import com.dalmevo.flatwallpapers.fragment.adapters.WallpaperAdapter;
import com.dalmevo.flatwallpapers.util.SharedPrefs;
import com.dalmevo.flatwallpapers.util.ThemeHelper;
import imageloader.ImageLoader;
import imageloader.ImageLoaderEngine;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Shows one list of wallpapers read from mArguments under "WallpaperFrag_data". Tapping a row opens
 * WallpaperFullActivity for that entry.
 */
public final class WallpaperListFragment
    extends Fragment
    implements AdapterView.OnItemClickListener
{

    /**
     * Null until onActivityCreated runs. Both click paths index into it, so they rely on that having
     * happened.
     */
    ArrayList wallpapers;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public WallpaperListFragment()
    {
    }

    /**
     * Passing false for attachToRoot makes inflate return the layout root itself and leaves adding
     * it to the container.
     */
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup)
    {
        return layoutinflater.inflate(com.dalmevo.flatwallpapers.R.layout.fragment_wall_list, viewgroup, false);
    }

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Without this call the fragment would not receive onPrepareOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        setMenuVisibility(true);
    }

    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        ActionBar actionbar = ((AppCompatActivity)mActivity).getSupportActionBar();
        // The adapter gets this same list object, so row positions in the adapter index it
        // directly.
        wallpapers = (ArrayList)mArguments.getSerializable("WallpaperFrag_data");
        // The title is optional. When the key is absent, the action bar keeps whatever title it
        // already had.
        if(mArguments.getSerializable("WallpaperFrag_data_names") != null)
        {
            actionbar.setTitle((String)mArguments.getSerializable("WallpaperFrag_data_names"));
        }
        // The RecyclerView is looked up through mActivity, not through this fragment's own inflated
        // view.
        RecyclerView recyclerview = (RecyclerView)mActivity.findViewById(com.dalmevo.flatwallpapers.R.id.recycler_view);
        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes do not relayout the whole view.
        recyclerview.setHasFixedSize(true);
        // Stored 1 gives a single-column linear list and 2 gives a two-column grid. Any other
        // value, for example 0 or 5, falls through to three columns.
        if(SharedPrefs.getColumns(mActivity) == 1)
        {
            recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        } else
        if(SharedPrefs.getColumns(mActivity) == 2)
        {
            recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 2));
        } else
        {
            recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        }
        WallpaperAdapter adapter = new WallpaperAdapter(mActivity, wallpapers);
        // The listener is set before setAdapter. WallpaperItemClickListener reads this field at
        // click time and ignores clicks while it is null.
        adapter.clickListener = new WallpaperClickListener(this);
        recyclerview.setAdapter(adapter);
        // The whole list slides up over 1000 ms each time onActivityCreated runs, including after
        // a columns change reattaches the fragment.
        YoYo.AnimationComposer animation = YoYo.with(Techniques.SlideInUp);
        animation.duration(1000L);
        animation.playOn(recyclerview);
    }

    public final void onStart()
    {
        super.onStart();
        // Sends an app-view hit with "&cd" set to "wallpaper" every time the fragment starts, not
        // only on first creation.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "wallpaper").build());
    }

    public final void onPrepareOptionsMenu(Menu menu)
    {
        // wall_menu is inflated into the menu passed in, and the columns item is then forced into
        // the action bar.
        mActivity.getMenuInflater().inflate(com.dalmevo.flatwallpapers.R.menu.wall_menu, menu);
        menu.findItem(com.dalmevo.flatwallpapers.R.id.menu_item_columns).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // selected is the dialog's preselected row and defaults to the third. That default covers
        // every stored count other than 1 or 2.
        int selected = 2;
        boolean handled = true;
        // The item is matched by its title text, not its id, so it only works while the displayed
        // title is exactly "Columns". With alwaysCallSingleChoiceCallback, ColumnsDialogCallback
        // runs on every row tap, so a tap saves the count and closes the dialog.
        if(menuitem.getTitle().equals("Columns"))
        {
            ThemeHelper.getTheme(mActivity);
            // Preselect the entry matching the stored column count
            if(SharedPrefs.getColumns(mActivity) == 1)
            {
                selected = 0;
            } else
            if(SharedPrefs.getColumns(mActivity) == 2)
            {
                selected = 1;
            }
            (new MaterialDialog.Builder(mActivity)).title(com.dalmevo.flatwallpapers.R.string.columns).items(getResources().getStringArray(com.dalmevo.flatwallpapers.R.array.column_options)).alwaysCallSingleChoiceCallback().itemsCallbackSingleChoice(selected, new ColumnsDialogCallback(this)).positiveText(com.dalmevo.flatwallpapers.R.string.choose).positiveColor(getResources().getColor(com.dalmevo.flatwallpapers.R.color.theme)).negativeText(android.R.string.cancel).build().show();
        } else
        {
            // Any other item goes to the Fragment default, and its result becomes the return
            // value.
            handled = super.onOptionsItemSelected(menuitem);
        }
        return handled;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Stop the image loader's running tasks before opening the full-screen view
        ImageLoaderEngine engine = ImageLoader.getInstance().engine;
        // Only the loader's own executors are shut down. Executors supplied through the
        // configuration are left running. shutdownNow interrupts running tasks and drops queued
        // ones.
        if(!engine.configuration.customExecutor)
        {
            ((ExecutorService)engine.taskExecutor).shutdownNow();
        }
        if(!engine.configuration.customExecutorForCachedImages)
        {
            ((ExecutorService)engine.taskExecutorForCachedImages).shutdownNow();
        }
        // Clearing these maps drops the loader's record of which key each image target shows and
        // its per-URI locks.
        engine.cacheKeysForImageAwares.clear();
        engine.uriLocks.clear();
        Intent intent = new Intent(mActivity, WallpaperFullActivity.class);
        // The extra is the same as in WallpaperClickListener, so WallpaperFullActivity receives
        // the same data from either path.
        intent.putExtra("wallpaper_activity_data", (Serializable)wallpapers.get(i));
        startActivity(intent);
    }
}
