// Stand-in for UIL's NonViewAware.
package com.e.a.b.e;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public final class c extends NonViewAware {
    public c(String url, ImageSize size, ViewScaleType scaleType) {
        super(url, size, scaleType);
    }
}
