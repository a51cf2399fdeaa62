// Stand-in for UIL's fuzzy memory-cache key comparator (MemoryCacheUtils).
package com.e.a.c;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

public final class g implements Comparator<String> {
    private final Comparator<String> u = MemoryCacheUtils.createFuzzyKeyComparator();

    public final int compare(String x, String y) {
        return u.compare(x, y);
    }
}
