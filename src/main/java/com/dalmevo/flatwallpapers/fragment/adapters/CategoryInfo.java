/*
 * Holds one category's title and image URL; CategoryGridAdapter reads imageUrl when binding.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

public final class CategoryInfo
{

    String imageUrl;
    public String title;

    public CategoryInfo(String title, String imageUrl)
    {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
