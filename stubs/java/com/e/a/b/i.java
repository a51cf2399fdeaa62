// Stand-in for the loader configuration builder (its fields are set by hand).
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public final class i {
    public final Context b;
    public Executor c, d;
    public boolean e, f, i, t;
    public int g = 3, h_2 = 3, k, m;
    public QueueProcessingType j = QueueProcessingType.FIFO;
    public long l;
    public MemoryCache n;
    public DiskCache o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public d_2 s;

    public i(Context context) {
        b = context.getApplicationContext();
    }
}
