/*
 * Fetches one page of search results for the Search activity. onPreExecute shows a progress dialog
 * for page 0. The worker thread POSTs the query and page number and turns the returned "posts"
 * array into maps of post_id and title in search.items. The main thread then dismisses the dialog
 * and runs SearchResultsUpdater. State is shared only through Search fields, so query and
 * pageNumber must be set before execute.
 */
package co.evratia.gamecheats;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches for the query.
 */
class SearchTask extends AsyncTask<String, String, String> {
    final Search search;

    SearchTask(Search search) {
        this.search = search;
    }

    /**
     * Retrieves the results from the server.
     */
    protected String searchPosts(String... params) {
        // A new list is made on every call, so search.items holds only this page. The adapter
        // built from the first page keeps its own list and appends later pages to it.
        search.items = new ArrayList<>();

        List<NameValuePair> postData = new ArrayList<>();
        postData.add(new BasicNameValuePair("search", search.query));
        // The page number is sent as text; for example, page 2 becomes "2".
        postData.add(new BasicNameValuePair("page_number", search.pageNumber + ""));
        postData.add(new BasicNameValuePair("secret_param_5862043216428", ""));
        JSONObject json = search.helper.makeHttpRequest("http://api.example/game_cheats/a_search.php",
                "POST", postData);

        try {
            search.searchResult = json.getInt("result");
            // "number" is read before the posts, so if it is missing the exception skips the posts
            // and items stays empty.
            search.resultCount = json.getInt("number");

            // Posts are read only for result 1. Result 0 leaves items empty, but the updater still
            // applies it.
            if (search.searchResult == 1) {
                search.searchData = json.getJSONArray("posts");
                // Rows keep the server's order. A row missing either key throws and ends the loop,
                // keeping the rows added before it.
                for (int i = 0; i < search.searchData.length(); ++i) {
                    JSONObject row = search.searchData.getJSONObject(i);
                    String id = row.getString("post_id");
                    String title = row.getString("title");

                    HashMap<String, String> post = new HashMap<>();
                    post.put("post_id", id);
                    post.put("title", title);

                    search.items.add(post);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows the loaded posts.
     */
    protected void showResults(String result) {
        // Closes the dialog that onPreExecute created for page 0.
        search.progressDialog.dismiss();
        search.runOnUiThread(new SearchResultsUpdater(this));
    }

    @Override
    protected String doInBackground(String[] params) {
        return searchPosts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResults(result);
    }

    /**
     * Displays a progress dialog (if first page of the search results is queried).
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (search.pageNumber == 0) {
            search.progressDialog = new ProgressDialog(search);
            search.progressDialog.setIndeterminate(false);
            search.progressDialog.setCancelable(false);
            search.progressDialog.show();

            // This is set after show() because showing a ProgressDialog for the first time builds
            // its own layout, which would replace a content view set earlier.
            search.progressDialog.setContentView(R.layout.progress_dialog);
            TextView textView = search.progressDialog.findViewById(R.id.textProgressDialog);
            textView.setText("Please wait...");
        }
    }
}
