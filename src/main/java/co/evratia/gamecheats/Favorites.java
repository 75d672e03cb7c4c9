/*
 * Lists the device's favourite posts. onCreate reads the comma-joined ids into favoriteIds and,
 * when online, starts FavoritesLoadTask, which fills the list; offline it shows a message dialog
 * and the adapter stays null. The banner loads only when MainActivity.bannerPost is 1. That static
 * starts at 0 and is only set when MainActivity fetches the ad settings.
 */
package co.evratia.gamecheats;

import android.app.ListActivity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Lists the posts stored on the device as favourites.
 */
public class Favorites extends ListActivity {
    /** Where the favourites' post ids are kept, comma-separated. */
    static final String STORE = "favorites";
    /**
     * Key inside the STORE preferences. PostFavoriteClickListener appends to it, and FavoritesTest
     * seeds it with a value such as "3,5".
     */
    static final String IDS = "favoriteIds";

    JSONParser helper = new JSONParser();
    String favoriteIds;
    ArrayList<HashMap<String, String>> favoriteItems;
    JSONArray favoritesData;
    FavoritesAdapter adapter;

    Button backButton;
    Button closeAdButton;
    LinearLayout adContainer;

    Typeface lightFont;
    Typeface regularFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites);

        lightFont = Typeface.create("sans-serif-light", Typeface.NORMAL);
        regularFont = Typeface.create("sans-serif", Typeface.NORMAL);

        backButton = findViewById(R.id.backButton);
        closeAdButton = findViewById(R.id.closeAdButton);
        adContainer = findViewById(R.id.adContainer);

        backButton.setOnClickListener(new FavoritesBackListener(this));
        closeAdButton.setOnClickListener(new FavoritesCloseAdListener(this));
        getListView().setOnItemClickListener(new FavoritesItemClickListener(this));

        if (MainActivity.bannerPost == 1) {
            AdView adView = findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new FavoritesAdListener(this));
        }

        // Read before the task starts so the task sees the current list; a missing key yields an
        // empty string.
        favoriteIds = getSharedPreferences(STORE, MODE_PRIVATE).getString(IDS, "");
        if (JSONParser.isConnected(this)) {
            new FavoritesLoadTask(this).execute();
        } else {
            new FavoritesMessageDialog(this, this, "No internet connection.").show();
        }
    }
}
