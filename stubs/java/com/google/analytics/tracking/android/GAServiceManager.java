// Stands in for the analytics library's dispatch manager; it sends nothing.
package com.google.analytics.tracking.android;

public class GAServiceManager {
    private static final GAServiceManager instance = new GAServiceManager();

    public static GAServiceManager getInstance() { return instance; }

    public void dispatchLocalHits() {}
}
