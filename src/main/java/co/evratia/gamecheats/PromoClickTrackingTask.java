/*
 * Reports a tap on the main screen's promo header. It sends the header's image URL, title, text
 * and link to the same a_add_click endpoint that content taps use, and ignores the reply.
 * MainActivityTest taps the header row and checks that the url and title arrive.
 */
package co.evratia.gamecheats;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PromoClickTrackingTask extends AsyncTask<String, String, String> {
	final MainActivity mainActivity;
	
	PromoClickTrackingTask(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}
	
	protected String trackClick(String... params) {
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		
		requestParams.add(new BasicNameValuePair("secret_param_YOUR_SECRET", ""));
		// Read on the background thread, so these values are whatever the header fields hold when
		// the task runs.
		requestParams.add(new BasicNameValuePair("image_url", mainActivity.headerImageUrl));
		requestParams.add(new BasicNameValuePair("title", mainActivity.headerTitleText));
		requestParams.add(new BasicNameValuePair("text", mainActivity.headerBodyText));
		requestParams.add(new BasicNameValuePair("url", mainActivity.headerLink));
		
		mainActivity.helper.makeHttpRequest("http://api.example/game_cheats/a_add_click.php", "POST", requestParams);
		
		return null;
	}
	
	protected String doInBackground(String... params) {	
		return trackClick(params);
	}
}
