/*
 * Checks that Favorites lists the posts whose ids are stored, in stored order, and opens the one
 * tapped.
 */
package co.evratia.gamecheats;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FavoritesTest extends ApiTest {

    /**
     * Static so PostTest can reuse it. It waits for adapter because that is set only after the
     * load task's reply.
     */
    static Favorites launch() throws InterruptedException {
        Favorites favorites = Robolectric.buildActivity(Favorites.class).setup().get();
        waitUntil(() -> favorites.adapter != null);
        return favorites;
    }

    @Test
    public void listsTheStoredFavoritesAndOpensThem() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(Favorites.STORE, Context.MODE_PRIVATE)
                .edit().putString(Favorites.IDS, "3,5").commit();
        Favorites favorites = launch();

        assertEquals(2, favorites.adapter.getCount());
        assertEquals("Sky Knights: all cheat codes", title(favorites.adapter.getItem(0)));
        assertEquals("Speed Legends: all cheat codes", title(favorites.adapter.getItem(1)));

        View row = favorites.adapter.getView(1, null, favorites.getListView());
        // Position 1 is the second stored id, 5, so the intent carries post_id "5" and that post's
        // title.
        favorites.getListView().performItemClick(row, 1, 0);
        Intent post = nextStartedActivity();
        assertEquals("co.evratia.gamecheats.Post", post.getAction());
        assertEquals("5", post.getStringExtra("post_id"));
        assertEquals("Speed Legends: all cheat codes", post.getStringExtra("title"));
    }

    @Test
    public void withNoneStoredTheListIsEmpty() throws Exception {
        // Robolectric gives each test fresh preferences, so nothing is stored and the adapter is
        // set but empty.
        assertEquals(0, launch().adapter.getCount());
    }
}
