/*
 * Saves the column count picked in the columns dialog, then rebuilds the fragment tagged
 * "wallpaper" so its list takes the new layout. The dialog is built in
 * WallpaperListFragment.onOptionsItemSelected.
 */
package com.dalmevo.flatwallpapers.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dalmevo.flatwallpapers.util.SharedPrefs;

final class ColumnsDialogCallback
    implements com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice
{

    final WallpaperListFragment fragment;

    ColumnsDialogCallback(WallpaperListFragment wallpaperlistfragment)
    {
        fragment = wallpaperlistfragment;
    }

    public final boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, int i)
    {
        // The dialog index maps to a column count. Index 0 gives 1 column and index 1 gives 2. Any
        // other index, including 2, gives 3.
        if(i == 0)
        {
            SharedPrefs.setColumns(fragment.mActivity, 1);
        } else
        if(i == 1)
        {
            SharedPrefs.setColumns(fragment.mActivity, 2);
        } else
        {
            SharedPrefs.setColumns(fragment.mActivity, 3);
        }
        Fragment wallpaperfragment = fragment.mFragmentManager.findFragmentByTag("wallpaper");
        FragmentTransaction transaction = fragment.mFragmentManager.beginTransaction();
        // Detaching and re-attaching in one transaction tears down and recreates the fragment's
        // view, so the stored count is read again when the list is set up.
        transaction.detach(wallpaperfragment);
        transaction.attach(wallpaperfragment);
        transaction.commit();
        dialog.dismiss();
        // Returning true lets the dialog accept the choice.
        return true;
    }
}
