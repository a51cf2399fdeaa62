// Stand-in for UIL's ImageViewAware.
package com.e.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public final class b extends ImageViewAware {
    public b(ImageView view) {
        super(view);
    }
}
