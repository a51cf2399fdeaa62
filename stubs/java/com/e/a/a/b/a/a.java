// Stand-in for UIL's FuzzyKeyMemoryCache.
package com.e.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

import java.util.Comparator;

public final class a extends FuzzyKeyMemoryCache {
    public a(MemoryCache cache, Comparator<String> keys) {
        super(cache, keys);
    }
}
