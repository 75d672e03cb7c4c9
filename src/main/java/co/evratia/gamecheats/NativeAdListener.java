/*
 * Listener for the native ad: when its a() callback runs, it shows nativeAdView, but only if the
 * view is currently GONE.
 */
package co.evratia.gamecheats;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class NativeAdListener extends AdListener {
	final AdConfigTask adTask;

	NativeAdListener(AdConfigTask adTask) {
		super();
		this.adTask = adTask;
	}

	@Override
	public void a() {
		if (adTask.mainActivity.nativeAdView.getVisibility() == View.GONE) {
			adTask.mainActivity.nativeAdView.setVisibility(View.VISIBLE);
		}
	}
}
