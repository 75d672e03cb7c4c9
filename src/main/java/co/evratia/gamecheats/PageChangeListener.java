/*
 * Scroll listener that, when more items are needed, records the requested page on MainActivity and
 * starts a PopularPostsTask to fetch it.
 */
package co.evratia.gamecheats;

class PageChangeListener extends EndlessScrollListener {
	final MainActivity mainActivity;

	PageChangeListener(MainActivity mainActivity) {
		super();

		this.mainActivity = mainActivity;
	}

	@Override
	public void onLoadMore(int page, int totalItemsCount) { 
		// The page is set before execute, because the task reads it from mainActivity.
		mainActivity.page = page;
		new PopularPostsTask(mainActivity).execute();
	}
}
