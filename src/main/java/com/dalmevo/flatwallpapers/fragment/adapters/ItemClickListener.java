/*
 * Callback that adapters invoke with the adapter position of a tapped row.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

public interface ItemClickListener
{

    public abstract void onItemClick(int i);
}
