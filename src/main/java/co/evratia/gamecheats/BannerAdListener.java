/*
 * Listener for the banner ad: when its a() callback runs, it shows the activity's ad container,
 * but only if the container is currently GONE.
 */
package co.evratia.gamecheats;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
	final AdConfigTask adTask;

	BannerAdListener(AdConfigTask adTask) {
		super();
		this.adTask = adTask;
	}

	@Override
	public void a() {
		if (adTask.mainActivity.adContainer.getVisibility() == View.GONE) {
			adTask.mainActivity.adContainer.setVisibility(View.VISIBLE);
		}
	}
}
