/*
 * Holds the title and id views of one favorites row; FavoritesAdapter caches it in the row's tag.
 */
package co.evratia.gamecheats;

import android.widget.TextView;

class PostViewHolder {
    final FavoritesAdapter adapter;
	TextView title;
    TextView postId;

	PostViewHolder(FavoritesAdapter adapter) {
        this.adapter = adapter;
    }
}
