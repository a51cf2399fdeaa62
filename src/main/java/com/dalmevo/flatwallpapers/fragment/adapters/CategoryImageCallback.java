package com.dalmevo.flatwallpapers.fragment.adapters;

import android.graphics.Bitmap;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Per-bind image callback. The spinner is shown and the title cleared on start; the spinner is
 * hidden on both failure and success.
 */
final class CategoryImageCallback extends com.e.a.b.f.c
{

    final CategoryGridAdapter adapter;
    final CategoryViewHolder holder;
    final int position;

    CategoryImageCallback(CategoryGridAdapter categorygridadapter, CategoryViewHolder categoryviewholder, int i)
    {
        adapter = categorygridadapter;
        holder = categoryviewholder;
        position = i;
    }

    public final void a(String s)
    {
        holder.progress.setVisibility(0);
        holder.title.setText("");
    }

    public final void a(com.e.a.b.a.b b1)
    {
        b1.a.name();
        holder.progress.setVisibility(8);
    }

    public final void a(Bitmap bitmap)
    {
        holder.progress.setVisibility(8);
        // The title is read from the category list at the position captured when the callback was
        // created.
        holder.title.setText(((CategoryInfo)adapter.categories.get(position)).title);
        YoYo.AnimationComposer animation = YoYo.with(Techniques.Pulse);
        animation.duration(500L);
        animation.playOn(holder.image);
    }
}
