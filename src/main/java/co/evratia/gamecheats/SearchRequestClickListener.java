/*
 * Opens a GameRequestDialog from the Search screen.
 */
package co.evratia.gamecheats;

import android.view.View;

/**
 * Shows a dialog that allows to send a game request.
 */
class SearchRequestClickListener implements View.OnClickListener {
    final Search search;

    SearchRequestClickListener(Search search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        // Search is passed twice: once as the holder that receives requestedGame, and once as the
        // dialog's Activity context.
        GameRequestDialog dialog = new GameRequestDialog(search, search);
        dialog.show();
    }
}
