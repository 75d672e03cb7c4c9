package co.evratia.gamecheats;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the interstitial ad of the post screen.
 */
class PostAdListener2 extends AdListener {
    final Post post;

    PostAdListener2(Post post) {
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
