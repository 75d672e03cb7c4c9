/*
 * Opens Post with real extras against the local server and checks content display, content tap
 * reporting, feedback, favourites and ads. open waits until the body text is non-empty, that is,
 * until the load has filled the screen.
 */
package co.evratia.gamecheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PostTest extends ApiTest {

    static Post open(String postId, String title) throws InterruptedException {
        // Same action and extras as the intents that the Main and Favorites screens start, as
        // their tests check.
        Intent intent = new Intent("co.evratia.gamecheats.Post").putExtra("post_id", postId).putExtra("title", title);
        Post post = Robolectric.buildActivity(Post.class, intent).setup().get();
        waitUntil(() -> post.bodyView.getText().length() > 0);
        return post;
    }

    @Test
    public void showsThePostAndItsLinkedContent() throws Exception {
        Post post = open("1", "Star Racer: all cheat codes");

        assertEquals("Star Racer: all cheat codes", post.postTitleView.getText().toString());
        assertTrue(post.bodyView.getText().toString().contains("CHEAT01"));
        assertEquals(View.VISIBLE, post.contentLayout.getVisibility());
        assertEquals("Star Racer guide", post.contentTitleView.getText().toString());
        assertEquals("A full walkthrough of Star Racer.", post.descriptionView.getText().toString());
    }

    @Test
    public void aPostWithoutContentHidesTheBlock() throws Exception {
        // Post 2 has no linked content, unlike post 1, so the content block is hidden.
        Post post = open("2", "Dungeon Deep: all cheat codes");

        assertEquals(View.GONE, post.contentLayout.getVisibility());
    }

    @Test
    public void tappingTheContentOpensItsUrlAndIsReported() throws Exception {
        Post post = open("1", "Star Racer: all cheat codes");

        // The view intent starts synchronously, while the report is awaited because it is sent
        // from a background task.
        post.contentLayout.performClick();
        Intent opened = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/guides/1", opened.getDataString());
        waitUntil(() -> asked("a_add_click", "url", "https://example.org/guides/1"));
        assertTrue(asked("a_add_click", "title", "Star Racer guide"));
        assertTrue(asked("a_add_click", "text", "A full walkthrough of Star Racer."));
    }

    @Test
    public void sendsFeedback() throws Exception {
        Post post = open("4", "Block World: all cheat codes");
        post.findViewById(R.id.feedbackButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // With the box empty, send only shows a toast. settle lets any task started by the click
        // finish first, so the false check below is not merely too early.
        dialog.findViewById(R.id.buttonSend).performClick();
        assertEquals("Enter feedback.", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(asked("a_send_feedback", "endpoint", "a_send_feedback"));

        ((EditText) dialog.findViewById(R.id.editTextFeedback)).setText("Works on level 3.");
        dialog.findViewById(R.id.buttonSend).performClick();
        // Waiting for the "Sent." toast gives the request time to reach the server before the
        // field checks.
        waitUntil(() -> "Sent.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(asked("a_send_feedback", "feedback", "Works on level 3."));
        assertTrue(asked("a_send_feedback", "post_id", "4"));
    }

    @Test
    public void favoritesOfTwoPostsAreListedOnce() throws Exception {
        Post first = open("3", "Sky Knights: all cheat codes");
        first.findViewById(R.id.favoriteButton).performClick();
        // The second tap on the same post must not store id 3 again, so Favorites lists two posts,
        // not three.
        first.findViewById(R.id.favoriteButton).performClick();
        open("5", "Speed Legends: all cheat codes").findViewById(R.id.favoriteButton).performClick();

        // Favourites live in preferences, so a new Favorites activity sees what the Post screens
        // stored.
        Favorites favorites = FavoritesTest.launch();
        assertEquals(2, favorites.adapter.getCount());
        assertEquals("Sky Knights: all cheat codes", title(favorites.adapter.getItem(0)));
        assertEquals("Speed Legends: all cheat codes", title(favorites.adapter.getItem(1)));
    }

    @Test
    public void adsShowWhenSwitchedOn() throws Exception {
        // Set before open because Post reads the flags in onCreate; ApiTest sets them back to 0
        // before the next test.
        MainActivity.bannerPost = 1;
        MainActivity.nativePost = 1;
        Post post = open("1", "Star Racer: all cheat codes");

        assertEquals(View.VISIBLE, post.adContainer.getVisibility());
        // The condition under which the listener calls b() holds. The latest dialog is neither the
        // offline message nor closed.
        assertTrue(post.interstitialAd.a());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PostMessageDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
