/*
 * Fetches ad settings from the server on a background thread, then turns on the banner and native
 * ad views that those settings enable. loadAdConfig writes the server's flags into fields of
 * MainActivity, and applyAdConfig reads those same fields later on the UI thread. The AsyncTask
 * order, doInBackground before onPostExecute, is what connects the two steps. Each enabled view
 * gets a listener that makes it visible when its callback runs.
 */
package co.evratia.gamecheats;

import android.os.AsyncTask;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class AdConfigTask extends AsyncTask<String, String, String> {
	final MainActivity mainActivity;

	AdConfigTask(MainActivity mainActivity) {
		super();
        this.mainActivity = mainActivity;
	}

	protected String loadAdConfig(String... params) {
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		requestParams.add(new BasicNameValuePair("secret_param_YOUR_SECRET", ""));
		JSONObject json = mainActivity.helper.makeHttpRequest("http://api.example/game_cheats/a_get_info.php", "POST", requestParams);

		try {
			// The result code is stored even when it is not 1. The four flags are read only when
			// it is 1, so for any other code they keep their earlier values.
			mainActivity.adConfigResult = json.getInt("result");

			if (mainActivity.adConfigResult == 1) {
				mainActivity.bannerMain = json.getInt("banner_main");
				mainActivity.nativeMain = json.getInt("native_main");
				// bannerPost and nativePost are static on MainActivity, so these two values go to
				// class state instead of the instance.
				MainActivity.bannerPost = json.getInt("banner_post");
				MainActivity.nativePost = json.getInt("native_post");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void applyAdConfig(String data) {
		// Only a flag equal to exactly 1 loads the ad; any other value leaves the view untouched.
		if (mainActivity.bannerMain == 1) {
			mainActivity.adView = mainActivity.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mainActivity.adView.loadAd(adRequest);

			mainActivity.adView.setAdListener(new BannerAdListener(this));
		}

		if (mainActivity.nativeMain == 1) {
			// The native ad view is looked up inside headerView, not in the activity's own layout.
			mainActivity.nativeAdView = mainActivity.headerView.findViewById(R.id.nativeExpressAdView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mainActivity.nativeAdView.loadAd(adRequest);

			mainActivity.nativeAdView.setAdListener(new NativeAdListener(this));
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return loadAdConfig(params);
	}

	@Override
	protected void onPostExecute(String data) {
		applyAdConfig(data);
	}
}
