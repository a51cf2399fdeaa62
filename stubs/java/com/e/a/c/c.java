// Stand-in for UIL's IoUtils.copyStream.
package com.e.a.c;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c {
    public static boolean a(InputStream in, OutputStream out, IoUtils.CopyListener listener, int bufferSize) throws IOException {
        return IoUtils.copyStream(in, out, listener, bufferSize);
    }
}
