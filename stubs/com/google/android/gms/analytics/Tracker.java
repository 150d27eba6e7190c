// Stand-in for the analytics service's tracker, which is not rebuilt here: it sends nothing and
// only keeps the setting that the app gives it.
package com.google.android.gms.analytics;

public class Tracker {
    private boolean advertisingIdCollection;

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public boolean isAdvertisingIdCollectionEnabled() {
        return advertisingIdCollection;
    }
}
