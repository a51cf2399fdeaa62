package com.dalmevo.flatwallpapers.fragment.adapters;

final class ApplyDialogCallback extends com.afollestad.materialdialogs.l
{

    final DownloadCallback parent;

    ApplyDialogCallback(DownloadCallback downloadcallback)
    {
        parent = downloadcallback;
    }

    /**
     * Closing this dialog also passes the row's image view to imageLoader.a.
     */
    public final void b(com.afollestad.materialdialogs.f dialog)
    {
        super.b(dialog);
        dialog.dismiss();
        parent.parent.imageLoader.a(parent.parent.holder.image);
    }
}
