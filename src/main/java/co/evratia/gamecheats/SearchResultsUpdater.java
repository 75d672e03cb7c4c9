/*
 * Main-thread step after SearchTask: it attaches or extends the results list. When the server
 * reports zero matches, it also shows a "No results" message and the game-request button.
 */
package co.evratia.gamecheats;

import android.view.View;

class SearchResultsUpdater implements Runnable {
    final SearchTask task;

    SearchResultsUpdater(SearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A result of 0 or 1 is applied. The first page creates the adapter and sets it on the
        // list; later pages append search.items, which holds only the newest page.
        if (task.search.searchResult == 1 || task.search.searchResult == 0) {
            if (task.search.resultsAdapter == null) {
                task.search.resultsAdapter = new SearchResultsAdapter(task.search, task.search, task.search.items);
                task.search.setListAdapter(task.search.resultsAdapter);
            } else {
                task.search.resultsAdapter.addItems(task.search.items);
            }
        }

        // For example, a "number" of 0 for the query abc shows "No results for abc" and reveals
        // the request button.
        if (task.search.resultCount == 0) {
            task.search.resultsText.setText("No results for " + task.search.query);
            if (task.search.resultsText.getVisibility() == View.GONE) {
                task.search.resultsText.setVisibility(View.VISIBLE);
            }
            if (task.search.requestButton.getVisibility() == View.GONE) {
                task.search.requestButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
