/*
 * Click handler for the search button: it fades the button in, opens the Search screen through an
 * implicit intent action, and slides the new screen in from the bottom.
 */
package co.evratia.gamecheats;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SearchClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	SearchClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void onClick(View v) {
		Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.abc_fade_in);
		mainActivity.searchButton.startAnimation(animation);

		Intent searchIntent = new Intent("co.evratia.gamecheats.Search");
		mainActivity.startActivity(searchIntent);
		mainActivity.overridePendingTransition (R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
	}
}
