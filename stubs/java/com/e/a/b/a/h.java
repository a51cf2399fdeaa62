// Stand-in for UIL's QueueProcessingType, as its ordinals.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {
    public static final int a = QueueProcessingType.FIFO.ordinal();
}
