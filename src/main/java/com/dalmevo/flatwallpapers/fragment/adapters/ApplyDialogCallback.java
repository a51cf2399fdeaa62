/*
 * Handles the Cancel button of the dialog DownloadCallback shows while the full-size image is
 * fetched.
 */
package com.dalmevo.flatwallpapers.fragment.adapters;

final class ApplyDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback
{

    final DownloadCallback parent;

    ApplyDialogCallback(DownloadCallback downloadcallback)
    {
        parent = downloadcallback;
    }

    /**
     * Closing this dialog also cancels the full-image download.
     */
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog)
    {
        super.onNegative(dialog);
        dialog.dismiss();
        // parent.parent is the ApplyClickListener, and its aware is the target the fetch was
        // started with. Cancelling that target stops the fetch.
        parent.parent.imageLoader.cancelDisplayTask(parent.parent.aware);
    }
}
