// Stand-in for the loader engine: exposes the executors and maps of UIL's ImageLoaderEngine.
package com.e.a.b;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Executor;

public final class l {
    public final g_2 a;
    public Executor b, c;
    public final Map<?, ?> e, f;
    private final Object u;

    l(g_2 g, Object engine) {
        a = g;
        u = engine;
        e = (Map<?, ?>) v(u, "cacheKeysForImageAwares");
        f = (Map<?, ?>) v(u, "uriLocks");
        s();
    }

    // UIL replaces shut-down executors; do it now so b and c are the ones tasks run on.
    void s() {
        try {
            Method m = u.getClass().getDeclaredMethod("initExecutorsIfNeed");
            m.setAccessible(true);
            m.invoke(u);
        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
        b = (Executor) v(u, "taskExecutor");
        c = (Executor) v(u, "taskExecutorForCachedImages");
    }

    static Object v(Object o, String name) {
        try {
            Field x = o.getClass().getDeclaredField(name);
            x.setAccessible(true);
            return x.get(o);
        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
    }
}
