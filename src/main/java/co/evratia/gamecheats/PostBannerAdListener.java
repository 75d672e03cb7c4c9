/*
 * Makes the post screen's banner container visible when the ads library calls a(); PostTest
 * expects it visible once ads are on. The GONE check leaves other visibility states alone.
 */
package co.evratia.gamecheats;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class PostBannerAdListener extends AdListener {
    final Post post;

    PostBannerAdListener(Post post) {
        super();
        this.post = post;
    }

    @Override
    public void a() {
        if (post.adContainer.getVisibility() == View.GONE) {
            post.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
