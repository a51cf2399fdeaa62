// Stands in for the dialog library's builder.
package com.afollestad.materialdialogs;

import android.content.Context;

public class k {
    final Context ctx;
    CharSequence title, content, positive, negative;
    int positiveColor, negativeColor, layout, selected = -1;
    String[] items;
    q choice;
    l callback = new l() {};
    boolean cancelable = true, autoDismiss = true;

    public k(Context context) {
        ctx = context;
    }

    public k a(int res) { title = ctx.getString(res); return this; }
    public k a(String s) { title = s; return this; }
    public k b(String s) { content = s; return this; }
    public k b(int res) { positive = ctx.getString(res); return this; }
    public k c(String s) { positive = s; return this; }
    public k c(int color) { positiveColor = color; return this; }
    public k d(int color) { negativeColor = color; return this; }
    public k e(int res) { layout = res; return this; }
    public k a(String[] list) { items = list; return this; }
    public k a(int index, q cb) { selected = index; choice = cb; return this; }
    public k a(l cb) { callback = cb; return this; }
    public k f(int res) { negative = ctx.getString(res); return this; }
    public k e() { return this; }
    public k f() { cancelable = false; return this; }
    public k g() { autoDismiss = false; return this; }
    public MaterialDialog h() { return new MaterialDialog(this); }
}
