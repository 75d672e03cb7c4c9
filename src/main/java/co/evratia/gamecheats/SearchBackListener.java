/*
 * Back-button click for the Search screen: it fades the button, finishes the activity and applies
 * a slide-down exit that reverses the slide-up used when opening a post.
 */
package co.evratia.gamecheats;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SearchBackListener implements View.OnClickListener {
    final Search search;

    SearchBackListener(Search search) {
        this.search = search;
    }

    @Override
    public void onClick(View button) {
        Animation fadeIn = AnimationUtils.loadAnimation(search.getApplicationContext(), R.anim.abc_fade_in);

        search.backButton.startAnimation(fadeIn);
        search.finish();
        // This must come right after finish() to replace this exit's animation.
        search.overridePendingTransition(R.anim.abc_slide_in_top,
                    R.anim.abc_slide_out_bottom);
    }
}
