package co.evratia.gamecheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the screens share: the message without a connection, the banner with its close button, back. */
public class ScreensTest extends ApiTest {

    static void assertMessageShows(Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(dialog));
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection.", ((TextView) dialog.findViewById(R.id.textViewDialogContent)).getText().toString());
    }

    @Test
    public void withoutAConnectionEachScreenShowsItsMessageAndAsksNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        Robolectric.buildActivity(MainActivity.class).setup();
        assertMessageShows(MessageDialog.class);
        Robolectric.buildActivity(Favorites.class).setup();
        assertMessageShows(FavoritesMessageDialog.class);
        Robolectric.buildActivity(Post.class, new Intent().putExtra("post_id", "1").putExtra("title", "T")).setup();
        assertMessageShows(PostMessageDialog.class);
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search.searchText.setText("money");
        search.searchButton.performClick();
        assertMessageShows(SearchMessageDialog.class);

        settle();
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void searchAndFavoritesShowTheBannerCloseItAndGoBack() throws Exception {
        MainActivity.bannerPost = 1;

        Search search = Robolectric.buildActivity(Search.class).setup().get();
        waitUntil(() -> search.adContainer.getVisibility() == View.VISIBLE);
        search.closeAdButton.performClick();
        assertEquals(View.GONE, search.adContainer.getVisibility());

        Favorites favorites = Robolectric.buildActivity(Favorites.class).setup().get();
        waitUntil(() -> favorites.adContainer.getVisibility() == View.VISIBLE);
        favorites.closeAdButton.performClick();
        assertEquals(View.GONE, favorites.adContainer.getVisibility());
        favorites.backButton.performClick();
        assertTrue(favorites.isFinishing());
    }
}
