// Stand-in for universal-image-loader's ImageLoaderEngine: reaches the executors and maps that the
// real engine keeps private.
package imageloader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ImageLoaderEngine {
    public final ImageLoaderConfiguration configuration;
    public Executor taskExecutor, taskExecutorForCachedImages;
    public final Map<?, ?> cacheKeysForImageAwares, uriLocks;
    private final Object engine;

    ImageLoaderEngine(ImageLoaderConfiguration configuration, Object engine) {
        this.configuration = configuration;
        this.engine = engine;
        cacheKeysForImageAwares = (Map<?, ?>) field(engine, "cacheKeysForImageAwares");
        uriLocks = (Map<?, ?>) field(engine, "uriLocks");
        initExecutorsIfNeed();
    }

    // UIL replaces shut-down executors; do it now so taskExecutor and taskExecutorForCachedImages
    // are the ones tasks run on.
    void initExecutorsIfNeed() {
        try {
            Method method = engine.getClass().getDeclaredMethod("initExecutorsIfNeed");
            method.setAccessible(true);
            method.invoke(engine);
        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
        taskExecutor = (Executor) field(engine, "taskExecutor");
        taskExecutorForCachedImages = (Executor) field(engine, "taskExecutorForCachedImages");
    }

    static Object field(Object owner, String name) {
        try {
            // Looks only at fields declared on the object's own class, so a field inherited from a
            // superclass is not found.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
    }
}
