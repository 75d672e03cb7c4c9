/*
 * Screen for one post, opened with the post_id and title extras. onCreate wires the views and
 * listeners, starts the ads that MainActivity's static flags allow, and when online runs
 * PostLoadTask to fill the text and content fields. Those fields are shared state:
 * ContentClickTrackingTask reads the content fields on its background thread, and
 * PostFavoriteClickListener stores postId.
 */
package co.evratia.gamecheats;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one post with its linked content; feedback and favourites.
 */
public class Post extends Activity {
    JSONParser helper = new JSONParser();
    String postId;
    String postTitle;
    int postResult;
    String postText;
    String contentImageUrl;
    String contentTitle;
    String contentDescription;
    String linkUrl;
    String feedback;
    int feedbackResult;

    TextView postTitleView;
    TextView bodyView;
    ImageView image;
    TextView contentTitleView;
    TextView descriptionView;
    LinearLayout contentLayout;
    LinearLayout adContainer;
    /**
     * Null unless MainActivity.nativePost is 1 when onCreate runs. PostInterstitialAdListener is
     * attached only in that case, so its reads of this field never see null.
     */
    InterstitialAd interstitialAd;

    Typeface lightFont;
    Typeface regularFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post);

        lightFont = Typeface.create("sans-serif-light", Typeface.NORMAL);
        regularFont = Typeface.create("sans-serif", Typeface.NORMAL);

        // The "post_id" and "title" extras are the ones the Main and Favorites screens put in
        // their intents; their tests check values such as "5".
        postId = getIntent().getStringExtra("post_id");
        postTitle = getIntent().getStringExtra("title");

        postTitleView = findViewById(R.id.postTitle);
        bodyView = findViewById(R.id.postText);
        image = findViewById(R.id.contentImage);
        contentTitleView = findViewById(R.id.contentTitle);
        descriptionView = findViewById(R.id.contentDescription);
        contentLayout = findViewById(R.id.contentLayout);
        adContainer = findViewById(R.id.adContainer);

        contentLayout.setOnClickListener(new PostContentClickListener(this));
        findViewById(R.id.feedbackButton).setOnClickListener(new PostFeedbackClickListener(this));
        findViewById(R.id.favoriteButton).setOnClickListener(new PostFavoriteClickListener(this));

        // The flags are read once here, so PostTest sets them before opening the screen.
        if (MainActivity.bannerPost == 1) {
            AdView adView = findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new PostBannerAdListener(this));
        }

        if (MainActivity.nativePost == 1) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdListener(new PostInterstitialAdListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        if (JSONParser.isConnected(this)) {
            new PostLoadTask(this).execute();
        } else {
            new PostMessageDialog(this, this, "No internet connection.").show();
        }
    }
}
