/*
 * Forwards a tap on a category card to the adapter's ItemClickListener, using the position
 * captured when the card was bound.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

import android.view.View;

final class CategoryClickListener
    implements android.view.View.OnClickListener
{

    final CategoryGridAdapter adapter;
    final int position;

    CategoryClickListener(CategoryGridAdapter categorygridadapter, int i)
    {
        adapter = categorygridadapter;
        position = i;
    }

    public final void onClick(View view)
    {
        // The listener is looked up at click time, so one set after binding is still used. With
        // none set, the tap does nothing.
        if(adapter.clickListener != null)
        {
            adapter.clickListener.onItemClick(position);
        }
    }
}
