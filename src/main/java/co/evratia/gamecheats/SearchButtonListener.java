/*
 * Search-button click that plays a fade on the button and then runs the activity's performSearch.
 */
package co.evratia.gamecheats;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SearchButtonListener implements View.OnClickListener {
    final Search search;

    SearchButtonListener(Search search) {
        this.search = search;
    }

    @Override
    public void onClick(View button) {
        Animation fadeIn = AnimationUtils.loadAnimation(search.getApplicationContext(), R.anim.abc_fade_in);

        // The animation is only started here; performSearch runs in the same click without waiting
        // for it to end.
        search.searchButton.startAnimation(fadeIn);
        search.performSearch();
    }
}
