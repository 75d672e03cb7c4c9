/*
 * Launcher screen listing popular posts under an inflated header, with buttons leading to Search
 * and Favorites. onCreate wires every view and listener first. Then, when online, it starts
 * AdConfigTask and the first PopularPostsTask, which fill the header fields, the popular list and
 * the ad flags. bannerPost and nativePost are static so that Post, Search and Favorites can read
 * the fetched ad settings without a reference to this activity.
 */
package co.evratia.gamecheats;

import android.app.ListActivity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * The launcher: popular posts with the promo header, and the way to Search and Favorites.
 */
public class MainActivity extends ListActivity {
    /**
     * After launch this holds the server's banner_post setting; MainActivityTest checks it becomes
     * 1. Post, Search and Favorites load their banner only when it is 1.
     */
    static int bannerPost;
    /**
     * Post creates its interstitial only when this is 1.
     */
    static int nativePost;

    JSONParser helper = new JSONParser();
    int adConfigResult;
    int bannerMain;
    int nativeMain;
    int page;
    int loadedCount;

    /**
     * These start empty; PromoClickTrackingTask sends whatever they hold when the header is
     * tapped.
     */
    String headerImageUrl = "";
    String headerTitleText = "";
    String headerBodyText = "";
    String headerLink = "";

    ArrayList<HashMap<String, String>> popularItems;
    JSONArray popularData;
    PostsAdapter popularAdapter;

    AdView adView;
    NativeExpressAdView nativeAdView;
    View headerView;
    LinearLayout adContainer;
    LinearLayout headerContainer;
    ImageView headerImage;
    TextView headerTitle;
    TextView headerText;
    ListView listView;
    Button favoritesButton;
    Button searchButton;
    Button closeAdButton;

    Typeface lightFont;
    Typeface regularFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        lightFont = Typeface.create("sans-serif-light", Typeface.NORMAL);
        regularFont = Typeface.create("sans-serif", Typeface.NORMAL);

        listView = getListView();
        // Inflated against the list for its layout parameters but not attached here. This is the
        // row MainActivityTest taps at list position 0.
        headerView = getLayoutInflater().inflate(R.layout.main_header, listView, false);
        headerContainer = headerView.findViewById(R.id.headerContainer);
        headerImage = headerView.findViewById(R.id.headerImage);
        headerTitle = headerView.findViewById(R.id.headerTitle);
        headerText = headerView.findViewById(R.id.headerText);

        adContainer = findViewById(R.id.adContainer);
        searchButton = findViewById(R.id.searchButton);
        favoritesButton = findViewById(R.id.favoritesButton);
        closeAdButton = findViewById(R.id.closeAdButton);

        searchButton.setOnClickListener(new SearchClickListener(this));
        favoritesButton.setOnClickListener(new FavoritesClickListener(this));
        closeAdButton.setOnClickListener(new HideOnClickListener(this));
        listView.setOnItemClickListener(new PostItemClickListener(this));
        listView.setOnScrollListener(new PageChangeListener(this));

        if (JSONParser.isConnected(this)) {
            new AdConfigTask(this).execute();
            // Set before the first request, so that request asks for page_number 0, as
            // MainActivityTest checks.
            page = 0;
            new PopularPostsTask(this).execute();
        } else {
            new MessageDialog(this, this, "No internet connection.").show();
        }
    }
}
