// Stand-in for the display options, holding UIL's DisplayImageOptions.
package com.e.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final DisplayImageOptions u;

    d_2(DisplayImageOptions options) {
        u = options;
    }
}
