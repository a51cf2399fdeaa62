// Stand-in for the display options builder, over UIL's DisplayImageOptions.Builder.
package com.e.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e_2 {
    public int a, b, c;
    public boolean g, h, i, m;
    public ImageScaleType j = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    private Bitmap.Config k = Bitmap.Config.ARGB_8888;

    public final e_2 a(Bitmap.Config config) {
        k = config;
        return this;
    }

    public final d_2 a() {
        return new d_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
                .showImageOnFail(c).resetViewBeforeLoading(g).cacheInMemory(h).cacheOnDisk(i)
                .imageScaleType(j).bitmapConfig(k).considerExifParams(m).build());
    }
}
