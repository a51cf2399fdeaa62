/*
 * Sets up process-wide services when the application starts, before any activity. onCreate picks a
 * cache directory, replaces the default typefaces, creates the analytics tracker, registers the
 * theme preference listener and loads the wallpaper catalog. It then sends the Muzei ArtSource its
 * next-artwork command and configures the shared ImageLoader to use that cache directory. The
 * static helpers measure and delete the wallpaper and cache folders, whose paths come from the
 * same string resources. They depend on appContext, which only onCreate assigns. MainActivity
 * reads the catalog and the tracker prepared here.
 */
package com.dalmevo.flatwallpapers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.dalmevo.flatwallpapers.muzei.ArtSource;
import com.dalmevo.flatwallpapers.util.FontUtil;
import com.dalmevo.flatwallpapers.wallpaper.WallpaperCatalog;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GAUsage;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger.LogLevel;
import com.google.analytics.tracking.android.Tracker;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;

import imageloader.DisplayImageOptions;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfiguration;
import imageloader.StorageUtils;

/**
 * A class representing an Android application.
 */
public class ThemeApp extends Application {
    /** Tracing tag. */
    private final String tag = "ThemeApp";

    /** Application context. */
    private static Context appContext;

    /** The app cache directory.*/
    private File cacheDirectory;

    /**
     * Static and assigned in onCreate; getTracker returns null before that.
     */
    private static Tracker tracker;
    /** Held here: SharedPreferences keeps its listeners only weakly. */
    private final ThemePreferenceListener preferenceListener = new ThemePreferenceListener(this);
    /**
     * Logger verbosity applied to the analytics instance in onCreate.
     */
    private static final LogLevel logLevel = LogLevel.INFO;

    /**
     * Fetched when the class loads; onCreate configures it only if it is not yet initialised.
     */
    protected static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Sets up the cache directory, the fonts, analytics, the Muzei source
     * and the image loader.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        File cacheDir;
        // Relative path built from three string resources joined with slashes. For example, folder
        // names A, B and C give "A/B/C" under the external storage root.
        String path = getAppContext().getResources()
                .getString(R.string.main_external_storage_folder)
                + "/"
                + getAppContext().getResources().getString(
                R.string.theme_external_storage_folder)
                + "/"
                + getAppContext().getResources().getString(
                R.string.cache_external_storage_folder);


        // Find the dir to save cached images
        String sdState = android.os.Environment.getExternalStorageState();
        // External storage is used only when it is mounted and the app holds the storage
        // permission; otherwise cacheDir is null and the internal cache directory is used below.
        if (android.os.Environment.MEDIA_MOUNTED.equals(sdState) && StorageUtils.hasExternalStoragePermission(appContext)) {
            File sdDir = android.os.Environment.getExternalStorageDirectory();
            cacheDir = new File(sdDir, path);
        } else {
            cacheDir = null;
        }

        // Create the cache dir if it doesn't exist, else fall back to the internal cache
        if (cacheDir == null)
            cacheDir = appContext.getCacheDir();
        else if (!cacheDir.exists())
            if (!cacheDir.mkdirs())
                cacheDir = appContext.getCacheDir();

        // Kept for the image loader's UnlimitedDiskCache, which is built later in this method.
        this.cacheDirectory = cacheDir;
        
        // Each platform typeface family is mapped to a bundled font through FontUtil: DEFAULT_BOLD
        // gets Roboto-Regular and the other four get Roboto-Light.
        FontUtil.setDefaultFont(this, "DEFAULT", "Roboto-Light.ttf");
        FontUtil.setDefaultFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        FontUtil.setDefaultFont(this, "MONOSPACE", "Roboto-Light.ttf");
        FontUtil.setDefaultFont(this, "SANS_SERIF", "Roboto-Light.ttf");
        FontUtil.setDefaultFont(this, "SERIF", "Roboto-Light.ttf");

        GoogleAnalytics instance = GoogleAnalytics.getInstance(this);

        tracker = instance.getTracker("UA-00000000-0", "UA-00000000-0");

        // Sends any analytics hits already queued on the device.
        GAServiceManager.getInstance().dispatchLocalHits();


        instance.logger.setLogLevel(logLevel);

        // GAUsage records the dry-run setting, and dryRun is then set to false, so the tracker's
        // hits are sent rather than dropped.
        GAUsage.getInstance().setUsage(GAUsage.Field.SET_DRY_RUN);

        instance.dryRun = false;

        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(preferenceListener);

        // Loaded here so that WallpaperCatalog.categories and groups are filled before
        // MainActivity.onCreate reads them.
        WallpaperCatalog.load(this);

        // The ArtSource service is started with the Muzei handle-command action and the
        // next-artwork command on every application start.
        Intent serviceIntent = new Intent(this, ArtSource.class);
        serviceIntent.setAction(MuzeiArtSource.ACTION_HANDLE_COMMAND);
        serviceIntent.putExtra(MuzeiArtSource.EXTRA_COMMAND_ID,
                MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK);
        startService(serviceIntent);

        Context context = getApplicationContext();

        // The loader is configured only when isInited() returns false.
        if (!imageLoader.isInited()) {

            // Display options
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            // Default display options: reset the view before loading, cache in memory and on disk,
            // no scaling, ARGB_8888 bitmaps, and the wallpaper item placeholder for an empty URI
            // or a failed load.
            optionsBuilder.resetViewBeforeLoading = true;
            optionsBuilder.cacheInMemory = true;
            optionsBuilder.cacheOnDisk = true;
            optionsBuilder.imageScaleType = ImageScaleType.NONE;
            DisplayImageOptions.Builder adminOptions = optionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
            adminOptions.imageResForEmptyUri = R.drawable.app_ic_wallpaper_item_image;
            adminOptions.imageResOnFail = R.drawable.app_ic_wallpaper_item_image;

            // Configuration settings
            ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
            // The builder's fields are set directly, and the same overlap warnings its setter
            // methods would log are logged here. The settings are 3 threads at priority 3, an
            // unlimited disk cache in cacheDirectory with MD5 file names, FIFO order and logging
            // on.
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.threadPoolSize = 3;
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.threadPriority = 3;
            UnlimitedDiskCache diskCache = new UnlimitedDiskCache(cacheDirectory);
            if (configBuilder.diskCacheSize > 0L || configBuilder.diskCacheFileCount > 0) {
                L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (configBuilder.diskCacheFileNameGenerator != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.diskCache = diskCache;
            Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            if (configBuilder.diskCache != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            configBuilder.diskCacheFileNameGenerator = fileNameGenerator;
            QueueProcessingType processingOrder = QueueProcessingType.FIFO;
            if (configBuilder.taskExecutor != null || configBuilder.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            configBuilder.tasksProcessingType = processingOrder;
            configBuilder.writeLogs = true;
            configBuilder.defaultDisplayImageOptions = adminOptions.build();

            // Build the configuration, filling in defaults
            ImageLoader loader = ImageLoader.getInstance();
            // Fills every field still unset with a default, as the builder's build step would.
            // Here two executors are created, each with 3 threads, priority 3 and FIFO order,
            // because neither was supplied.
            if (configBuilder.taskExecutor == null) {
                configBuilder.taskExecutor = DefaultConfigurationFactory.createExecutor(configBuilder.threadPoolSize, configBuilder.threadPriority, configBuilder.tasksProcessingType);
            } else {
                configBuilder.customExecutor = true;
            }
            if (configBuilder.taskExecutorForCachedImages == null) {
                configBuilder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(configBuilder.threadPoolSize, configBuilder.threadPriority, configBuilder.tasksProcessingType);
            } else {
                configBuilder.customExecutorForCachedImages = true;
            }
            // Skipped in this method because diskCache is already assigned above.
            if (configBuilder.diskCache == null) {
                if (configBuilder.diskCacheFileNameGenerator == null) {
                    configBuilder.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
                }
                configBuilder.diskCache = DefaultConfigurationFactory.createDiskCache(configBuilder.context, configBuilder.diskCacheFileNameGenerator, configBuilder.diskCacheSize, configBuilder.diskCacheFileCount);
            }
            if (configBuilder.memoryCache == null) {
                int memoryCacheSize = configBuilder.memoryCacheSize;
                // When memoryCacheSize is 0, one eighth of the maximum heap is used; for example, a
                // 256 MB heap gives 33554432 bytes.
                int size = memoryCacheSize == 0 ? (int) (Runtime.getRuntime().maxMemory() / 8L) : memoryCacheSize;
                configBuilder.memoryCache = new LruMemoryCache(size);
            }
            // When the builder denies multiple sizes, the LRU cache is wrapped so that storing an
            // image replaces entries for the same URI at other sizes.
            if (configBuilder.denyCacheImageMultipleSizesInMemory) {
                configBuilder.memoryCache = new FuzzyKeyMemoryCache(configBuilder.memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
            }
            // The downloader, decoder and display options fall back to library defaults when
            // absent; the decoder takes writeLogs, which is set true above.
            if (configBuilder.downloader == null) {
                configBuilder.downloader = new BaseImageDownloader(configBuilder.context);
            }
            if (configBuilder.decoder == null) {
                configBuilder.decoder = new BaseImageDecoder(configBuilder.writeLogs);
            }
            if (configBuilder.defaultDisplayImageOptions == null) {
                configBuilder.defaultDisplayImageOptions = new DisplayImageOptions.Builder().build();
            }
            // After init, isInited returns true, so any later run of onCreate skips this whole
            // block.
            loader.init(new ImageLoaderConfiguration(configBuilder));
        }
    }

    /**
     * Returns the application context.
     * @return Returns the appContext
     */
    public static Context getAppContext() {
        // Null until onCreate runs.
        return appContext;
    }

    /**
     * @return the tracker
     */
    public static Tracker getTracker() {
        return tracker;
    }

    /**
     * Gets the size of the wallpaper cache
     * 
     * @return the size in bytes
     */
    public static long getWallpaperCacheSize() {
        // Sums the lengths of the direct entries of the wallpaper folder and does not descend into
        // subfolders. A missing folder makes listFiles return null, which gives 0. For example,
        // files of 1000 and 2500 bytes give 3500.
        long bytes = 0L;

        String path = appContext.getResources().getString(R.string.main_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.wallpaper_external_storage_folder);
        File sourceLocation = new File(Environment.getExternalStorageDirectory(), path);

        File[] files = sourceLocation.listFiles();
        if (files != null) {
        	for (File file : files) {
                bytes += file.length();
			}
        }

        return bytes;
    }

    /**
     * Deletes ONLY the wallpaper cache.
     */
    public static void clearWallpaperCache() {
        // The wallpaper folder itself is removed, not just its contents. Any exception is caught
        // and passed to Crashlytics.logException, so callers never receive one.
        try {
            String path = appContext.getResources().getString(R.string.main_external_storage_folder)
                    + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder)
                    + "/" + appContext.getResources().getString(R.string.wallpaper_external_storage_folder);

            File filePath = new File(Environment.getExternalStorageDirectory(), path);
            // Nothing happens when the folder is absent or is a plain file.
            if (filePath.isDirectory()) {
                deleteRecursively(filePath);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Delete the cache
     *
     * @param context the context
     */
    public static void clearCaches(Context context) {
        try {

            // The internal cache directory itself is deleted, then the external cache folder at
            // the same three-resource path that onCreate uses.
            File filePath = context.getCacheDir();
            if (filePath != null && filePath.isDirectory()) {
                deleteRecursively(filePath);
            }

            String path = context.getResources().getString(R.string.main_external_storage_folder)
                    + "/"
                    + context.getResources().getString(R.string.theme_external_storage_folder)
                    + "/"
                    + context.getResources().getString(R.string.cache_external_storage_folder);

            File exFilePath = new File(Environment.getExternalStorageDirectory(), path);
            if (exFilePath.isDirectory()) {
                deleteRecursively(exFilePath);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The loader caches are cleared after the try block, so they are wiped even when file
        // deletion threw, but only once the loader has been initialised.
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (imageLoader.isInited()) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
        }
    }

    /**
     * Get the app cache size
     *
     * @return the size in bytes
     */
    public static long getCacheSize() {
        // Totals the direct entries of the internal cache directory plus those of the external
        // cache folder; like getWallpaperCacheSize, it does not descend into nested folders.
        long cacheSize = 0L;

        for (File file : appContext.getCacheDir().listFiles()) {
            cacheSize += file.length();
        }

        String path = appContext.getResources().getString(R.string.main_external_storage_folder)
                + "/"
                + appContext.getResources().getString(R.string.theme_external_storage_folder)
                + "/"
                + appContext.getResources().getString(R.string.cache_external_storage_folder);

        File sourceLocation = new File(Environment.getExternalStorageDirectory(), path);

        File[] files = sourceLocation.listFiles();
        if (files != null) {
        	for (File f : files) {
                cacheSize += f.length();
			}
        }

        return cacheSize;
    }

    /**
     * Wipes a directory and children.
     *
     * @param dir This is the directory to wipe
     * @return true if all deletions were successful
     */
    private static boolean deleteRecursively(File dir) {
        // Children are deleted depth-first, and the first failing child stops the walk and returns
        // false, leaving the rest in place. A plain file skips the loop and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            for (String child : dir.list()) {
                boolean success = deleteRecursively(new File(dir, child));
                if (!success)
                    return false;
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }
}
