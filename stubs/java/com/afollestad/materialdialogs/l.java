// Stands in for the dialog library's button callback.
package com.afollestad.materialdialogs;

public abstract class l {
    public void a(MaterialDialog dialog) {
    }

    public void b(MaterialDialog dialog) {
    }
}
