// Stand-in for the ad service (not the real SDK): no network, an ad "loads" at once on the main thread.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
