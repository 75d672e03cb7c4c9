/*
 * Compares each scroll callback with the list's item count to decide when to ask the subclass's
 * onLoadMore for another page. loading blocks further requests until the item count grows past
 * previousTotalItemCount. A new adapter or a shrinking count resets all three fields, so paging
 * starts again at page 1.
 */
package co.evratia.gamecheats;

import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * Asks for the next page (1, 2, ...) once each, when the end of the list comes near.
 * Starts over when the list gets a new adapter or fewer items.
 */
abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private ListAdapter adapter;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.getAdapter() != adapter || totalItemCount < previousTotalItemCount) {
            adapter = view.getAdapter();
            currentPage = 0;
            previousTotalItemCount = 0;
            loading = true;
        }

        // Growth in the item count is taken as the sign that the requested page arrived. Until the
        // count grows, no further page is asked for.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: with 10 items, first visible 0 and 6 visible, 0+6+5=11 ≥ 10, so page 1 is
        // requested. With 30 items the sum of 11 stays below the count and nothing happens.
        if (!loading && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
