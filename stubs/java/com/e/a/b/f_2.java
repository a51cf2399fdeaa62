// Stand-in for the image loader singleton, over universal-image-loader's ImageLoader.
package com.e.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.File;

public final class f_2 {
    private static final f_2 h = new f_2();
    private final ImageLoader u = ImageLoader.getInstance();
    public g_2 b;
    public l c;

    public static f_2 a() {
        return h;
    }

    public final synchronized void a(g_2 g) {
        u.init(g.u);
        b = g;
        c = new l(g, l.v(u, "engine"));
    }

    public final boolean b() {
        return u.isInited();
    }

    public final void c() {
        if (b == null) throw new IllegalStateException("ImageLoader must be init with configuration before using");
    }

    public final void d() {
        u.clearMemoryCache();
    }

    public final Disk e() {
        return new Disk();
    }

    public final void f() {
        u.clearDiskCache();
    }

    public final void a(String url, ImageView view, ImageLoadingListener listener) {
        c.s();
        u.displayImage(url, view, listener);
    }

    public final void a(String url, ImageAware aware, d_2 options, ImageLoadingListener listener, ImageLoadingProgressListener progress) {
        c.s();
        u.displayImage(url, aware, options == null ? null : options.u, listener, progress);
    }

    public final void a(ImageView view) {
        u.cancelDisplayTask(view);
    }

    public final void a(ImageAware aware) {
        u.cancelDisplayTask(aware);
    }

    public final class Disk {
        public final File a(String url) {
            return u.getDiskCache().get(url);
        }
    }
}
