/*
 * Runs performSearch when the keyboard's search action is pressed in the field this listener is
 * attached to.
 */
package co.evratia.gamecheats;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final Search search;

    SearchEditorActionListener(Search search) {
        this.search = search;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search.performSearch();
        }

        // This always returns false, so no action is marked as handled and the editor's default
        // handling still runs.
        return false;
    }
}
