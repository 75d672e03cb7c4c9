/*
 * Ad callback tied to one Favorites activity; its only action is on that activity's ad container.
 */
package co.evratia.gamecheats;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad loads, its container is made visible.
 */
class FavoritesAdListener extends AdListener {
    final Favorites favorites;

    FavoritesAdListener(Favorites favorites) {
        this.favorites = favorites;
    }

    @Override
    public void a() {
        // Only a GONE container is switched to VISIBLE, so repeated calls change nothing.
        if (favorites.adContainer.getVisibility() == View.GONE) {
            favorites.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
