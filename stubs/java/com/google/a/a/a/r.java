// Stands in for the analytics library's dispatch manager; it sends nothing.
package com.google.a.a.a;

public class r {
    private static final r instance = new r();

    public static r a() { return instance; }

    public void d() {}
}
