// Stand-in for UIL's UnlimitedDiskCache.
package com.e.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public final class b extends UnlimitedDiskCache {
    public b(File dir) {
        super(dir);
    }
}
