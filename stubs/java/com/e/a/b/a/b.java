// Stand-in for the load failure reason, over UIL's FailReason.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public final class b {
    public final FailReason.FailType a;

    public b(FailReason reason) {
        a = reason.getType();
    }
}
