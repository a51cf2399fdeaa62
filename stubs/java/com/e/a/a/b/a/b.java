// Stand-in for UIL's LruMemoryCache.
package com.e.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public final class b extends LruMemoryCache {
    public b(int maxSize) {
        super(maxSize);
    }
}
