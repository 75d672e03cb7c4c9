/*
 * Click handler for the close-ad button: it fades the button in and hides the ad container if the
 * container is visible. This undoes what BannerAdListener shows.
 */
package co.evratia.gamecheats;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HideOnClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	HideOnClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public void onClick(View v) {
		Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.abc_fade_in);
		mainActivity.closeAdButton.startAnimation(animation);

		// Because of this check, repeated clicks change nothing once the container is hidden.
		if (mainActivity.adContainer.getVisibility() == View.VISIBLE) {
			mainActivity.adContainer.setVisibility(View.GONE);
		}
	}
}
