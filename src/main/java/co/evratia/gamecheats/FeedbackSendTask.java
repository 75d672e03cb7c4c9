/*
 * Sends a Post's feedback as a form POST in the background. The worker thread sends the post id
 * and feedback text held by the Post activity and stores the server's integer "result" in
 * post.feedbackResult. Back on the main thread, a "Sent." toast appears only when that value is 1.
 */
package co.evratia.gamecheats;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the feedback to the server.
 */
class FeedbackSendTask extends AsyncTask<String, String, String> {
    final Post post;

    FeedbackSendTask(Post post) {
        this.post = post;
    }

    /**
     * Sends the feedback to the server.
     */
    protected String sendFeedback(String... params) {
        List<NameValuePair> postData = new ArrayList<>();
        postData.add(new BasicNameValuePair("post_id", post.postId));
        postData.add(new BasicNameValuePair("feedback", post.feedback));
        postData.add(new BasicNameValuePair("secret_param_5862043216428", ""));

        JSONObject json = post.helper.makeHttpRequest("http://api.example/game_cheats/a_send_feedback.php",
                    "POST", postData);

        try {
            // A missing or non-integer "result" throws JSONException, which is only logged, so
            // feedbackResult keeps whatever value it held before.
            post.feedbackResult = json.getInt("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows a toast.
     */
    protected void showSentToast(String result) {
        // Any value other than 1 shows nothing, so the user gets no message when sending fails.
        if (post.feedbackResult == 1) {
            Toast.makeText(post,"Sent.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String doInBackground(String[] params) {
        // This runs on a worker thread. The null return carries nothing to onPostExecute.
        return sendFeedback(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showSentToast(result);
    }
}
