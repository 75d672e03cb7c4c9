/*
 * Click handler for the favorites button: it plays a fade-in on the button, opens the Favorites
 * screen through an implicit intent action, and swaps the default transition for slide animations.
 */
package co.evratia.gamecheats;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FavoritesClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	FavoritesClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	public void onClick(View v) {
		Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.abc_fade_in);
		mainActivity.favoritesButton.startAnimation(animation);

		Intent favoritesIntent = new Intent("co.evratia.gamecheats.Favorites");
		mainActivity.startActivity(favoritesIntent);
		// This call must come right after startActivity so that it applies to that launch.
		mainActivity.overridePendingTransition (R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
	}
}
