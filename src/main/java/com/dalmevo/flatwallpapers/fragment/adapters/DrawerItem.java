/*
 * Holds the title and counter text DrawerListAdapter shows for one drawer row, plus a tag and a
 * checked flag.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

public final class DrawerItem
{

    private boolean checked;
    String counter;
    private String tag;
    String title;

    public DrawerItem(String title, String counter, String tag)
    {
        checked = false;
        this.title = title;
        this.counter = counter;
        this.tag = tag;
    }
}
