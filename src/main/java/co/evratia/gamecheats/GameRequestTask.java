/*
 * Sends a game request as a form POST in the background. The worker thread sends
 * search.requestedGame and stores the server's integer "result" in search.requestResult. Back on
 * the main thread, a "Sent." toast appears only when that value is 1.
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
 * Sends a game request.
 */
class GameRequestTask  extends AsyncTask<String, String, String> {
    final Search search;

    GameRequestTask(Search search) {
        this.search = search;
    }

    /**
     * Sends a game request.
     */
    protected String sendRequest(String... params) {
        List<NameValuePair> postData = new ArrayList<>();
        postData.add(new BasicNameValuePair("game", search.requestedGame));
        postData.add(new BasicNameValuePair("secret_param_5862043216428", ""));

        JSONObject json = search.helper.makeHttpRequest("http://api.example/game_cheats/a_request_game.php",
                "POST", postData);

        try {
            // A missing or non-integer "result" throws JSONException, which is only logged, so
            // requestResult keeps its earlier value.
            search.requestResult = json.getInt("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows a toast.
     */
    protected void showSentToast(String result) {
        // Any value other than 1 shows nothing, so the user gets no message when the request
        // fails.
        if (search.requestResult == 1) {
            Toast.makeText(search,"Sent.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String doInBackground(String[] params) {
        // This runs on a worker thread. The null return carries nothing to onPostExecute.
        return sendRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showSentToast(result);
    }
}
