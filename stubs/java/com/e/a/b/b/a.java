// Stand-in for the image decoder, UIL's BaseImageDecoder.
package com.e.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public final class a extends BaseImageDecoder {
    public a(boolean logging) {
        super(logging);
    }
}
