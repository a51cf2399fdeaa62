/*
 * Handles one category card's image load for CategoryGridAdapter. It toggles the card's spinner
 * and title as loading starts and ends, then pulses the image for 500 ms once it arrives.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Per-bind image callback. The spinner is shown and the title cleared on start; the spinner is
 * hidden on both failure and success.
 */
final class CategoryImageCallback extends SimpleImageLoadingListener
{

    final CategoryGridAdapter adapter;
    final CategoryViewHolder holder;
    final int position;

    CategoryImageCallback(CategoryGridAdapter categorygridadapter, CategoryViewHolder categoryviewholder, int i)
    {
        adapter = categorygridadapter;
        holder = categoryviewholder;
        // position is fixed at bind time. onLoadingComplete looks the title up by it in
        // adapter.categories, so that index must still exist when the load finishes.
        position = i;
    }

    public final void onLoadingStarted(String imageUri, View view)
    {
        holder.progress.setVisibility(View.VISIBLE);
        holder.title.setText("");
    }

    public final void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        failReason.getType().name();
        holder.progress.setVisibility(View.GONE);
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        holder.progress.setVisibility(View.GONE);
        // The title comes from the adapter's list at completion time, not from the holder.
        holder.title.setText(((CategoryInfo)adapter.categories.get(position)).title);
        YoYo.AnimationComposer animation = YoYo.with(Techniques.Pulse);
        animation.duration(500L);
        animation.playOn(holder.image);
    }
}
