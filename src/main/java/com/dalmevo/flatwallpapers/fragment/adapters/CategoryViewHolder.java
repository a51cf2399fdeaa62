/*
 * Looks up the card's background, image, spinner and title views once, so binds and image
 * callbacks reuse them instead of searching the layout again.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder
{

    View card;
    ImageView image;
    ProgressBar progress;
    TextView title;

    public CategoryViewHolder(View view)
    {
        super(view);
        progress = (ProgressBar)view.findViewById(com.dalmevo.flatwallpapers.R.id.progress);
        image = (ImageView)view.findViewById(com.dalmevo.flatwallpapers.R.id.wall_image);
        // card is kept as a plain View because the adapter only sets its background color.
        card = view.findViewById(com.dalmevo.flatwallpapers.R.id.card_back);
        title = (TextView)view.findViewById(com.dalmevo.flatwallpapers.R.id.cat_text);
    }
}
