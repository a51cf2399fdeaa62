// Stands in for the dialog library's button callback.
package com.afollestad.materialdialogs;

public abstract class l {
    public void a(f dialog) {
    }

    public void b(f dialog) {
    }
}
