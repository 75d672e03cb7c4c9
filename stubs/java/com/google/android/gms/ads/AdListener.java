// Stand-in for the ad service (not the real SDK): no network, an ad "loads" at once on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when an ad has loaded. */
    public void a() {
    }
}
