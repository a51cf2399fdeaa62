// Stand-in for the image downloader, UIL's BaseImageDownloader.
package com.e.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public final class a extends BaseImageDownloader {
    public a(Context context) {
        super(context);
    }

    public final InputStream a(String url, Object extra) throws IOException {
        return getStream(url, extra);
    }
}
