package com.dalmevo.flatwallpapers.fragment.adapters;

final class ApplyProgressCallback extends com.afollestad.materialdialogs.l
{

    final SetWallpaperTask parent;

    ApplyProgressCallback(SetWallpaperTask setwallpapertask)
    {
        parent = setwallpapertask;
    }

    /**
     * Closing only dismisses the dialog; the task itself is not cancelled here.
     */
    public final void b(com.afollestad.materialdialogs.MaterialDialog dialog)
    {
        super.b(dialog);
        dialog.dismiss();
    }
}
