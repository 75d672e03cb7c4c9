/*
 * Hides the search screen's banner when its close button is tapped and plays a fade animation on
 * the button. The container changes only while it is visible, so later taps just replay the
 * animation.
 */
package co.evratia.gamecheats;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SearchCloseAdListener implements View.OnClickListener {
    final Search search;

    SearchCloseAdListener(Search search) {
        this.search = search;
    }

    @Override
    public void onClick(View button) {
        Animation fadeIn = AnimationUtils.loadAnimation(search.getApplicationContext(), R.anim.abc_fade_in);

        search.closeAdButton.startAnimation(fadeIn);

        if (search.adContainer.getVisibility() == View.VISIBLE) {
            search.adContainer.setVisibility(View.GONE);
        }
    }
}
