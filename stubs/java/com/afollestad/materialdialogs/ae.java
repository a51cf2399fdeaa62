// Stands in for the dialog library's button label constants.
package com.afollestad.materialdialogs;

public final class ae {
    public static final int a = android.R.string.cancel;
}
