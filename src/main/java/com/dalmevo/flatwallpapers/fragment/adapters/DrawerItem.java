package com.dalmevo.flatwallpapers.fragment.adapters;

public final class DrawerItem
{

    private boolean checked;
    String counter;
    private String tag;
    String title;

    /**
     * Argument order is title, then counter, then tag.
     */
    public DrawerItem(String s, String s1, String s2)
    {
        checked = false;
        title = s;
        counter = s1;
        tag = s2;
    }
}
