/*
 * Drives MainActivity against the local server: the first page, paging on scroll, the promo
 * header, row taps, the ad switches and the two buttons. launch waits until popularAdapter is set,
 * that is, until the first page has arrived.
 */
package co.evratia.gamecheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ApiTest {

    MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.popularAdapter != null);
        return activity;
    }

    @Test
    public void listsTheFirstPageOfPopularPosts() throws Exception {
        MainActivity activity = launch();

        assertTrue(asked("a_get_popular", "page_number", "0"));
        ListAdapter list = activity.listView.getAdapter();
        // List position 0 is the promo header, so row 1 shows adapter item 0 (Ocean Empire, id 8),
        // while adapter item 1 is Zombie Farm.
        View row = list.getView(1, null, activity.listView);
        assertEquals("Ocean Empire: all cheat codes", ((TextView) row.findViewById(R.id.singlePostTitle)).getText().toString());
        assertEquals("8", ((TextView) row.findViewById(R.id.singlePostId)).getText().toString());
        assertEquals("Zombie Farm: unlimited money", title(activity.popularAdapter.getItem(1)));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        MainActivity activity = launch();

        // Selecting the last row fires the scroll listener, which asks for page 1. The wait ends
        // once the second page of 10 has been appended, giving 20 items.
        activity.listView.setSelection(activity.listView.getCount() - 1);
        waitUntil(() -> activity.popularAdapter.getCount() == 20);

        assertTrue(asked("a_get_popular", "page_number", "1"));
        // Item 0 is unchanged and item 10 is the first item of the new page, which shows the page
        // was appended rather than replacing the first.
        assertEquals("Ocean Empire: all cheat codes", title(activity.popularAdapter.getItem(0)));
        assertEquals("Sky Knights: unlock all levels", title(activity.popularAdapter.getItem(10)));
    }

    @Test
    public void promoHeaderShowsAndItsTapOpensTheUrlAndIsReported() throws Exception {
        MainActivity activity = launch();

        assertEquals(View.VISIBLE, activity.headerContainer.getVisibility());
        assertEquals("Cheat codes of the week", activity.headerTitle.getText().toString());
        assertEquals("The newest codes for this week's top games.", activity.headerText.getText().toString());
        // The image arrives after the text, so the test waits for its drawable before tapping.
        waitUntil(() -> activity.headerImage.getDrawable() != null);

        activity.listView.performItemClick(activity.headerView, 0, 0);
        Intent opened = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/cheats-of-the-week", opened.getDataString());
        // The view intent starts synchronously, but the report comes from a background task, hence
        // the wait.
        waitUntil(() -> asked("a_add_click", "url", "https://example.org/cheats-of-the-week"));
        assertTrue(asked("a_add_click", "title", "Cheat codes of the week"));
    }

    @Test
    public void tappingARowOpensThatPost() throws Exception {
        MainActivity activity = launch();

        // Because of the header, list position 2 is adapter item 1: Zombie Farm, id 16.
        View row = activity.listView.getAdapter().getView(2, null, activity.listView);
        activity.listView.performItemClick(row, 2, 0);

        Intent post = nextStartedActivity();
        assertEquals("co.evratia.gamecheats.Post", post.getAction());
        assertEquals("16", post.getStringExtra("post_id"));
        assertEquals("Zombie Farm: unlimited money", post.getStringExtra("title"));
    }

    @Test
    public void adsShowWhenSwitchedOnAndTheCloseButtonHidesTheBanner() throws Exception {
        // The ad flags come from the server's settings. native_post is left unset, so nativePost
        // stays 0 while bannerPost becomes 1.
        server.settings.setProperty("banner_main", "1");
        server.settings.setProperty("native_main", "1");
        server.settings.setProperty("banner_post", "1");
        MainActivity activity = launch();

        waitUntil(() -> activity.adContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.nativeAdView.getVisibility());
        assertEquals(1, MainActivity.bannerPost);
        assertEquals(0, MainActivity.nativePost);

        activity.closeAdButton.performClick();
        assertEquals(View.GONE, activity.adContainer.getVisibility());
    }

    @Test
    public void adsStayHiddenWhenSwitchedOff() throws Exception {
        MainActivity activity = launch();

        // Using endpoint as both field and value only checks that the ad settings were fetched.
        assertTrue(asked("a_get_info", "endpoint", "a_get_info"));
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        assertEquals(View.GONE, activity.headerView.findViewById(R.id.nativeExpressAdView).getVisibility());
    }

    @Test
    public void buttonsOpenSearchAndFavorites() throws Exception {
        MainActivity activity = launch();

        activity.searchButton.performClick();
        Intent search = nextStartedActivity();
        // The intent is resolved through the package manager, so the check holds whether the
        // intent names the class or an action.
        assertEquals(Search.class.getName(), activity.getPackageManager().resolveActivity(search, 0).activityInfo.name);

        activity.favoritesButton.performClick();
        Intent favorites = nextStartedActivity();
        assertEquals(Favorites.class.getName(), activity.getPackageManager().resolveActivity(favorites, 0).activityInfo.name);
    }
}
