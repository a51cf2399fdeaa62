// Stand-in for the simple loading listener (UIL's SimpleImageLoadingListener).
package com.e.a.b.f;

import android.graphics.Bitmap;

public class c implements a {
    public void a(String url) {
    }

    public void a(com.e.a.b.a.b reason) {
    }

    public void a(Bitmap bitmap) {
    }
}
