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
import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;
import com.dalmevo.flatwallpapers.ThemeApp;
import com.dalmevo.flatwallpapers.WallpaperFullActivity;
import com.dalmevo.flatwallpapers.fragment.adapters.WallpaperAdapter;
import com.dalmevo.flatwallpapers.util.SharedPrefs;
import com.dalmevo.flatwallpapers.util.ThemeHelper;
import com.e.a.b.f_2;
import com.google.a.a.a.aq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Shows one list of wallpapers read from r under "WallpaperFrag_data". Tapping a row opens
 * WallpaperFullActivity for that entry.
 */
public final class WallpaperListFragment
    extends Fragment
    implements AdapterView.OnItemClickListener
{

    /**
     * Null until c(Bundle) runs. Both click paths index into it, so they rely on that having
     * happened.
     */
    ArrayList wallpapers;

    public WallpaperListFragment()
    {
    }

    public final View a(LayoutInflater layoutinflater, ViewGroup viewgroup)
    {
        // Passing false means the returned view is not attached to viewgroup here.
        return layoutinflater.inflate(com.dalmevo.flatwallpapers.R.layout.fragment_wall_list, viewgroup, false);
    }

    public final void a(Bundle bundle)
    {
        super.a(bundle);
        h();
        i();
    }

    public final void c(Bundle bundle)
    {
        super.c(bundle);
        ActionBar actionbar = ((AppCompatActivity)D).getSupportActionBar();
        // A missing key leaves wallpapers null. A stored value that isn't an ArrayList throws
        // ClassCastException at this cast.
        wallpapers = (ArrayList)r.getSerializable("WallpaperFrag_data");
        // The title is replaced only when the names key is present; otherwise the action bar keeps
        // its current title.
        if(r.getSerializable("WallpaperFrag_data_names") != null)
        {
            actionbar.setTitle((String)r.getSerializable("WallpaperFrag_data_names"));
        }
        // The RecyclerView is looked up through D, not through this fragment's own inflated view.
        RecyclerView recyclerview = (RecyclerView)D.findViewById(com.dalmevo.flatwallpapers.R.id.recycler_view);
        recyclerview.setHasFixedSize(true);
        // A stored count of 1 gives a single list, and 2 gives a two-column grid. Any other value,
        // including 0 or anything above 3, falls back to three columns.
        if(SharedPrefs.getColumns(D) == 1)
        {
            recyclerview.setLayoutManager(new LinearLayoutManager(D));
        } else
        if(SharedPrefs.getColumns(D) == 2)
        {
            recyclerview.setLayoutManager(new GridLayoutManager(D, 2));
        } else
        {
            recyclerview.setLayoutManager(new GridLayoutManager(D, 3));
        }
        WallpaperAdapter adapter = new WallpaperAdapter(D, wallpapers);
        // Row taps in the adapter reach this listener, not the AdapterView.OnItemClickListener
        // implemented by this class.
        adapter.clickListener = new WallpaperClickListener(this);
        recyclerview.setAdapter(adapter);
        d_2 animation = c_2.a(b_2.SlideInUp);
        animation.c = 1000L;
        animation.a(recyclerview);
    }

    public final void b()
    {
        super.b();
        ThemeApp.getTracker().a(aq.b().a("&cd", "wallpaper").a());
    }

    public final void a(Menu menu)
    {
        D.getMenuInflater().inflate(com.dalmevo.flatwallpapers.R.menu.wall_menu, menu);
        menu.findItem(com.dalmevo.flatwallpapers.R.id.menu_item_columns).setShowAsAction(2);
    }

    public final boolean a(MenuItem menuitem)
    {
        // Index 2, the third option, stays preselected for any stored count other than 1 or 2.
        int selected = 2;
        boolean flag = true;
        // The match is on the visible title text, which must read exactly "Columns"; the item id
        // is not checked.
        if(menuitem.getTitle().equals("Columns"))
        {
            ThemeHelper.getTheme(D);
            int theme = android.R.string.cancel;
            // Preselect the entry matching the stored column count
            if(SharedPrefs.getColumns(D) == 1)
            {
                selected = 0;
            } else
            if(SharedPrefs.getColumns(D) == 2)
            {
                selected = 1;
            }
            (new MaterialDialog.Builder(D)).title(com.dalmevo.flatwallpapers.R.string.columns).items(e().getStringArray(com.dalmevo.flatwallpapers.R.array.column_options)).alwaysCallSingleChoiceCallback().itemsCallbackSingleChoice(selected, new ColumnsDialogCallback(this)).positiveText(com.dalmevo.flatwallpapers.R.string.choose).positiveColor(e().getColor(com.dalmevo.flatwallpapers.R.color.theme)).negativeText(theme).build().show();
        } else
        {
            flag = super.a(menuitem);
        }
        return flag;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Stop the image loader's running tasks before opening the full-screen view
        com.e.a.b.l engine = f_2.a().c;
        if(!engine.a.i_2)
        {
            ((ExecutorService)engine.b).shutdownNow();
        }
        if(!engine.a.j)
        {
            ((ExecutorService)engine.c).shutdownNow();
        }
        engine.e.clear();
        engine.f.clear();
        Intent intent = new Intent(D, WallpaperFullActivity.class);
        // i must be a valid index into wallpapers. The entry is sent under the same extra key that
        // WallpaperClickListener uses.
        intent.putExtra("wallpaper_activity_data", (Serializable)wallpapers.get(i));
        a(intent);
    }
}
