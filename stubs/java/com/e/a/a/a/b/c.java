// Stand-in for UIL's Md5FileNameGenerator.
package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public final class c extends Md5FileNameGenerator {
}
