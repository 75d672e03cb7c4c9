package co.evratia.gamecheats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends ApiTest {

    Search search(String query) throws InterruptedException {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search.searchText.setText(query);
        search.searchButton.performClick();
        waitUntil(() -> search.resultsAdapter != null);
        return search;
    }

    @Test
    public void listsTheMatchesOfEachQueryAndMoreOnScroll() throws Exception {
        Search search = search("ALL");

        assertEquals("Star Racer: all cheat codes", title(search.resultsAdapter.getItem(0)));
        assertFalse(search.progressDialog.isShowing());
        search.getListView().setSelection(9);
        waitUntil(() -> search.resultsAdapter.getCount() == 13);
        assertEquals("Star Racer: unlock all levels", title(search.resultsAdapter.getItem(10)));
        settle();

        search.searchText.setText("money");
        search.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.resultsAdapter != null);
        assertEquals(10, search.resultsAdapter.getCount());
        assertEquals("Star Racer: unlimited money", title(search.resultsAdapter.getItem(0)));
        assertEquals(View.GONE, search.resultsText.getVisibility());
    }

    @Test
    public void noMatchShowsTheMessageAndTheRequestButton() throws Exception {
        Search search = search("moon base");

        assertEquals(0, search.resultsAdapter.getCount());
        assertEquals("No results for moon base", search.resultsText.getText().toString());
        assertEquals(View.VISIBLE, search.resultsText.getVisibility());
        assertEquals(View.VISIBLE, search.requestButton.getVisibility());
    }

    @Test
    public void requestsAGameByName() throws Exception {
        Search search = search("moon base");
        search.requestButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.buttonSend).performClick();
        assertEquals("Enter the name of the game.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        settle();
        assertFalse(asked("a_request_game", "endpoint", "a_request_game"));

        ((EditText) dialog.findViewById(R.id.editTextRequest)).setText("  Moon   Base ");
        dialog.findViewById(R.id.buttonSend).performClick();
        waitUntil(() -> "Sent.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(asked("a_request_game", "game", "Moon Base"));
        assertFalse(dialog.isShowing());

        search.requestButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingAResultOpensItsPostAndBackCloses() throws Exception {
        Search search = search("money");

        View row = search.resultsAdapter.getView(1, null, search.getListView());
        search.getListView().performItemClick(row, 1, 0);
        Intent post = nextStartedActivity();
        assertEquals("co.evratia.gamecheats.Post", post.getAction());
        assertEquals("12", post.getStringExtra("post_id"));
        assertEquals("Dungeon Deep: unlimited money", post.getStringExtra("title"));

        search.backButton.performClick();
        assertTrue(search.isFinishing());
    }
}
