/*
 * Fetches one page of popular posts in the background and shows it on the UI thread.
 * loadPopularPosts sends mainActivity.page and fills mainActivity.popularItems with maps of
 * post_id and title. On page 0 it also reads the promo header fields. PopularPostsUpdater then
 * reads those same MainActivity fields, so page must not change between the two steps.
 */
package co.evratia.gamecheats;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PopularPostsTask extends AsyncTask<String, String, String> {
	final MainActivity mainActivity;

    PopularPostsTask(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	protected String loadPopularPosts(String... params) {
		// Each run starts a new list that holds only this page; the adapter later appends it to
		// the earlier pages.
		mainActivity.popularItems = new ArrayList<HashMap<String, String>>();

		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		// Concatenating with "" turns the int into its decimal string; for example, page 2 is sent
		// as "2".
		requestParams.add(new BasicNameValuePair("page_number", "" + mainActivity.page));
		requestParams.add(new BasicNameValuePair("secret_param_YOUR_SECRET", ""));
		JSONObject json = mainActivity.helper.makeHttpRequest("http://api.example/game_cheats/a_get_popular.php", "POST", requestParams);

		try {
			int result = json.getInt("result");

			// The result code is kept as loadedCount. For example, a result of 0 stops here with
			// popularItems empty, but onPostExecute still runs the updater.
			mainActivity.loadedCount = result;
			if (result < 1) {
				return null;
			}
			
			mainActivity.popularData = json.getJSONArray("posts");
			for (int i = 0; i < mainActivity.popularData.length(); i++) {
				JSONObject row = mainActivity.popularData.getJSONObject(i);
				String postId = row.getString("post_id");
				String title = row.getString("title");
				
				HashMap<String, String> map = new HashMap<String, String>();
				
				map.put("post_id", postId);
				map.put("title", title);
				
				mainActivity.popularItems.add(map);
			}
			
			// the first page also carries the promo header
			if (mainActivity.page == 0) {
				// If any header key is missing, the exception skips the remaining lines. Later
				// header fields keep their previous values, while posts already parsed stay in the
				// list.
				mainActivity.headerImageUrl = json.getString("image_url");
				mainActivity.headerTitleText = json.getString("title");
				mainActivity.headerBodyText = json.getString("text");
				mainActivity.headerLink = json.getString("url");
			}
		} catch (JSONException e) {
			// malformed response: keep whatever was parsed so far
		}

		return null;
	}

	protected void showPopularPosts(String data) {
		mainActivity.runOnUiThread(new PopularPostsUpdater(this));
	}

	@Override
	protected String doInBackground(String... params) {
		return loadPopularPosts(params);
	}
	
	@Override
	protected void onPostExecute(String data) {
		showPopularPosts(data);
	}
}
