/*
 * Sends the ids in favorites.favoriteIds to the server in the background, then shows the matching
 * posts on the UI thread. loadFavorites fills favorites.favoriteItems with one map per post.
 * showFavorites then hands off to FavoritesListUpdater, which reads that same list, so the list
 * must be complete before onPostExecute runs.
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

class FavoritesLoadTask extends AsyncTask<String, String, String> {
	final Favorites favorites;

	FavoritesLoadTask(Favorites favorites) {
		super();
		this.favorites = favorites;
	}

	protected String loadFavorites(String... params) {
		// A new list is made on every run, so an empty or failed response gives an empty list
		// instead of stale items.
		favorites.favoriteItems = new ArrayList<HashMap<String, String>>();

		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair("favorites", favorites.favoriteIds));
		requestParams.add(new BasicNameValuePair("secret_param_YOUR_SECRET", ""));
		JSONObject json = favorites.helper.makeHttpRequest("http://api.example/game_cheats/a_get_favorites.php", "POST", requestParams);

		try {
			int result = json.getInt("result");
            // Any result other than 1 leaves the list empty.
            if (result == 1) {
                favorites.favoritesData = json.getJSONArray("posts");
                for (int i = 0; i < favorites.favoritesData.length(); i++) {
                    JSONObject row = favorites.favoritesData.getJSONObject(i);
                    String postId = row.getString("post_id");
                    String title = row.getString("title");

                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("post_id", postId);
                    map.put("title", title);

                    favorites.favoriteItems.add(map);
                }
            }
		} catch (JSONException e) {
			// malformed response: keep whatever was parsed so far
		}
		
		return null;
	}

	protected void showFavorites(String data) {
		// onPostExecute already runs on the UI thread, so runOnUiThread runs the updater at once.
		favorites.runOnUiThread(new FavoritesListUpdater(this));
	}

	@Override
	protected String doInBackground(String... params) {
		return loadFavorites(params);
	}
	
	@Override
	protected void onPostExecute(String data) {
		showFavorites(data);
	}
}
