/*
 * Search screen whose listeners, search task and paging listener all work through package-visible
 * fields. performSearch is the entry point: it checks connectivity, captures the typed query,
 * resets the page number and adapter, and runs SearchTask. The request button offers a way to ask
 * for a game with no results. The banner follows MainActivity.bannerPost, as on the other screens.
 */
package co.evratia.gamecheats;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Searches the posts by title; a game that isn't found can be requested.
 */
public class Search extends ListActivity {
    JSONParser helper = new JSONParser();
    /**
     * Captured when a search starts, so later edits to the text box do not change it until the
     * next search.
     */
    String query;
    String requestedGame;
    int pageNumber;
    int searchResult;
    int resultCount;
    int requestResult;

    ArrayList<HashMap<String, String>> items;
    JSONArray searchData;
    ProgressDialog progressDialog;
    SearchResultsAdapter resultsAdapter;

    EditText searchText;
    TextView resultsText;
    Button requestButton;
    Button searchButton;
    Button backButton;
    Button closeAdButton;
    LinearLayout adContainer;

    Typeface lightFont;
    Typeface regularFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);

        lightFont = Typeface.create("sans-serif-light", Typeface.NORMAL);
        regularFont = Typeface.create("sans-serif", Typeface.NORMAL);

        searchText = findViewById(R.id.searchText);
        resultsText = findViewById(R.id.resultsText);
        requestButton = findViewById(R.id.requestButton);
        searchButton = findViewById(R.id.searchButton);
        backButton = findViewById(R.id.backButton);
        closeAdButton = findViewById(R.id.closeAdButton);
        adContainer = findViewById(R.id.adContainer);

        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchButton.setOnClickListener(new SearchButtonListener(this));
        backButton.setOnClickListener(new SearchBackListener(this));
        requestButton.setOnClickListener(new SearchRequestClickListener(this));
        closeAdButton.setOnClickListener(new SearchCloseAdListener(this));

        ListView listView = getListView();
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        listView.setOnScrollListener(new SearchPageListener(this));

        if (MainActivity.bannerPost == 1) {
            AdView adView = findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new SearchAdListener(this));
        }
    }

    /**
     * Starts a new search for the typed query; the results of an earlier query are dropped.
     */
    void performSearch() {
        // Checked first, so when offline the current results, query and page stay as they were.
        if (!JSONParser.isConnected(this)) {
            new SearchMessageDialog(this, this, "No internet connection.").show();
            return;
        }

        query = searchText.getText().toString();
        pageNumber = 0;
        resultsAdapter = null;
        // Hidden before the new request so they don't linger from the previous query.
        resultsText.setVisibility(View.GONE);
        requestButton.setVisibility(View.GONE);
        new SearchTask(this).execute();
    }
}
