// Stand-in for universal-image-loader's ImageLoader singleton, handing on to the real one; it keeps
// in reach the configuration, the engine and the configuration check, which the real loader keeps
// private.
package imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    public ImageLoaderConfiguration configuration;
    public ImageLoaderEngine engine;

    public static ImageLoader getInstance() {
        return instance;
    }

    public final synchronized void init(ImageLoaderConfiguration configuration) {
        loader.init(configuration.configuration);
        this.configuration = configuration;
        engine = new ImageLoaderEngine(configuration, ImageLoaderEngine.field(loader, "engine"));
    }

    public final boolean isInited() {
        return loader.isInited();
    }

    public final void checkConfiguration() {
        // Checks only this wrapper's configuration, which init sets, not the real loader's own
        // state.
        if (configuration == null) throw new IllegalStateException("ImageLoader must be init with configuration before using");
    }

    public final void clearMemoryCache() {
        loader.clearMemoryCache();
    }

    public final DiskCache getDiskCache() {
        return loader.getDiskCache();
    }

    public final void clearDiskCache() {
        loader.clearDiskCache();
    }

    public final void displayImage(String url, ImageView view, ImageLoadingListener listener) {
        // Refreshes the engine's executor fields before the real loader submits, so they match the
        // executors the task will run on.
        engine.initExecutorsIfNeed();
        loader.displayImage(url, view, listener);
    }

    public final void displayImage(String url, ImageAware aware, DisplayImageOptions options, ImageLoadingListener listener, ImageLoadingProgressListener progress) {
        engine.initExecutorsIfNeed();
        loader.displayImage(url, aware, options == null ? null : options.options, listener, progress);
    }

    public final void cancelDisplayTask(ImageView view) {
        loader.cancelDisplayTask(view);
    }

    public final void cancelDisplayTask(ImageAware aware) {
        loader.cancelDisplayTask(aware);
    }
}
