/*
 * Per-row cache of the title and id TextViews, stored in each row's tag by SearchResultsAdapter.
 */
package co.evratia.gamecheats;

import android.widget.TextView;

class ViewHolder {
    final SearchResultsAdapter adapter;
    TextView titleView, idView;

    ViewHolder(SearchResultsAdapter adapter) {
        this.adapter = adapter;
    }
}
