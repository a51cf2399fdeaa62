// Stand-in for universal-image-loader's DisplayImageOptions, holding the real options; its Builder
// has the fields that the code sets by hand, which the real builder keeps private.
package imageloader;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class DisplayImageOptions {
    final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        this.options = options;
    }

    public static final class Builder {
        public int imageResOnLoading, imageResForEmptyUri, imageResOnFail;
        public boolean resetViewBeforeLoading, cacheInMemory, cacheOnDisk, considerExifParams;
        public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public final Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public final DisplayImageOptions build() {
            // Passes on only these settings; the rest, such as the displayer and loading delay,
            // stay at the real builder's defaults.
            return new DisplayImageOptions(new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .showImageOnLoading(imageResOnLoading).showImageForEmptyUri(imageResForEmptyUri)
                    .showImageOnFail(imageResOnFail).resetViewBeforeLoading(resetViewBeforeLoading)
                    .cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk).imageScaleType(imageScaleType)
                    .bitmapConfig(bitmapConfig).considerExifParams(considerExifParams).build());
        }
    }
}
