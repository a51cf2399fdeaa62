// Stand-in for UIL's HashCodeFileNameGenerator.
package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public final class b extends HashCodeFileNameGenerator {
}
