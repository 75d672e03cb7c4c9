/*
 * Reports a tap on a post's linked content on a background thread. doInBackground passes its
 * arguments to sendClick, which posts the post's content fields through the post's JSONParser and
 * ignores the reply.
 */
package co.evratia.gamecheats;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reports a click on the post's linked content to the server.
 */
class ContentClickTrackingTask extends AsyncTask<String, String, String> {
    final Post post;

    ContentClickTrackingTask(Post post) {
        this.post = post;
    }

    /**
     * Sends the data.
     */
    protected String sendClick(String... args) {
        // The fields are read from the Post when the task runs, not when it is created; PostTest
        // checks that url, title and text arrive at a_add_click.
        List<NameValuePair> postData = new ArrayList<>();
        postData.add(new BasicNameValuePair("secret_param_5862043216428", ""));
        postData.add(new BasicNameValuePair("image_url", post.contentImageUrl));
        postData.add(new BasicNameValuePair("title", post.contentTitle));
        postData.add(new BasicNameValuePair("text", post.contentDescription));
        postData.add(new BasicNameValuePair("url", post.linkUrl));
        post.helper.makeHttpRequest("http://api.example/game_cheats/a_add_click.php",
                            "POST", postData);

        return null;
    }

    @Override
    protected String doInBackground(String[] params) {
        return sendClick(params);
    }
}
