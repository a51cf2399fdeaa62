package com.dalmevo.flatwallpapers.fragment.adapters;

final class ApplyDialogCallback extends com.afollestad.materialdialogs.l
{

    final DownloadCallback parent;

    ApplyDialogCallback(DownloadCallback downloadcallback)
    {
        parent = downloadcallback;
    }

    /**
     * Closing this dialog also cancels the full-image download.
     */
    public final void b(com.afollestad.materialdialogs.MaterialDialog dialog)
    {
        super.b(dialog);
        dialog.dismiss();
        parent.parent.imageLoader.a(parent.parent.aware);
    }
}
