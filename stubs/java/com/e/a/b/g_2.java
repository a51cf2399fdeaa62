// Stand-in for the loader configuration, building UIL's ImageLoaderConfiguration.
package com.e.a.b;

import android.content.Context;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class g_2 {
    final ImageLoaderConfiguration u;
    private final Context x;
    public final d_2 r;
    public final boolean i_2, j;

    public g_2(i b, byte unused) {
        x = b.b;
        r = b.s;
        i_2 = b.e;
        j = b.f;
        ImageLoaderConfiguration.Builder c = new ImageLoaderConfiguration.Builder(b.b)
                .threadPoolSize(b.g).threadPriority(b.h_2)
                .tasksProcessingOrder(b.j)
                .memoryCache(b.n).diskCache(b.o).imageDownloader(b.q).imageDecoder(b.r)
                .defaultDisplayImageOptions(b.s.u);
        if (b.e) c.taskExecutor(b.c);
        if (b.f) c.taskExecutorForCachedImages(b.d);
        if (b.t) c.writeDebugLogs();
        u = c.build();
    }

    public final ImageSize a() {
        DisplayMetrics m = x.getResources().getDisplayMetrics();
        return new ImageSize(m.widthPixels, m.heightPixels);
    }
}
