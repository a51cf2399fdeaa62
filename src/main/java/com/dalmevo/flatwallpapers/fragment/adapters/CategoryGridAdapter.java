/*
 * Adapter for a grid of CategoryInfo cards. Each bind attaches a click forwarder, colors the card
 * for the current theme and starts loading the category image. The image load uses a
 * CategoryImageCallback, which fills in the title once the image arrives. Taps reach clickListener
 * through CategoryClickListener.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevo.flatwallpapers.util.ThemeHelper;
import imageloader.ImageLoader;

import java.util.List;

public final class CategoryGridAdapter extends RecyclerView.Adapter
{

    public ItemClickListener clickListener;
    final List categories;
    Context context;
    private final String tag = "WallCatAdapter";

    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        CategoryViewHolder categoryviewholder = (CategoryViewHolder)viewholder;
        // A new listener is made for each bind, so a recycled card replaces its old position with
        // i.
        viewholder.itemView.setOnClickListener(new CategoryClickListener(this, i));
        // Theme 0 gets the light card background; any other theme value gets the dark one.
        if(ThemeHelper.getTheme(context) == 0)
        {
            categoryviewholder.card.setBackgroundColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.cardview_light_background));
        } else
        {
            categoryviewholder.card.setBackgroundColor(context.getResources().getColor(com.dalmevo.flatwallpapers.R.color.cardview_dark_background));
        }
        // The title is not set here. CategoryImageCallback sets it only after a successful load,
        // so a card whose image fails stays untitled.
        ImageLoader.getInstance().displayImage(((CategoryInfo)categories.get(i)).imageUrl, categoryviewholder.image, new CategoryImageCallback(this, categoryviewholder, i));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        // With no parent passed, the item root's layout_ attributes are not turned into layout
        // params for the RecyclerView.
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(com.dalmevo.flatwallpapers.R.layout.fragment_wall_cat_list_item, null);
        return new CategoryViewHolder(view);
    }

    public CategoryGridAdapter(Context context1, List list)
    {
        context = context1;
        categories = list;
    }

    public final int getItemCount()
    {
        // The count comes straight from the list given to the constructor.
        return categories.size();
    }
}
