/*
 * Scroll callback that fetches a further page of results by starting a new SearchTask.
 */
package co.evratia.gamecheats;

/**
 * Loads the next page of search results.
 */
class SearchPageListener extends EndlessScrollListener {
    final Search search;

    SearchPageListener(Search search) {
        this.search = search;
    }

    /**
     * Loads new items when page is scrolled to the end.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // This is set before execute because SearchTask sends it as page_number and shows the
        // progress dialog only when it is 0.
        search.pageNumber = page;
        new SearchTask(search).execute();
    }
}
