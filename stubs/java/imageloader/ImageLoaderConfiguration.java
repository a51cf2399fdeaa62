// Stand-in for universal-image-loader's ImageLoaderConfiguration, building the real one: it keeps
// in reach the default display options, the custom-executor flags and the maximum image size, and
// its Builder has the fields that the code sets by hand, which the real builder keeps private.
package imageloader;

import android.content.Context;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public final class ImageLoaderConfiguration {
    final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;
    private final Context context;
    public final DisplayImageOptions defaultDisplayImageOptions;
    public final boolean customExecutor, customExecutorForCachedImages;

    public ImageLoaderConfiguration(Builder builder) {
        context = builder.context;
        defaultDisplayImageOptions = builder.defaultDisplayImageOptions;
        customExecutor = builder.customExecutor;
        customExecutorForCachedImages = builder.customExecutorForCachedImages;
        // The builder's memoryCacheSize, diskCacheSize, diskCacheFileCount,
        // diskCacheFileNameGenerator and denyCacheImageMultipleSizesInMemory are not passed on
        // here, so they change nothing, unlike the real builder's setters;
        // defaultDisplayImageOptions must be set, since null throws NullPointerException here
        // where the real builder falls back to simple defaults.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder real =
                new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(builder.context)
                .threadPoolSize(builder.threadPoolSize).threadPriority(builder.threadPriority)
                .tasksProcessingOrder(builder.tasksProcessingType)
                .memoryCache(builder.memoryCache).diskCache(builder.diskCache)
                .imageDownloader(builder.downloader).imageDecoder(builder.decoder)
                .defaultDisplayImageOptions(builder.defaultDisplayImageOptions.options);
        if (builder.customExecutor) real.taskExecutor(builder.taskExecutor);
        if (builder.customExecutorForCachedImages) real.taskExecutorForCachedImages(builder.taskExecutorForCachedImages);
        if (builder.writeLogs) real.writeDebugLogs();
        configuration = real.build();
    }

    public final ImageSize getMaxImageSize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ImageSize(metrics.widthPixels, metrics.heightPixels);
    }

    public static final class Builder {
        public final Context context;
        public Executor taskExecutor, taskExecutorForCachedImages;
        public boolean customExecutor, customExecutorForCachedImages, denyCacheImageMultipleSizesInMemory, writeLogs;
        public int threadPoolSize = 3, threadPriority = 3, memoryCacheSize, diskCacheFileCount;
        public QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
        public long diskCacheSize;
        public MemoryCache memoryCache;
        public DiskCache diskCache;
        public FileNameGenerator diskCacheFileNameGenerator;
        public ImageDownloader downloader;
        public ImageDecoder decoder;
        public DisplayImageOptions defaultDisplayImageOptions;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
