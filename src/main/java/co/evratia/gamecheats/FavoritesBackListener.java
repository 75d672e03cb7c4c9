/*
 * Click handler for the Favorites back button: it plays a fade on the button, finishes the
 * activity and applies a slide-down exit.
 */
package co.evratia.gamecheats;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FavoritesBackListener implements View.OnClickListener {
    final Favorites favorites;

    FavoritesBackListener(Favorites favorites) {
        this.favorites = favorites;
    }

    @Override
    public void onClick(View button) {
        Animation fadeIn = AnimationUtils.loadAnimation(favorites.getApplicationContext(), R.anim.abc_fade_in);

        favorites.backButton.startAnimation(fadeIn);
        favorites.finish();
        // This must come right after finish() to replace the exit animation. It reverses the
        // slide-up used when a post is opened.
        favorites.overridePendingTransition(R.anim.abc_slide_in_top,
                    R.anim.abc_slide_out_bottom);
    }
}
