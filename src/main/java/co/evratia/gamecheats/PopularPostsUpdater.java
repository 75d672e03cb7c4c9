/*
 * Runs on the UI thread after a page of posts has loaded. For page 0 it fills the promo header
 * from MainActivity's header fields: it hides each part whose value is empty, reveals the
 * container if any part has content, and adds headerView to the list. It then either creates the
 * PostsAdapter with the first page or appends later pages to the existing adapter.
 */
package co.evratia.gamecheats;

import android.view.View;

import com.squareup.picasso.Picasso;

class PopularPostsUpdater implements Runnable {
	final PopularPostsTask popularTask;

	PopularPostsUpdater(PopularPostsTask popularTask) {
		this.popularTask = popularTask;
	}

	public void run() {
		if (popularTask.mainActivity.page == 0) {
			// The header is shown when at least one of image, title or body is non-empty; a link
			// on its own does not count.
			if (!popularTask.mainActivity.headerImageUrl.equalsIgnoreCase("") || !popularTask.mainActivity.headerTitleText.equalsIgnoreCase("") || !popularTask.mainActivity.headerBodyText.equalsIgnoreCase("")) {
				if (popularTask.mainActivity.headerContainer.getVisibility() == View.GONE) {
					popularTask.mainActivity.headerContainer.setVisibility(View.VISIBLE);
				}
				
				if (!popularTask.mainActivity.headerImageUrl.equalsIgnoreCase("")) {
					// Picasso loads the image asynchronously and scales it to fit inside the image
					// view.
					Picasso.with(popularTask.mainActivity.getApplicationContext()).load(popularTask.mainActivity.headerImageUrl).fit().centerInside().into(popularTask.mainActivity.headerImage);
				}
				else if (popularTask.mainActivity.headerImage.getVisibility() == View.VISIBLE) {
					popularTask.mainActivity.headerImage.setVisibility(View.GONE);
				}
				
				if (!popularTask.mainActivity.headerTitleText.equalsIgnoreCase("")) {
					popularTask.mainActivity.headerTitle.setText(popularTask.mainActivity.headerTitleText);
				}
				else if (popularTask.mainActivity.headerTitle.getVisibility() == View.VISIBLE) {
					popularTask.mainActivity.headerTitle.setVisibility(View.GONE);
				}
				
				if (!popularTask.mainActivity.headerBodyText.equalsIgnoreCase("")) {
					popularTask.mainActivity.headerText.setText(popularTask.mainActivity.headerBodyText);
				}
				else if (popularTask.mainActivity.headerText.getVisibility() == View.VISIBLE) {
					popularTask.mainActivity.headerText.setVisibility(View.GONE);
				}
			}

			// The header is added on every page-0 load, even when all its parts are empty and the
			// container keeps its current visibility.
			popularTask.mainActivity.listView.addHeaderView(popularTask.mainActivity.headerView);
		}

		// The first load creates the adapter around popularItems. Every later load appends to it,
		// so the list grows page by page.
		if (popularTask.mainActivity.popularAdapter == null) {
			popularTask.mainActivity.popularAdapter = new PostsAdapter(popularTask.mainActivity, popularTask.mainActivity,
                    popularTask.mainActivity.popularItems);

			popularTask.mainActivity.setListAdapter(popularTask.mainActivity.popularAdapter);
		}
		else {
			popularTask.mainActivity.popularAdapter.addItems(popularTask.mainActivity.popularItems);		
		}
	}
}
