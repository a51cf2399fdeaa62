// Stands in for the dialog library's single-choice callback.
package com.afollestad.materialdialogs;

public interface q {
    boolean a(MaterialDialog dialog, int index);
}
