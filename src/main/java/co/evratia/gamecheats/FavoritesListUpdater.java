/*
 * Builds a new FavoritesAdapter over the freshly loaded favoriteItems and sets it on the Favorites
 * list, replacing any earlier adapter. Favorites is passed both as the owner and as the Activity.
 */
package co.evratia.gamecheats;

class FavoritesListUpdater implements Runnable {
	final FavoritesLoadTask loadTask;

	FavoritesListUpdater(FavoritesLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	public void run() {
		loadTask.favorites.adapter = new FavoritesAdapter(loadTask.favorites, loadTask.favorites,
                loadTask.favorites.favoriteItems);

		loadTask.favorites.setListAdapter(loadTask.favorites.adapter);
	}
}
