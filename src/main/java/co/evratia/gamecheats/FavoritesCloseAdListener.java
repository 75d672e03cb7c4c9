/*
 * Hides the favourites screen's banner when its close button is tapped and plays a fade animation
 * on the button. The container changes only while it is visible, so later taps just replay the
 * animation.
 */
package co.evratia.gamecheats;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FavoritesCloseAdListener implements View.OnClickListener {
    final Favorites favorites;

    FavoritesCloseAdListener(Favorites favorites) {
        this.favorites = favorites;
    }

    @Override
    public void onClick(View button) {
        Animation fadeIn = AnimationUtils.loadAnimation(favorites.getApplicationContext(), R.anim.abc_fade_in);

        favorites.closeAdButton.startAnimation(fadeIn);

        if (favorites.adContainer.getVisibility() == View.VISIBLE) {
            favorites.adContainer.setVisibility(View.GONE);
        }
    }
}
