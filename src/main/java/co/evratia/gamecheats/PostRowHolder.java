/*
 * Holds the title and id views of one posts row; PostsAdapter caches it in the row's tag.
 */
package co.evratia.gamecheats;

import android.widget.TextView;

class PostRowHolder {
    final PostsAdapter adapter;
	TextView title;
    TextView postId;

	PostRowHolder(PostsAdapter adapter) {
        this.adapter = adapter;
    }
}
