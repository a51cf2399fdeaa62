package com.dalmevo.flatwallpapers.fragment.adapters;

public final class CategoryInfo
{

    String imageUrl;
    public String title;

    /**
     * Argument order is title, then image URL.
     */
    public CategoryInfo(String s, String s1)
    {
        title = s;
        imageUrl = s1;
    }
}
