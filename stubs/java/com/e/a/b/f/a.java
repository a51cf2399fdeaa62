// Stand-in for the loading listener: UIL's ImageLoadingListener under short names.
package com.e.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface a extends ImageLoadingListener {
    void a(String url);

    void a(com.e.a.b.a.b reason);

    void a(Bitmap bitmap);

    default void onLoadingStarted(String url, View view) {
        a(url);
    }

    default void onLoadingFailed(String url, View view, FailReason reason) {
        a(new com.e.a.b.a.b(reason));
    }

    default void onLoadingComplete(String url, View view, Bitmap bitmap) {
        a(bitmap);
    }

    default void onLoadingCancelled(String url, View view) {
    }
}
