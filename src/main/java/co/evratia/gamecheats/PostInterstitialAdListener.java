/*
 * Registered only when Post creates its interstitial, so post.interstitialAd is set whenever a()
 * runs. a() calls b() on the ad only when the ad's a() returns true.
 */
package co.evratia.gamecheats;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the interstitial ad of the post screen.
 */
class PostInterstitialAdListener extends AdListener {
    final Post post;

    PostInterstitialAdListener(Post post) {
        this.post = post;
    }

    /**
     * Displays the interstitial ad if it is loaded.
     */
    @Override
    public void a() {
        if (post.interstitialAd.a()) {
            post.interstitialAd.b();
        }
    }
}
