// Stand-in for UIL's ImageSize.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class f extends ImageSize {
    public f(int width, int height) {
        super(width, height);
    }
}
