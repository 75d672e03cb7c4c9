/*
 * Fetches one post's content for the Post activity. The worker thread POSTs post.postId and stores
 * the integer "result" in post.postResult. When the result is 1, it copies the text, image URL,
 * title, description and link URL into the Post's fields. The main thread then runs PostUiUpdater
 * to display them.
 */
package co.evratia.gamecheats;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the post.
 */
class PostLoadTask extends AsyncTask<String, String, String> {
    final Post post;
    PostLoadTask(Post post) {
        this.post = post;
    }

    /**
     * Makes a query for the post data.
     */
    protected String fetchPost(String... params) {
        List<NameValuePair> postData = new ArrayList<>();
        postData.add(new BasicNameValuePair("post_id", post.postId));
        postData.add(new BasicNameValuePair("secret_param_5862043216428", ""));
        JSONObject json = post.helper.makeHttpRequest("http://api.example/game_cheats/a_get_post.php",
                "POST", postData);

        try {
            post.postResult = json.getInt("result");

            // The content fields are filled only for result 1. A missing key throws at that line,
            // so the fields after it keep their earlier values; for example, a missing "image_url"
            // also leaves title, description and url untouched.
            if (post.postResult == 1) {
                post.postText = json.getString("text");
                post.contentImageUrl = json.getString("image_url");
                post.contentTitle = json.getString("title");
                post.contentDescription = json.getString("description");
                post.linkUrl = json.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Updates the UI.
     */
    protected void onLoaded(String result) {
        // onPostExecute already runs on the main thread, so runOnUiThread runs the updater
        // immediately instead of posting it.
        post.runOnUiThread(new PostUiUpdater(this));
    }

    @Override
    protected String doInBackground(String[] params) {
        return fetchPost(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onLoaded(result);
    }
}
